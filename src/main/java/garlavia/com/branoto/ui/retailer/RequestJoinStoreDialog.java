/*
 * Shows a full-screen, non-cancelable dialog where the user types a nick and sends a join-store
 * request for it. A static instance field tracks the last dialog built. newInstance dismisses any
 * live one through isExisted and creates a fresh one, and dismiss, onDismiss and onDestroy clear
 * the field again. Once the activity exists, the top bar and buttons are wired. Confirm runs
 * checkInvalidData and then hands a NickForRetailerDTO to RequestStoreUserListener.
 */
package garlavia.com.branoto.ui.retailer;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlavia.dataCollectorApi.model.NickForRetailerDTO;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.network.RequestStoreUserListener;

public class RequestJoinStoreDialog extends DialogFragment {

    public static final String TAG = "RequestJoinStore";
    /**
     * Last dialog built by newInstance; set back to null when it is dismissed or destroyed.
     */
    private static RequestJoinStoreDialog instance;
    private View rootView;

    /**
     * Because isExisted always returns false, every call dismisses the current dialog, if any, and
     * returns a brand-new one, so a caller never gets back a dialog already on screen.
     */
    public static RequestJoinStoreDialog newInstance() {
        if (!RequestJoinStoreDialog.isExisted()) {
            RequestJoinStoreDialog.instance = new RequestJoinStoreDialog();
        }
        return RequestJoinStoreDialog.instance;
    }

    /**
     * Clears the static field even when this object is not the one stored there, unlike onDismiss
     * and onDestroy, which compare identity first.
     */
    public void dismiss() {
        super.dismiss();
        instance = null;
    }

    private static RequestJoinStoreDialog getInstance() {
        return instance;
    }

    // Dismisses any dialog still showing; always reports that none exists.
    public static boolean isExisted() {
        if (getInstance() != null) {
            getInstance().dismiss();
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
        // With the instance retained, the dialog is torn down along with the view on a
        // configuration change. Dropping its dismiss message keeps that teardown from dismissing
        // the fragment itself.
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
        // Retained across configuration changes and not cancelable, so a back press or an outside
        // touch leaves it open. Closing is left to the back item, the cancel button or a later
        // newInstance call.
        this.setRetainInstance(true);
        this.setCancelable(false);
        this.setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_request_share_store, container);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // An exception while finding or wiring views is printed and swallowed, which leaves the
        // dialog open with only the listeners set before the failure.
        try {
            initMenuTop();
            initMainPage();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initMenuTop() throws Exception{
        LinearLayout layoutMenuTop = (LinearLayout) rootView.findViewById(R.id.layoutMenuTop);

        RelativeLayout layoutBgTop = (RelativeLayout) layoutMenuTop.findViewById(R.id.layoutBgTop);
        layoutBgTop.setBackgroundResource(R.color.color_store_settings);

        LinearLayout itemBack = (LinearLayout) layoutMenuTop.findViewById(R.id.itemBack);

        TextView txtTitleOptions = (TextView) layoutMenuTop.findViewById(R.id.txtTitleOptions);
        txtTitleOptions.setText(getResources().getString(R.string.txt_title_request_share_store_to));

        itemBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initMainPage() throws Exception {
        final EditText edtStoreName = (EditText)rootView.findViewById(R.id.edtStoreName);
        Button btnCancelAccept = (Button)rootView.findViewById(R.id.btnCancelAccept);
        Button btnConfirmAccept = (Button)rootView.findViewById(R.id.btnConfirmAccept);

        btnCancelAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnConfirmAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The text is read twice. An empty field stops here with a toast, while
                    // whitespace such as "  " passes the check and is sent.
                    if (checkInvalidData(edtStoreName.getText().toString())) {
                        onPostRequestJoinStore(edtStoreName.getText().toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void onPostRequestJoinStore(String data) throws Exception {
        NickForRetailerDTO param = new NickForRetailerDTO();
        param.setNick(data);
        // The activity is given for both parameters of the listener call.
        RequestStoreUserListener.onRequestStoreUserListener(getActivity(), getActivity(), param);
    }

    /**
     * Despite the name, this returns true when the input is usable. For example, "abc" gives true,
     * while "" shows the no-data toast and gives false.
     */
    private boolean checkInvalidData(String data) throws Exception {
        if (!data.isEmpty()) {
            return true;
        } else {
            YBProcessData.MessageUtils.displayToast(
                    getActivity(),
                    getResources().getString(R.string.txt_nodata_input)
            );
        }
        return false;
    }
}
