package garlavia.com.branoto.ui.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import garlavia.com.branoto.AppRun;
import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.ui.firstblood.LoginScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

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

    /** Its own sandbox (another instrumentation), so the app's server addresses are read afresh from the setting below. */
    @Test
    @Config(instrumentedPackages = "garlavia.com.branoto.ui.intro")
    public void withNoServerTheLauncherRetriesThenOffersToExit() {
        String setting = System.getProperty("branoto.server");
        System.setProperty("branoto.server", "127.0.0.1:1"); // nothing answers there
        try {
            Activity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
            AppRun.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog retry = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(intro.getString(R.string.txt_title_retry), shadowOf(retry).getTitle().toString());
            retry.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            AppRun.until(intro::isFinishing);
        } finally {
            if (setting == null) System.clearProperty("branoto.server");
            else System.setProperty("branoto.server", setting);
        }
    }
}
