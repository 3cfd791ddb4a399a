/*
 * Shows a full-screen, retained dialog that summarises a bag: order count, distance, money, a COD
 * amount, a two-carrier icon and a list of detail rows parsed from a JSON array. newInstance packs
 * every value into the argument Bundle, onCreate unpacks them into fields, and onActivityCreated
 * binds those fields to the inflated layout. A static field holds the current dialog; creating a
 * new one first dismisses the old one, and the dismiss and destroy hooks clear the field. The
 * accept button reports back by casting the host activity to DetailBagDialogInterface, so that
 * activity has to implement it.
 */
package garlavia.com.branoto.ui.customize_dialogs.carrier;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.carrier.ObjDetailBag;
import garlavia.com.branoto.ui.working.adapter_list_detail_bag.AdapterLstDetailBag;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DetailBagDialog extends DialogFragment {
    private View rootView;
    /**
     * Last dialog built by newInstance. dismiss clears it unconditionally, while onDismiss and
     * onDestroy clear it only when it is still this object, so an older dialog finishing late
     * cannot clear a newer one.
     */
    private static DetailBagDialog instance;
    public static final String TAG = "DetailBagDialog";

    private List<ObjDetailBag> lstData = new ArrayList<>();
    private String totalOrder;
    private String totalMoney;
    private String totalDistance;
    private boolean inFound;
    private String totalCODPrice;
    private boolean hasTwoPerson;

    /**
     * Implemented by the host activity; called once when the accept button is tapped, just before
     * the dialog closes.
     */
    public interface DetailBagDialogInterface {
        void onClickAcceptBagFromDetail();
    }

    /**
     * isExisted dismisses any current dialog and then returns false, so this branch runs on every
     * call and each call yields a new dialog. The Bundle keys here must match the ones read back
     * in onCreate.
     */
    public static DetailBagDialog newInstance(String jsonObj, String _totalOrder, String _totalDistance, String _totalMoney
            , boolean _inFound, String _totalCODPrice, boolean _hasTwoPerson) {
        if (!isExisted()) {
            instance = new DetailBagDialog();
            Bundle bundle = new Bundle();
            bundle.putString("data", jsonObj);
            bundle.putString("order", _totalOrder);
            bundle.putString("money", _totalMoney);
            bundle.putString("distance", _totalDistance);
            bundle.putBoolean("inFound", _inFound);
            bundle.putString("totalCODPrice", _totalCODPrice);
            bundle.putBoolean("hasTwoPerson", _hasTwoPerson);

            instance.setArguments(bundle);
        }

        return instance;
    }

    private static DetailBagDialog getInstance() {
        return instance;
    }

    private void closeDialog() {
        this.dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();

        instance = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Never returns true: it dismisses the current dialog, if there is one, and reports false.
     */
    public static boolean isExisted() {
        if (getInstance() != null) {
            getInstance().dismiss();
        }
        return false;
    }


    @Override
    public void onDestroyView() {
        // With setRetainInstance(true) the fragment survives a configuration change, but the
        // dialog's dismiss message would still close it when the view is torn down. Clearing the
        // message keeps the dialog open across a rotation.
        if (getDialog() != null && getRetainInstance())
            getDialog().setDismissMessage(null);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining keeps the parsed fields across configuration changes; onDestroyView checks
        // this flag.
        setRetainInstance(true);

        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

        // Null data leaves lstData as the empty ArrayList, so the list view is skipped later.
        // Otherwise Gson parses a JSON array and Arrays.asList wraps it in a fixed-size list.
        String jsonLstData = this.getArguments().getString("data", null);
        if (jsonLstData != null) {
            Gson gson = new Gson();
            ObjDetailBag[] array = gson.fromJson(jsonLstData, ObjDetailBag[].class);

            this.lstData = Arrays.asList(array);
            Log.v(TAG, "lstNotif: " + this.lstData.size());
        }
        this.totalOrder = this.getArguments().getString("order", null);
        this.inFound = this.getArguments().getBoolean("inFound", false);
        this.totalMoney = this.getArguments().getString("money", null);
        this.totalDistance = this.getArguments().getString("distance", null);
        this.totalCODPrice = this.getArguments().getString("totalCODPrice", null);
        this.hasTwoPerson = this.getArguments().getBoolean("hasTwoPerson", false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.layout_detail_info_bag_v2, container);

        return this.rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        TextView txtNumbOrder = (TextView) this.rootView.findViewById(R.id.txtNumbOrder);
        TextView txtTotalDistance = (TextView) this.rootView.findViewById(R.id.txtTotalDistance);
        TextView txtTotalMoney = (TextView) this.rootView.findViewById(R.id.txtTotalMoney);
        TextView txtCODPrice = (TextView) this.rootView.findViewById(R.id.txtCODPrice);
        ImageView imgTwoCarrier = (ImageView) this.rootView.findViewById(R.id.imgTwoCarrier);

        // Each null value leaves the layout's own text in place. The distance is shown after a " -
        // " separator, so "12 km" is displayed as " - 12 km".
        if (this.totalOrder != null) {
            Log.v(TAG, "totalOrder: " + this.totalOrder);
            txtNumbOrder.setText(this.totalOrder);
        }
        if (this.totalDistance != null) {
            Log.v(TAG, "totalDistance: " + this.totalDistance);
            txtTotalDistance.setText(" - " + totalDistance);
        }
        if (this.totalMoney != null) {
            Log.v(TAG, "totalMoney: " + this.totalMoney);
            txtTotalMoney.setText(this.totalMoney);
        }
        // An empty COD string clears the view and a non-empty one is rendered by
        // displayHtmlCODString with the label "COD"; a null value leaves the layout text.
        if (this.totalCODPrice != null) {
            Log.v(TAG, "totalCODPrice: " + this.totalCODPrice);
            if(!this.totalCODPrice.isEmpty()) {
                YBProcessData.MessageUtils.displayHtmlCODString(txtCODPrice, "COD", this.totalCODPrice);
            } else {
                txtCODPrice.setText("");
            }
        }
        if(this.hasTwoPerson) {
            imgTwoCarrier.setVisibility(View.VISIBLE);
        } else {
            imgTwoCarrier.setVisibility(View.GONE);
        }

        Button btnAccept = (Button)this.rootView.findViewById(R.id.btnAccept);
        // The accept button shows only when inFound was passed as true. Otherwise it is GONE, so
        // its listener below cannot be reached.
        if(this.inFound) {
            btnAccept.setVisibility(View.VISIBLE);
        } else {
            btnAccept.setVisibility(View.GONE);
        }

        // The adapter is attached only when there are rows; with none, the list view stays empty.
        if(!this.lstData.isEmpty()) {
            ListView lstDetailBags = (ListView) this.rootView.findViewById(R.id.lstDetailBags);
            AdapterLstDetailBag adapterLstDetailBag = new AdapterLstDetailBag(getActivity(), this.lstData);
            lstDetailBags.setAdapter(adapterLstDetailBag);

            adapterLstDetailBag.notifyDataSetChanged();
        }

        btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Throws ClassCastException if the host activity does not implement
                // DetailBagDialogInterface. The callback runs before closeDialog, which also
                // clears the static instance.
                DetailBagDialog.DetailBagDialogInterface listener = (DetailBagDialog.DetailBagDialogInterface) getActivity();
                listener.onClickAcceptBagFromDetail();
                closeDialog();
            }
        });
    }
}
