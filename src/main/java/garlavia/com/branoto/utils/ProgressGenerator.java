/*
 * Animates a ProcessButton with a Handler loop that ticks after a random 0–999 ms delay and adds
 * 10 to mProgress on each tick. The caller switches the shared status through setStatus. Loading
 * shows the count capped at 80. Success shows 100 and calls onComplete, while failure shows -10
 * and calls onFail; both stop the loop and reset the count.
 */
package garlavia.com.branoto.utils;

import android.os.Handler;

import com.dd.processbutton.ProcessButton;

import java.util.Random;

/**
 * This class drives the progress of a ProcessButton according to the current status.
 */
public class ProgressGenerator {
    private OnCompleteListener mListener;
    private int mProgress;
    private Random random = new Random();
    private int status;
    public static final int IS_NORMAL = 0;
    public static final int IS_LOADING = 1;
    public static final int IS_SUCCESS = 2;
    public static final int IS_FAIL = 3;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ProgressGenerator(OnCompleteListener listener) {
        mListener = listener;
    }

    /**
     * new Handler() binds to the calling thread's Looper, so start must be called from a thread
     * that has one, such as the main thread.
     */
    public void start(final ProcessButton button) {


        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mProgress += 10;
                // In the normal state the loop ends once the count reaches 90, nine ticks from
                // zero. Any other status, including an unknown value, keeps it running.
                if (mProgress < 90 || getStatus() != IS_NORMAL) {

                    switch (getStatus()) {
                        case IS_NORMAL:
                            button.setProgress(0);
                            break;
                        case IS_LOADING:
                            button.setProgress(Math.min(mProgress, 80));
                            break;
                        case IS_SUCCESS:
                            button.setProgress(100);
                            mProgress = 0;
                            mListener.onComplete();
                            return;
                        case IS_FAIL:
                            button.setProgress(-10);
                            mProgress = 0;
                            mListener.onFail();
                            return;
                    }


                    handler.postDelayed(this, generateDelay());
                } else {
                    mProgress = 0;

                }
            }
        }, generateDelay());
    }

    private int generateDelay() {
        return random.nextInt(1000);
    }

    public interface OnCompleteListener {
        void onComplete();

        void onFail();
    }
}
