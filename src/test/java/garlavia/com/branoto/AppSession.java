package garlavia.com.branoto;

import android.app.Activity;

import garlavia.com.branoto.ui.firstblood.LoginScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Not a test (no *Test name): the app session that RunApp starts outside the test run. */
@RunWith(RobolectricTestRunner.class)
public class AppSession {
    @Test
    public void run() throws Exception {
        Activity intro = AppRun.launch();
        System.out.println("== " + intro.getClass().getSimpleName() + " ==");
        System.out.print(AppRun.screen(intro.getWindow().getDecorView()));
        Activity login = AppRun.next(intro, LoginScreenActivity.class);
        System.out.println("== " + login.getClass().getSimpleName() + " ==");
        System.out.print(AppRun.screen(login.getWindow().getDecorView()));
    }
}
