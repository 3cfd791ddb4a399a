package garlavia.com.branoto.ui.working;

import android.app.Activity;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.garlavia.dataCollectorApi.model.APIResponse;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBBaseFragment;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.carrier.ObjAvailableBags;
import garlavia.com.branoto.data.carrier.ObjBags;
import garlavia.com.branoto.data.carrier.ObjMultiBag;
import garlavia.com.branoto.data.carrier.ObjOrderInfo;
import garlavia.com.branoto.design_flow.carrier.AcceptedState;
import garlavia.com.branoto.design_flow.carrier.FoundState;
import garlavia.com.branoto.design_flow.carrier.OP_NotifiedState;
import garlavia.com.branoto.design_flow.carrier.PickedUpState;
import garlavia.com.branoto.location_listener.OnLocationChangedListener;
import garlavia.com.branoto.map.MapManager;
import garlavia.com.branoto.ui.main.MainActivity;
import garlavia.com.branoto.utils.DataBagSP;
import garlavia.com.branoto.utils.MessageErrorServer;

import java.lang.ref.WeakReference;
import branoto.com.contract.dto.BuyerNoContactOutDTO;

public class MainFragment extends YBBaseFragment implements OnLocationChangedListener {
	/**
	 * Shared by all instances. It holds an ObjOrderInfo, ObjAvailableBags, ObjMultiBag or ObjBags
	 * depending on the state, so every reader checks or casts the type first.
	 */
	public static Object cObjBags = null;
	/**
	 * Weak so this static field does not keep a finished Activity alive; get() can still return
	 * null.
	 */
	private static WeakReference<Activity> refActivity = null;
	private MapManager cMapManager;
	private RelativeLayout layoutInfoMaster;

	public void onBackNewJobAction() throws Exception {
		// clear cached map data of the last job
		if (YBGlobalVariables.LAST_TYPE_MENU == 20
				|| YBGlobalVariables.OP_LAST_TYPE_MENU == YBProcessData.ManageStateOpCarrier.OP_LAST_N_BAG_FINISH
				|| YBGlobalVariables.OP_LAST_TYPE_MENU == YBProcessData.ManageStateOpCarrier.OP_LAST_N_SIGNAL_FINISH) {
			// Reset both menu markers so a second call does not clear the map caches again.
			YBGlobalVariables.LAST_TYPE_MENU = -1;
			YBGlobalVariables.OP_LAST_TYPE_MENU = YBProcessData.ManageStateOpCarrier.NO_STATE;
			// These clears read currentObjBag, so they must run before it is set to null below.
			updateClearMapBag();
			updateClearMapStore();
		}

		if (layoutInfoMaster != null) {
			YBGlobalVariables.currentObjBag = null;
			layoutInfoMaster.setVisibility(View.GONE);
		}
		// clean delayed notify
		YBProcessData.ManageLastStateUtils.setIsDelayState(false);
		YBProcessData.ManageLastStateUtils.setLastNotify(null);
		YBProcessData.ManageLastStateUtils.setLastState(null);

		MainActivity.callGoFoundStateWithRefresh();

	}

	private void onStartFoundState() {
		FoundState cFoundState = new FoundState();
		cFoundState.setCurrentState(YBGlobalVariables.cState);
		YBProcessData.ManageCachedDataUtils.cachedState(getActivity(),
				YBGlobalVariables.cState.getBaseFlowState().returnState());
		MainActivity.cachedDataState();
		MainActivity.setSwipeableViewPage(getCurrentState());

		// update resume information
		displayDataAtMidBag(true, cObjBags, YBGlobalVariables.CARRIER_CODE);
	}

	private void onStartOPNotifiedState() {
		OP_NotifiedState cNotifiedState = new OP_NotifiedState();
		cNotifiedState.setCurrentState(YBGlobalVariables.cState);
		YBProcessData.ManageCachedDataUtils.cachedState(getActivity(),
				YBGlobalVariables.cState.getBaseFlowState().returnState());
		MainActivity.cachedDataState();
		MainActivity.setSwipeableViewPage(getCurrentState());
	}

	private void onStartAcceptedState() {
		AcceptedState cAcceptedState = new AcceptedState();
		cAcceptedState.setCurrentState(YBGlobalVariables.cState);
		YBProcessData.ManageCachedDataUtils.cachedState(getActivity(),
				YBGlobalVariables.cState.getBaseFlowState().returnState());
		MainActivity.cachedDataState();
        MainActivity.setSwipeableViewPage(getCurrentState());

		// update resume information
		displayDataAtMidBag(true, cObjBags, YBGlobalVariables.CARRIER_CODE);
	}

	private void onStartPickedUpState() {
		PickedUpState cPickedupState = new PickedUpState();
		cPickedupState.setCurrentState(YBGlobalVariables.cState);
		YBProcessData.ManageCachedDataUtils.cachedState(getActivity(),
				YBGlobalVariables.cState.getBaseFlowState().returnState());
		MainActivity.cachedDataState();
		// update resume information
		displayDataAtMidBag(true, cObjBags, YBGlobalVariables.CARRIER_CODE);
	}

	/**
	 * Needs ORDER_ID in the pickup order list; otherwise nothing is shown.
	 */
	public void onBuyerNoContact(APIResponse cBaseResponse, String ORDER_ID) {
		try {
			ObjOrderInfo cObjOrderInfo = YBProcessData.ManageDataBags.returnIndexOrderInListOrderPickup(ORDER_ID);
			// An unknown order returns here without closing the loading dialog, unlike the
			// null-response case below.
			if (cObjOrderInfo == null)
				return;

			if (cBaseResponse == null) {
				YBProcessData.ManageDialogLoading.closeDialog();
				return;
			} else if (cBaseResponse.getError() != 0) {// got error
				YBProcessData.MessageUtils.displayToast(getActivity(),
						getActivity().getResources().getString(R.string.wait_OPContact_processing));
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		try {
			Gson gson = new Gson();
			// A parse failure is swallowed below, and then no toast appears at all.
			BuyerNoContactOutDTO cOutData = gson.fromJson(cBaseResponse.getMessage(), BuyerNoContactOutDTO.class);
			// A waiting time of zero shows the processing toast. Otherwise the value is divided by
			// 60 and placed into {XXXX}, for example 300 shows as 5.
			if(cOutData.getWaitingTime() != 0){
				YBProcessData.MessageUtils.displayToast(getActivity(),
						getActivity().getResources().getString(R.string.wait_send_nocontact).replace("{XXXX}",
								String.valueOf(Math.round(cOutData.getWaitingTime()/60))));
			}else {
				YBProcessData.MessageUtils.displayToast(getActivity(),
						getActivity().getResources().getString(R.string.wait_OPContact_processing));
			}
		} catch (Exception e) {
		}
	}

	public LatLng getLocationBuyer() {
		LatLng locationBuyer = null;
		// Returns null unless the cached object is an order that has both an order and buyer info.
		if (cObjBags != null && cObjBags instanceof ObjOrderInfo) {
			if(((ObjOrderInfo) cObjBags).getOrder()!=null && ((ObjOrderInfo) cObjBags).getOrder().getBuyerInfo()!=null)
				locationBuyer = new LatLng(((ObjOrderInfo) cObjBags).getOrder().getBuyerInfo().getLocation().getLatitude(),
						((ObjOrderInfo) cObjBags).getOrder().getBuyerInfo().getLocation().getLongitude());
		}
		return locationBuyer;
	}

	public static void clearCacheMapManager(String id) {
		try {
			// A collected activity makes get() return null; any failure is only logged.
			if (refActivity != null)
				MapManager.removeCachedDataAt(refActivity.get(), id);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * clear cached store map data
	 */
	@SuppressWarnings("rawtypes")
	public static void updateClearMapStore() {
		try {
			if (cObjBags != null) {
				if (cObjBags instanceof ObjAvailableBags) {
					clearCacheMapManager(MapManager
							.returnIdAvailableBagStoreId(((ObjAvailableBags) cObjBags).getShortMultiBag().getTotalBagId())
									+ DataBagSP.countTotalOrder(cObjBags));
				} else if (cObjBags instanceof ObjMultiBag) {
					clearCacheMapManager(MapManager.returnIdAvailableBagStoreId(((ObjMultiBag) cObjBags).getMultiBag().getTotalBagId())
							+ DataBagSP.countTotalOrder(cObjBags));
				}
			}

			if (YBGlobalVariables.currentObjBag != null&& YBGlobalVariables.currentObjBag instanceof ObjMultiBag)
				clearCacheMapManager(MapManager.returnIdAvailableBagStoreId((YBGlobalVariables.currentObjBag.getMultiBag().getTotalBagId()) + DataBagSP.countTotalOrder(YBGlobalVariables.currentObjBag)));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@SuppressWarnings("rawtypes")
	public static void updateClearMapBag() {
		try {
			if (cObjBags != null) {
				if (cObjBags instanceof ObjAvailableBags) {
					clearCacheMapManager(MapManager
							.returnIdAvailableBagId((((ObjAvailableBags) cObjBags).getShortMultiBag().getTotalBagId())
									+ DataBagSP.countTotalOrder(cObjBags)));
				} else if (cObjBags instanceof ObjMultiBag) {
					clearCacheMapManager(MapManager.returnIdAvailableBagId((((ObjMultiBag) cObjBags).getMultiBag()
							.getTotalBagId()) + DataBagSP.countTotalOrder(cObjBags)));
				}
			}

			if (YBGlobalVariables.currentObjBag != null && YBGlobalVariables.currentObjBag instanceof ObjMultiBag)
				clearCacheMapManager(MapManager.returnIdAvailableBagId((YBGlobalVariables.currentObjBag.getMultiBag().getTotalBagId())
						+ DataBagSP.countTotalOrder(YBGlobalVariables.currentObjBag)));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onRefreshScreenOrderPickedUpSuccess() {
		try{
		// If cObjBags is not an ObjBags, the cast fails and is only logged. An index of -1 means
		// the leader bag is not in the list, and nothing is updated or refreshed.
		int indexOfbag = YBProcessData.ManageDataBags.returnIndexBagInListDataBags(((ObjBags)cObjBags).getBag().getLeaderId());
		if(indexOfbag!=-1) {
			// update data in list bag
			updateIsOrderPickedUpSuccessInList(indexOfbag, true);
			updateIsCheckedCodeInList(indexOfbag, true);

			MainActivity.callGoAcceptedStateWithRefresh();
		}

		}catch(Exception ex){
			Log.e("TEST","onRefreshScreenOrderPickedUpSuccess error: "+ ex);
		}
	}

	public void onRefreshScreenOpPickedUpSuccess() {
		try {
			int indexOfbag = YBProcessData.ManageDataBags.returnIndexBagInListDataBags(((ObjBags) cObjBags).getBag().getLeaderId());
			if (indexOfbag != -1) {
				// update data in list bag
				updateIsOrderPickedUpSuccessInList(indexOfbag, true);
				updateIsCheckedCodeInList(indexOfbag, true);

				MainActivity.callGoAcceptedStateWithRefresh();
			}

		} catch (Exception ex) {
			Log.e("TEST", "onRefreshScreenOpPickedUpSuccess error: " + ex);
		}

	}

	/**
	 * update available bags from list bags
	 *
	 * @param cAvailableBags
	 */
	public void updateAvailableBagfromListBag(final ObjAvailableBags cAvailableBags) {
		// With no activity reference no timer starts, so the bag stays in the list.
		if (refActivity == null)
			return;

		refActivity.get().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Waits 30 seconds before acting; onTick is empty, so only onFinish matters. The
				// timer is built inside runOnUiThread, so its callbacks arrive on the main
				// thread's looper and onFinish may touch layoutInfoMaster.
				new CountDownTimer(30000, 1000) {

					public void onTick(long millisUntilFinished) {

					}

					public void onFinish() {
						try {
							ObjAvailableBags cObjAvailableBag = YBProcessData.ManageDataBags
									.returnIndexAvailableBagsInList(
											String.valueOf(cAvailableBags.getShortMultiBag().getTotalLeaderId()),
											YBGlobalVariables.lstAvailableBags);
							if (cObjAvailableBag != null) {
								// The leader-id lookup above only decides whether to act. The
								// index comes from equals() against the passed object, so a
								// different instance with the same leader id gives -1: no cache is
								// cleared and nothing is removed, yet the screen still goes back
								// to found state.
								int indAvaibleBag = YBGlobalVariables.lstAvailableBags.indexOf(cAvailableBags);
								Log.i("TEST", "updateAvailableBagfromListBag bagid: "
										+ cAvailableBags.getShortMultiBag().getTotalLeaderId() + ", indAvaibleBag: "
										+ indAvaibleBag);

								if (indAvaibleBag != -1) {
									// clean cache bag map data
									clearCacheMapManager(MapManager.returnIdAvailableBagId(
											YBGlobalVariables.lstAvailableBags.get(indAvaibleBag).getShortMultiBag()
													.getTotalBagId())
													+ DataBagSP.countTotalOrder(
	                                                        YBGlobalVariables.lstAvailableBags.get(indAvaibleBag).getShortMultiBag()));
									clearCacheMapManager(MapManager.returnIdAvailableBagStoreId(
											YBGlobalVariables.lstAvailableBags.get(indAvaibleBag).getShortMultiBag()
													.getTotalBagId())
													+ DataBagSP.countTotalOrder(
	                                                        YBGlobalVariables.lstAvailableBags.get(indAvaibleBag).getShortMultiBag()));
									// Remove only after both cache ids are built, because both
									// read the entry at this index.
									YBGlobalVariables.lstAvailableBags.remove(indAvaibleBag);
								}
								layoutInfoMaster.setVisibility(View.GONE);
								YBGlobalVariables.isGcmStarted = false;
								MainActivity.callGoFoundStateWithRefresh();
							} else {
								// The bag is already gone from the list, so only the push flag is
								// reset and the variables reloaded; the state does not change.
								YBGlobalVariables.isGcmStarted = false;// reset
								MainActivity.reloadVariables();// reload variables
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}.start();
			}
		});
	}

	/**
	 * update available bags from list bags in OP notified state
	 *
	 * @param cAvailableBags
	 */
	public void updateAvailableBagfromListBagInOpNotified(final ObjAvailableBags cAvailableBags) {
		if (refActivity == null)
			return;

		refActivity.get().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Same 30-second delay as the found-state variant, but it ends in OP notified
				// state instead.
				new CountDownTimer(30000, 1000) {

					public void onTick(long millisUntilFinished) {

					}

					public void onFinish() {
						try {
							ObjAvailableBags cObjAvailableBag = YBProcessData.ManageDataBags
									.returnIndexAvailableBagsInList(
											String.valueOf(cAvailableBags.getShortMultiBag().getTotalLeaderId()),
											YBGlobalVariables.lstAvailableBags);
							if (cObjAvailableBag != null) {
								int indAvaibleBag = YBGlobalVariables.lstAvailableBags.indexOf(cAvailableBags);
								Log.i("TEST", "updateAvailableBagfromListBag bagid: "
										+ cAvailableBags.getShortMultiBag().getTotalLeaderId() + ", indAvaibleBag: "
										+ indAvaibleBag);

								if (indAvaibleBag != -1) {
									// clean cache bag map data
									clearCacheMapManager(MapManager.returnIdAvailableBagId(
											YBGlobalVariables.lstAvailableBags.get(indAvaibleBag).getShortMultiBag().getTotalBagId())
													+ DataBagSP.countTotalOrder(
	                                                        YBGlobalVariables.lstAvailableBags.get(indAvaibleBag).getShortMultiBag()));
									clearCacheMapManager(MapManager.returnIdAvailableBagStoreId(
											YBGlobalVariables.lstAvailableBags.get(indAvaibleBag).getShortMultiBag().getTotalBagId())
													+ DataBagSP.countTotalOrder(
	                                                        YBGlobalVariables.lstAvailableBags.get(indAvaibleBag).getShortMultiBag()));
									YBGlobalVariables.lstAvailableBags.remove(indAvaibleBag);
								}
								layoutInfoMaster.setVisibility(View.GONE);
								YBGlobalVariables.isGcmStarted = false;
								MainActivity.callGoOPNotifiedStateWithRefresh();
							} else {
								YBGlobalVariables.isGcmStarted = false;// reset
								MainActivity.reloadVariables();// reload variables
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}.start();
			}
		});

	}

	public void clearAllMarker() {
		try {
			if (cMapManager != null)
				cMapManager.clearAllMarker(getActivity());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * check code with photo
	 *
	 * @param cBaseResponse
	 * @throws Exception
	 */
	public void onBuyerCodeCheckWithPhoto(APIResponse cBaseResponse) throws Exception {
		// Error 0 is success. The signal is sent only when the cached object is an order.
		// cBaseResponse must be non-null.
		if (cBaseResponse.getError() == 0) {
			Log.v("TEST", "check code with photo is success");
			if (cObjBags instanceof ObjOrderInfo)
				onPostSignalBuyerCheckedCodeWithPhotoSuccess();
		} else {
			// Codes 100 to 112 inclusive go to the token handler with the server message. All
			// other codes become a localized toast.
			if (cBaseResponse.getError() >= 100 && cBaseResponse.getError() <= 112) {
				YBProcessData.ManageLastToken.onStartActivityWithCacheLastToken(cBaseResponse.getMessage(), getActivity());
			} else {
				YBProcessData.MessageUtils.displayToast(getActivity(),
						MessageErrorServer.convertOrderErrorMessage(getActivity(), cBaseResponse.getError()));
			}
		}
	}
}
