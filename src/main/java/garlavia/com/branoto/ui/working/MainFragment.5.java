package garlavia.com.branoto.ui.working;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.gson.Gson;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBBaseFragment;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.carrier.ObjBags;
import garlavia.com.branoto.data.carrier.ObjDetailBag;
import garlavia.com.branoto.data.carrier.ObjDetailOrder;
import garlavia.com.branoto.data.carrier.ObjMultiBag;
import garlavia.com.branoto.location_listener.OnLocationChangedListener;
import garlavia.com.branoto.ui.customize_dialogs.carrier.DetailBagDialog;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import branoto.com.contract.Bag;
import branoto.com.contract.Order;
import branoto.com.contract.dto.OrderBasicItemInfo;

public class MainFragment extends YBBaseFragment implements OnLocationChangedListener{
    /**
     * Shared across all instances of this fragment; the method below acts only when this holds an
     * ObjMultiBag and ignores any other type.
     */
    public static Object cObjBags = null;

    private TextView txtTypeAcc;

    private ImageView iconChangeOptionHome;

    @SuppressWarnings("unused")
    private void onCallDetailMutiBagsAfterAccept() {
        try {
            List<ObjDetailBag> mListDetailBag = new ArrayList<>();
            ObjDetailBag detailBag;
            List<ObjDetailOrder> mListDetailOrder;
            ObjDetailOrder detailOrder;
            String numbOrder = "";
            int mCount = 0;
            // Each guard exits silently, so a null holder, another type or a null bag map shows no
            // dialog.
            if (cObjBags != null) {
                if (cObjBags instanceof ObjMultiBag) {
                    if (((ObjMultiBag)cObjBags).getMultiBag().getBags() != null) {
                        detailBag = new ObjDetailBag();
                        if (!((ObjMultiBag)cObjBags).getMultiBag().getBags().isEmpty()) {
                            for (Map.Entry<String, Bag> entry : ((ObjMultiBag)cObjBags).getMultiBag().getBags().entrySet()) {
                                detailBag = new ObjDetailBag();
                                // Rows are flattened in map iteration order as each store row
                                // followed by that store's order rows, so the dialog sees store,
                                // orders, store, orders.
                                detailBag.setDetailInfo(entry.getValue().getStoreInfo().getStoreAddress());
                                detailBag.setStatus((byte) 0);
                                detailBag.setIsStore(true);
                                detailBag.setIsHideOrderNote(true);
                                // Details stay hidden until every ObjBags in the global list has
                                // its code checked; an empty global list also keeps them hidden.
                                if (isCheckCodeAllBagInAccept()) {
                                    detailBag.setHideOrderDetail(false);
                                } else {
                                    detailBag.setHideOrderDetail(true);
                                }
                                mListDetailBag.add(detailBag);

                                // A bag with no orders still adds its store row but adds nothing
                                // to the count.
                                if (!entry.getValue().getOrders().isEmpty()) {
                                    // Counts orders, not stores; two bags holding 2 and 1 orders
                                    // give 3.
                                    mCount = mCount + entry.getValue().getOrders().size();
                                    for (Order order : entry.getValue().getOrders()) {
                                        detailBag = new ObjDetailBag();
                                        detailBag.setStatus((byte) 0);
                                        detailBag.setIsStore(false);
                                        if (isCheckCodeAllBagInAccept()) {
                                            detailBag.setHideOrderDetail(false);
                                            detailBag.setIsHideOrderNote(false);
                                        } else {
                                            detailBag.setHideOrderDetail(true);
                                            detailBag.setIsHideOrderNote(true);
                                        }
                                        detailBag.setDetailInfo(order.getBuyerInfo().getBuyerAddress());
                                        detailBag.setEcomNumber(order.getBasicInfo().getEcomNumber());
                                        detailBag.setNote(order.getBasicInfo().getNote());

                                        mListDetailOrder = new ArrayList<>();
                                        // Each order carries its own item list so the dialog can
                                        // show title, quantity and description per row.
                                        for (OrderBasicItemInfo itemInfo : order.getBasicInfo().getOrderBasicItem()) {
                                            detailOrder = new ObjDetailOrder();
                                            detailOrder.setTitle(itemInfo.getTitle());
                                            detailOrder.setNumb(itemInfo.getQuantity());
                                            detailOrder.setDesc(itemInfo.getItemDescription());
                                            mListDetailOrder.add(detailOrder);
                                        }
                                        detailBag.setLstOrder(mListDetailOrder);
                                        mListDetailBag.add(detailBag);
                                    }
                                }
                            }
                        }
                        // Plural label only above one, so 0 and 1 both use the singular string,
                        // giving "3 orders" or "1 order".
                        if (mCount > 1) {
                            numbOrder = getResources().getString(R.string.orders);
                        } else {
                            numbOrder = getResources().getString(R.string.order);
                        }
                        //CREATE FRAGMENT
                        if (!DetailBagDialog.isExisted()) {
                            // The measured distance is used when it was calculated; otherwise the
                            // bag's total distance is shown with a leading "~" to mark it as
                            // approximate.
                            if (((ObjMultiBag)cObjBags).isCalculateDistanceSuccess()) {
                                // The rows are passed as a JSON string so they can travel through
                                // the dialog's creation arguments.
                                DetailBagDialog dialog = DetailBagDialog.newInstance(
                                        new Gson().toJson(mListDetailBag),
                                        String.valueOf(String.valueOf(mCount) + " " + numbOrder),
                                        String.valueOf(YBProcessData.DistancesUtils.returnFormatValues(
                                                YBProcessData.DistancesUtils.convertMeterToKm(
                                                        ((ObjMultiBag)cObjBags).getRealDistance())) +
                                                YBProcessData.DistancesUtils.convertSymbolMeterToKm(
                                                        ((ObjMultiBag)cObjBags).getRealDistance())),
                                        String.valueOf(YBProcessData.CurrencyUtils.returnShortCurrency(((ObjMultiBag)cObjBags).getMultiBag().getTotalFee())),
                                        false,
                                        returnStrCodPrice(((ObjMultiBag)cObjBags).getMultiBag().getTotalCod()),
                                        returnHasTwoPerson(((ObjMultiBag)cObjBags).getMultiBag().getTransportType()));
                                dialog.show(getFragmentManager(), "DetailBagDialog");
                            } else {
                                DetailBagDialog dialog = DetailBagDialog.newInstance(
                                        new Gson().toJson(mListDetailBag),
                                        String.valueOf(String.valueOf(mCount) + " " + numbOrder),
                                        String.valueOf("~" + String.valueOf(YBProcessData.DistancesUtils.returnFormatValues(
                                                YBProcessData.DistancesUtils.convertMeterToKm(
                                                        ((ObjMultiBag)cObjBags).getMultiBag().getTotalDistance())) +
                                                YBProcessData.DistancesUtils.convertSymbolMeterToKm(
                                                        ((ObjMultiBag)cObjBags).getMultiBag().getTotalDistance()))),
                                        String.valueOf(YBProcessData.CurrencyUtils.returnShortCurrency(((ObjMultiBag)cObjBags).getMultiBag().getTotalFee())),
                                        false,
                                        returnStrCodPrice(((ObjMultiBag)cObjBags).getMultiBag().getTotalCod()),
                                        returnHasTwoPerson(((ObjMultiBag)cObjBags).getMultiBag().getTransportType()));
                                dialog.show(getFragmentManager(), "DetailBagDialog");
                            }
                        }
                    }
                }
            }
        } catch (Resources.NotFoundException e) {
            // Only a missing resource is caught here; any other exception still propagates to the
            // caller.
            e.printStackTrace();
        }
    }

    // True when the list is non-empty and every ObjBags in it has its code checked; other items are skipped
    private boolean isCheckCodeAllBagInAccept() {
        boolean isAccept = false;
        if (!YBGlobalVariables.lstBags.isEmpty()) {
            Object object;
            Iterator iterator = YBGlobalVariables.lstBags.iterator();
            while (iterator.hasNext()) {
                object = iterator.next();
                if (object instanceof ObjBags) {
                    if (!((ObjBags) object).isCarrierCheckedCode()) {
                        return false;
                    }
                }
            }
            isAccept = true;
        }
        return isAccept;
    }

    /**
     * The logged-out branch hides the option icon and shows the login prompt in the account-type
     * label.
     */
    private void setDisplayNotLogin(boolean isLogin) throws Exception {
        if (isLogin) {
            displayNameOnMenu();
        } else {
            iconChangeOptionHome.setVisibility(View.GONE);
            txtTypeAcc.setText(getResources().getString(R.string.txt_login_now));
        }
    }
}
