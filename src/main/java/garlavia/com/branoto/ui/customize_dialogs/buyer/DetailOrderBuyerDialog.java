/*
 * Shows one buyer order's ecom number, buyer code, description and a list of detail rows in a
 * full-screen retained dialog, and offers a delay entry. newInstance packs the four strings into
 * the arguments. onCreate reads them back and parses data with Gson as a JSON array of
 * ObjDetailOrder, and onActivityCreated binds the texts and the list. Tapping the delay item calls
 * onCallDisplayDelayTimeBuyer on the host activity and closes this dialog. As with the other
 * dialogs, a new instance always dismisses and replaces the previous one.
 */
package garlavia.com.branoto.ui.customize_dialogs.buyer;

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

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.carrier.ObjDetailOrder;
import garlavia.com.branoto.ui.working.adapter_list_detail_orders.AdapterLstDetailOrder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DetailOrderBuyerDialog extends DialogFragment {
    public final static String TAG = "DialogFragment";
    private static DetailOrderBuyerDialog instance;

    /**
     * The strings go into the arguments Bundle, where onCreate reads them. Any of them may be
     * null: the matching text view then keeps its layout text, and a null data leaves the list
     * empty.
     */
    public static DetailOrderBuyerDialog newInstance(String ecomNumber, String buyerCode, String des1,String data) {
        if (!isExisted()) {
            instance = new DetailOrderBuyerDialog();
            Bundle bundle = new Bundle();
            bundle.putString("ecomNumber", ecomNumber);
            bundle.putString("buyerCode", buyerCode);
            bundle.putString("data", data);
            bundle.putString("des1", des1);
            instance.setArguments(bundle);
        }
        return instance;
    }

    private static DetailOrderBuyerDialog getInstance() {
        return instance;
    }

    private void closeDialog() {
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        this.instance = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (instance == this) {
            this.instance = null;
        }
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
        if (instance == this) {
            this.instance = null;
        }
    }

    public static boolean isExisted() {
        if (getInstance() != null) {
            getInstance().dismiss();
        }
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        String data =  getArguments().getString("data", null);
        if(data!=null){
            Gson gson = new Gson();
            // Arrays.asList gives a fixed-size list backed by the parsed array, and malformed JSON
            // makes Gson throw here.
            lstData = Arrays.asList(gson.fromJson(data, ObjDetailOrder[].class));
            Log.v(TAG, "lstNotif: "+lstData.size());
        }
        ecomNumber = getArguments().getString("ecomNumber", null);
        buyerCode = getArguments().getString("buyerCode", null);
        des1 = getArguments().getString("des1", null);

    }

    private String ecomNumber, buyerCode, des1;
    private View rootView;
    private String data;
    /**
     * The list starts empty, so a missing data argument leaves the ListView without an adapter
     * instead of hitting a null list.
     */
    private List<ObjDetailOrder> lstData = new ArrayList<ObjDetailOrder>();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_detail_info_order__buyer_v2, container);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        TextView txtEcomNumber = (TextView) rootView.findViewById(R.id.txtEcomNumber);
        TextView txtBuyerCode = (TextView) rootView.findViewById(R.id.txtBuyerCode);
        TextView txtDes1 = (TextView) rootView.findViewById(R.id.txtDes1);
        ListView lstDetailBags = (ListView) rootView.findViewById(R.id.lstDetailBags);
        LinearLayout itemDelayBuyer = (LinearLayout) rootView.findViewById(R.id.itemDelayBuyer);

        itemDelayBuyer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host activity must implement DetailOrderBuyerDialogInterface; otherwise this
                // cast throws ClassCastException on tap.
                DetailOrderBuyerDialogInterface listener = (DetailOrderBuyerDialogInterface) getActivity();
                listener.onCallDisplayDelayTimeBuyer();
                closeDialog();
            }
        });

        // Failures while formatting the three texts are caught, so the list below is still bound.
        try {
            if (ecomNumber != null) {
                // returnBoldString wraps the label, the value is appended after it, and the whole
                // string is parsed as HTML.
                txtEcomNumber.setText(Html.fromHtml(YBProcessData.MessageUtils.returnBoldString(getActivity().getResources().getString(R.string.txt_ecom_number)) + " " + ecomNumber));
            }
            if (buyerCode != null) {
                txtBuyerCode.setText(Html.fromHtml(YBProcessData.MessageUtils.returnBoldString(getActivity().getResources().getString(R.string.byerCode)) + ": " + buyerCode));
            }
            if (des1 != null) {
                // Unlike the other two values, the description goes through decodeUtf8 before
                // display.
                txtDes1.setText(YBProcessData.MessageUtils.decodeUtf8(des1));
            }
        } catch (Exception e) {

        }
        // The adapter is created only when there is at least one detail row.
        if (!lstData.isEmpty()) {
            AdapterLstDetailOrder adapter = new AdapterLstDetailOrder(getActivity(), lstData);
            lstDetailBags.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The host activity implements this callback to react to a tap on the delay item.
     */
    public interface DetailOrderBuyerDialogInterface{
        void onCallDisplayDelayTimeBuyer();
    }
}
