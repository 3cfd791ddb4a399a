/*
 * Shows a non-cancelable, full-screen, title-less dialog confirming an added order: a bold label
 * followed by the text passed to newInstance, plus a button that closes it. A single static
 * instance is tracked. newInstance first dismisses any instance still held, then builds a fresh
 * one that carries the text in its arguments under "data". Each path that ends the dialog
 * (dismiss, onDismiss, onDestroy) clears the static reference, so the next newInstance call starts
 * from scratch.
 */
package garlavia.com.branoto.ui.add_orders;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBProcessData;

public class AlertAddOrderSuccessDialog extends DialogFragment {

    private View rootView;
    /**
     * Static reference shared by newInstance, isExisted and the lifecycle callbacks; at most one
     * instance is held at a time.
     */
    private static AlertAddOrderSuccessDialog instance;
    public static final String TAG = "AlertAddOrderSuccess";

    public static AlertAddOrderSuccessDialog newInstance(String data) {
        // isExisted returns false in every case, so this branch always runs: any previous instance
        // is dismissed and replaced.
        if (!isExisted()) {
            Bundle bundle = new Bundle();
            bundle.putString("data", data);
            instance = new AlertAddOrderSuccessDialog();
            instance.setArguments(bundle);
        }
        return instance;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        instance = null;
    }

    private static AlertAddOrderSuccessDialog getInstance() {
        return instance;
    }

    // Dismisses any instance still showing; afterwards none exists.
    public static boolean isExisted() {
        if (getInstance() != null) {
            getInstance().dismiss();
        }
        return false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Identity check, so that a late callback from an older, replaced dialog does not clear
        // the reference to the newer one.
        if (instance == this) instance = null;
    }

    @Override
    public void onDestroyView() {
        // For a retained fragment, tearing down the view on a configuration change would otherwise
        // send the dialog's dismiss message and end it; clearing the message keeps the dialog
        // alive across recreation.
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
        // Retaining keeps the same fragment, and its arguments, across activity recreation, and
        // pairs with the onDestroyView handling above.
        setRetainInstance(true);
        setCancelable(false);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_add_order_success, container);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        TextView txtEcom = (TextView) rootView.findViewById(R.id.txtEcom);
        Button btnConfirmAccept = (Button) rootView.findViewById(R.id.btnConfirmAccept);

        // With null data the label is left as laid out, and only the button is wired.
        String data = getArguments().getString("data", null);

        if (data != null) {
            try {
                // The label from resources is wrapped by returnBoldString and joined to the data
                // with a space. The result goes through Html.fromHtml so that the markup renders.
                txtEcom.setText(Html.fromHtml(YBProcessData.MessageUtils.returnBoldString(getActivity().getResources().getString(R.string.txt_ecom_number)) + " " + data));
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }

        btnConfirmAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
