package garlavia.com.branoto.ui.working;

import android.app.Activity;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.garlavia.dataCollectorApi.model.ImageUrlRequestDTO;
import com.google.gson.Gson;
import garlavia.com.branoto.base.YBBaseFragment;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.MainPreferences;
import garlavia.com.branoto.data.carrier.ObjAvailableBags;
import garlavia.com.branoto.data.carrier.ObjBags;
import garlavia.com.branoto.data.carrier.ObjMultiBag;
import garlavia.com.branoto.data.carrier.ObjNotifications;
import garlavia.com.branoto.data.carrier.ObjOrderInfo;
import garlavia.com.branoto.location_listener.OnLocationChangedListener;
import garlavia.com.branoto.map.BagRoute;
import garlavia.com.branoto.map.MapManager;
import garlavia.com.branoto.network.GetUrlImagePathListener;
import garlavia.com.branoto.ui.animations.CustomAnimations;
import garlavia.com.branoto.ui.customize_dialogs.common.NotificationDialog;
import garlavia.com.branoto.ui.main.MainActivity;
import garlavia.com.branoto.utils.DataBagSP;
import garlavia.com.branoto.utils.NotificationBadgeIconSp;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import branoto.com.contract.Bag;
import branoto.com.contract.Order;
import branoto.com.contract.ShortMultiBag;

public class MainFragment extends YBBaseFragment implements
		OnLocationChangedListener {

	/**
	 * Held weakly so this static field does not keep the activity alive; get() may still return
	 * null after the activity is gone.
	 */
	private static WeakReference<Activity> refActivity = null;
	private static View mainView = null;
	private static int cTag = 1;
	public static Object cObjBags = null;
	private int cNotification = -1;
	private static byte numbNotification = 0;
	public static List<ObjNotifications> lstNotification = new ArrayList<ObjNotifications>();

	// midbag
	private LinearLayout midBag = null;
	// leftbag
	private LinearLayout leftBag = null;
	private LinearLayout tmpLeftBag = null;
	// rightbag
	private LinearLayout rightBag = null;
	private LinearLayout tmpRightBag = null;

	private Button btnAccept;
	private TextView txtNumbNotify;

	private RelativeLayout layoutInfoMaster;
	private LinearLayout itemCallLeader;
	private TextView textNameLeader;
	private String urlMaster = "";
	private static boolean isAnimationComplete = false;
	
	private void initBags() {
		Log.v("TEST", "initBags in mainfragment");
		try {

			clearAllMarker();

			// Check state
			switch (getCurrentState()) {
			case 0:
				Log.i("TEST", "initBags Found_State lstAvailable: "+ YBGlobalVariables.lstAvailableBags.size());
				if (YBGlobalVariables.lstAvailableBags.size() < 3) {
					addNullBagIfNotFound();
				}

				// Index 1 is the middle slot; the padding above guarantees it exists only when the
				// list started non-empty, since addNullBagIfNotFound fills the list up to three
				// entries.
				cObjBags = YBGlobalVariables.lstAvailableBags.get(1);

				if (YBGlobalVariables.lstAvailableBags.size() > 1) {
					Log.v("TEST", "initBags - FOUND_STATE with cTag: " + cTag);
					if(MainActivity.countDraw != 0){
						checkReturnMidPositionAfterSwipe(cTag);
							try {
								onDrawMap(false);
							} catch (Exception e) {
								
							}
					}
					// The (byte)0 argument is passed unchanged in every state branch.
					YBProcessData.ManageMenuBag.displayDataOnView(mainView, getCurrentState(), (byte)0);
				}

				displayDataAtMidBag(true, cObjBags, YBGlobalVariables.CARRIER_CODE);
				break;
			case 1:
				if (YBGlobalVariables.lstBags.size() > 1) {
					// Adds at most one placeholder, so a list of two becomes three; larger lists
					// are left unchanged.
					addNullObjBags();
					cObjBags = YBGlobalVariables.lstBags.get(1);
					Log.v("TEST", "initBags - ACCEPTED_STATE with cTag: " + cTag);
					if(MainActivity.countDraw != 0){
						checkReturnMidPositionAfterSwipe(cTag);
						try {
							onDrawMap(false);
						} catch (Exception e) {
							
						}
					}
					YBProcessData.ManageMenuBag.displayDataOnView(mainView, getCurrentState(), (byte)0);
				}
				break;
			case 3:
				if (YBGlobalVariables.lstBags.size() > 1) {
					cObjBags = YBGlobalVariables.lstBags.get(1);
					Log.v("TEST", "initBags - PICKED_UP_STATE with cTag: " + cTag);
					if(MainActivity.countDraw != 0){
						checkReturnMidPositionAfterSwipe(cTag);
						try {
							onDrawMap(false);
						} catch (Exception e) {
							
						}
					}
					YBProcessData.ManageMenuBag.displayDataOnView(mainView, getCurrentState(), (byte)0);
				}
				break;
			case 7:
				Log.i("TEST", "initBags OP_NOTIFIED lstAvailable: "+ YBGlobalVariables.lstAvailableBags.size());
				if (YBGlobalVariables.lstAvailableBags.size() < 3) {
					addNullBagIfNotFound();
				}

				if(YBGlobalVariables.lstAvailableBags.size() > 1){
					cObjBags = YBGlobalVariables.lstAvailableBags.get(1);
					Log.v("TEST", "initBags - OP_NOTIFIED with cTag: " + cTag);
					if(MainActivity.countDraw != 0){
						checkReturnMidPositionAfterSwipe(cTag);
						try {
							onDrawMap(false);
						} catch (Exception e) {
							
						}
					}
					YBProcessData.ManageMenuBag.displayDataOnView(mainView, getCurrentState(), (byte)0);
				}
				break;
			default:
				break;
			}

			// Photo verification is switched on only when the middle item is an order that does
			// not use a buyer code; bags, placeholders and null all switch it off.
			if (cObjBags != null && cObjBags instanceof ObjOrderInfo) {
				if (!((ObjOrderInfo)cObjBags).getOrder().isUseBuyerCode()) {
					YBGlobalVariables.isCheckCodeWithPhoto = true;
				} else {
					YBGlobalVariables.isCheckCodeWithPhoto = false;
				}
			} else {
				YBGlobalVariables.isCheckCodeWithPhoto = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs even when building the list throws, so MainActivity always reloads its
			// variables after this pass.
			Log.v("TEST","resetData-> initBags-> MainActivity.reloadVariables");
			MainActivity.reloadVariables();
		}

	}

	/**
	 * Only the first ObjBags found is removed, and then one placeholder is added at most. A list
	 * that ends with one entry makes get(1) throw.
	 */
	private void removeObjBagsInList() {
		for (byte i = 0; i < YBGlobalVariables.lstBags.size(); i++) {
			if (YBGlobalVariables.lstBags.get(i) instanceof ObjBags) {
				YBGlobalVariables.lstBags.remove(i);
				break;
			}
		}

		if (YBGlobalVariables.lstBags.size() < 3) {
			ObjBags adsBags = new ObjBags(999, true, null);
			YBGlobalVariables.lstBags.add(adsBags);
		}

		cObjBags = YBGlobalVariables.lstBags.get(1);
	}

	/**
	 * Index 0 of lstBags always holds the multibag itself, and its bags or orders start at index
	 * 1, so cObjBags ends up pointing at the first real entry or at a placeholder.
	 */
	private void initLstDataBagInfo(int totalBagId, ObjMultiBag objMultiBag,
			Activity mActivity) {

		// A byte, so past 127 it wraps to -128, and titles or bag indexes built from it turn
		// negative.
		byte idx = 0;
		
		YBProcessData.MessageUtils.largeLog("TEST", "initLstDataBagInfo multiBag: "+objMultiBag);
		if (objMultiBag != null) {

			clearAllMarker();
			YBGlobalVariables.currentObjBag = objMultiBag;

			switch (getCurrentState()) {
			case 0:
				Log.i("TEST", "initLstDataBagInfo objBags: FOUND_STATE");

				YBGlobalVariables.lstBags.clear();
				YBGlobalVariables.lstBags.add(objMultiBag);

				// check if multibag found
				if (objMultiBag.getMultiBag().getBags() != null) {

					int bagIdx = 0;
					Set set = (Set) objMultiBag.getMultiBag().getBags()
							.entrySet();
					Iterator iterator = set.iterator();
					while (iterator.hasNext()) {
						bagIdx++;
						Map.Entry mentry = (Map.Entry) iterator.next();
						Bag itemBag = (Bag) mentry.getValue();

						ObjBags objBags = new ObjBags(bagIdx, false, itemBag);
						YBGlobalVariables.lstBags.add(objBags);
					}

					// Together with the size check below, this pads twice, so a multibag with no
					// bags still grows from one entry to three.
					addNullObjBags();
					if (YBGlobalVariables.lstBags.size() < 3) {
						ObjBags adsBags = new ObjBags(999, true, null);
						YBGlobalVariables.lstBags.add(adsBags);
					}

				} else {

					ObjBags adsBags = new ObjBags(999, true, null);
					// The same placeholder instance is added twice, giving [multiBag, ad, ad], so
					// slots 1 and 2 refer to one object.
					YBGlobalVariables.lstBags.add(adsBags);

					YBGlobalVariables.lstBags.add(adsBags);

				}

				cObjBags = YBGlobalVariables.lstBags.get(1);
				break;
			case 1:
				Log.i("TEST", "initLstDataBagInfo objBags: ACCEPTED_STATE");

				YBGlobalVariables.lstBags.clear();
				YBGlobalVariables.lstBags.add(objMultiBag);

				// check if multibag found
				if (objMultiBag.getMultiBag().getBags() != null) {
					Set set = (Set) objMultiBag.getMultiBag().getBags()
							.entrySet();
					Iterator iterator = set.iterator();
					while (iterator.hasNext()) {
						Map.Entry mentry = (Map.Entry) iterator.next();
						Bag itemBag = (Bag) mentry.getValue();

						// One entry is added per order across all bags. The numbering runs on
						// across bags, e.g. two bags with 2 and 1 orders give "Order1", "Order2",
						// "Order3".
						for (Order order : itemBag.getOrders()) {
							idx++;

							ObjOrderInfo objOrderInfo = new ObjOrderInfo(
									order, itemBag.getTransactionBagId());
							objOrderInfo.setTitleOrder("Order" + idx);

							// Set transport type
							objOrderInfo.setTypeOrderTransport(objMultiBag
									.getMultiBag().getTransportType());
							YBGlobalVariables.lstBags.add(objOrderInfo);
						}

					}

					if (YBGlobalVariables.lstBags.size() < 3) {
						ObjBags adsBags = new ObjBags(999, true, null);
						YBGlobalVariables.lstBags.add(adsBags);
					}

				} else {
					ObjBags adsBags = new ObjBags(999, true, null);
					YBGlobalVariables.lstBags.add(adsBags);

					YBGlobalVariables.lstBags.add(adsBags);

				}

				cObjBags = YBGlobalVariables.lstBags.get(1);
				break;
			case 7:
				Log.i("TEST", "initLstDataBagInfo objBags: OP_NOTIFIED");
				
				YBGlobalVariables.lstBags.clear();
				YBGlobalVariables.lstBags.add(objMultiBag);
				if(objMultiBag.getMultiBag().getBags()!=null){
					Set set = (Set) objMultiBag.getMultiBag().getBags().entrySet();
					Iterator iterator = set.iterator();
					while (iterator.hasNext()) {
						idx++;
						Map.Entry mentry = (Map.Entry) iterator.next();
						Bag itemBag = (Bag) mentry.getValue();

						ObjBags objBags = new ObjBags(idx, false, itemBag);
						YBGlobalVariables.lstBags.add(objBags);
					}
					if (YBGlobalVariables.lstBags.size() < 3) {
						ObjBags adsBags = new ObjBags(999, true, null);
						YBGlobalVariables.lstBags.add(adsBags);
					}
				} else {

					ObjBags adsBags = new ObjBags(999, true, null);
					YBGlobalVariables.lstBags.add(adsBags);

					YBGlobalVariables.lstBags.add(adsBags);
				}
				
				cObjBags = YBGlobalVariables.lstBags.get(1);
				break;
			default:
				break;
			}

			// The cached route is looked up under the available-bag id joined with the total order
			// count, so a changed order count misses the cached entry and leaves the distance
			// unset.
			String data = MainPreferences.readString(getActivity(),MapManager.returnIdAvailableBagId(objMultiBag.getMultiBag().getTotalBagId()) + DataBagSP.countTotalOrder(objMultiBag.getMultiBag()),null);
			if (data != null) {
				Gson gson = new Gson();
				BagRoute bagRoute = gson.fromJson(data, BagRoute.class);
				YBProcessData.ManageDataBags.addTotalDistanceInListData(objMultiBag, bagRoute.getTotalDistance());
			}
		}
	}

	/**
	 * DISPLAY HEADER INFO
	 */
	private void displayHeaderInfo() {
		try {
			if(YBGlobalVariables.currentObjBag != null && YBGlobalVariables.currentObjBag instanceof ObjMultiBag){
				if(YBGlobalVariables.currentObjBag.isHelper()){ // is helper
					layoutInfoMaster.setVisibility(View.VISIBLE);
					
					if(YBGlobalVariables.currentObjBag.getInfoLeader() != null){
						
						// The leader image URL is requested only once; later calls reuse
						// urlMaster. Every branch without a leader clears it, so the next leader
						// triggers a fresh request.
						if(urlMaster.equals("")){
							ImageUrlRequestDTO imageUrlRequestDTO = new ImageUrlRequestDTO();
							imageUrlRequestDTO.setId(YBGlobalVariables.currentObjBag.getInfoLeader().getCarrierImage());
							imageUrlRequestDTO.setCrop(false);
							imageUrlRequestDTO.setSize(200);
							GetUrlImagePathListener.onGetUrlImagePath(getActivity(), getActivity(), imageUrlRequestDTO, 7);
						} else {
							updateUrlImgMaster(urlMaster);
						}
						
						textNameLeader.setText(YBGlobalVariables.currentObjBag.getInfoLeader().getCarrierName());
						itemCallLeader.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								try {
									
									// currentObjBag is read when the button is tapped, not when
									// the listener is set, so the call goes to whichever leader is
									// current at that moment.
									YBProcessData.PhoneUtils.callFromPhone(getActivity(), YBGlobalVariables.currentObjBag.getInfoLeader().getCarrierPhone());
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						});
					} else {
						urlMaster = "";
					}
				} else {
					urlMaster = "";
					layoutInfoMaster.setVisibility(View.GONE);
				}
			} else {
				urlMaster = "";
				layoutInfoMaster.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Hides the accept button and then redraws the middle bag from the current cObjBags.
	 */
	public void onHideBtnAction() {
		if (btnAccept != null) {
			btnAccept.setVisibility(View.GONE);
		}
		displayDataAtMidBag(true, cObjBags, YBGlobalVariables.CARRIER_CODE);
	}

	/**
	 * ADD NULL BAGS IN LIST
	 * */
	private static void addNullObjBags() {
		if (YBGlobalVariables.lstBags.size() < 3) {
			ObjBags adsBags = new ObjBags(999, true, null);
			YBGlobalVariables.lstBags.add(adsBags);
		}
	}

	/**
	 * Pads lstAvailableBags to exactly three entries with locked placeholders; if it already holds
	 * three or more, nothing is added.
	 */
	public static void addNullBagIfNotFound() {
		int countBag = 3 - YBGlobalVariables.lstAvailableBags.size();

		for (byte i = 0; i < countBag; i++) {
			ObjAvailableBags objAvailableBags = new ObjAvailableBags();
			ShortMultiBag shortMultiBag = new ShortMultiBag();

			shortMultiBag.setLock(true);

			objAvailableBags.setShortMultiBag(shortMultiBag);
			YBGlobalVariables.lstAvailableBags.add(objAvailableBags);
		}
	}

	/**
	 * These placeholders take ids 0, 1, 2 by position, unlike the 999 used everywhere else.
	 */
	public static void addAdstoListBag() {
		int countBag = 3 - YBGlobalVariables.lstBags.size();

		for (byte i = 0; i < countBag; i++) {

			ObjBags adsBags = new ObjBags(i, true, null);
			YBGlobalVariables.lstBags.add(adsBags);
		}
	}

	@Override
	public void resetData() {
		super.resetData();
		try {
			// reset location timeout
			MapManager.timeUpdateLocation = 0;
			
			MapManager.isTouchOnMap = false;
			
			MainActivity.cachedDataState();
			// countDraw is forced to non-zero before the check below, so markers are always
			// cleared here and initBags also redraws the map.
			MainActivity.countDraw = 99;
			MapManager.isDrawPathSuccess = true;
			
			isAnimationComplete = false;
			if(MainActivity.countDraw != 0){
				clearAllMarker();
			}
			
			// Views are made visible before initBags so the rebuilt data lands on shown bags. Any
			// exception in this sequence is swallowed, and the later steps are then skipped.
			alphaAll();
			visibleAllBags();
			initBags();
			checkDisplayChooseBag();
			displayHeaderInfo();
			
			
		} catch (Exception e) {

		}
	}

	private void visibleAllBags() {
		tmpLeftBag.setVisibility(View.VISIBLE);
		leftBag.setVisibility(View.VISIBLE);
		midBag.setVisibility(View.VISIBLE);
		rightBag.setVisibility(View.VISIBLE);
		tmpRightBag.setVisibility(View.VISIBLE);
	}

	/**
	 * The bag list is rebuilt before the notification text is shown. A failure in the text update
	 * is logged and does not undo the rebuild.
	 */
	private void invalidateView(final long countDown, final Object bag) {
		initBags();
		try {
			onUpdateNotificationText(countDown, bag);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onUpdateScreenHome(final long countDown, final ObjAvailableBags bag) { // home
																						// update
		Log.v("TEST", "onUpdateScreenHome");
		if (refActivity == null) {
			return;
		}

		// Runs on the UI thread because initBags and the notification display touch views.
		refActivity.get().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Stuff that updates the UI
				invalidateView(countDown, bag);
			}
		});

	}
	
	public void onUpdateNotificationText(final long countDown, final Object bag) {
		// bag must not be null, because it is dereferenced here before any other check.
		Log.v("TEST", "onUpdateNotificationText bag: "+bag.getClass());
		if (refActivity == null) {
			return;
		}

		refActivity.get().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				displayNotificationWhenReceived(cNotification, true, countDown, bag);
			}
		});

	}
	
	public void onUpdateNotificationCode(final int notification) {
		// Stored for the later text updates that take no code; it starts at -1 until set.
		cNotification = notification;
	}
	
	public void onUpdateNotificationTextDropOtherDrop(final boolean isLastOrder, final long countDown, final Object bag) {
		Log.v("TEST", "onUpdateNotificationTextDropOtherDrop");
		if (refActivity == null) {
			return;
		}

		refActivity.get().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				displayNotificationWhenReceived(isLastOrder, cNotification, true, countDown, bag);
			}
		});

	}

	
	/**
	 * Uses the code passed in rather than the stored cNotification.
	 */
	public void onUpdateNotificationText(final long countDown,
			final int notification, final Object bag) {
		Log.v("TEST", "onUpdateNotificationText");
		if (refActivity == null) {
			return;
		}

		refActivity.get().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				displayNotificationWhenReceived(notification, true, countDown,
						bag);
			}
		});

	}

	private void updateDisplayTextNotification() {
		String strNum = "";
		try {
			// The counter grows even when the badge view is missing; only the badge and stored
			// icon count depend on the view.
			numbNotification++;
			if (txtNumbNotify != null) {
				// Update background btn noti
				strNum = numbNotification <= 99 ? String
						.valueOf(numbNotification) : String
						.valueOf(numbNotification) + "+";
				CustomAnimations.pushScaleEffectNotification(getActivity(),
						txtNumbNotify);
				// update txt for number > 99
				txtNumbNotify.setText(strNum);
				txtNumbNotify.setVisibility(View.VISIBLE);
				
				NotificationBadgeIconSp.addNofityNumbIcon(getActivity(), numbNotification);
			}
			if (NotificationDialog.getInstance() != null) {
				NotificationDialog.getInstance().updateLstNotification(
						lstNotification);
			}
			
			YBProcessData.PhoneUtils.viratePhone(getActivity());
			YBProcessData.PhoneUtils.playSoundNotification(getActivity());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onGoFoundStateWithRefresh() {
		onStartFoundState();
		// These are cleared after switching state and before resetData, so initBags and
		// displayHeaderInfo already see no carrier code or current bag, and the header is hidden.
		YBGlobalVariables.CARRIER_CODE = null;
		YBGlobalVariables.currentObjBag = null;
		YBGlobalVariables.isCheckCodeWithPhoto = false;

		Log.v("TEST", "onGoFoundStateWithRefresh");
		resetData();
		displayDataAtMidBag(true, cObjBags, YBGlobalVariables.CARRIER_CODE);
	}

	public void onGoOPNotifiedStateWithRefresh() {
		onStartOPNotifiedState();
		resetData();
		displayDataAtMidBag(true, cObjBags, YBGlobalVariables.CARRIER_CODE);
	}

	public void onGoAcceptedStateWithRefresh() {
		onStartAcceptedState();
		resetData();

		displayDataAtMidBag(true, cObjBags, YBGlobalVariables.CARRIER_CODE);
	}

	public void onGoPickedUpStateWithRefresh() {
		onStartPickedUpState();
		resetData();
		displayDataAtMidBag(true, cObjBags, YBGlobalVariables.CARRIER_CODE);
	}

	public void CallGoFoundStateWithRefress_LastState() {

		if (refActivity == null) {
			return;
		}

		refActivity
				.get()
				.runOnUiThread(
						new Runnable() {
							@Override
							public void run() {
								// Stuff that updates the UI
								new CountDownTimer(5000, 1000) {
									@Override
									public void onTick(
											long millisUntilFinished) {
									}

									@Override
									public void onFinish() {
										Log.i("TEST",
												"CallGoFoundStateWithRefress_LastState onFinish");
										try {

											// The menu markers and the map overlays are reset only
											// for these finishing cases; lstBags and the
											// last-state values are reset in every case.
											if (YBGlobalVariables.LAST_TYPE_MENU == 20
													|| YBGlobalVariables.OP_LAST_TYPE_MENU == YBProcessData.ManageStateOpCarrier.OP_LAST_N_BAG_FINISH
													|| YBGlobalVariables.OP_LAST_TYPE_MENU == YBProcessData.ManageStateOpCarrier.OP_LAST_N_SIGNAL_FINISH) {
												YBGlobalVariables.LAST_TYPE_MENU = -1;
												YBGlobalVariables.OP_LAST_TYPE_MENU = YBProcessData.ManageStateOpCarrier.NO_STATE;
												updateClearMapBag();
												updateClearMapStore();
											}
											
											// lstBags is emptied before the found-state refresh so
											// the rebuild starts from an empty list.
											YBGlobalVariables.lstBags.clear();

											YBProcessData.ManageLastStateUtils.setIsDelayState(false);
											YBProcessData.ManageLastStateUtils.setLastNotify(null);
											YBProcessData.ManageLastStateUtils.setLastState(null);

											YBGlobalVariables.isGcmStarted = false;

											MainActivity.callGoFoundStateWithRefresh();
											MainActivity.clearAllMarker();
										} catch (Exception e) {
											e.printStackTrace();
										}
									}

								}.start();
							}
						});

	}
}
