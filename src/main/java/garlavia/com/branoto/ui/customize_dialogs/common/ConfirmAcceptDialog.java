/*
 * Asks the user to confirm an action and, on confirm, calls one of four
 * ConfirmAcceptDialogInterface methods on the host activity, chosen from the state and
 * isOrderFinish values passed to newInstance. Cancel only closes the dialog. Both values go
 * through the fragment arguments and are read back in onCreate. Unlike the sibling dialogs, it
 * stays cancelable, and it keeps one static instance that is cleared on close, dismissal or
 * destroy.
 */
package garlavia.com.branoto.ui.customize_dialogs.common;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import garlavia.com.branoto.R;

public class ConfirmAcceptDialog extends DialogFragment {
    public static final String TAG = ConfirmAcceptDialog.class.getSimpleName();

    private boolean isOrderFinish;
    private byte state;
    private View rootView;
    private static ConfirmAcceptDialog instance;

    /**
     * Any held dialog is dismissed by isExisted, which always returns false, so each call creates
     * a new dialog with new arguments.
     */
    public static ConfirmAcceptDialog newInstance(byte state, boolean isOrderFinish) {
        if (!isExisted()) {
            instance = new ConfirmAcceptDialog();
            Bundle args = new Bundle();
            // state is stored as an int and cast back to byte in onCreate; if the key is missing,
            // the default -1 matches no case in checkCallInterfaceConfirm.
            args.putInt("data", state);
            args.putBoolean("finish", isOrderFinish);
            instance.setArguments(args);
        }
        return instance;
    }

    private static ConfirmAcceptDialog getInstance() {
        return instance;
    }

    private void closeDialog() {
        // dismiss already leads to onDismiss clearing the reference when it matches; the explicit
        // assignment clears it regardless.
        this.dismiss();
        instance = null;
    }

    @Override
    public void onDestroyView() {
        if (getDialog() != null && getRetainInstance())
            getDialog().setDismissMessage(null);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) instance = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (instance == this) instance = null;
    }

    /**
     * Dismisses the currently held dialog, if there is one, and returns false in every case.
     */
    public static boolean isExisted() {
        if (getInstance() != null) {
            getInstance().dismiss();
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        // setCancelable is not called, so back press and outside touch can still close this dialog
        // without calling the activity.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.state = (byte) getArguments().getInt("data", -1);
        this.isOrderFinish = getArguments().getBoolean("finish", false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_confirm_accept, container);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Button btnCancelAccept = rootView.findViewById(R.id.btnCancelAccept);
        Button btnConfirmAccept = rootView.findViewById(R.id.btnConfirmAccept);
        btnCancelAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmAcceptDialog.this.closeDialog();
            }
        });
        btnConfirmAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity callback runs before the dialog closes, while this fragment is
                // still attached.
                checkCallInterfaceConfirm();
                ConfirmAcceptDialog.this.closeDialog();
            }
        });
    }

    private void checkCallInterfaceConfirm() {
        // The host activity must implement ConfirmAcceptDialogInterface; otherwise this cast
        // throws ClassCastException, which nothing here catches.
        ConfirmAcceptDialogInterface listener = (ConfirmAcceptDialogInterface) getActivity();
        // States 0 and 7 both confirm acceptance, state 1 picks up, and state 3 finishes the order
        // if isOrderFinish is set or checks the code if not. Any other state calls nothing, but
        // the dialog still closes.
        switch (state) {
            case 0:
                listener.onCallConfirmAcceptBag();
                break;
            case 1:
                listener.onCallPickupBag();
                break;
            case 7:
                listener.onCallConfirmAcceptBag();
                break;
            case 3:
                if (isOrderFinish) {
                    listener.onCallFinishOrderInBag();
                } else {
                    listener.onCallCheckCodeBag();
                }
                break;
        }
    }

    public interface ConfirmAcceptDialogInterface {
        void onCallPickupBag();

        void onCallConfirmAcceptBag();

        void onCallCheckCodeBag();

        void onCallFinishOrderInBag();
    }
}
