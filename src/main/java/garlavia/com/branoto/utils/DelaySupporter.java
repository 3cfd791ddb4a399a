/*
 * Re-enables a view after a delay, using a CountDownTimer whose ticks do nothing.
 */
package garlavia.com.branoto.utils;

import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;

public class DelaySupporter {

    /**
     * Never disables the view; it only sets it enabled after timeDelay milliseconds, so 1000 and
     * 500 re-enable it about one second later. A null view starts no timer.
     */
    public static void preventClickMore(final View view, final long timeDelay, final long timeInterval) throws Exception {
        if (view != null) {
            new CountDownTimer(timeDelay, timeInterval) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    Log.v("TEST", "preventClickMore view");
                    view.setEnabled(true);
                }
            }.start();
        }
    }
}
