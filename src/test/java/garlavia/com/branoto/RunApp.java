package garlavia.com.branoto;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app's launcher under Robolectric outside the test run and prints what each screen shows.
 * With -Dbranoto.server=host:port it uses that backend; without it, it starts the backend replacement itself.
 */
public class RunApp {
    public static void main(String[] args) throws Exception {
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null)
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.setProperty("branoto.run", "true");
        Result r = JUnitCore.runClasses(AppSession.class);
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        System.out.println(r.wasSuccessful() ? "app session ended normally" : "app session failed");
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
