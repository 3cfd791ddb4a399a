/*
 * Builds and shows a full-screen, retained dialog with one order's details. newInstance packs
 * every value into the argument bundle. onCreate reads them back into fields and parses the JSON
 * bag lines with Gson. onActivityCreated then fills the text views, the bag list adapter and the
 * delay item. A static reference tracks the live instance, and dismiss, onDismiss and onDestroy
 * each clear it, so a later newInstance starts fresh. Tapping the delay item, shown only for
 * return orders, calls back into the host activity and closes the dialog.
 */
package garlavia.com.branoto.ui.customize_dialogs.store;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.carrier.ObjDetailOrder;
import garlavia.com.branoto.ui.working.adapter_list_detail_orders.AdapterLstDetailOrder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Full-screen dialog showing one order's e-com number, buyer details, bag lines and fee. At most
 * one instance is referenced statically; each dismiss or destroy path of that instance clears it.
 */
public class DetailOrderStoreDialog extends DialogFragment {
    public static final String TAG = "DetailOrderStoreDialog";

    /**
     * Shared across calls; newInstance sets it, and the dismiss and destroy paths reset it to
     * null.
     */
    private static DetailOrderStoreDialog instance;

    private View rootView;
    private String ecomNumber, des1, note, buyerName, buyerAddress, buyerTel,  fee;
    private boolean isReturn;

    /**
     * Starts as an empty list so the isEmpty check in onActivityCreated holds when no data was
     * passed. After parsing it is a fixed-size list backed by the Gson array.
     */
    private List<ObjDetailOrder> lstData = new ArrayList<>();

    /**
     * The host activity must implement this callback, because the delay item's click handler casts
     * getActivity() to it without a check.
     */
    public interface DetailOrderStoreDialogInterface {
        void onCallDisplayDelayTimeBuyer();
    }

    private static DetailOrderStoreDialog getInstance() {
        return instance;
    }

    private void closeDialog() {
        dismiss();
    }

    /**
     * Clears the static reference after the normal dismiss without the identity check that the
     * lifecycle callbacks below use.
     */
    @Override
    public void dismiss() {
        super.dismiss();

        instance = null;
    }

    /**
     * Dismisses any live instance and always returns false, so newInstance always goes on to
     * create a new dialog.
     */
    public static boolean isExisted() {
        if (getInstance() != null) {
            getInstance().dismiss();
        }
        return false;
    }

    /**
     * For a retained fragment, clearing the dismiss message keeps the dialog from being dismissed
     * when its view is destroyed on a configuration change.
     */
    @Override
    public void onDestroyView() {
        if (getDialog() != null && getRetainInstance())
            getDialog().setDismissMessage(null);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The identity check keeps an older instance that is being destroyed from clearing a newer
        // instance's reference.
        if (instance == this) instance = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        if (instance == this) instance = null;
    }

    /**
     * Each bundle key here must match the key read in onCreate. A mismatched key yields null, and
     * the matching view is then left unset.
     */
    public static DetailOrderStoreDialog newInstance(final String ecomNumber, final String des1, final String note, final String data,
                                                     final String bName, final String bAddress, final String bTel,
                                                     final boolean isReturn, final String fee) {
        if (!isExisted()) {
            instance = new DetailOrderStoreDialog();
            Bundle b = new Bundle();
            b.putString("ecomNumber", ecomNumber);
            b.putString("data", data);
            b.putString("des1", des1);
            b.putString("note", note);
            b.putString("buyerName", bName);
            b.putString("buyerAddress", bAddress);
            b.putString("buyerTel", bTel);
            b.putBoolean("isReturn", isReturn);
            b.putString("fee", fee);
            instance.setArguments(b);
        }
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining keeps the fields and lstData across configuration changes, and onDestroyView
        // relies on this flag.
        setRetainInstance(true);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);  // remove title

        // One try covers the parsing and all the reads. Malformed JSON throws before any getString
        // runs, so every text field stays null and isReturn stays false.
        try {
            String data = getArguments().getString("data", null);
            if (data != null) {
                // For example, a JSON array of two objects gives a list of size 2, which is logged
                // below.
                lstData = Arrays.asList((new Gson()).fromJson(data, ObjDetailOrder[].class));
                Log.v(TAG, "lstNotif: " + lstData.size());
            }

            ecomNumber = getArguments().getString("ecomNumber", null);
            des1 = getArguments().getString("des1", null);
            note = getArguments().getString("note", null);
            buyerName = getArguments().getString("buyerName", null);
            buyerAddress = getArguments().getString("buyerAddress", null);
            buyerTel = getArguments().getString("buyerTel", null);
            isReturn = getArguments().getBoolean("isReturn", false);
            fee = getArguments().getString("fee", null);
        }catch(JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_detail_info_order_store_v2, container);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Every lookup assumes the layout inflated in onCreateView contains these ids.
        TextView txtEcomNumber = (TextView) rootView.findViewById(R.id.txtEcomNumber),
                txtBuyerName = (TextView) rootView.findViewById(R.id.txtBuyerName),
                txtBuyerAddress = (TextView) rootView.findViewById(R.id.txtBuyerAddress),
                txtBuyerTel = (TextView) rootView.findViewById(R.id.txtBuyerTel),
                txtDes1 = (TextView) rootView.findViewById(R.id.txtDes1),
                txtNote = (TextView) rootView.findViewById(R.id.txtNote),
                txtTotalMoney = (TextView) rootView.findViewById(R.id.txtTotalMoney);
        ListView lstDetailBags = (ListView) rootView.findViewById(R.id.lstDetailBags);

        LinearLayout itemDelayBuyer = (LinearLayout) rootView.findViewById(R.id.itemDelayBuyer);
        itemDelayBuyer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Notifies the host first and then dismisses, so the host's handler runs while the
                // dialog is still shown.
                DetailOrderStoreDialog.DetailOrderStoreDialogInterface listener = (DetailOrderStoreDialog.DetailOrderStoreDialogInterface) getActivity();
                listener.onCallDisplayDelayTimeBuyer();

                closeDialog();
            }
        });

        // Each field is set only when it is non-null. The text is built from the resource label
        // passed through returnBoldString, a separator, and the value passed through decodeUtf8,
        // and Html.fromHtml renders all of it. Any exception ends the block silently and leaves
        // the later views unset.
        try {
            if (ecomNumber != null) {
                txtEcomNumber.setText(Html.fromHtml((YBProcessData.MessageUtils.returnBoldString(getActivity().getResources().getString(R.string.txt_ecom_number)) + " " + YBProcessData.MessageUtils.decodeUtf8(ecomNumber))));
            }
            if (des1 != null) {
                txtDes1.setText(Html.fromHtml((YBProcessData.MessageUtils.returnBoldString(getActivity().getResources().getString(R.string.description)) + ": " + YBProcessData.MessageUtils.decodeUtf8(des1))));
            }
            if (note != null) {
                txtNote.setText(Html.fromHtml((YBProcessData.MessageUtils.returnBoldString(getActivity().getResources().getString(R.string.note)) + ": " + YBProcessData.MessageUtils.decodeUtf8(note))));
            }
            if (buyerName != null) {
                txtBuyerName.setText(Html.fromHtml((YBProcessData.MessageUtils.returnBoldString(getActivity().getResources().getString(R.string.txt_buyer_order_detail)) + " " + YBProcessData.MessageUtils.decodeUtf8(buyerName))));
            }
            if (buyerAddress != null) {
                txtBuyerAddress.setText(Html.fromHtml((YBProcessData.MessageUtils.returnBoldString(getActivity().getResources().getString(R.string.address)) + ": " + YBProcessData.MessageUtils.decodeUtf8(buyerAddress))));
            }
            if (buyerTel != null) {
                txtBuyerTel.setText(Html.fromHtml((YBProcessData.MessageUtils.returnBoldString(getActivity().getResources().getString(R.string.edt_phone_register)) + ": " + YBProcessData.MessageUtils.decodeUtf8(buyerTel))));
            }
            if (fee != null) {
                // The fee is set as plain text, with no label and no HTML.
                txtTotalMoney.setText(fee);
            }
        }catch(Exception e) {}
        // With no bag lines the list gets no adapter at all and stays empty.
        if (!lstData.isEmpty()) {
            AdapterLstDetailOrder adapter = new AdapterLstDetailOrder(getActivity(), lstData);
            lstDetailBags.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

        // The delay item is offered only for return orders.
        if (!isReturn) {
            itemDelayBuyer.setVisibility(View.GONE);
        }
    }
}
