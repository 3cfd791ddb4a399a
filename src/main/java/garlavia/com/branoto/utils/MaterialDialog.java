package garlavia.com.branoto.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

/**
 * A dialog set up by chained calls (title, message, view, two buttons) and built when shown.
 * The button listeners replace the default close-on-click, so a listener decides itself when to
 * dismiss (a form can stay open on wrong input).
 */
public class MaterialDialog {
    private final Context mContext;
    private AlertDialog mAlertDialog;
    private CharSequence mTitle;
    private CharSequence mMessage;
    private View mView;
    private boolean mCanceledOnTouchOutside;
    private CharSequence mPositiveText, mNegativeText;
    private View.OnClickListener mPositiveListener, mNegativeListener;

    public MaterialDialog(Context context) {
        mContext = context;
    }

    public MaterialDialog setTitle(CharSequence title) {
        mTitle = title;
        if (mAlertDialog != null)
            mAlertDialog.setTitle(title);
        return this;
    }

    public MaterialDialog setMessage(CharSequence message) {
        mMessage = message;
        if (mAlertDialog != null)
            mAlertDialog.setMessage(message);
        return this;
    }

    /**
     * The view is shown under the title and message.
     */
    public MaterialDialog setView(View view) {
        mView = view;
        return this;
    }

    /**
     * The view is the whole content under the title; any message is left out.
     */
    public MaterialDialog setContentView(View view) {
        mView = view;
        mMessage = null;
        return this;
    }

    public MaterialDialog setCanceledOnTouchOutside(boolean cancel) {
        mCanceledOnTouchOutside = cancel;
        if (mAlertDialog != null)
            mAlertDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public MaterialDialog setPositiveButton(CharSequence text, View.OnClickListener listener) {
        mPositiveText = text;
        mPositiveListener = listener;
        return this;
    }

    public MaterialDialog setNegativeButton(CharSequence text, View.OnClickListener listener) {
        mNegativeText = text;
        mNegativeListener = listener;
        return this;
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        if (mTitle != null)
            builder.setTitle(mTitle);
        if (mMessage != null)
            builder.setMessage(mMessage);
        if (mView != null) {
            // A view shown before (the dialog was built again) must leave its old parent first.
            if (mView.getParent() instanceof ViewGroup)
                ((ViewGroup) mView.getParent()).removeView(mView);
            builder.setView(mView);
        }
        if (mPositiveText != null)
            builder.setPositiveButton(mPositiveText, null);
        if (mNegativeText != null)
            builder.setNegativeButton(mNegativeText, null);
        mAlertDialog = builder.create();
        mAlertDialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        mAlertDialog.show();

        setButtonListener(mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE), mPositiveListener);
        setButtonListener(mAlertDialog.getButton(AlertDialog.BUTTON_NEGATIVE), mNegativeListener);
    }

    private void setButtonListener(Button button, View.OnClickListener listener) {
        if (button != null && listener != null)
            button.setOnClickListener(listener);
    }

    /**
     * Does nothing when the dialog is not shown.
     */
    public void dismiss() {
        if (mAlertDialog != null)
            mAlertDialog.dismiss();
    }
}
