/*
 * Shows a full-screen, translucent, non-cancelable loading overlay as a retained DialogFragment,
 * with the latest instance kept in a static field. newInstance calls isExisted, which dismisses
 * any live instance and returns false in every case, so each call builds a fresh dialog. dismiss,
 * onDismiss and onDestroy then clear the static reference so it does not keep a finished fragment.
 */
package garlavia.com.branoto.ui.customize_dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import garlavia.com.branoto.R;

public class LoadingDialog extends DialogFragment {
    public final static String TAG = "LoadingDialog";

    private static LoadingDialog instance;

    public static LoadingDialog newInstance() {
        if (!isExisted()) {

            instance = new LoadingDialog();
        }
        return instance;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        this.instance = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (instance == this) instance = null;
    }

    @Override
    public void onDestroyView() {
        // For a retained fragment, clearing the dismiss message stops the teardown of the view on
        // a configuration change from dismissing the dialog.
        if (getDialog() != null && getRetainInstance())
            getDialog().setDismissMessage(null);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) instance = null;
    }

    private static LoadingDialog getInstance() {
        return instance;
    }

    public static boolean isExisted() {
        if(getInstance() != null){
            getInstance().dismiss();
        }
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        // Because the dialog is not cancelable, back presses and outside touches leave the overlay
        // up until code dismisses it.
        setCancelable(false);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_loading, container);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

}
