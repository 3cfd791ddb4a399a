/*
 * Shows a full-screen, non-cancelable summary once a bag of orders is finished. newInstance packs
 * a JSON array of bag details and several display strings into arguments, onCreate parses them
 * into fields, and onActivityCreated binds them to the layout's text views and list adapter. A
 * single static instance field tracks the open dialog: it is cleared on dismiss, destroy and
 * close, and every newInstance call dismisses the open one first. The back-to-new-job button
 * notifies the host activity through FinishBagDialogInterface and then closes the dialog.
 */
package garlavia.com.branoto.ui.customize_dialogs.common;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import garlavia.com.branoto.R;
import garlavia.com.branoto.data.carrier.ObjDetailBag;
import garlavia.com.branoto.ui.working.adapter_list_detail_bag.AdapterLstDetailBag;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FinishBagDialog extends DialogFragment {

    public static final String TAG = "FinishBagDialog";
    private static FinishBagDialog instance;
    private View rootView;
    private List<ObjDetailBag> lstData = new ArrayList<>();
    private String totalMoney;
    private String totalOrders;
    private String totalDistance;
    private String totalCODPrice;
    private int typeOrder;

    /**
     * Because isExisted always returns false, this branch always runs: any previous dialog is
     * dismissed and a fresh one is built. Each value is stored under a string key that onCreate
     * reads back by the same key, so renaming a key on one side silently yields the default on the
     * other.
     */
    public static FinishBagDialog newInstance(String data,String money,boolean isOp,String totalOrders, String totalDistance, String totalCODPrice, int typeOrder) {

        if (!isExisted()) {
            instance = new FinishBagDialog();
            Bundle args = new Bundle();
            args.putString("data", data);
            args.putString("money", money);
            args.putBoolean("isOp", isOp);
            args.putInt("typeOrder",typeOrder);
            args.putString("totalOrders",totalOrders);
            args.putString("totalDistance",totalDistance);
            args.putString("totalCODPrice",totalCODPrice);
            instance.setArguments(args);
        }
        return instance;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The identity check stops an older dialog that is dismissed late from clearing the slot
        // after a newer dialog has been stored there.
        if (instance == this) instance = null;
    }

    private static FinishBagDialog getInstance() {
        return instance;
    }

    private void closeDialog() {
        dismiss();
        instance = null;
    }

    /**
     * The result is always false. Its real effect is to dismiss whichever dialog is currently
     * stored.
     */
    public static boolean isExisted() {
        if (getInstance() != null) {
            getInstance().dismiss();
        }

        return false;
    }
    @Override
    public void onDestroyView() {
        // Clearing the dismiss message on a retained dialog means tearing down the view during a
        // configuration change does not send a dismiss back that would close this fragment.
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
        // A retained fragment keeps its parsed fields across configuration changes, so this
        // parsing runs once per instance rather than on every rotation.
        setRetainInstance(true);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        setCancelable(false);


        String data = getArguments().getString("data",null);
        if (data != null) {
            // Gson yields an array, and Arrays.asList wraps it as a fixed-size list that is only
            // read here. A null data argument leaves the empty ArrayList in place.
            lstData = Arrays.asList(new Gson().fromJson(data, ObjDetailBag[].class));
            Log.v(TAG, "lstNotif: " + lstData.size());
        }


        totalMoney = getArguments().getString("money", null);
        getArguments().getBoolean("isOp", false);

        totalOrders = getArguments().getString("totalOrders",null);
        totalDistance = getArguments().getString("totalDistance",null);
        totalCODPrice = getArguments().getString("totalCODPrice",null);
        // A missing typeOrder argument becomes -1.
        typeOrder = getArguments().getInt("typeOrder", -1);


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_finish_bag_v2, container);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        TextView txtTotalMoney = rootView.findViewById(R.id.txtTotalMoney);
        ListView lstFinishOrders = rootView.findViewById(R.id.lstFinishOrders);
        Button btnBackNewJob = rootView.findViewById(R.id.btnBackNewJob);
        TextView txtCongratulation = rootView.findViewById(R.id.txtCongratulation);
        TextView txtNumbOrder = rootView.findViewById(R.id.txtNumbOrder);
        TextView txtTotalDistance = rootView.findViewById(R.id.txtTotalDistance);
        TextView txtCODPrice = rootView.findViewById(R.id.txtCODPrice);

        if(totalMoney!=null){
            txtTotalMoney.setText(totalMoney);
        }


            txtCongratulation.setText(getActivity().getResources().getString(R.string.txt_title_dialog_finish_bag));



        // With an empty list no adapter is set, so the list view shows nothing.
        if(!lstData.isEmpty()){
            AdapterLstDetailBag adapter = new AdapterLstDetailBag(getActivity(),lstData);
            lstFinishOrders.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }



        if(totalOrders!=null){
            Log.v("DetailBagDialog","totalOrder: "+ totalOrders);

                    txtNumbOrder.setText(totalOrders);

        }

        if(totalDistance!=null){
            Log.v("DetailBagDialog","totalDistance: "+ totalDistance);

            // A distance of exactly "0" blanks the field. Any other value is prefixed, so "12"
            // displays as "- 12".
            if(totalDistance.equals("0")){

                txtTotalDistance.setText("");
            }else{
                txtTotalDistance.setText("- " +totalDistance);
            }


        }

        if(totalCODPrice!=null){

            Log.v("DetailBagDialog","totalCODPrice: "+ totalCODPrice);

            // The same rule applies to the COD price: "0" shows nothing, and "5000" displays as
            // "COD 5000".
            if(totalCODPrice.equals("0")){

                txtCODPrice.setText("");
            }else{
                txtCODPrice.setText("COD " +totalCODPrice);
            }


        }

        btnBackNewJob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty money string skips the callback, and the dialog just closes.
                // When the callback does run, the host activity must implement
                // FinishBagDialogInterface, or the cast throws ClassCastException.
                if(totalMoney!=null && !totalMoney.isEmpty()){
                    FinishBagDialogInterface listener = (FinishBagDialogInterface) getActivity();
                    listener.onClickBackNewJob();
                }
               closeDialog();
            }
        });

    }

    /**
     * Implemented by the hosting activity to learn that the user pressed the back-to-new-job
     * button on a summary that has a money total.
     */
    public interface FinishBagDialogInterface{
        void onClickBackNewJob();
    }
}
