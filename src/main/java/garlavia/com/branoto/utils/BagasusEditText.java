/*
 * EditText that reports a Back key press while the soft keyboard is up to its host Activity
 * through BagasusEditTextInterface. onKeyPreIme sees the key before the input method does and
 * calls the callback on key release. It then passes the event on so normal keyboard handling
 * continues.
 */
package garlavia.com.branoto.utils;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

public class BagasusEditText extends EditText {
    private BagasusEditTextInterface mOnImeBack;

    public BagasusEditText(Context context) {
        super(context);
    }

    public BagasusEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BagasusEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The activity must implement BagasusEditTextInterface or this cast throws ClassCastException;
     * Back presses are not reported until this is called.
     */
    public void setBagasusEditTextInterface(Activity activity) {
        mOnImeBack = (BagasusEditTextInterface) activity;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the release is reported, so one press triggers the callback once.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            onUserPressBackSoftKeyboard(true);
        }

        return super.onKeyPreIme(keyCode, event);
    }

    private void onUserPressBackSoftKeyboard(boolean isPressed) {
        if (mOnImeBack != null) {
            mOnImeBack.onCallBackPressSoftKeyboard(isPressed);
        }
    }

    public interface BagasusEditTextInterface {
        void onCallBackPressSoftKeyboard(boolean isPressed);
    }
}
