package garlavia.com.branoto;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import garlavia.stub.server.BackendServer;

import org.robolectric.Robolectric;

/** Runs the app as its users do: the backend replacement in-process, the app pointed at it, the main looper driven. */
public final class AppRun {

    static BackendServer server;

    private AppRun() {
    }

    /** Starts the backend replacement once for the JVM and points the app's setting at it (unless a run set it). */
    public static synchronized BackendServer backend() {
        if (server == null && (System.getProperty("branoto.server") == null || System.getProperty("branoto.run") == null)) {
            try {
                server = BackendServer.start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("branoto.server", "127.0.0.1:" + server.port());
            final java.io.PrintStream out = System.out;
            System.setOut(new java.io.PrintStream(out, true) {
                @Override
                public void println(String line) {
                    synchronized (printed) {
                        printed.append(line).append('\n');
                    }
                    super.println(line);
                }
            });
        }
        return server;
    }

    private static final StringBuilder printed = new StringBuilder();

    /** What the backend "sent by SMS" last: the word after the last printed line that holds the text, e.g. "activation code for bob:". */
    public static String sms(String text) {
        synchronized (printed) {
            int at = printed.lastIndexOf(text);
            if (at < 0) return null;
            String rest = printed.substring(at + text.length()).trim();
            return rest.split("\\s")[0];
        }
    }

    /** Lets time pass on the main looper while the app's network tasks run, until the condition holds (at most 20 s). */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the activity starts another one of that class, and starts it as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent[] started = new Intent[1];
        until(() -> {
            Intent i = shadowOf(from).getNextStartedActivity();
            if (i != null && i.getComponent().getClassName().equals(cls.getName())) started[0] = i;
            return started[0] != null;
        });
        return Robolectric.buildActivity(cls, started[0]).setup().get();
    }

    /** Starts the launcher the way the app is started, and returns its activity. */
    public static Activity launch() throws Exception {
        backend();
        android.content.Context ctx = org.robolectric.RuntimeEnvironment.getApplication();
        Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        return Robolectric.buildActivity(cls, launch).setup().get();
    }

    /** What a screen shows: its visible texts and views, one a line. */
    public static String screen(View v) {
        StringBuilder out = new StringBuilder();
        dump(v, "", out);
        return out.toString();
    }

    private static void dump(View v, String indent, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView || !(v instanceof ViewGroup))
            out.append(indent).append(v.getClass().getSimpleName())
                    .append(v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "").append('\n');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + " ", out);
    }
}
