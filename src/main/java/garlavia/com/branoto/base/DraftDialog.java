/*
 * Shows a full-screen, untitled dialog fragment that cannot be cancelled and whose view comes from
 * the wallet PIN layout, and keeps the current instance in a static field. newInstance dismisses
 * any instance still held and returns a new one. dismiss, onDismiss and onDestroy clear the static
 * reference, the last two only when it still points at this fragment.
 */
package garlavia.com.branoto.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import garlavia.com.branoto.R;

public class DraftDialog extends DialogFragment {
    public static final String TAG = "DraftDialog";

    private static DraftDialog instance;

    /**
     * isExisted returns false in both of its branches, so each call builds a new dialog after
     * dismissing the old one.
     */
    public static DraftDialog newInstance() {
        if (!isExisted()) {
            instance = new DraftDialog();
        }
        return instance;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        instance = null;
    }

    private static DraftDialog getInstance() {
        return instance;
    }

    private static boolean isExisted() {
        if (getInstance() != null) {
            getInstance().dismiss();
            return false;
        }
        return false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (instance == this) instance = null;
    }

    @Override
    public void onDestroyView() {
        // With a retained instance, clearing the dismiss message stops the dialog from reporting a
        // dismissal when only its view is torn down.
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is retained across configuration changes; setCancelable(false) leaves
        // dismiss as the way to close it.
        setRetainInstance(true);
        setCancelable(false);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_create_new_wallet_pin, container);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
