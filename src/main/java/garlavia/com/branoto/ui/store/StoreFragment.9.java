package garlavia.com.branoto.ui.store;

import android.app.Activity;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import com.google.gson.Gson;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import garlavia.com.branoto.base.YBBaseFragment;
import garlavia.com.branoto.base.YBDataNetworkListener;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBObjBase;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.profile.ObjUser;
import garlavia.com.branoto.data.retail.ObjCustomerBagging;
import garlavia.com.branoto.data.store.OBjStoreOrderInfo;
import garlavia.com.branoto.data.store.ObjStores;
import garlavia.com.branoto.ui.main.MainActivity;
import garlavia.com.branoto.ui.notifications.AdapterNotifications;
import garlavia.com.branoto.ui.store.adapter_list_member.AdapterLstCustomerBaggingSwipe;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

import branoto.com.contract.Order;
import branoto.com.contract.notification.N_CANCEL_ORDER_IN_BAG;
import branoto.com.contract.notification.N_DELAYED_CONTINUE;
import branoto.com.contract.notification.N_ECOM_CANCEL_ACCEPTED;

/**
 * Fragment that reacts to store bag notifications. Handlers post to the UI thread through
 * refActivity, and most of them refresh the screen only after a five-second CountDownTimer.
 */
public class StoreFragment extends YBBaseFragment implements
		DatePickerDialog.OnDateSetListener {

	private final AdapterNotifications adapter = null;
	/**
	 * Handlers cast this to OBjStoreOrderInfo. If it holds another YBObjBase, the cast throws
	 * inside their try blocks and the step is only logged.
	 */
	public static YBObjBase cObjStore = null;
	private ListView lstCustomerBagging;
	private Button btnAction;
	private final List<ObjCustomerBagging> lstDataCustomerBagging = new ArrayList<>();
	private static int cTag = 1;
	/**
	 * Handlers call get() on this without a null check, so it must hold a live activity before any
	 * handler runs.
	 */
	private static WeakReference<Activity> refActivity = null;
	private long timeStart = 0, timeEnd = 0;

	/**
	 * Sets the flag on the first OBjStoreOrderInfo in lstBags whose transaction id matches. Other
	 * entries are skipped, and no match changes nothing. transactionId must not be null.
	 */
	public static void updateIsStoreCancelOrderInList(String transactionId, boolean isDelayOrder) {
		for (byte i = 0; i < YBGlobalVariables.lstBags.size(); i++) {
			if (YBGlobalVariables.lstBags.get(i) instanceof OBjStoreOrderInfo) {
				if (transactionId.equals(((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(i)).getTransactionId())) {
					((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(i)).setIsCancelOrder(isDelayOrder);
					break;
				}
			}
		}
	}

	/**
	 * A null payload does nothing. The raw string, not the parsed object, is passed to each
	 * handler.
	 */
	public void onStoreDelaySuccess(String idData) {
		Log.i("TEST", "onStoreDelaySuccess Data: " + idData);
		try {
			if (idData != null) {

				JSONObject jsonObject = new JSONObject(idData);
				int tagCode = jsonObject.getInt("code");

				// Codes 9 to 12 map to the notifications named in the logs. Any other code is
				// ignored, and a missing "code" or bad JSON is only logged.
				switch (tagCode) {
					case 11:
						Log.i("TEST", "onStoreDelaySuccess N_DELAYED_CONTINUE");
						onCallStoreDelayContinueSuccess(idData);
						break;

					case 10:
						Log.i("TEST", "onStoreDelaySuccess N_CANCEL_ORDER_IN_BAG");
						onCallStoreCancelOrderInBagSuccess(idData);
						break;

					case 9:
						Log.i("TEST", "onStoreDelaySuccess N_WAIT_FOR_BAG");
						onCallStoreDelayWaitforBagSuccess(idData);
						break;

					case 12:
						Log.i("TEST", "onStoreDelaySuccess N_CANCEL_STORE_DELAY");
						onCallStoreCancelStoreDelaySuccess(idData);
						break;
				}

				Log.i("TEST", "End Data");
			}
		} catch (Exception e) {
			Log.i("TEST", "onALlOrderIsAccepted error: " + e.toString());
		}
	}

	public void onStoreDelayFail() throws Exception {
		// Only clears report-sent on the current order and refreshes. The order is not otherwise
		// changed.
		updateIsReportSentInList(((OBjStoreOrderInfo) cObjStore).getTransactionId(), false);
		MainActivity.callGoStorePickedupWithRefresh();
	}


	public void onStoreReturnedSuccess(final String idData) {
		Log.i("TEST", "onStoreReturnedSuccess Data: " + idData);
		refActivity.get().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// CountDownTimer posts through the Looper of the thread that creates it, so it is
				// built inside runOnUiThread. onTick is empty; only onFinish does work, five
				// seconds later.
				new CountDownTimer(5 * 1000, 1000) {

					@Override
					public void onTick(long millisUntilFinished) {
					}

					@Override
					public void onFinish() {
						Log.i("TEST", "onUpdateStoreDelayContinueInBag onFinish");
						try {
							// The action button is hidden before the order is marked as returned
							// and the list is refreshed.
							btnAction.setVisibility(View.GONE);
							updateIsReturnOrderInList(((OBjStoreOrderInfo) cObjStore).getTransactionId(), true);
							MainActivity.callGoStorePickedupWithRefresh();
							YBProcessData.ManageDialogLoading.closeDialog();
						} catch (Exception e) {
							Log.i("TEST", "onStoreReturnedSuccess error: " + e.toString());
						}
					}
				}.start();
			}
		});
	}

	public void onUpdateStoreWaitForBag(final String transactionId) {
		refActivity.get().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new CountDownTimer(5 * 1000, 1000) {

					@Override
					public void onTick(long millisUntilFinished) {
					}

					@Override
					public void onFinish() {
						try {
							Log.i("TEST", "onUpdateStoreWaitForBag onFinish");
							updateIsReportSentInList(transactionId, false);
							updateWaitingForBagInList(transactionId, false);
							MainActivity.callGoStorePickedupWithRefresh();
						} catch (Exception e) {
							Log.e("TEST", "onUpdateStoreWaitForBag onFinish error: " + e.toString());
						}
					}
				}.start();
			}
		});
	}

	public void onUpdateStoreCancelOrderInBag(final String idData) {
		refActivity.get().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new CountDownTimer(5 * 1000, 1000) {
					@Override
					public void onTick(long millisUntilFinished) {
					}

					@Override
					public void onFinish() {
						try {
							Log.i("TEST", "onUpdateStoreCancelOrderInBag onFinish");
							ObjStores objStores = YBGlobalVariables.currentObjStore;
							N_CANCEL_ORDER_IN_BAG cancel_order_in_bag = YBDataNetworkListener.returnStoreCancelOrderInBag(idData);
							List<OBjStoreOrderInfo> lstOrder = new ArrayList<>();
							int index = 0;
							for (Order order : cancel_order_in_bag.getBag().getOrders()) {
								// Incremented before use, so orders in the bag are numbered from
								// 1.
								index++;
								String idOrderInfo = order.getOrderId();
								String transactionId = order.getTransactionId();
								OBjStoreOrderInfo obj = new OBjStoreOrderInfo(idOrderInfo, transactionId,
										order.getBasicInfo(), index,
										null, 0, null, 0L, 0,
										null, null, order.getBuyerInfo(),
										order.getFee());
								lstOrder.add(obj);
							}
							// Mutates the shared currentObjStore in place rather than a copy.
							objStores.setLeaderId(cancel_order_in_bag.getBag().getLeaderId());
							objStores.setTransactionIdBag(cancel_order_in_bag.getBag().getTransactionBagId());
							objStores.setLstObjStoreOrderInfo(lstOrder);
							objStores.setStoreLocation(YBGlobalVariables.storeLocation);
							// lstBags is rebuilt from the new bag before the calls below run.
							StoreFragment.this.initNewBagsCancelOrder(objStores);
							returnCurrentObjBag(1);

							checkReturnMidPositionAfterSwipe(cTag);

							// Relies on cObjStore being an order once the steps above have run.
							// Otherwise the cast throws and the rest of this block is skipped.
							testInitDataStoreBagDetail((OBjStoreOrderInfo) cObjStore);

							// The delay button is shown only while the rebuilt store's state is
							// true.
							if (objStores.getState()) {
								onVisibleButtonDelayOrder(View.VISIBLE);
							} else {
								onVisibleButtonDelayOrder(View.GONE);
							}
							MainActivity.callGoStorePickedupWithRefresh();
						} catch (Exception e) {
							Log.e("TEST", "onUpdateStoreCancelOrderInBag onFinish error: " + e.toString());
						}
					}
				}.start();
			}
		});
	}

	public void onUpdateStoreEcomCancelAccepted(final N_ECOM_CANCEL_ACCEPTED ecom_cancel_accepted) {
		refActivity.get().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new CountDownTimer(5 * 1000, 1000) {
					@Override
					public void onTick(long millisUntilFinished) {
					}

					@Override
					public void onFinish() {
						try {
							Log.i("TEST", "onUpdateStoreCancelOrderInBag onFinish");
							ObjStores objStores = YBDataNetworkListener.returnOrderStoreEcomCancelAccepted(ecom_cancel_accepted);
							StoreFragment.this.initNewBagsCancelOrder(objStores);
							returnCurrentObjBag(1);
							checkReturnMidPositionAfterSwipe(cTag);
							testInitDataStoreBagDetail((OBjStoreOrderInfo) cObjStore);
							MainActivity.callGoStorePickedupWithRefresh();
						} catch (Exception e) {
							Log.e("TEST", "onUpdateStoreCancelOrderInBag onFinish error: " + e.toString());
						}
					}
				}.start();
			}
		});

	}

	public void onUpdateEcomCancelAcceptedRefeshToHome() {
		refActivity.get().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new CountDownTimer(5 * 1000, 1000) {
					@Override
					public void onTick(long millisUntilFinished) {
					}

					@Override
					public void onFinish() {
						Log.i("TEST", "onUpdateStoreDelayContinueInBag onFinish");
						try {
							MainActivity.callGoStoreHomeScreenWithRefresh();
						} catch (Exception e) {
							Log.e("TEST", "onUpdateStoreDelayContinueInBag onFinish error: " + e.toString());
						}
					}
				}.start();
			}
		});
	}

	public void onUpdateStoreCancelStoreDelayInBag(final String transactionId) {
		refActivity.get().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new CountDownTimer(5 * 1000, 1000) {
					@Override
					public void onTick(long millisUntilFinished) {
					}

					@Override
					public void onFinish() {
						Log.i("TEST", "onUpdateStoreCancelStoreDelayInBag onFinish");
						try {
							MainActivity.callGoStoreHomeScreenWithRefresh();
						} catch (Exception e) {
							Log.e("TEST", "onUpdateStoreCancelStoreDelayInBag onFinish error: " + e.toString());
						}
					}
				}.start();
			}
		});
	}

	public void onUpdateStoreDelayContinueInBag(final String transactionId) {
		refActivity.get().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new CountDownTimer(5 * 1000, 1000) {

					@Override
					public void onTick(long millisUntilFinished) {
					}

					@Override
					public void onFinish() {
						Log.i("TEST", "onUpdateStoreDelayContinueInBag onFinish");
						try {
							MainActivity.callGoStoreHomeScreenWithRefresh();
						} catch (Exception e) {
							Log.e("TEST", "onUpdateStoreDelayContinueInBag onFinish error: " + e.toString());
						}
					}
				}.start();
			}
		});
	}

	private void onCallStoreDelayWaitforBagSuccess(final String idData) {
		refActivity.get().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Log.i("TEST", "onCallStoreDelayWaitforBagSuccess onFinish");
				try {
					updateIsReportSentInList(((OBjStoreOrderInfo) cObjStore).getTransactionId(), false);
					// Marks the current order as waiting for its bag. onUpdateStoreWaitForBag
					// clears this flag and report-sent when its timer ends.
					updateWaitingForBagInList(((OBjStoreOrderInfo) cObjStore).getTransactionId(), true);
					MainActivity.callGoStorePickedupWithRefresh();
					MainActivity.onUpdateStoreWaitForBag(((OBjStoreOrderInfo) cObjStore).getTransactionId());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * A missing cached user or carrier info returns false, the same as the store role.
	 */
	private boolean checkValidRoleNotStoreAccount() {
		ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
		// role 16 is the store account
		return objUser != null && objUser.getCarrierInfoDTO() != null && objUser.getCarrierInfoDTO().getRole() !=
				16;
	}

	private void onCallStoreCancelOrderInBagSuccess(final String idData) {
		refActivity.get().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					StoreFragment.updateIsReportSentInList(((OBjStoreOrderInfo) cObjStore).getTransactionId(), false);
					StoreFragment.updateIsStoreCancelOrderInList(((OBjStoreOrderInfo) cObjStore).getTransactionId(), true);
					MainActivity.callGoStorePickedupWithRefresh();
					// Flags are updated and the list refreshed right away. The bag rebuild from
					// the payload follows five seconds later.
					StoreFragment.this.onUpdateStoreCancelOrderInBag(idData);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	private void onCallStoreDelayContinueSuccess(final String idData) {
		refActivity.get().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					Gson gson = new Gson();
					N_DELAYED_CONTINUE n_delayed_continue = gson.fromJson(idData, N_DELAYED_CONTINUE.class);
					StoreFragment.updateIsReportSentInList(((OBjStoreOrderInfo) cObjStore).getTransactionId(), false);
					// The delay flag is keyed by the notification's own id, while report-sent is
					// cleared on the current order.
					StoreFragment.updateIsDelayOrderInList(n_delayed_continue.getId(), true);
					MainActivity.callGoStorePickedupWithRefresh();
					YBProcessData.ManageDialogLoading.closeDialog();
					StoreFragment.this.onUpdateStoreDelayContinueInBag(((OBjStoreOrderInfo) cObjStore).getTransactionId());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	private void onCallStoreCancelStoreDelaySuccess(final String idData) {
		refActivity.get().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					StoreFragment.updateIsReportSentInList(((OBjStoreOrderInfo) cObjStore).getTransactionId(), false);
					StoreFragment.updateIsStoreCancelOrderInList(((OBjStoreOrderInfo) cObjStore).getTransactionId(), true);
					MainActivity.callGoStorePickedupWithRefresh();
					YBProcessData.ManageDialogLoading.closeDialog();
					StoreFragment.this.onUpdateStoreCancelStoreDelayInBag(((OBjStoreOrderInfo) cObjStore).getTransactionId());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}


	/**
	 * Resets lstBags to this layout: index 0 is a "carrier" ObjStores placeholder, then each
	 * order, then whatever addNewStoreBagNull appends. With three orders, their ids become 1, 2, 3
	 * at positions 1 to 3.
	 */
	private void initNewBagsCancelOrder(ObjStores objStores) {
		Log.i("TEST", "initNewBagsCancelOrder StorePickedUpScreenState list: " + objStores.getLstObjStoreOrderInfo().size());
		YBGlobalVariables.currentObjStore = objStores;
		YBGlobalVariables.currentObjStore.setIsDelivery(true);
		YBGlobalVariables.lstBags.clear();
		ObjStores objStore = new ObjStores("carrier", "carrier",
				null, false, false, false, true,
				false, false, YBGlobalVariables.storeLocation, false, null, false);
		YBGlobalVariables.lstBags.add(objStore);
		OBjStoreOrderInfo oBjStoreOrderInfo;

		for (byte i = 0; i < objStores.getLstObjStoreOrderInfo().size(); i++) {
			oBjStoreOrderInfo = objStores.getLstObjStoreOrderInfo().get(i);
			// Ids are reassigned from the list position, so any ids set earlier are overwritten.
			oBjStoreOrderInfo.setId(i + 1);
			YBGlobalVariables.lstBags.add(oBjStoreOrderInfo);
		}
		addNewStoreBagNull();
	}

	public void updateListCustomerBagging() {
		lstDataCustomerBagging.clear();
		if (!lstDataCustomerBagging.isEmpty()) {
			Log.v("TEST", "updateListCustomerBagging- lstDataCustomerBagging: " + lstDataCustomerBagging.toString());
			new AdapterLstCustomerBaggingSwipe(getActivity(), getActivity(), lstDataCustomerBagging);
			lstCustomerBagging.setAdapter(adapter);
		}
	}

	/**
	 * A null message changes nothing. On success the loading dialog closes before COD is marked
	 * received.
	 */
	public void onReceiveCODSuccess(String message) throws Exception {
		if (message != null) {
			YBProcessData.ManageDialogLoading.closeDialog();
			YBGlobalVariables.currentObjStore.setReceiveCod(true);
			statusBtnAction((byte) -1);
		}
	}

	@Override
	public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
		String tmpMonthOfYear;
		String tmpDayOfMonth;
		// monthOfYear is zero-based
		if (monthOfYear + 1 < 10) {
			tmpMonthOfYear = "0" + (monthOfYear + 1);
		} else {
			tmpMonthOfYear = String.valueOf(monthOfYear + 1);
		}

		if (dayOfMonth < 10) {
			tmpDayOfMonth = "0" + dayOfMonth;
		} else {
			tmpDayOfMonth = String.valueOf(dayOfMonth);
		}
		String tmpDate = tmpMonthOfYear + "/" + tmpDayOfMonth + "/" + String.valueOf(year);
		Log.v("TEST", "tmpDate: " + tmpDate);

		try {
			// The range runs from 00:00 to 23:59 of the picked day, and each helper result is
			// divided by 1000. If parsing fails, the previous timeStart and timeEnd are kept and
			// the fetch below still runs.
			timeEnd = YBProcessData.TimeUtils.convertStrDateToSecond(tmpDate + " 23:59") / 1000;
			timeStart = YBProcessData.TimeUtils.convertStrDateToSecond(tmpDate + " 00:00") / 1000;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		Log.v("TEST", "onDateSet: timeEnd: " + timeEnd + " timeStart: " + timeStart);
		Log.v("TEST", "onDateSet: tmpTimeDay: " + tmpDate);
		// Fetches finished orders for the range just set.
		onPostGetLstFinishOrder(true);
	}
}
