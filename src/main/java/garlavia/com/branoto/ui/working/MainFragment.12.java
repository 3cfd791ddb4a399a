package garlavia.com.branoto.ui.working;

import android.app.Activity;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBBaseFragment;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.carrier.ObjAvailableBags;
import garlavia.com.branoto.data.carrier.ObjBags;
import garlavia.com.branoto.data.carrier.ObjMultiBag;
import garlavia.com.branoto.data.carrier.ObjOrderInfo;
import garlavia.com.branoto.data.profile.ObjUser;
import garlavia.com.branoto.design_flow.store.StoreHomeScreenState;
import garlavia.com.branoto.location_listener.OnLocationChangedListener;
import garlavia.com.branoto.map.MapManager;
import garlavia.com.branoto.ui.animations.CustomAnimations;
import garlavia.com.branoto.ui.main.MainActivity;
import garlavia.com.branoto.ui.store.StoreFragment;
import garlavia.com.branoto.utils.DataBagSP;
import garlavia.com.branoto.utils.MaterialStyledDialogSupporter;

import java.lang.ref.WeakReference;
import java.util.Map;

import branoto.com.contract.Bag;
import branoto.com.contract.Order;
import branoto.com.contract.YcTimes;
import branoto.com.contract.constants.OrderSignal;

public class MainFragment extends YBBaseFragment implements OnLocationChangedListener
{
	/**
	 * Holds the currently selected item. Its runtime type (ObjBags, ObjMultiBag, ObjOrderInfo or
	 * ObjAvailableBags) decides which action branch runs.
	 */
	public static Object cObjBags = null;
	private static View mainView = null;
	/**
	 * Static, so every instance shares the same activity. The methods that use it only check that
	 * the reference itself is not null.
	 */
	private static WeakReference<Activity> refActivity = null;

	/**
	 * Any lookup failure, such as an index out of range or an item that is not an ObjBags, is
	 * logged and swallowed, so the flag is then simply left unchanged.
	 */
	private static void updateYcAcceptedCancelInList(final int mIndex, final boolean isYcAcceptedCancel)
	{
		try
		{
			((ObjBags)YBGlobalVariables.lstBags.get(mIndex)).setIsYcAcceptedCancel(isYcAcceptedCancel);
		}
		catch (Exception ex)
		{
			Log.e("TEST", "updateCancelTimeLimitInList err: "+ex.toString());
		}
	}

	/**
	 * Waits 5 seconds, then clears the YC accepted-cancel flag of the bag led by leaderId and
	 * refreshes the found state. The timer is built inside runOnUiThread so that it runs on the
	 * main thread's Looper.
	 */
	public void updateYcAcceptCancel(final String leaderId)
	{
		if (refActivity != null)
		{
			refActivity.get().runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					// onTick is empty, so the 1000 ms interval has no effect; only onFinish after
					// 5000 ms matters.
					new CountDownTimer(5000, 1000)
					{
						@Override
						public void onTick(long millisUntilFinished) {}

						@Override
						public void onFinish()
						{
							try
							{
								// To cancel order status YC
								updateYcAcceptedCancelInList(YBProcessData.ManageDataBags.returnIndexBagInListDataBags(leaderId), false);
								MainActivity.callGoFoundStateWithRefresh();
							}
							catch (Exception e)
							{
								e.printStackTrace();
							}
						}
					}.start();
				}
			});
		}
	}

	/**
	 * Runs the three flag updates before the refresh so that the accepted-state redraw sees all of
	 * them. Exceptions inside the Runnable are printed, not thrown to the caller.
	 */
	public void updateCarrierCodeCancelOrderInBag(final int index) throws Exception
	{
		if (refActivity != null)
		{
			// To cancel cancel order status of YC in bag
			refActivity.get().runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					try
					{
						updateWaitingForBagCancelOrderInBag(index, true);
						updateIsCancelOrderInBagInList(index, true);
						updateIsCheckedCodeInList(index, false);
						MainActivity.callGoAcceptedStateWithRefresh();
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			});
		}
	}

	// Set YcTimes of the order in a multi bag
	public static void updateYcTimeofOrderInListinBag (final YcTimes ycTimes, final String idOrder)
	{
		// Searches the bags of every ObjMultiBag in lstBags. It stops at the first order whose
		// transaction id matches, so a duplicate id elsewhere is left untouched. A multi bag with
		// a null bag map is skipped.
		for (Object item : YBGlobalVariables.lstBags)
		{
			if (item instanceof ObjMultiBag)
			{
				if (((ObjMultiBag)item).getMultiBag().getBags() != null)
				{
					for (Map.Entry<String, Bag> entry : ((ObjMultiBag)item).getMultiBag().getBags().entrySet())
					{
						Bag itemBag = entry.getValue();
						// The flag is needed because the break below only leaves the order loop;
						// the return then ends every outer loop too.
						boolean done = false; // Find order branoto to update its times
						for (Order iter : itemBag.getOrders())
						{
							if (iter.getTransactionId().equals(idOrder))
							{
								iter.setYcTimes(ycTimes);
								done = true;
								break;
							}
						}
						if (done) return;
					}
				}
			}
		}
	}

	// Set DropStart of the order in the list
	public static void updateDropStartofOrderInList (final long dropstart, final String idOrder)
	{
		// Only the first ObjOrderInfo with a matching transaction id is updated.
		for (Object item : YBGlobalVariables.lstBags)
		{
			if (item instanceof ObjOrderInfo)
			{
				if (((ObjOrderInfo)item).getOrder().getTransactionId().equals(idOrder))
				{
					((ObjOrderInfo)item).getOrder().getYcTimes().setDropStart(dropstart);
					return;
				}
			}
		}
	}

	public static void updateDropStartofOrderInBagInList (final long dropstart, final String idOrder)
	{
		for (Object item : YBGlobalVariables.lstBags)
		{
			if (item instanceof ObjBags && !((ObjBags)item).isAds())
			{
				for (Order iter : ((ObjBags)item).getBag().getOrders()) // Find order branoto to update its drop start
				{
					if (iter.getTransactionId().equals(idOrder))
					{
						iter.getYcTimes().setDropStart(dropstart);
						return;
					}
				}
				// Only the first non-ad bag is searched
				return;
			}
		}
	}

	private static void updateReturnOrderInList(final boolean isReturn, final String idOrder)
	{
		for (Object item : YBGlobalVariables.lstBags)
		{
			if (item instanceof ObjOrderInfo)
			{
				if (((ObjOrderInfo)item).getOrder().getTransactionId().equals(idOrder))
				{
					((ObjOrderInfo)item).setIsReturn(isReturn);
					return;
				}
			}
		}
	}

	public static void updateScreenOrderInList(final boolean isUpdateScreen, final String idOrder)
	{
		for (Object item : YBGlobalVariables.lstBags)
		{
			if (item instanceof ObjOrderInfo)
			{
				if (((ObjOrderInfo)item).getOrder().getTransactionId().equals(idOrder))
				{
					((ObjOrderInfo)item).setIsUpdateScreen(isUpdateScreen);
					return;
				}
			}
		}
	}

	/**
	 * The entry at index must be an ObjBags; a wrong type or index is swallowed silently. The same
	 * objYCTime object is passed to every order in the bag.
	 */
	public static void updateObjYCTimeBagInList(int index, final YcTimes objYCTime)
	{
		try
		{
			if (((ObjBags)YBGlobalVariables.lstBags.get(index)).getBag() != null)
			{
				if (((ObjBags)YBGlobalVariables.lstBags.get(index)).getBag().getOrders() != null)
				{
					for (Order order : ((ObjBags)YBGlobalVariables.lstBags.get(index)).getBag().getOrders())
					{
						order.setYcTimes(objYCTime);
					}
				}
			}
		}
		catch (Exception ignored) { }
	}

	public static void updateDeliveryEndofOrderInList(long returnTime, String idOrder)
	{
		for (Object item : YBGlobalVariables.lstBags)
		{
			if (item instanceof ObjOrderInfo)
			{
				if (((ObjOrderInfo)item).getOrder().getTransactionId().equals(idOrder))
				{
					((ObjOrderInfo)item).getOrder().getYcTimes().setDeliveryEnd(returnTime);
					return;
				}
			}
		}
	}

	/**
	 * Unlike the other updaters, this one never returns early. The break only leaves the order
	 * loop, so every bag in every multi bag is scanned and each matching order is updated.
	 */
	public static void updateDeliveryEndofBagInList (final long returnTime, final String idOrder)
	{
		for (Object item : YBGlobalVariables.lstBags)
		{
			if (item instanceof ObjMultiBag)
			{
				for (Map.Entry<String, Bag> entry : ((ObjMultiBag)item).getMultiBag().getBags().entrySet())
				{
					Bag itemBag = entry.getValue();
					for (Order iter : itemBag.getOrders()) // Find order branoto to update its delivery end
					{
						if (iter.getTransactionId().equals(idOrder))
						{
							iter.getYcTimes().setDeliveryEnd(returnTime);
							break;
						}
					}
				}
			}
		}
	}

	public static void updateYcTimeofOrderInList(final YcTimes objYCTime, final String idOrder)
	{
		for (Object item : YBGlobalVariables.lstBags)
		{
			if (item instanceof ObjOrderInfo)
			{
				if (((ObjOrderInfo)item).getOrder().getTransactionId().equals(idOrder))
				{
					((ObjOrderInfo)item).getOrder().setYcTimes(objYCTime);
					return;
				}
			}
		}
	}

	/**
	 * After 5 seconds, redisplays the carrier code for the current selection.
	 */
	public void updateReturnCarrierCode()
	{
		if (refActivity != null)
		{
			refActivity.get().runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					new CountDownTimer(5000, 1000)
					{
						@Override
						public void onTick(long millisUntilFinished) {}

						@Override
						public void onFinish()
						{
							displayDataAtMidBag(true, cObjBags, YBGlobalVariables.CARRIER_CODE);
						}
					}.start();
				}
			});
		}
	}

	/**
	 * After 5 seconds, hides the return code display.
	 */
	public void updateReturnCheckedCode()
	{
		if (refActivity != null)
		{
			refActivity.get().runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					new CountDownTimer(5000, 1000)
					{
						@Override
						public void onTick(long millisUntilFinished){}

						@Override
						public void onFinish()
						{
							MainActivity.onDisplayReturnCode(false);
						}
					}.start();
				}
			});
		}
	}

	public static void updateReturnCheckedFinishOrderInList(final boolean isFinishOrder, final String idOrder)
	{
		Log.i("TEST", "ReturnCheckedFinishOrderInList: FinishOrder: "+ isFinishOrder+ ", orderId: "+ idOrder);
		for (Object item : YBGlobalVariables.lstBags)
		{
			if (item instanceof ObjOrderInfo)
			{
				if (((ObjOrderInfo)item).getOrder().getTransactionId().equals(idOrder))
				{
					((ObjOrderInfo)item).setIsFinish(isFinishOrder);
					return;
				}
			}
		}
	}

	public void onReloadLocalTimeToDisplay()
	{
		try
		{
			onDrawMap(false);
		}
		catch (Exception ignored) { }
	}

	/**
	 * Dials the store phone for a bag or the buyer phone for an order. Other types do nothing, and
	 * failures are printed.
	 */
	public void checkActionDropCall()
	{
		try
		{
			if (cObjBags instanceof ObjBags)
			{
				YBProcessData.PhoneUtils.callFromPhone(getActivity(), ((ObjBags)cObjBags).getBag().getStoreInfo().getStorePhone());
			}
			else if (cObjBags instanceof ObjOrderInfo)
			{
				YBProcessData.PhoneUtils.callFromPhone(getActivity(), ((ObjOrderInfo)cObjBags).getOrder().getBuyerInfo().getBuyerPhone());
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Cancels an accepted non-ad bag in state 1 or a picked-up order in state 3. LAST_TYPE_MENU is
	 * set before the signal is posted.
	 */
	public void checkActionDropTrash()
	{
		switch (getCurrentState())
		{
			case 1:
			{
				if (cObjBags instanceof ObjBags)
				{
					if (!((ObjBags)cObjBags).isAds())
					{
						YBGlobalVariables.LAST_TYPE_MENU = OrderSignal.YC_ACCEPTED_CANCEL;
						onPostSignalCancel((ObjBags)cObjBags);
					}
				}
				break;
			}
			case 3:
			{
				if (cObjBags instanceof ObjOrderInfo)
				{
					YBGlobalVariables.LAST_TYPE_MENU = OrderSignal.YC_PICKED_UP_CANCEL;
					onPostSignalPickedUpCancel((ObjOrderInfo)cObjBags);
				}
				break;
			}
		}
	}

	public void checkActionDropBuyerNoContact()
	{
		if (cObjBags instanceof ObjOrderInfo)
		{
			YBGlobalVariables.LAST_TYPE_MENU = OrderSignal.BUYER_NO_CONTACT;
			onPostSignalBuyerNoContact((ObjOrderInfo)cObjBags);
		}
	}

	public void checkActionDropDelay()
	{
		if (cObjBags instanceof ObjOrderInfo)
		{
			YBGlobalVariables.LAST_TYPE_MENU = OrderSignal.YC_REPORT_BUYER_DELAY;
			onPostSignalDelay((ObjOrderInfo)cObjBags);
		}
	}

	/**
	 * The last argument maps the states to dialog kinds: 0 to 0, 1 to 1, 3 to 2, and 7 to 3.
	 * States not listed show no dialog.
	 */
	private void checkActionDrogDelete() throws Exception
	{
		switch (getCurrentState())
		{
			case 0:
			{
				Log.v("DRAG", "ACTION_DROP - icon_trash FOUND_STATE");
				MaterialStyledDialogSupporter.callMaterialStyledDialogDelete(getActivity(), getActivity(), getActivity().getResources().getString(R.string.message_remove_order),
						getActivity().getResources().getString(R.string.title_remove_order), (byte) 0);
				break;
			}
			case 1:
			{
				Log.v("DRAG", "ACTION_DROP - icon_trash ACCEPTED_STATE");
				MaterialStyledDialogSupporter.callMaterialStyledDialogDelete(getActivity(), getActivity(), getActivity().getResources().getString(R.string.message_remove_order),
						getActivity().getResources().getString(R.string.title_remove_order), (byte) 1);
				break;
			}
			case 3:
			{
				Log.v("DRAG", "ACTION_DROP - icon_trash PICKED_UP_STATE");
				MaterialStyledDialogSupporter.callMaterialStyledDialogDelete(getActivity(), getActivity(), getActivity().getResources().getString(R.string.message_remove_order),
						getActivity().getResources().getString(R.string.title_remove_order), (byte) 2);
				break;
			}
			case 7:
			{
				Log.v("DRAG", "ACTION_DROP - icon_trash OP_NOTIFIED");
				MaterialStyledDialogSupporter.callMaterialStyledDialogDelete(getActivity(), getActivity(), getActivity().getResources().getString(R.string.message_remove_order),
						getActivity().getResources().getString(R.string.title_remove_order), (byte) 3);
				break;
			}
		}
	}

	/**
	 * The casts assume cObjBags is an ObjBags in state 1 and an ObjOrderInfo in state 3. Any other
	 * type throws ClassCastException to the caller.
	 */
	private void checkActionDrogCheckCode() throws Exception
	{
		switch (getCurrentState())
		{
			case 1:
			{
				Log.v("DRAG", "ACTION_DROP - icon_checkedCode PICKED_UP_STATE");
				if (!((ObjBags)cObjBags).isAds())
				{
					CustomAnimations.onDisplayKeyboardCheckCode(mainView ,true, (byte) 1);
					initKeyCheckStoreCode(((ObjBags) cObjBags).getBag().getLeaderId(), ((ObjBags) cObjBags).getBag().getTransactionBagId());
				}
				break;
			}
			case 3:
			{
				Log.v("DRAG", "ACTION_DROP - icon_checkedCode PICKED_UP_STATE");
				if (!((ObjOrderInfo)cObjBags).isCancelTheLimitDrop())
				{
					CustomAnimations.onDisplayKeyboardCheckCode(mainView ,true, (byte) 1);
					initKeyCheckCode(((ObjOrderInfo) cObjBags).getOrder().getBuyerCodeHide(), ((ObjOrderInfo) cObjBags).getOrder().getOrderId());
				}
				break;
			}
		}
	}

	/**
	 * Finds the matching entry in lstAvailableBags by total leader id, not by reference. Both map
	 * cache entries for the bag and its store are cleared before it is removed.
	 */
	public void actionDropDeleteFoundState() throws Exception
	{
		if (cObjBags instanceof ObjAvailableBags)
		{
			// cObjBag is the matching bag in the available list
			final ObjAvailableBags cObjBag = YBProcessData.ManageDataBags.returnIndexAvailableBagsInList(((ObjAvailableBags)cObjBags).getShortMultiBag().getTotalLeaderId(), YBGlobalVariables.lstAvailableBags);
			if (cObjBag != null)
			{
				clearCacheMapManager(MapManager.returnIdAvailableBagId(cObjBag.getShortMultiBag().getTotalBagId())+ DataBagSP.countTotalOrder(cObjBag.getShortMultiBag()));
				clearCacheMapManager(MapManager.returnIdAvailableBagStoreId(cObjBag.getShortMultiBag().getTotalBagId())+ DataBagSP.countTotalOrder(cObjBag.getShortMultiBag()));
				int index = YBGlobalVariables.lstAvailableBags.indexOf(cObjBag);
				// indexOf gives -1 when the entry is absent, and this guard skips the removal in
				// that case.
				if (index != -1) YBGlobalVariables.lstAvailableBags.remove(index);
				clearAllMarker();
				MainActivity.callGoFoundStateWithRefresh();
			}
		}
	}

	public void actionDropDeleteAcceptedState()
	{
		if (cObjBags != null)
		{
			if (cObjBags instanceof ObjBags)
			{
				if (!((ObjBags)cObjBags).isAds())
				{
					YBGlobalVariables.LAST_TYPE_MENU = OrderSignal.YC_ACCEPTED_CANCEL;
					onPostSignalDelete((ObjBags)cObjBags);
				}
			}
		}
	}

	public void actionDropDeletePickedupState()
	{
		if (cObjBags != null)
		{
			if (cObjBags instanceof ObjOrderInfo)
			{
				YBGlobalVariables.LAST_TYPE_MENU = OrderSignal.YC_PICKED_UP_CANCEL;
				onPostSignalPickedUpCancel((ObjOrderInfo)cObjBags);
			}
		}
	}

	/**
	 * Clears all markers and returns to the found state, but only when the selection is an
	 * ObjAvailableBags.
	 */
	public void actionDropDeleteOpNotifiedState() throws Exception
	{
		if (cObjBags != null)
		{
			if (cObjBags instanceof ObjAvailableBags)
			{
				this.clearAllMarker();
				MainActivity.callGoFoundStateWithRefresh();
			}
		}
	}

	/**
	 * The state codes follow the log tags: 0 found, 1 accepted, 3 picked up, 7 OP notified. What
	 * happens depends on both the state and the runtime type of cObjBags.
	 */
	public void checkActionDropBag(final int typeAction) throws Exception
	{
		switch (getCurrentState())
		{
			case 0:
			{
				Log.v("TEST", "ACTION_DROP - FOUND_STATE");
				// Go acceptState
				if (cObjBags != null)
				{
					if (cObjBags instanceof ObjAvailableBags)
					{
						// Acceptance goes ahead only if the bag is not accepted by someone else,
						// not canceled and not locked. Otherwise the drop does nothing.
						if (!((ObjAvailableBags)cObjBags).isAcceptedByOther() && !((ObjAvailableBags)cObjBags).isCanceled() && !((ObjAvailableBags)cObjBags).getShortMultiBag().isLock())
						{
							Log.v("TEST", "ACTION_DROP - FOUND_STATE - accepted");
							YBProcessData.ManageLoginStastusLogic.checkValidatedLoginStatus(getActivity(), this, (ObjAvailableBags)cObjBags, 0, typeAction);
						}
						else
						{
							Log.v("TEST", "ACTION_DROP - FOUND_STATE - nothing");
						}
					}
				}
				break;
			}
			case 1:
			{
				if (cObjBags != null)
				{
					if (cObjBags instanceof ObjBags)
					{
						// The loading dialog is shown before the signal is posted, so it covers
						// the request.
						YBProcessData.ManageDialogLoading.showDialog(getActivity());
						onPostSignalOrderIsPickedUp((ObjBags)cObjBags);
					}
				}
				break;
			}
			case 3:
			{
				if (cObjBags != null)
				{
					if (cObjBags instanceof ObjBags)
					{
					}
					else if (cObjBags instanceof ObjMultiBag)
					{
						displayDataAtMidBag(true, cObjBags, YBGlobalVariables.CARRIER_CODE);
					}
					else if (cObjBags instanceof ObjOrderInfo)
					{
						if (cObjBags instanceof ObjOrderInfo)
						{
							// Finishing needs the order to be neither returned nor check-returned
							// nor waiting for a screen update. If the buyer code is unchecked, the
							// code keyboard opens instead.
							if (!((ObjOrderInfo) cObjBags).isCheckReturned() && !((ObjOrderInfo) cObjBags).isReturn() && !((ObjOrderInfo) cObjBags).isUpdateScreen())
							{
								if (((ObjOrderInfo) cObjBags).isCheckedBuyerCode())
								{
									if (!((ObjOrderInfo) cObjBags).isFinish())
									{
										YBGlobalVariables.LAST_TYPE_MENU = OrderSignal.BUYER_CODE_CHECKED;
										YBProcessData.ManageDialogLoading.showDialog(getActivity());
										onPostSignalFinish();
									}
								}
								else
								{
									checkActionDrogCheckCode();
								}
							}
						}
					}
				}
				break;
			}
			case 7:
			{
				Log.v("TEST", "ACTION_DROP - OP_NOTIFIED");
				// Goto acceptState
				if (cObjBags instanceof ObjAvailableBags)
				{
					if (!((ObjAvailableBags)cObjBags).isAcceptedByOther() && !((ObjAvailableBags)cObjBags).isCanceled() && !((ObjAvailableBags)cObjBags).getShortMultiBag().isLock())
					{
						Log.v("TEST", "ACTION_DROP - OP_NOTIFIED - accepted");
						YBProcessData.ManageLoginStastusLogic.checkValidatedLoginStatus(getActivity(), this, (ObjAvailableBags)cObjBags, 0, typeAction);
					}
					else
					{
						Log.v("TEST", "ACTION_DROP - OP_NOTIFIED - nothing");
					}
				}
				break;
			}
		}
	}

	/**
	 * Resets the shared variables first. It then caches the user with app type 2 and the current
	 * state, and only then swaps in StoreFragment. A null cached user only skips the user update.
	 */
	public void onChangeStoreFragment()
	{
		resetWorkingVariable();
		MainActivity.resetAllVariablesUsingMain();
		ObjUser cObjUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
		if (cObjUser != null)
		{
			Log.v("TEST", "onChangeCarrierFragment-> MainFragment-> objUser is not null");
			cObjUser.setTypeApp(String.valueOf(2));
			// Cached data in storage device
			cObjUser.setDefaultApp(2);
			YBProcessData.ManageCachedDataUtils.cachedObjUserData(getActivity(), cObjUser);
		}
		else
		{
			Log.v("TEST", "onChangeCarrierFragment-> MainFragment-> objUser is null");
		}
		StoreHomeScreenState storeHomeScreenState = new StoreHomeScreenState();
		storeHomeScreenState.setCurrentState(YBGlobalVariables.cState);
		YBProcessData.ManageCachedDataUtils.cachedState(getActivity(), YBGlobalVariables.cState.getBaseFlowState().returnState());
		replaceFragment(new StoreFragment());
	}

	private void resetWorkingVariable()
	{
	}
}
