/*
 * Shows a full-screen, retained dialog with one order's details: shop name, store address,
 * e-commerce number, description and note, fee, COD amount and a list of rows parsed from JSON,
 * plus a bottom button and four action items. newInstance stores every value in the argument
 * Bundle, and onCreate reads them back into fields. onActivityCreated then looks up the views,
 * applies the state, isOp, photo-check and typeDelivery rules in that order, wires the listeners
 * and fills the text. A single static field tracks the current dialog, and each action is reported
 * by casting the host activity to DetailOrderDialogInterface before the dialog closes.
 */
package garlavia.com.branoto.ui.customize_dialogs.carrier;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.carrier.ObjDetailOrder;
import garlavia.com.branoto.ui.working.adapter_list_detail_orders.AdapterLstDetailOrder;
import garlavia.com.branoto.utils.MaterialStyledDialogSupporter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DetailOrderDialog extends DialogFragment {
    private View rootView;
    /**
     * Last dialog built by newInstance. dismiss always clears it, while onDismiss and onDestroy
     * clear it only when it still refers to this object.
     */
    private static DetailOrderDialog instance;
    public static final String TAG = "DetailBagDialog";

    private List<ObjDetailOrder> lstData = new ArrayList<>();

    private String nameShop, fee, addressStore, ecomNumb, ecomDesc, ecomNote, totalCODPrice;
    /**
     * Picks the button label and which controls show, through checkCurrentStateForDisplay. Only 0,
     * 1, 2, 3 and 5 are handled, so any other value leaves the layout defaults. State 0 together
     * with isCheckWithPhoto false also sends the button to the photo-check dialog.
     */
    private byte currentState;
    private boolean isOp;
    private boolean isCheckWithPhoto;
    private boolean isLeaderInPickup;
    /**
     * Values 0 and 1 set the enabled state and alpha of the delete, buyer-cancel and buyer-delay
     * items in onActivityCreated; any other value leaves those items as they are.
     */
    private int typeDelivery;

    private ListView lstDetailBags;
    private Button btnAccept;
    private LinearLayout itemDelete, itemBuyerCancel, itemBuyerDelay, itemCallBuyer;

    /**
     * Implemented by the host activity. Each method is called by exactly one click listener just
     * before the dialog closes, and the buyer-cancel item reports through
     * onActionBuyerNoContactFromDetailOrder.
     */
    public interface DetailOrderDialogInterface {
        void onActionDeleteFromDetailOrder();

        void onActionBuyerNoContactFromDetailOrder();

        void onActionBuyerDelayFromDetailOrder();

        void onActionCallBuyerFromDetailOrder();

        void onActionBtnBottom();
    }

    /**
     * isExisted dismisses any current dialog and returns false, so every call builds a new dialog.
     * The Bundle keys here must match those read in onCreate.
     */
    public static DetailOrderDialog newInstance(byte state, String _nameShop, String jsonObj, String _addressStore
            , String _ecomNumb, String _ecomDesc, String _fee, boolean _isOp, String _ecomNote, String _totalCODPrice,
        boolean _isCheckWithPhoto, boolean _isLeaderInPickup, int _typeDelivery) {
        if (!isExisted()) {
            instance = new DetailOrderDialog();
            Bundle bundle = new Bundle();
            bundle.putByte("state", state);
            bundle.putString("nameShop", _nameShop);
            bundle.putString("data", jsonObj);
            bundle.putString("addressStore", _addressStore);
            bundle.putString("ecomNumb", _ecomNumb);
            bundle.putString("ecomDesc", _ecomDesc);
            bundle.putString("ecomNote", _ecomNote);
            bundle.putString("fee", _fee);
            bundle.putString("totalCODPrice", _totalCODPrice);
            bundle.putBoolean("isOp", _isOp);
            bundle.putBoolean("isCheckWithPhoto", _isCheckWithPhoto);
            bundle.putBoolean("isLeaderInPickup", _isLeaderInPickup);
            bundle.putInt("typeDelivery", _typeDelivery);

            instance.setArguments(bundle);
        }

        return instance;
    }

    private static DetailOrderDialog getInstance() {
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
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // The identity check stops a dialog that finishes after a newer one was created from
        // clearing the reference to the newer one.
        if (instance == this) instance = null;
    }

    @Override
    public void onDestroyView() {
        // A retained fragment's dialog would otherwise be closed by its dismiss message when the
        // view is destroyed during a configuration change.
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);

        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

        // Null data keeps lstData empty, so no adapter is set later. Otherwise Gson parses the
        // JSON array and Arrays.asList wraps it in a fixed-size list.
        String jsonLstData = this.getArguments().getString("data", null);
        if (jsonLstData != null) {
            Gson gson = new Gson();
            ObjDetailOrder[] array = gson.fromJson(jsonLstData, ObjDetailOrder[].class);

            this.lstData = Arrays.asList(array);
            Log.v(TAG, "lstNotif: " + this.lstData.size());
        }
        this.nameShop = this.getArguments().getString("nameShop", null);
        this.fee = this.getArguments().getString("fee", null);
        this.addressStore = this.getArguments().getString("addressStore", null);
        this.ecomNumb = this.getArguments().getString("ecomNumb", null);
        this.ecomDesc = this.getArguments().getString("ecomDesc", null);
        this.ecomNote = this.getArguments().getString("ecomNote", null);
        this.totalCODPrice = this.getArguments().getString("totalCODPrice", null);
        // Missing keys fall back to state 0, typeDelivery 0 and false for every flag.
        this.currentState = this.getArguments().getByte("state", (byte)0);
        this.isOp = this.getArguments().getBoolean("isOp", false);
        this.isCheckWithPhoto = this.getArguments().getBoolean("isCheckWithPhoto", false);
        this.isLeaderInPickup = this.getArguments().getBoolean("isLeaderInPickup", false);
        this.typeDelivery = this.getArguments().getInt("typeDelivery", 0);
        Log.v("TEST", "currentState: " + this.currentState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.layout_detail_info_order_v2, container);

        return this.rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // These four items must be found before checkCurrentStateForDisplay runs, because it hides
        // them for states 1, 2, 3 and 5 and would hit null fields otherwise.
        this.itemDelete = (LinearLayout) this.rootView.findViewById(R.id.itemDelete);
        this.itemBuyerDelay= (LinearLayout) this.rootView.findViewById(R.id.itemBuyerDelay);
        this.itemBuyerCancel = (LinearLayout) this.rootView.findViewById(R.id.itemBuyerCancel);
        this.itemCallBuyer = (LinearLayout) this.rootView.findViewById(R.id.itemCallBuyer);

        TextView txtNumbOrder = (TextView) this.rootView.findViewById(R.id.txtNumbOrder);
        TextView txtDes1 = (TextView) this.rootView.findViewById(R.id.txtDes1);
        TextView txtEcomNumber = (TextView) this.rootView.findViewById(R.id.txtEcomNumber);
        TextView txtEcomDesc = (TextView) this.rootView.findViewById(R.id.txtEcomDesc);
        TextView txtEcomNote = (TextView) this.rootView.findViewById(R.id.txtEcomNote);
        TextView txtTotalMoney = (TextView) this.rootView.findViewById(R.id.txtTotalMoney);
        TextView txtCODPrice = (TextView) this.rootView.findViewById(R.id.txtCODPrice);

        // Makes the list display-only: it is disabled, unfocusable and not clickable. The
        // disallow-intercept flag is set on the list and passed up to its ancestors.
        this.lstDetailBags = (ListView) this.rootView.findViewById(R.id.lstDetailBags);
        this.lstDetailBags.requestDisallowInterceptTouchEvent(true);
        this.lstDetailBags.setClickable(false);
        this.lstDetailBags.setEnabled(false);
        this.lstDetailBags.setFocusableInTouchMode(false);
        this.lstDetailBags.setFocusable(false);

        this.btnAccept = (Button) this.rootView.findViewById(R.id.btnAccept);
        // Runs first so the later rules can override it. isOp hides three items whatever the
        // state, and state 0 without a photo check replaces the button text set here.
        this.checkCurrentStateForDisplay();

        if(this.isOp) {
            this.itemDelete.setVisibility(View.GONE);
            this.itemBuyerCancel.setVisibility(View.GONE);
            this.itemBuyerDelay.setVisibility(View.GONE);
        }

        // Example: with state 0 and isCheckWithPhoto false, the switch sets the check-code label
        // and this line replaces it with the photo-check label. The click handler below then opens
        // the photo-check dialog instead of calling the host.
        if(currentState == 0 && !isCheckWithPhoto) {
            this.btnAccept.setText(getResources().getString(R.string.txt_action_check_code_with_photo));
        }

        // These branches change only alpha and enabled state, never visibility, so items already
        // hidden by the state or by isOp stay hidden. A disabled item is drawn at alpha 0.2 and
        // its click listener does not fire. With typeDelivery 0, delete is greyed out only for a
        // leader in pickup; with 1, all three items are greyed out.
        if(this.typeDelivery == 0) {
            if(this.isLeaderInPickup) {
                this.itemDelete.setAlpha(0.2f);
                this.itemDelete.setEnabled(false);
            } else {
                this.itemDelete.setAlpha(1);
                this.itemDelete.setEnabled(true);
            }

            this.itemBuyerCancel.setAlpha(1);
            this.itemBuyerCancel.setEnabled(true);

            this.itemBuyerDelay.setAlpha(1);
            this.itemBuyerDelay.setEnabled(true);
        } else if(this.typeDelivery == 1) {
            this.itemDelete.setAlpha(0.2f);
            this.itemDelete.setEnabled(false);

            this.itemBuyerCancel.setAlpha(0.2f);
            this.itemBuyerCancel.setEnabled(false);

            this.itemBuyerDelay.setAlpha(0.2f);
            this.itemBuyerDelay.setEnabled(false);
        }

        this.btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same condition as the label change above, so the text and the action
                // stay in step. If opening the photo-check dialog fails, the error is printed and
                // this dialog still closes.
                if(currentState == 0 && !isCheckWithPhoto) {
                    try {
                        MaterialStyledDialogSupporter.callCheckCodeWithPhotoDialog(getActivity()
                                , getResources().getString(R.string.txt_check_code_with_photo)
                                , getResources().getString(R.string.txt_confirm_acceptance_desc));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Throws ClassCastException if the host activity does not implement
                    // DetailOrderDialogInterface; every listener below relies on the same cast.
                    DetailOrderDialog.DetailOrderDialogInterface listener = (DetailOrderDialog.DetailOrderDialogInterface) getActivity();
                    listener.onActionBtnBottom();
                }

                closeDialog();
            }
        });

        this.itemDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DetailOrderDialog.DetailOrderDialogInterface listener = (DetailOrderDialog.DetailOrderDialogInterface) getActivity();
                listener.onActionDeleteFromDetailOrder();
                closeDialog();
            }
        });
        this.itemBuyerDelay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DetailOrderDialog.DetailOrderDialogInterface listener = (DetailOrderDialog.DetailOrderDialogInterface) getActivity();
                listener.onActionBuyerDelayFromDetailOrder();
                closeDialog();
            }
        });
        this.itemBuyerCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DetailOrderDialog.DetailOrderDialogInterface listener = (DetailOrderDialog.DetailOrderDialogInterface) getActivity();
                listener.onActionBuyerNoContactFromDetailOrder();
                closeDialog();
            }
        });
        this.itemCallBuyer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DetailOrderDialog.DetailOrderDialogInterface listener = (DetailOrderDialog.DetailOrderDialogInterface) getActivity();
                listener.onActionCallBuyerFromDetailOrder();
                closeDialog();
            }
        });

        // Each labelled field joins a label passed through returnBoldString with a value passed
        // through decodeUtf8, then parses the result as HTML. The number is set as decoded plain
        // text and the fee exactly as given. Null values keep the layout's text, and any exception
        // is swallowed, which leaves every field after the failing one unset.
        try {
            if (this.nameShop != null) {
                txtNumbOrder.setText(Html.fromHtml(YBProcessData.MessageUtils.returnBoldString(getActivity().getResources().getString(R.string.txt_buyer_order_detail)) + " " + YBProcessData.MessageUtils.decodeUtf8(this.nameShop)));
            }

            if (this.addressStore != null) {
                txtDes1.setText(Html.fromHtml(YBProcessData.MessageUtils.returnBoldString(getActivity().getResources().getString(R.string.address)) + ": " + YBProcessData.MessageUtils.decodeUtf8(this.addressStore)));
            }
            if (this.ecomNumb != null) {
                txtEcomNumber.setText(YBProcessData.MessageUtils.decodeUtf8(this.ecomNumb));
            }
            if (this.ecomDesc != null) {
                txtEcomDesc.setText(Html.fromHtml(YBProcessData.MessageUtils.returnBoldString(getActivity().getResources().getString(R.string.description)) + ": " + YBProcessData.MessageUtils.decodeUtf8(this.ecomDesc)));
            }
            if (this.ecomNote != null) {
                txtEcomNote.setText(Html.fromHtml(YBProcessData.MessageUtils.returnBoldString(getActivity().getResources().getString(R.string.note)) + ": " + YBProcessData.MessageUtils.decodeUtf8(this.ecomNote)));
            }
            if (this.fee != null) {
                txtTotalMoney.setText(this.fee);
            }
            // An empty COD string clears the view; a non-empty one goes to displayHtmlCODString
            // with the label "COD".
            if (this.totalCODPrice != null) {
                Log.v("DetailBagDialog", "totalCODPrice: " + this.totalCODPrice);
                if(!this.totalCODPrice.isEmpty()) {
                    YBProcessData.MessageUtils.displayHtmlCODString(txtCODPrice, "COD", this.totalCODPrice);
                } else {
                    txtCODPrice.setText("");
                }
            }
        } catch (Exception e){
        }


        // With no rows, no adapter is set and the list keeps its layout height.
        if(!this.lstData.isEmpty()) {
            AdapterLstDetailOrder adapterLstDetailOrder = new AdapterLstDetailOrder(getActivity(), this.lstData);
            this.lstDetailBags.setAdapter(adapterLstDetailOrder);

            adapterLstDetailOrder.notifyDataSetChanged();

            // Must run after the adapter is set, because it sizes the list from lstData so every
            // row shows at once.
            this.reInitHeightLstView();
        }
    }

    /**
     * Sets the list height to one row height per item, so all rows show without the list
     * scrolling. For example, a 64px row dimension with 3 items gives 192px. getDimension returns
     * pixels, and the int cast drops any fraction.
     */
    private void reInitHeightLstView() {
        ViewGroup.LayoutParams params = this.lstDetailBags.getLayoutParams();
        int heightItem = (int)getResources().getDimension(R.dimen.height_item_bell_notification);

        params.height = heightItem*this.lstData.size();

        this.lstDetailBags.setLayoutParams(params);
        this.lstDetailBags.requestLayout();
    }

    private void checkCurrentStateForDisplay() {
        // States 1, 2 and 3 make the button INVISIBLE, so it still takes up its space, and hide
        // all four items. State 0 shows the check-code button and leaves the items to the later
        // rules.
        switch (this.currentState) {
            case 0: {
                btnAccept.setText(getResources().getString(R.string.txt_action_check_code));
                btnAccept.setVisibility(View.VISIBLE);
                break;
            }
            case 1: {
                btnAccept.setText(getResources().getString(R.string.txt_action_finish));
                btnAccept.setVisibility(View.INVISIBLE);
                this.itemDelete.setVisibility(View.GONE);
                this.itemBuyerDelay.setVisibility(View.GONE);
                this.itemBuyerCancel.setVisibility(View.GONE);
                this.itemCallBuyer.setVisibility(View.GONE);
                break;
            }
            case 2: {
                btnAccept.setText(getResources().getString(R.string.txt_action_check_code));
                btnAccept.setVisibility(View.INVISIBLE);
                this.itemDelete.setVisibility(View.GONE);
                this.itemBuyerDelay.setVisibility(View.GONE);
                this.itemBuyerCancel.setVisibility(View.GONE);
                this.itemCallBuyer.setVisibility(View.GONE);
                break;
            }
            case 3: {
                btnAccept.setText(getResources().getString(R.string.txt_action_check_code));
                btnAccept.setVisibility(View.INVISIBLE);
                this.itemDelete.setVisibility(View.GONE);
                this.itemBuyerDelay.setVisibility(View.GONE);
                this.itemBuyerCancel.setVisibility(View.GONE);
                this.itemCallBuyer.setVisibility(View.GONE);
                break;
            }
            // State 5 shows the finishing button. A non-empty COD amount picks the receive-COD
            // label, an empty one picks the plain finish label, and null keeps the layout's text;
            // all four items are hidden.
            case 5: {
                if(this.totalCODPrice != null) {
                    if(!this.totalCODPrice.isEmpty()) {
                        btnAccept.setText(getResources().getString(R.string.txt_action_finish_receive_cod));
                    }else {
                        btnAccept.setText(getResources().getString(R.string.txt_action_finish));
                    }
                }

                btnAccept.setVisibility(View.VISIBLE);
                this.itemDelete.setVisibility(View.GONE);
                this.itemBuyerDelay.setVisibility(View.GONE);
                this.itemBuyerCancel.setVisibility(View.GONE);
                this.itemCallBuyer.setVisibility(View.GONE);
                break;
            }
        }
    }
}
