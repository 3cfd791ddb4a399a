/*
 * Shows a full-screen, non-cancelable notice that counts down five seconds, then forces a logout
 * through MainActivity.onExecutingForceLogout and closes itself. One static instance is tracked:
 * newInstance dismisses any current dialog and creates a new one, and dismiss, onDismiss and
 * onDestroy clear the slot. The countdown timer is kept in a field so onDestroyView can cancel it
 * when the view goes away.
 */
package garlavia.com.branoto.ui.customize_dialogs.common;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import garlavia.com.branoto.R;
import garlavia.com.branoto.ui.main.MainActivity;

public class LogoutDialog extends DialogFragment {

    public static final String TAG = "LogoutDialog";
    private static LogoutDialog instance;
    private View rootView;
    private CountDownTimer timer;

    public LogoutDialog() {
    }

    public static LogoutDialog newInstance() {

        // isExisted always returns false after dismissing the stored dialog, so every call yields
        // a new dialog.
        if (!isExisted()) {
            instance = new LogoutDialog();
        }
        return instance;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (instance == this) instance = null;
    }

    private static LogoutDialog getInstance() {
        return instance;
    }

    private void closeDialog() {
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        instance = null;
    }

    public static boolean isExisted() {
        if (getInstance() != null) {
            getInstance().dismiss();
        }

        return false;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) instance = null;
    }

    @Override
    public void onDestroyView() {
        // For a retained dialog, this keeps view teardown during a configuration change from
        // dismissing the fragment.
        if (getDialog() != null && getRetainInstance())
            getDialog().setDismissMessage(null);
        // Without this cancel, ticks could still call getActivity() after the view is gone. A
        // retained dialog rebuilt on rotation would also run a second timer alongside the old one.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_logout_user, container);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        final TextView txtLogOutAfter = rootView.findViewById(R.id.txtLogOutAfter);
        LinearLayout  btnDeleteAccount = rootView.findViewById(R.id.btnDeleteAccount);

        // Runs 5000 ms in total with 1000 ms ticks. Each onActivityCreated starts a new timer
        // whose counter is back at 5, so a recreated view restarts the countdown.
        timer = new CountDownTimer(5000, 1000) {
            private int countDown  = 5;

            public void onTick(long millisUntilFinished) {
                // The private counter drives the text rather than millisUntilFinished. The
                // string's "xx" placeholder becomes 5 on the first tick, then 4, 3 and so on.
                txtLogOutAfter.setText(getActivity().getResources().getString(R.string.txt_sign_out_in_seconds).replace("xx",String.valueOf(countDown)));
                countDown--;
            }

            public void onFinish() {
                // The forced logout happens before the dialog closes, so it runs even though
                // closing clears the static instance.
                MainActivity.onExecutingForceLogout();
                closeDialog();
            }
        }.start();

        btnDeleteAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }


}
