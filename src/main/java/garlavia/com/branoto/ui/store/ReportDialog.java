package garlavia.com.branoto.ui.store;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import garlavia.com.branoto.R;

public class ReportDialog extends DialogFragment {

    public static final String TAG = "ReportDialog";
    /**
     * Holds the dialog last created by newInstance. dismiss clears it; onDismiss and onDestroy clear
     * it while it is still this dialog.
     */
    private static ReportDialog instance;

    /**
     * Any dialog still held and added is dismissed first. isExisted always returns false, so every call
     * builds a new dialog.
     */
    public static ReportDialog newInstance(){
        if(!isExisted()) instance = new ReportDialog ();
        return instance;
    }

    @Override
    public void dismiss() {
        super.dismiss();

        instance = null;
    }

    private static ReportDialog getInstance(){
        return instance;
    }

    /**
     * Always returns false. Its only effect is dismissing the held instance if it is added.
     */
    private static boolean isExisted(){
        boolean existed = false;
        if(getInstance() != null && getInstance().isAdded()) getInstance().dismiss ();
        return existed;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (instance == this) instance = null;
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is kept across configuration changes. Back and outside touches do not close
        // it.
        setRetainInstance(true);
        setCancelable(false);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_create_new_wallet_pin, container);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
