package garlavia.com.branoto.ui.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import garlavia.com.branoto.AppRun;
import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.ui.firstblood.LoginScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    @Test
    public void launcherFindsTheApiHostAndOpensTheLoginScreen() throws Exception {
        Activity intro = AppRun.launch();
        assertTrue(intro instanceof IntroActivity);
        Activity login = AppRun.next(intro, LoginScreenActivity.class);
        assertEquals("http://127.0.0.1:" + AppRun.backend().port(), YBGlobalVariables.HOST);
        assertTrue(login.findViewById(R.id.btnLogin).isShown());
    }
}
