package garlavia.com.branoto.ui.working;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;
import com.google.gson.Gson;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBBaseFragment;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.base.YBProcessData.CurrencyUtils;
import garlavia.com.branoto.base.YBProcessData.DistancesUtils;
import garlavia.com.branoto.base.YBProcessData.MessageUtils;
import garlavia.com.branoto.data.carrier.ObjAvailableBags;
import garlavia.com.branoto.data.carrier.ObjBags;
import garlavia.com.branoto.data.carrier.ObjDetailBag;
import garlavia.com.branoto.data.carrier.ObjDetailOrder;
import garlavia.com.branoto.data.carrier.ObjNotifications;
import garlavia.com.branoto.data.carrier.ObjOrderInfo;
import garlavia.com.branoto.data.profile.ObjUser;
import garlavia.com.branoto.design_flow.carrier.AcceptedState;
import garlavia.com.branoto.design_flow.carrier.OP_NotifiedState;
import garlavia.com.branoto.design_flow.carrier.PickedUpState;
import garlavia.com.branoto.location_listener.OnLocationChangedListener;
import garlavia.com.branoto.ui.customize_dialogs.carrier.DetailBagDialog;
import garlavia.com.branoto.ui.customize_dialogs.common.ConfirmAcceptDialog;
import garlavia.com.branoto.ui.customize_dialogs.common.NotificationDialog;
import garlavia.com.branoto.ui.customize_dialogs.common.RatingDialog;
import garlavia.com.branoto.utils.NotificationBadgeIconSp;
import java.util.ArrayList;
import java.util.List;
import branoto.com.contract.Order;
import branoto.com.contract.ShortBag;
import branoto.com.contract.ShortOrder;
import branoto.com.contract.dto.OrderBasicItemInfo;
import branoto.com.contract.notification.N_BUYER_FINISHED_ORDER;

public class MainFragment extends YBBaseFragment implements
	OnLocationChangedListener {

    /**
     * Shared by every instance of this fragment because it is static.
     */
    public static List<ObjNotifications> lstNotification = new ArrayList<ObjNotifications>();

    private TextView txtNumbNotify;
    private View bgBack;
    private static View mainView = null;
    private static byte numbNotification = 0;
    public static Object cObjBags = null;
    private boolean isOrderFinish = false;

    /**
     * Opening another dialog to show the notification message to carrier
     */
    private void onCallDialogNotification() {

	// Any failure is swallowed, so the dialog is simply not shown.
	try {
	    // The badge count is cleared only when a new dialog actually opens; while one is open, the
	    // count and badge are left as they are.
	    if (!NotificationDialog.isExisted()) {
		numbNotification = 0;
		if (null != txtNumbNotify) {
		    txtNumbNotify.setVisibility(TextView.GONE);
		    txtNumbNotify.setText(String.valueOf(numbNotification));
		    NotificationBadgeIconSp.removeNotification(getActivity());
		}
		NotificationDialog newFragment = NotificationDialog
			.newInstance(new Gson().toJson(lstNotification));
		newFragment.show(getFragmentManager(), "NotificationDialog");
	    }
	} catch (Exception e) {
	}
    }

    /**
     * Open the rating dialog for the first finished order of the cached
     * user, if there is one
     */
    private void onLoadCheckedRatingBuyerOrder() {
	try {
	    ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
	    // Only the first finished order in the cached user's list is offered for rating; an empty
	    // or missing list opens nothing.
	    if (null != objUser && null != objUser.getListBuyerFinishOrder()
		    && objUser.getListBuyerFinishOrder().size() > 0)
		onCallDialogRating(((N_BUYER_FINISHED_ORDER) objUser.getListBuyerFinishOrder().get(0))
			.getBasicInfo().getEcomNumber(), ((N_BUYER_FINISHED_ORDER) objUser
			.getListBuyerFinishOrder().get(0)).getCarrierName());
	} catch (Exception e) {
	} finally {

	}
    }

    /**
     * Show the detail of the available bags (ObjAvailableBags)
     */
    private void onCallDetailInfoBagInFound() {

	try {
	    try {
		List<ObjDetailBag> lstData = new ArrayList<ObjDetailBag>();
		// Acts only when the shared cObjBags holds an unlocked available multi-bag with a bag
		// list; in every other case nothing is shown.
		if (null != cObjBags && cObjBags instanceof ObjAvailableBags
			&& null != ((ObjAvailableBags) cObjBags).getShortMultiBag()
			&& null != ((ObjAvailableBags) cObjBags).getShortMultiBag().getBags()
			&& ((ObjAvailableBags) cObjBags).getShortMultiBag().isLock() == false) {

		    ObjDetailBag objDetailBag = new ObjDetailBag();

		    int totalOrder = 0;

		    // Rows go in a fixed order: one store row per bag, then that bag's orders right after
		    // it. totalOrder counts orders across all bags.
		    if (!((ObjAvailableBags) cObjBags).getShortMultiBag().getBags().isEmpty()) {
			for (ShortBag bag : ((ObjAvailableBags) cObjBags)
				.getShortMultiBag().getBags()) {
			    objDetailBag = new ObjDetailBag();
			    objDetailBag.setDetailInfo(bag.getStoreInfo().getStoreAddress());
			    objDetailBag.setStatus((byte) 0);
			    objDetailBag.setIsStore(true);
			    objDetailBag.setIsHideOrderNote(true);
			    objDetailBag.setHideOrderDetail(true);
			    lstData.add(objDetailBag);

			    if (!bag.getOrders().isEmpty()) {
				totalOrder += bag.getOrders().size();
				for (ShortOrder item : bag.getOrders()) {
				    objDetailBag = new ObjDetailBag();
				    objDetailBag.setStatus((byte) 0);
				    objDetailBag.setIsStore(false);
				    objDetailBag.setHideOrderDetail(true);
				    objDetailBag.setIsHideOrderNote(false);
				    objDetailBag.setDetailInfo(item.getBuyerInfo()
					    .getBuyerAddress());
				    objDetailBag.setNote(item.getNote());
				    objDetailBag.setEcomNumber(item
					    .getEcomNumber());
				    lstData.add(objDetailBag);
				}
			    }
			}
		    }

		    String numbOrder;
		    // The plural label is used only above one order, so zero orders also reads as "0
		    // order". Bags holding 2, 1 and 0 orders give "3 orders".
		    if (totalOrder > 1)
			numbOrder = getResources().getString(R.string.orders);
		    else
			numbOrder = getResources().getString(R.string.order);

		    // Skips when a detail dialog already exists, so repeated calls never stack dialogs.
		    if (!DetailBagDialog.isExisted()) {

			// A calculated route shows the real distance with no marker. Otherwise the bag's total
			// distance is shown with a "~" prefix and the approximate flag set to true.
			if (((ObjAvailableBags) cObjBags)
				.isCalculateDistanceSuccess() == true) {
			    DetailBagDialog newFragment = DetailBagDialog
				    .newInstance(
					    new Gson().toJson(lstData),
					    String.valueOf(String
						    .valueOf(totalOrder)
						    + " "
						    + numbOrder),
					    String.valueOf((DistancesUtils
						    .returnFormatValues(DistancesUtils
							    .convertMeterToKm(((ObjAvailableBags) cObjBags)
								    .getRealDistance())))
						    + (DistancesUtils
							    .convertSymbolMeterToKm(((ObjAvailableBags) cObjBags)
								    .getRealDistance()))),
					    String.valueOf(CurrencyUtils.returnShortCurrency(((ObjAvailableBags) cObjBags)
						    .getShortMultiBag().getTotalFee())),
					    false,
					    returnStrCodPrice(((ObjAvailableBags) cObjBags)
						    .getShortMultiBag().getTotalCod()),
					    returnHasTwoPerson(((ObjAvailableBags) cObjBags)
						    .getShortMultiBag().getTransportType()));
			    newFragment.show(getFragmentManager(),
				    "DetailBagDialog");
			} else {
			    // Distance not calculated yet: show the approximate total distance
			    DetailBagDialog newFragment = DetailBagDialog
				    .newInstance(
					    new Gson().toJson(lstData),
					    String.valueOf(String
						    .valueOf(totalOrder)
						    + " "
						    + numbOrder),
					    String.valueOf((
						    "~"
							    + DistancesUtils
								    .returnFormatValues(DistancesUtils
									    .convertMeterToKm(((ObjAvailableBags) cObjBags)
										    .getShortMultiBag().getTotalDistance())))
						    + (DistancesUtils
							    .convertSymbolMeterToKm(((ObjAvailableBags) cObjBags)
								    .getShortMultiBag().getTotalDistance()))),
					    String.valueOf(CurrencyUtils.returnShortCurrency(((ObjAvailableBags) cObjBags)
						    .getShortMultiBag().getTotalFee())),
					    true,
					    returnStrCodPrice(((ObjAvailableBags) cObjBags)
						    .getShortMultiBag().getTotalCod()),
					    returnHasTwoPerson(((ObjAvailableBags) cObjBags)
						    .getShortMultiBag().getTransportType()));
			    newFragment.show(getFragmentManager(),
				    "DetailBagDialog");
			}

		    }
		}
	    } catch (Resources.NotFoundException e) {
		// Only a missing string resource is caught here; any other exception passes to the caller.
		e.printStackTrace();
	    }
	} finally {

	}
    }

    private boolean returnHasTwoPerson(int transportType) {

	boolean res;

	// Only transport type 1 means two people; every other value, including unknown ones, gives
	// false.
	switch (transportType) {
	    case 1:
		res = true;
		break;
	    default:
		res = false;
		break;
	}

	return res;
    }

    private String returnStrCodPrice(double price) {

	String strPrice = "";
	// A COD of exactly zero gives an empty string rather than a formatted zero amount.
	if (price != 0)
	    strPrice = String.valueOf(YBProcessData.CurrencyUtils
		    .returnShortCurrencyNotRound(price));
	return strPrice;
    }

    /**
     * Show the detail of the bag held as ObjBags
     */
    private void onCallDetailInfoBagOther() {
	try {
	    try {
		List<ObjDetailBag> lstData = new ArrayList<ObjDetailBag>();
		if (null != cObjBags && cObjBags instanceof ObjBags
			&& null != ((ObjBags) cObjBags).getBag()) {
		    ObjDetailBag objDetailBag = new ObjDetailBag();
		    objDetailBag.setDetailInfo(((ObjBags) cObjBags).getBag().getStoreInfo().getStoreAddress());
		    objDetailBag.setStatus((byte) 0);
		    objDetailBag.setIsStore(true);
		    objDetailBag.setIsHideOrderNote(true);
		    // Order details are visible once the carrier has checked the code or the delivery type
		    // is 1; otherwise they stay hidden. The store row and every order row follow this same
		    // rule.
		    if (((ObjBags) cObjBags).isCarrierCheckedCode() == true)
			objDetailBag.setHideOrderDetail(false);
		    else if (((ObjBags) cObjBags).getBag().getDeliveryType() == 1)
			objDetailBag.setHideOrderDetail(false);
		    else
			objDetailBag.setHideOrderDetail(true);
		    lstData.add(objDetailBag);

		    if (!((ObjBags) cObjBags).getBag().getOrders().isEmpty()) {
			for (Order item : ((ObjBags) cObjBags).getBag().getOrders()) {
			    objDetailBag = new ObjDetailBag();
			    objDetailBag.setStatus((byte) 0);
			    objDetailBag.setIsStore(false);
			    objDetailBag.setIsHideOrderNote(false);
			    if (((ObjBags) cObjBags).isCarrierCheckedCode() == true)
				objDetailBag.setHideOrderDetail(false);
			    else if (((ObjBags) cObjBags).getBag().getDeliveryType() == 1)
				objDetailBag.setHideOrderDetail(false);
			    else
				objDetailBag.setHideOrderDetail(true);

			    objDetailBag.setEcomNumber(item.getBasicInfo()
				    .getEcomNumber());
			    objDetailBag.setNote(item.getBasicInfo().getNote());
			    objDetailBag.setDetailInfo(item.getBuyerInfo()
				    .getBuyerAddress());
			    // Each order row carries its own item list (title, quantity, description) for the
			    // dialog.
			    List<ObjDetailOrder> lstObjDetailOrder = new ArrayList<ObjDetailOrder>();
			    for (OrderBasicItemInfo child : item.getBasicInfo()
				    .getOrderBasicItem()) {
				ObjDetailOrder childOrder = new ObjDetailOrder();
				childOrder.setTitle(child.getTitle());
				childOrder.setNumb(child.getQuantity());
				childOrder.setDesc(child.getItemDescription());
				lstObjDetailOrder.add(childOrder);
			    }

			    objDetailBag.setLstOrder(lstObjDetailOrder);
			    lstData.add(objDetailBag);

			}
		    }

		    if (!DetailBagDialog.isExisted()) {

			String numbOrder;
			if (((ObjBags) cObjBags).getBag().getOrders().size() > 1)
			    numbOrder = getResources().getString(R.string.orders);
			else
			    numbOrder = getResources().getString(R.string.order);

			// In this dialog the third argument is the decoded store name, where the
			// available-bags dialog puts the distance. The two-person flag comes from the global
			// current bag, not from cObjBags.
			DetailBagDialog newFragment = DetailBagDialog
				.newInstance(
					new Gson().toJson(lstData),
					String.valueOf(String
						.valueOf(((ObjBags) cObjBags).getBag().getOrders()
							.size())
						+ " " + numbOrder),
					MessageUtils.decodeUtf8(((ObjBags) cObjBags)
						.getBag().getStoreInfo().getStoreName()),
					String.valueOf(CurrencyUtils.returnShortCurrency(((ObjBags) cObjBags)
						.getBag().getBagFee())),
					false,
					returnStrCodPrice(((ObjBags) cObjBags).getBag()
						.getBagCod()),
					returnHasTwoPerson(YBGlobalVariables.currentObjBag
						.getMultiBag().getTransportType()));
			newFragment.show(getFragmentManager(), "DetailBagDialog");
		    }
		}
	    } catch (Resources.NotFoundException e) {
		// Only a missing string resource is caught here; any other exception passes to the caller.
		e.printStackTrace();
	    }
	} finally {

	}
    }

    /**
     * Opening dialog to rate an order
     * 
     * @param ecomNumb
     * @param carrierName
     */
    public void onCallDialogRating(String ecomNumb, String carrierName) {
	try {
	    try {
		// Opens nothing while a rating dialog already exists.
		if (RatingDialog.isExisted() == false) {
		    RatingDialog newFragment = RatingDialog.newInstance(
			    ecomNumb, carrierName);
		    newFragment.show(getFragmentManager(), "NotificationDialog");
		}
	    } catch (Exception e) {
		e.printStackTrace();
	    }

	} finally {
	}
    }

    /**
     * Show the confirm dialog for the current state
     */
    public void onCallConfirmAcceptDialog() {
	try {
	    try {
		// The dialog is built from the current flow state together with the isOrderFinish flag.
		ConfirmAcceptDialog newFragment = ConfirmAcceptDialog
			.newInstance(getCurrentState(), isOrderFinish);
		newFragment.show(getFragmentManager(), "ConfirmAcceptDialog");
	    } catch (Exception e) {
		e.printStackTrace();
	    }
	} finally {
	}
    }

    /**
     * Set the visibility of the background behind the popup
     * 
     * @param visible
     */
    public void onShowBgBack(int visible) {
	bgBack.setVisibility(visible);
    }

    /**
     * Check and show the popup the bag detail (long press)
     */
    private void checkDisplayMenuBag() {
	// Only states 1, 3 and 7 open a long-press popup. Any other state, or a cObjBags of the wrong
	// type, does nothing.
	switch (getCurrentState()) {
	    case 1:
		// Every nested check must be false: within the cancel time limit, not an ad, no accepted
		// cancel, code not checked and not picked up.
		if (checkCancelTimeLimitInList() == false) {
		    if (cObjBags instanceof ObjBags
			    && ((ObjBags) cObjBags).isAds() == false) {
			if (((ObjBags) cObjBags).isYcAcceptedCancel() == false) {
			    if (((ObjBags) cObjBags).isCarrierCheckedCode() == false) {
				if (((ObjBags) cObjBags).isPickedUp() == false) {
				    // The dim background is shown before the state's popup opens, so the popup
				    // appears over it.
				    onShowBgBack(View.VISIBLE);
				    ((AcceptedState) YBGlobalVariables.cState
					    .getBaseFlowState())
					    .onLongPressActionWithObjType(
						    mainView, getActivity(),
						    (ObjBags) cObjBags);
				}
			    }
			}
		    }
		}

		break;

	    case 3:
		if (cObjBags instanceof ObjOrderInfo
			&& ((ObjOrderInfo) cObjBags).isFinish() == false) {
		    // An order that is finished, returned, buyer-code checked, return-checked, past the
		    // drop cancel limit or updating the screen never gets the popup.
		    if (((ObjOrderInfo) cObjBags).isReturn() == false) {
			if (((ObjOrderInfo) cObjBags).isCheckedBuyerCode() == false) {
			    if (((ObjOrderInfo) cObjBags).isCheckReturned() == false) {
				if (((ObjOrderInfo) cObjBags)
					.isCancelTheLimitDrop() == false
					&& ((ObjOrderInfo) cObjBags)
						.isUpdateScreen() == false) {
				    onShowBgBack(View.VISIBLE);
				    ((PickedUpState) YBGlobalVariables.cState
					    .getBaseFlowState())
					    .onLongPressActionWithObjType(
						    mainView, getActivity(),
						    (ObjOrderInfo) cObjBags);
				}
			    }
			}
		    }
		}
		break;

	    case 7:
		// In this state the popup opens only for a canceled available bag.
		if (cObjBags instanceof ObjAvailableBags
			&& ((ObjAvailableBags) cObjBags).isCanceled()) {
		    onShowBgBack(View.VISIBLE);
		    ((OP_NotifiedState) YBGlobalVariables.cState
			    .getBaseFlowState()).onLongPressAction(mainView,
			    getActivity());
		}

		break;
	}
    }
}
