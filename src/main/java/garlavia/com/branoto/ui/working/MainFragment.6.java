package garlavia.com.branoto.ui.working;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBBaseFragment;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.carrier.ObjAvailableBags;
import garlavia.com.branoto.data.carrier.ObjBags;
import garlavia.com.branoto.data.carrier.ObjMultiBag;
import garlavia.com.branoto.data.carrier.ObjOrderInfo;
import garlavia.com.branoto.location_listener.OnLocationChangedListener;
import garlavia.com.branoto.utils.MaterialStyledDialogSupporter;
import java.util.Map;

import branoto.com.contract.Bag;
import branoto.com.contract.Order;
import branoto.com.contract.ShortBag;
import branoto.com.contract.ShortOrder;

public class MainFragment extends YBBaseFragment implements OnLocationChangedListener {

    /**
     * Static, so every MainFragment instance shares one root view. It must be set before
     * displayDataAtMidBag runs, because every findViewById below goes through it.
     */
    private static View mainView = null;

    // Fills the middle box of the screen with data for the given item, chosen by its type.
    public void displayDataAtMidBag(final boolean isDisplay, Object item, String carrierCode) {

        /******* Mid Box **************/
        TextView txtNumbOrder = (TextView) mainView.findViewById(R.id.txtNumbOrder);
        TextView txtTotalDistance = (TextView) mainView.findViewById(R.id.txtTotalDistance);
        TextView txtDisplayCode = (TextView) mainView.findViewById(R.id.txtDisplayCode);
        TextView txtCODPrice = (TextView) mainView.findViewById(R.id.txtCODPrice);
        TextView txtNameStore = (TextView) mainView.findViewById(R.id.txtNameStore);
        TextView txtDes1 = (TextView) mainView.findViewById(R.id.txtDes1);
        TextView txtDes2 = (TextView) mainView.findViewById(R.id.txtDes2);

        final ImageView iconStoreF = (ImageView) mainView.findViewById(R.id.iconStoreF);
        final ImageView iconBuyerF = (ImageView) mainView.findViewById(R.id.iconBuyerF);
        ImageView imgTwoCarrier = (ImageView) mainView.findViewById(R.id.imgTwoCarrier);
        final LinearLayout layoutHelpInfo = (LinearLayout) mainView.findViewById(R.id.layoutHelpInfo);
        ImageView imgTypeOrder = (ImageView) mainView.findViewById(R.id.imgTypeOrder);


        // A new listener replaces the previous one on each call. Any exception while building the
        // help dialog is printed and swallowed, so a tap never crashes the fragment.
        layoutHelpInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    MaterialStyledDialogSupporter.callMaterialStyledDialogDefault(
                            getActivity(),
                            getResources().getString(R.string.txt_help_info_title),
                            getResources().getString(R.string.txt_help_info_content));

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // When isDisplay is false, item and carrierCode are ignored and the box is reset to its
        // empty state at the bottom.
        if (isDisplay) {
            Log.v("TEST", "displayDataAtMidBag isDisplay = true");
            // Dispatch is by runtime type. instanceof is false for null, so a null item falls
            // through to the branches for the other types.
            if (item != null && item instanceof ObjAvailableBags) {
                Log.v("TEST", "displayDataAtMidBag obj = ObjAvailableBags");
                // A missing multi-bag and a locked multi-bag both lead to the "0 order"
                // placeholder state.
                if (((ObjAvailableBags) item).getShortMultiBag() != null
                        && !((ObjAvailableBags) item).getShortMultiBag().isLock()) {
                    Log.v("TEST", "displayDataAtMidBag obj = ObjAvailableBags isLock = false");
                    // A successfully calculated real distance is shown as is. Otherwise the
                    // multi-bag's stored total distance is shown with a leading "~" to mark it as
                    // approximate.
                    if (((ObjAvailableBags) item).isCalculateDistanceSuccess()) {
                        txtTotalDistance.setText(" - " + String.valueOf(YBProcessData.DistancesUtils
                                .returnFormatValues(YBProcessData.DistancesUtils.convertMeterToKm(
                                        ((ObjAvailableBags) item).getRealDistance())) +
                                YBProcessData.DistancesUtils.convertSymbolMeterToKm(
                                        ((ObjAvailableBags) item).getRealDistance())));
                    } else {
                        txtTotalDistance.setText(" - ~ " + String.valueOf(YBProcessData.DistancesUtils
                                .returnFormatValues(YBProcessData.DistancesUtils.convertMeterToKm(
                                        ((ObjAvailableBags) item).getShortMultiBag().getTotalDistance())) +
                                YBProcessData.DistancesUtils.convertSymbolMeterToKm(
                                        ((ObjAvailableBags) item).getShortMultiBag().getTotalDistance())));
                    }

                    String tmpOrder = "";
                    int totalOrder = 0;
                    // Sums order counts over all bags, so each ShortBag must return a non-null
                    // order list. Example: bags with 2 and 1 orders give "3" and the plural
                    // string. A total of 0 or 1 uses the singular string.
                    if (((ObjAvailableBags) item).getShortMultiBag().getBags() != null) {
                        for (ShortBag shortBag : ((ObjAvailableBags) item).getShortMultiBag().getBags()) {
                            totalOrder += shortBag.getOrders().size();
                        }
                    }
                    if (totalOrder > 1) {
                        tmpOrder = getResources().getString(R.string.orders);
                    } else {
                        tmpOrder = getResources().getString(R.string.order);
                    }
                    txtNumbOrder.setText(String.valueOf(totalOrder) + " " + tmpOrder);
                    // With two or more bags, the two lines show the first two store addresses.
                    // With one bag, they show its store address and the buyer address of its first
                    // order. The one-bag case needs at least one bag holding at least one order.
                    if (((ObjAvailableBags) item).getShortMultiBag().getBags().size() >= 2) {
                        txtDes1.setText(YBProcessData.MessageUtils.decodeUtf8(((ShortBag)((ObjAvailableBags) item)
                                .getShortMultiBag().getBags().get(0)).getStoreInfo().getStoreAddress()));
                        txtDes2.setText(YBProcessData.MessageUtils.decodeUtf8(((ShortBag)((ObjAvailableBags) item)
                                .getShortMultiBag().getBags().get(1)).getStoreInfo().getStoreAddress()));
                        iconStoreF.setBackgroundResource(R.drawable.circle_start);
                        iconBuyerF.setBackgroundResource(R.drawable.circle_start);
                    } else {
                        String destination = YBProcessData.MessageUtils.decodeUtf8(((ShortBag)(((ObjAvailableBags) item)
                                .getShortMultiBag().getBags().get(0))).getStoreInfo().getStoreAddress());

                        txtDes1.setText(destination);
                        txtDes2.setText(YBProcessData.MessageUtils.decodeUtf8(((ShortOrder)((ShortBag)((ObjAvailableBags) item)
                                .getShortMultiBag().getBags().get(0)).getOrders().get(0)).getBuyerInfo().getBuyerAddress()));
                        iconStoreF.setBackgroundResource(R.drawable.circle_start);
                        iconBuyerF.setBackgroundResource(R.drawable.circle_the_end);

                    }
                    // The COD line is shown only for a non-zero total. Zero hides it, so an old
                    // amount does not linger.
                    if (((ObjAvailableBags) item).getShortMultiBag().getTotalCod() != 0) {
                        txtCODPrice.setVisibility(View.VISIBLE);
                        YBProcessData.MessageUtils.displayHtmlCODString(txtCODPrice, "COD",
                                String.valueOf(YBProcessData.CurrencyUtils.returnShortCurrencyNotRound(
                                        ((ObjAvailableBags) item).getShortMultiBag().getTotalCod())));
                    } else {
                        txtCODPrice.setVisibility(View.GONE);
                    }


                    // Transport type 1 shows either the help-info link, for a helper, or the
                    // two-carrier image. Every other type hides both.
                    switch (((ObjAvailableBags) item).getShortMultiBag().getTransportType()) {
                        case 1:
                            if(((ObjAvailableBags) item).isHelper()){
                                imgTwoCarrier.setVisibility(View.GONE);
                                layoutHelpInfo.setVisibility(View.VISIBLE);

                            }else{
                                imgTwoCarrier.setVisibility(View.VISIBLE);
                                layoutHelpInfo.setVisibility(View.GONE);
                            }


                            break;

                        default:
                            imgTwoCarrier.setVisibility(View.GONE);
                            layoutHelpInfo.setVisibility(View.GONE);

                            break;
                    }

                    onSetTextCarrierCode(carrierCode, txtTotalDistance, txtDisplayCode);

                    iconStoreF.setVisibility(View.VISIBLE);
                    iconBuyerF.setVisibility(View.VISIBLE);
                    txtDes1.setVisibility(View.VISIBLE);
                    txtDes2.setVisibility(View.VISIBLE);

                    // These backgrounds are applied after the bag-count branch, so this branch
                    // always ends with the start marker on the store icon and the end marker on
                    // the buyer icon.
                    iconStoreF.setBackgroundResource(R.drawable.circle_start);
                    iconBuyerF.setBackgroundResource(R.drawable.circle_the_end);



                } else {
                    // The locked or absent multi-bag state. Texts are cleared and the address
                    // lines are hidden, while the distance and order-count slots stay visible
                    // showing zero values.
                    Log.v("TEST", "displayDataAtMidBag 5");
                    Log.v("TEST", "displayDataAtMidBag obj = ObjAvailableBags isLock = true");
                    txtTotalDistance.setText("- 0km");
                    txtNumbOrder.setText("0 " + getResources().getString(R.string.order));
                    txtDes1.setText("");
                    txtDes2.setText("");
                    txtDisplayCode.setText("");
                    iconStoreF.setVisibility(View.VISIBLE);
                    iconBuyerF.setVisibility(View.VISIBLE);
                    txtDes1.setVisibility(View.GONE);
                    txtDes2.setVisibility(View.GONE);
                    iconStoreF.setBackgroundResource(R.drawable.circle_start);
                    iconBuyerF.setBackgroundResource(R.drawable.circle_the_end);
                    imgTwoCarrier.setVisibility(View.GONE);

                    layoutHelpInfo.setVisibility(View.GONE);
                    imgTypeOrder.setVisibility(View.GONE);
                    txtNameStore.setVisibility(View.GONE);
                    txtCODPrice.setVisibility(View.GONE);

                    txtTotalDistance.setVisibility(View.VISIBLE);
                    txtNumbOrder.setVisibility(View.VISIBLE);
                }


            } else {
                Log.v("TEST", "displayDataAtMidBag 6");
                Log.v("TEST", "displayDataAtMidBag-> onSetTextCarrierCode");
                if (item != null && item instanceof ObjOrderInfo) {
                    Log.v("TEST", "displayDataAtMidBag 6.1 ObjOrderInfo orderId: "
                            + ((ObjOrderInfo) item).getOrder().getOrderId() +" transactionId: "
                            + ((ObjOrderInfo) item).getOrder().getTransactionId());
                    // For a return, the store of the bag holding this order is shown instead of
                    // the buyer. If findBagFromOrderId finds no bag, nothing in the box is updated
                    // and the earlier content stays.
                    if(((ObjOrderInfo)item).isReturn()){
                        ObjBags objBags = findBagFromOrderId(((ObjOrderInfo)item).getOrder().getOrderId());
                        if(objBags != null) {
                            txtNameStore.setText(Html.fromHtml(
                                            YBProcessData.MessageUtils.returnBoldString(
                                                    getActivity().getResources().getString(R.string.txt_store_name_title))
                                            + " " +
                            YBProcessData.MessageUtils.decodeUtf8(objBags.getBag().getStoreInfo().getStoreName())));
                            txtDes1.setText(YBProcessData.MessageUtils.decodeUtf8(
                                    objBags.getBag().getStoreInfo().getStoreAddress()));
                            iconStoreF.setVisibility(View.VISIBLE);
                            txtDes1.setVisibility(View.VISIBLE);
                            iconBuyerF.setVisibility(View.GONE);
                            txtDes2.setVisibility(View.GONE);
                            iconStoreF.setBackgroundResource(R.drawable.circle_start);
                            iconBuyerF.setBackgroundResource(R.drawable.circle_the_end);
                            imgTwoCarrier.setVisibility(View.GONE);
                            layoutHelpInfo.setVisibility(View.GONE);
                            imgTypeOrder.setVisibility(View.GONE);
                            txtNameStore.setVisibility(View.VISIBLE);

                            if(((ObjOrderInfo)item).getOrder().getCod() != 0){
                                txtCODPrice.setVisibility(View.VISIBLE);
                                YBProcessData.MessageUtils.displayHtmlCODString(txtCODPrice, "COD",
                                        String.valueOf(YBProcessData.CurrencyUtils.returnShortCurrencyNotRound(
                                 ((ObjOrderInfo)item).getOrder().getCod())));
                            }else {
                                txtCODPrice.setVisibility(View.GONE);
                            }
                        }
                    }else {
                        // For a normal order, the order-count slot is reused to show a bold title
                        // followed by the buyer's name. Only the buyer address line stays visible.
                        txtNumbOrder.setText(Html.fromHtml(YBProcessData.MessageUtils.returnBoldString(
                                getActivity().getResources().getString(R.string.txt_buyer_order_detail)) + " " +
                                YBProcessData.MessageUtils.decodeUtf8(
                                ((ObjOrderInfo) item).getOrder().getBuyerInfo().getBuyerName())));
                        txtDes2.setText(YBProcessData.MessageUtils.decodeUtf8(
                                ((ObjOrderInfo) item).getOrder().getBuyerInfo().getBuyerAddress()));
                        iconStoreF.setVisibility(View.GONE);
                        txtDes1.setVisibility(View.GONE);
                        iconBuyerF.setVisibility(View.VISIBLE);
                        txtDes2.setVisibility(View.VISIBLE);

                        iconStoreF.setBackgroundResource(R.drawable.circle_start);
                        iconBuyerF.setBackgroundResource(R.drawable.circle_the_end);

                        imgTwoCarrier.setVisibility(View.GONE);
                        layoutHelpInfo.setVisibility(View.GONE);
                        imgTypeOrder.setVisibility(View.GONE);
                        txtNameStore.setVisibility(View.GONE);

                        // Uses the single order's COD value rather than a bag or multi-bag total.
                        if(((ObjOrderInfo)item).getOrder().getCod() != 0){
                            txtCODPrice.setVisibility(View.VISIBLE);
                            YBProcessData.MessageUtils.displayHtmlCODString(txtCODPrice, "COD",
                                    String.valueOf(YBProcessData.CurrencyUtils.returnShortCurrencyNotRound(
                                            ((ObjOrderInfo)item).getOrder().getCod())));
                        }else {
                            txtCODPrice.setVisibility(View.GONE);
                        }

                    }
                } else if (item != null && item instanceof ObjMultiBag) {
                    Log.v("TEST", "displayDataAtMidBag 6.2 MultiBag");
                    // Same real-versus-approximate rule as the ObjAvailableBags case, but the
                    // approximate value comes from getMultiBag().getTotalDistance().
                    if (((ObjMultiBag)item).isCalculateDistanceSuccess()) {
                        txtTotalDistance.setText("- " + String.valueOf(YBProcessData.DistancesUtils
                                .returnFormatValues(YBProcessData.DistancesUtils.convertMeterToKm(
                                        ((ObjMultiBag)item).getRealDistance())) +
                                YBProcessData.DistancesUtils.convertSymbolMeterToKm(
                                        ((ObjMultiBag)item).getRealDistance())));
                    } else {
                        txtTotalDistance.setText("- ~" + String.valueOf(YBProcessData.DistancesUtils
                                .returnFormatValues(YBProcessData.DistancesUtils.convertMeterToKm(
                                        ((ObjMultiBag)item).getMultiBag().getTotalDistance())) +
                                YBProcessData.DistancesUtils.convertSymbolMeterToKm(
                                        ((ObjMultiBag)item).getMultiBag().getTotalDistance())));
                    }




                    String tmpOrder = "";
                    int totalOrder = 0;
                    // count is the 1-based position in the map's entry iteration. Entry 1 supplies
                    // storeAddress1 and the buyer of its first order, entry 2 supplies
                    // storeAddress2, and later entries only add to totalOrder. Which bag counts as
                    // "first" follows the iteration order of the Map returned by getBags().
                    int count = 1;
                    String storeAddress1 = "";
                        String storeAddress2 = "";
                        String buyerAddress1 = "";

                    // When getBags() is null, the loop is skipped and the addresses stay empty
                    // strings. The bag-count check below still calls getBags().size().
                    if (((ObjMultiBag)item).getMultiBag().getBags() != null) {
                        for (Map.Entry<String,Bag> entry : ((ObjMultiBag)item).getMultiBag().getBags().entrySet()) {
                            Bag itemBag = entry.getValue();
                            totalOrder += itemBag.getOrders().size();
                            if (count == 1) {
                                storeAddress1 = itemBag.getStoreInfo().getStoreAddress();
                                // Only the first bag needs a non-empty order list, because get(0)
                                // is read only when count is 1.
                                buyerAddress1 = itemBag.getOrders().get(0).getBuyerInfo().getBuyerAddress();
                            }else if(count == 2){
                                storeAddress2 = itemBag.getStoreInfo().getStoreAddress();

                            }
                            count += 1;
                            System.out.println(entry.getKey() +"/"+ entry.getValue());
                        }
                    }
                    if (totalOrder > 1) {
                        tmpOrder = getResources().getString(R.string.orders);
                    } else {
                        tmpOrder = getResources().getString(R.string.order);
                    }
                    txtNumbOrder.setText(String.valueOf(totalOrder) + " " + tmpOrder);

                    // The same two-bag versus one-bag layout as for ObjAvailableBags, built from
                    // the addresses collected in the loop.
                    if (((ObjMultiBag)item).getMultiBag().getBags().size() >= 2){
                        txtDes1.setText(YBProcessData.MessageUtils.decodeUtf8(storeAddress1));
                        txtDes2.setText(YBProcessData.MessageUtils.decodeUtf8(storeAddress2));
                        iconStoreF.setBackgroundResource(R.drawable.circle_start);
                        iconBuyerF.setBackgroundResource(R.drawable.circle_start);
                    }else {
                        txtDes1.setText(YBProcessData.MessageUtils.decodeUtf8(storeAddress1));
                        txtDes2.setText(YBProcessData.MessageUtils.decodeUtf8(buyerAddress1));
                        iconStoreF.setBackgroundResource(R.drawable.circle_start);
                        iconBuyerF.setBackgroundResource(R.drawable.circle_the_end);

                    }
                    switch (((ObjMultiBag)item).getMultiBag().getTransportType()) {
                        case 1:
                            if(((ObjMultiBag)item).isHelper()){

                                imgTwoCarrier.setVisibility(View.GONE);
                                layoutHelpInfo.setVisibility(View.VISIBLE);

                            }else{

                                imgTwoCarrier.setVisibility(View.VISIBLE);
                                layoutHelpInfo.setVisibility(View.GONE);
                            }

                            break;

                        default:

                            imgTwoCarrier.setVisibility(View.GONE);
                            layoutHelpInfo.setVisibility(View.GONE);
                            break;
                    }

                    if (((ObjMultiBag)item).getMultiBag().getTotalCod() != 0) {
                        txtCODPrice.setVisibility(View.VISIBLE);
                        YBProcessData.MessageUtils.displayHtmlCODString(txtCODPrice, "COD",
                                String.valueOf(YBProcessData.CurrencyUtils.returnShortCurrencyNotRound(
                                        ((ObjMultiBag)item).getMultiBag().getTotalCod())));
                    } else {
                        txtCODPrice.setVisibility(View.GONE);
                    }

                    iconStoreF.setVisibility(View.VISIBLE);
                    iconBuyerF.setVisibility(View.VISIBLE);
                    txtDes1.setVisibility(View.VISIBLE);
                    txtDes2.setVisibility(View.VISIBLE);
                    txtNameStore.setVisibility(View.GONE);
                    // Unlike the other item types, a multi-bag leaves the order-type image
                    // visible.
                    imgTypeOrder.setVisibility(View.VISIBLE);


                    onSetTextCarrierCode(carrierCode, txtTotalDistance, txtDisplayCode);
                }
                // This is a separate if, not chained to the ObjAvailableBags, ObjOrderInfo and
                // ObjMultiBag checks above. So for an ObjOrderInfo or ObjMultiBag item the else
                // below also runs, and onSetTextCarrierCode is called a further time with
                // txtNumbOrder and txtTotalDistance.
                if (item != null && item instanceof ObjBags) {
                    Log.v("TEST", "displayDataAtMidBag 6.3 ObjBags");
                    // isAds items show only the "Coming soon..." placeholder. All texts are
                    // cleared and the icons, COD, help info and type image are hidden.
                    if (!((ObjBags) item).isAds()) {
                        Log.v("TEST", "displayDataAtMidBag 6.4 ObjBags & not isAds() ");
                        txtNameStore.setText(Html.fromHtml(
                                YBProcessData.MessageUtils.returnBoldString(getResources().getString(R.string.txt_store_name_title))
                                        + " " + YBProcessData.MessageUtils.decodeUtf8(
                                        ((ObjBags) item).getBag().getStoreInfo().getStoreName())));
                        txtDes1.setText(YBProcessData.MessageUtils.decodeUtf8(
                                ((ObjBags) item).getBag().getStoreInfo().getStoreAddress()));
                        // The buyer address is written but txtDes2 is hidden just below. The bag
                        // still needs at least one order, or get(0) throws.
                        txtDes2.setText(YBProcessData.MessageUtils.decodeUtf8(
                                ((ObjBags) item).getBag().getOrders().get(0).getBuyerInfo().getBuyerAddress()));
                        iconStoreF.setVisibility(View.VISIBLE);
                        iconBuyerF.setVisibility(View.GONE);
                        txtDes1.setVisibility(View.VISIBLE);
                        txtDes2.setVisibility(View.GONE);
                        imgTwoCarrier.setVisibility(View.GONE);
                        layoutHelpInfo.setVisibility(View.GONE);
                        imgTypeOrder.setVisibility(View.GONE);
                        txtNameStore.setVisibility(View.VISIBLE);
                        // Uses the bag's own COD value. Zero hides the COD line.
                        if(((ObjBags) item).getBag().getBagCod() != 0){
                            txtCODPrice.setVisibility(View.VISIBLE);
                            YBProcessData.MessageUtils.displayHtmlCODString(txtCODPrice, "COD",
                                    String.valueOf(YBProcessData.CurrencyUtils.returnShortCurrencyNotRound(
                                            ((ObjBags) item).getBag().getBagCod())));
                        }else {
                            txtCODPrice.setVisibility(View.GONE);
                        }
                        // The carrier code goes to txtNumbOrder and txtTotalDistance here, whereas
                        // the multi-bag branches pass txtTotalDistance and txtDisplayCode.
                        onSetTextCarrierCode(carrierCode, txtNumbOrder, txtTotalDistance);
                    } else {
                        Log.v("TEST", "displayDataAtMidBag 6.5 ObjBags & isAds() ");
                        txtTotalDistance.setText("");
                        txtNumbOrder.setText("");
                        txtDisplayCode.setText("");
                        txtDes1.setText("Coming soon...");
                        txtDes2.setText("");
                        txtDes1.setVisibility(View.VISIBLE);
                        txtDes2.setVisibility(View.VISIBLE);
                        iconStoreF.setVisibility(View.GONE);
                        iconBuyerF.setVisibility(View.GONE);
                        imgTwoCarrier.setVisibility(View.GONE);
                        layoutHelpInfo.setVisibility(View.GONE);
                        imgTypeOrder.setVisibility(View.GONE);
                        txtNameStore.setVisibility(View.GONE);
                        txtCODPrice.setVisibility(View.GONE);
                        txtTotalDistance.setVisibility(View.VISIBLE);
                        txtNumbOrder.setVisibility(View.VISIBLE);
                    }

                } else {
                    // Reached for any item that is not an ObjBags, including the ObjOrderInfo and
                    // ObjMultiBag cases already handled above.
                    Log.v("TEST", "displayDataAtMidBag 6.6 ");
                    onSetTextCarrierCode(carrierCode, txtNumbOrder, txtTotalDistance);
                }
            }

            Log.v("TEST", "displayDataAtMidBag 10");
        } else {
            Log.v("TEST", "displayDataAtMidBag 13");
            txtTotalDistance.setText("");
            txtNumbOrder.setText("");
            txtDes1.setText("");
            txtDes2.setText("");
            txtDisplayCode.setText("");
            txtTotalDistance.setVisibility(View.VISIBLE);
            txtNumbOrder.setVisibility(View.VISIBLE);
            iconStoreF.setVisibility(View.VISIBLE);
            iconBuyerF.setVisibility(View.VISIBLE);
            txtDes1.setVisibility(View.GONE);
            txtDes2.setVisibility(View.GONE);

            imgTwoCarrier.setVisibility(View.GONE);
            layoutHelpInfo.setVisibility(View.GONE);
            imgTypeOrder.setVisibility(View.GONE);
            txtNameStore.setVisibility(View.GONE);
            txtCODPrice.setVisibility(View.GONE);
        }
        Log.v("TEST", "displayDataAtMidBag 14");
    }
}
