package garlavia.com.branoto.ui.store;

import android.app.Activity;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garlavia.dataCollectorApi.model.APIResponse;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBBaseFragment;
import garlavia.com.branoto.base.YBDataNetworkListener;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBObjBase;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.carrier.ObjDetailOrder;
import garlavia.com.branoto.data.store.OBjStoreOrderInfo;
import garlavia.com.branoto.data.store.ObjStores;
import garlavia.com.branoto.data.store.StoreDelivery;
import garlavia.com.branoto.data.store.StoreOrders;
import garlavia.com.branoto.map.MapManager;
import garlavia.com.branoto.ui.animations.CustomAnimations;
import garlavia.com.branoto.ui.customize_dialogs.store.DetailOrderStoreDialog;
import garlavia.com.branoto.ui.working.adapter_list_detail_orders.AdapterLstDetailOrder;
import garlavia.com.branoto.utils.MessageErrorServer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import branoto.com.contract.dto.OrderBasicItemInfo;
import branoto.com.contract.store.CarrierLocationDTO;

/**
 * <b><i><u>Description : </u></i></b><br>
 * [ Class] : Extends to a Fragment of App<br>
 * [Todo ] : Display Fragment of the App when Store select. <br>
 */
public class StoreFragment extends YBBaseFragment implements
		DatePickerDialog.OnDateSetListener {
	// Currently selected store or order
	public static YBObjBase cObjStore = null;
	/**
	 * Static, so every instance shares it. The weak reference does not keep the activity alive.
	 */
	private static WeakReference<Activity> refActivity = null;
	private static View mainView = null;
	private void onDisplayKeyPressed(View mView, byte tDisplay, byte cIndex) {
		// Display background and color of a pressed key
		switch (tDisplay) {

		case 0:
			((ImageView) mView.findViewById(R.id.bg_item_key))
					.setBackgroundResource(R.drawable.bg_btn_key_code);
			((TextView) mView.findViewById(R.id.txt_item_key))
					.setTextColor(getActivity().getResources()
							.getColorStateList(R.color.color_txt_check_code));
			break;
		case 1:
			((TextView) mView.findViewById(R.id.txt_item_key))
					.setTextColor(getActivity().getResources()
							.getColorStateList(R.color.color_txt_check_code));
			break;
		case 2:
			((TextView) mView.findViewById(R.id.txt_item_key))
					.setTextColor(getActivity().getResources()
							.getColorStateList(R.color.color_txt_check_code));
			break;
		case 3:
			((TextView) mView.findViewById(R.id.txt_item_key))
					.setTextColor(getActivity().getResources()
							.getColorStateList(R.color.color_txt_check_code));

			break;
		default:
			break;
		}
		// This switch always sets the background, and it runs after the first one, so the
		// background always comes from cIndex. The background set for tDisplay 0 is always
		// replaced; tDisplay only decides the text color, and values outside 0..3 leave the color
		// unchanged.
		switch (cIndex) {

		case 11:
			((ImageView) mView.findViewById(R.id.bg_item_key))
					.setBackgroundResource(R.drawable.bg_btn_key_code_del);
			break;

		case 8:
			((ImageView) mView.findViewById(R.id.bg_item_key))
					.setBackgroundResource(R.drawable.bg_btn_key_code_clear);
			break;

		default:
			((ImageView) mView.findViewById(R.id.bg_item_key))
					.setBackgroundResource(R.drawable.bg_btn_key_code);
			break;
		}
	}
	private static LinearLayout layoutKeyboardCheckCode = null;
	private void initKeyCheckCode() {
		// Reset Keyboard
		randomKey();
		resetKeyboard();
	}
	

	/**
	 * Display Key Check Code
	 */
	private void randomKey() {
		// Reassigned on every pass. The default branch cannot be reached for i in 1..12.
		String Code = null;
	
		// Resolves the key views by name, "key_1" through "key_12", so the layout must define all
		// twelve ids. An exception on any key stops the loop, and the keys after it keep their old
		// labels.
		for (byte i = 1; i < 13; i++) {
			try {
				int resID = getActivity().getResources().getIdentifier("key_" + i, "id",
						getActivity().getPackageName());
				LinearLayout layout = (LinearLayout) layoutKeyboardCheckCode
						.findViewById(resID);
				TextView txt = (TextView) layout.findViewById(R.id.txt_item_key);
				// Each position gets a fixed label. Positions 8 and 11 get an empty label; they
				// are the indexes that onDisplayKeyPressed draws with the clear and delete
				// backgrounds.
				switch (i) {
				case 1:
					Code = String.valueOf(5);
					break;
				case 2:
					Code = String.valueOf(1);
					break;
				case 3:
					Code = String.valueOf(9);
					break;
				case 4:
					Code = String.valueOf(6);
					break;
				case 5:
					Code = String.valueOf(2);
					break;
				case 6:
					Code = String.valueOf(0);
					break;
				case 7:
					Code = String.valueOf(3);
					break;
				case 8:
					Code = String.valueOf("");
					break;
				case 9:
					Code = String.valueOf(7);
					break;
				case 10:
					Code = String.valueOf(4);
					break;
				case 11:
					Code = String.valueOf("");
					break;
				case 12:
					Code = String.valueOf(8);
					break;
				default:
					break;
				}
				txt.setText(Code);
			} catch (Exception ex) {
				Log.i("TEST", "Random Key error: " + ex.toString());
				break;
			}
		}
	}
	
	/**
	 * Set Text of TextView Check Code
	 */
	private void onDisplayTextViewCheckCode(int visibility) {
		((TextView) mainView.findViewById(R.id.txt_store_check_code)).setText("");
		((TextView) mainView.findViewById(R.id.txt_store_check_code))
				.setVisibility(visibility);
		((TextView) mainView.findViewById(R.id.txt_store_check_code))
				.setTextColor(getActivity().getResources().getColor(
						R.color.color_item_keyboard_selected));
	}

	/**
	 * [CallBack] : Result when send CODE CHECK to the server.
	 * 
	 * @param result
	 */
	public void onStoreCodeCheck(APIResponse result) {
		if (result != null) {

			// Error 0 means the code was accepted. Only a store in delivery mode moves on, and the
			// cast requires cObjStore to be an ObjStores at this point.
			if (result.getError() == 0) {
				Log.v("TEST", "right key");
			
				if (((ObjStores) cObjStore).isDelivery()) {
					onStoreCheckedCodeSuccess(result.getMessage());
				}
			} else if (result.getError() >= 100
					&& result.getError() <= 112) {
				// Token Error. Let user login with a old session.
				YBProcessData.ManageLastToken
						.onStartActivityWithCacheLastToken(
								result.getMessage(), getActivity());
			} else {
				Log.v("TEST", "wrong key");
				// Show the error message and vibrate
				try {
					// refActivity is a weak reference, so get() can return null once the activity
					// is gone. The catch keeps a failed toast or vibration from stopping the
					// wrong-key display below.
					YBProcessData.MessageUtils
							.displayToast(
									refActivity.get(),
									MessageErrorServer.convertOrderErrorMessage(
											refActivity.get(),
											result.getError()));
					YBProcessData.PhoneUtils
							.viratePhone(refActivity.get());
				} catch (Exception e) {
					e.printStackTrace();
				}

				// Display wrong position checked by user
				displayWrongKeys();
				// Reset the keyboard after the wrong keys were shown
				new CountDownTimer(5000L,
						1000L) {

					@Override
					public void onTick(long millisUntilFinished) {

					}

					@Override
					public void onFinish() {
						resetKeyboard();
						YBProcessData.ManageDialogLoading.closeDialog();
					}
				}.start();
			}
		} else {
			// A null result only closes the loading dialog; the keyboard is left as it is.
			YBProcessData.ManageDialogLoading.closeDialog();
		}
	}

	/**
	 * [CallBack] : Fail when send CODE CHECK to the server.
	 */
	public void callOnStoreCheckedCodeFail() {
		// hide layout
		CustomAnimations.onDisplayKeyboardCheckCode(mainView, false,
				(byte) 2);
		onDisplayTextViewCheckCode(View.GONE);
		// Reset all btnKeypad
		resetKeyboard();
		YBProcessData.ManageDialogLoading.closeDialog();
	}

	/**
	 * [CallBack] : Signal Store A carrier near a store
	 */
	public void callonStoreSignalCarrierNearStore(
			final APIResponse apiResponse) {
		if (apiResponse != null) {
			// The response is handled 5000 ms later, inside onFinish; apiResponse is final so the
			// timer can read it.
			new CountDownTimer(5000L, 1000L) {

				public void onTick(long millisUntilFinished) {
				}

				public void onFinish() {
					try {
						Log.i("TEST", "callonStoreSignalCarrierNearStore state: "
								+ String.valueOf(apiResponse));
						if (apiResponse.getError() == 0) {
							try {
								Log.i("TEST",
										"callonStoreSignalCarrierNearStore Data: "
												+ apiResponse.getMessage());
								if (apiResponse.getMessage() != null) {
									JSONArray jsonArray = new JSONArray(
											apiResponse.getMessage());
									// An empty array means no carrier is near. Only the store icon
									// is drawn, and the global is cleared so no earlier carrier
									// data remains.
									if (jsonArray.length() > 0) {
										StoreDelivery storeDelivery = YBDataNetworkListener
												.returnCarrierNearStoreCheckDTO(jsonArray);
										ObjStores objStores = YBDataNetworkListener
												.convertFromStoreDataCarrierNearStore(storeDelivery);
										// Stored before drawing. onMovetoBound and
										// onDrawMakerNearStore catch their own exceptions, so the
										// global is set even if drawing fails.
										YBGlobalVariables.objStoreNearCarrier = objStores;
										Log.i("TEST",
												"callonStoreSignalCarrierNearStore Data YBGlobalVariables.objStoreNearCarrier: "
														+ YBGlobalVariables.objStoreNearCarrier);
										// Moves the camera to the store bounds first, then draws
										// the markers.
										onMovetoBound(objStores);
										onDrawMakerNearStore(
												(ObjStores) cObjStore, objStores
														.getLstObjStoreOrderInfo());
										YBProcessData.ManageDialogLoading.closeDialog();
									} else {
										// No carrier near the store: draw
										// only the store icon
										onDrawIconStore((ObjStores) cObjStore);
										YBGlobalVariables.objStoreNearCarrier = null;
										YBProcessData.ManageDialogLoading.closeDialog();
									}
								}
							} catch (Exception e) {
								Log.e("TEST",
										"callonStoreSignalCarrierNearStore error: "
												+ e.toString());
								YBProcessData.ManageDialogLoading.closeDialog();
							}

						} else {
							YBProcessData.ManageDialogLoading.closeDialog();
						}
					} catch (Exception e) {
						YBProcessData.ManageDialogLoading.closeDialog();
					}

				}
			}.start();

		} else {
			YBProcessData.ManageDialogLoading.closeDialog();
		}
	}

	/**
	 * [CallBack] : Signal Location Store when accept a order. This method call
	 * during a order.
	 */
	public void callonLocationStoreTakeOrder(final APIResponse apiResponse) {
		if (apiResponse != null) {
			if (apiResponse.getError() == 0) {
				try {
					Log.i("TEST", "callonLocationStoreTakeOrder Data: "
							+ apiResponse.getMessage());
					if (apiResponse.getMessage() != null) {
						// Hidden as soon as a message arrives, before parsing, so a parse failure
						// still leaves the button hidden.
						btnAction.setVisibility(View.GONE);
						Gson gson = new Gson();
						CarrierLocationDTO carrierLocationDTO = gson
								.fromJson(apiResponse.getMessage(),
										CarrierLocationDTO.class);
						// Only an order selection is updated with the carrier state and position;
						// for any other selection the response only closes the dialog.
						if (cObjStore instanceof OBjStoreOrderInfo) {
							((OBjStoreOrderInfo) cObjStore)
									.setState(carrierLocationDTO.getState());
							((OBjStoreOrderInfo) cObjStore)
									.setCarrierLocation(new LatLng(
											carrierLocationDTO.getPositionLat(),
											carrierLocationDTO.getPositionLong()));
							// Draw the order with the carrier position on the map
							if (cMapManager != null) {
								// get() can return null even when the reference is set; the
								// resulting exception is caught below, which closes the dialog.
								cMapManager.get().drawStoreMarkerOnMap(getActivity(),
										cObjStore, null);
							}
						}
						YBProcessData.ManageDialogLoading.closeDialog();
						Log.i("TEST", "End Data");
					}
				} catch (Exception e) {
					Log.e("TEST", "callonLocationStoreTakeOrder error: "
							+ e.toString());
					YBProcessData.ManageDialogLoading.closeDialog();
				}

			} else {
				YBProcessData.ManageDialogLoading.closeDialog();
			}
		} else {
			YBProcessData.ManageDialogLoading.closeDialog();
		}
	}

	/**
	 * [CallBack] : Orders signalled for the store
	 */
	public void callonStoreSignalOrders(final APIResponse apiResponse) {
		// This outer try lets the closeDialog call at the end run on every path, including paths
		// that already closed the dialog.
		try {
			if (apiResponse != null) {
				if (apiResponse.getError() == 0) {
					try {
						Log.i("TEST", "callonStoreSignalOrders Data: "
								+ apiResponse.getMessage());
						if (apiResponse.getMessage() != null) {
							JSONArray jsonArray = new JSONArray(
									apiResponse.getMessage());
							if (jsonArray.length() > 0) {
								txtStoreDes.setVisibility(View.GONE);
								// hide layout
								setStatusLayoutChooseTypeOrder(false);
								// Retrieve data when Signal Store
								StoreOrders storeOrders = YBDataNetworkListener
										.returnOrderStoreCheckDTO(jsonArray);
								ObjStores objStores = YBDataNetworkListener
										.convertFromStoreDataOrders(storeOrders);
								// The orders flag is set before the object is published as
								// currentObjStore.
								objStores.setIsOrders(true);
								YBGlobalVariables.currentObjStore = objStores;
								onPostSignalStoreOrdersSuccess(objStores);
								// Set visible button action
								statusBtnAction((byte) 2);
								Log.i("TEST", "End Data");
							} else {
								// Remove all marker on map
								if (cMapManager != null) {
									cMapManager.get().clearAllMarker(getActivity());
								}
								// Draw marker current a store
								onDrawIconStore((ObjStores) cObjStore);
								// Display toast no order tracking/taking
								YBProcessData.MessageUtils.displayToast(getActivity(),
										getActivity().getResources().getString(
												R.string.no_order_tracking));
								YBProcessData.ManageDialogLoading.closeDialog();
							}

						}
					} catch (Exception e) {
						Log.e("TEST", "callonStoreSignalOrders error: "
								+ e.toString());
						YBProcessData.ManageDialogLoading.closeDialog();
					}

				}
			}
		} catch (Exception e) {
		}
		YBProcessData.ManageDialogLoading.closeDialog();
	}

	/**
	 * Static and weak like refActivity. Callers check the reference for null, but get() can still
	 * return null.
	 */
	private static WeakReference<MapManager> cMapManager;
	private TextView txtTotalCodDetailOrder, txtTotalCodMenuTop,
			txtBuyerName, txtBuyerTel, txtBuyerAddress;
	private Button btnAction;
	private ListView lstDetailBags;
	private List<ObjDetailOrder> lstDataOrderDetail;

	/**
	 * Draw markers of the orders near a store
	 */

	private void onDrawMakerNearStore(ObjStores currentStore,List<OBjStoreOrderInfo> listOrder) {
		// The log line reads the store location first, so a null store or location throws here and
		// nothing is drawn.
		try {
			Log.i("TEST",
					"onDrawMakerNearStore : "
							+ currentStore.getStoreLocation().latitude + " - " + currentStore.getStoreLocation().longitude);
			if (cMapManager != null) {
					cMapManager.get().drawStoreMarkerOnMap(getActivity(), currentStore,listOrder);
				}
		} catch (Exception ex) {
			Log.e("TEST", "onDrawMakerNearStore error: " + ex.toString());
		}

	}
	private void onMovetoBound(ObjStores objStore){
		try{
			if (cMapManager != null) {
				cMapManager.get().moveToBoundStore(getActivity() ,getActivity(), objStore);
			}
		}catch(Exception ex){
			Log.e("TEST", "onMovetoBound Store error: "+ex.toString());
		}
		 
	}
	
	/**
	 * Draw the store icon
	 */
	private void onDrawIconStore(ObjStores currentStore) {
		try {
			Log.i("TEST",
					"onDrawIconStore : "
							+ currentStore.getStoreLocation().latitude + " - " + currentStore.getStoreLocation().longitude);
			if (cMapManager != null) {
				cMapManager.get().drawStoreIcon(currentStore);
			}
		} catch (Exception ex) {
			Log.e("TEST", "onDrawIconStore error: " + ex.toString());
		}
	}
	private TextView txtStoreDes;

	/**
	 * Set Data toolbar for View Detail Order
	 */
	private void setDataMenuTopDetailOrder(double totalCodeOrders)
			throws Exception {
		if (YBGlobalVariables.currentObjStore != null) {
			// A total COD of exactly 0 hides the top text.
			if (YBGlobalVariables.currentObjStore.getTotalCod() != 0) {
				txtTotalCodMenuTop.setVisibility(View.VISIBLE);
				YBProcessData.MessageUtils
						.displayHtmlCODString(
								txtTotalCodMenuTop,
								getResources()
										.getString(R.string.txt_title_total_cod_store),
								String.valueOf(YBProcessData.CurrencyUtils
										.returnShortCurrencyNotRound(YBGlobalVariables.currentObjStore
												.getTotalCod())));
			} else
				txtTotalCodMenuTop.setVisibility(View.GONE);
		}
		// A total of 0 clears the text instead of showing "COD 0".
		if (totalCodeOrders != 0) {
			txtTotalCodDetailOrder.setText("COD "
					+ YBProcessData.CurrencyUtils.returnShortCurrencyNotRound(totalCodeOrders));
		} else {
			txtTotalCodDetailOrder.setText("");
		}
	}

	/**
	 * Show the detail order dialog of the current order
	 */
	private void onCallDetailInfoOrderStore() {
		try {
			if (cObjStore != null) {
				if (cObjStore instanceof OBjStoreOrderInfo) {
					// A new list on each call, so items from an earlier order do not build up.
					lstDataOrderDetail = new ArrayList<ObjDetailOrder>();
					// The dialog opens only if the order has basic info and at least one item;
					// otherwise nothing is shown.
					if (cObjStore != null
							&& cObjStore instanceof OBjStoreOrderInfo
							&& ((OBjStoreOrderInfo) cObjStore)
									.getObjBasicInfo() != null
							&& !((OBjStoreOrderInfo) cObjStore)
									.getObjBasicInfo().getOrderBasicItem()
									.isEmpty()) {
						for (OrderBasicItemInfo items : ((OBjStoreOrderInfo) cObjStore)
								.getObjBasicInfo().getOrderBasicItem()) {
							ObjDetailOrder objDetailOrder = new ObjDetailOrder();
							objDetailOrder.setDesc(items.getItemDescription());
							objDetailOrder.setTitle(items.getTitle());
							objDetailOrder.setNumb(items.getQuantity());
							lstDataOrderDetail.add(objDetailOrder);
						}
						Log.v("TEST",
								"onCallDetailInfoOrderStore ecomNumb: "
										+ ((OBjStoreOrderInfo) cObjStore)
												.getObjBasicInfo()
												.getEcomNumber()
										+ " ecomDes: "
										+ ((OBjStoreOrderInfo) cObjStore)
												.getObjBasicInfo()
												.getDescription()
										+ " lstData: "
										+ new Gson()
												.toJson(lstDataOrderDetail));
						
							// At most one detail dialog is shown at a time.
							if (!DetailOrderStoreDialog.isExisted()) {
								// The state comes from YBGlobalVariables.currentObjStore, not from
								// cObjStore. The fee is formatted with the short, unrounded
								// currency helper.
								DetailOrderStoreDialog newFragment = DetailOrderStoreDialog
										.newInstance(
												((OBjStoreOrderInfo) cObjStore)
														.getObjBasicInfo()
														.getEcomNumber(),
												((OBjStoreOrderInfo) cObjStore)
														.getObjBasicInfo()
														.getDescription(),
												((OBjStoreOrderInfo) cObjStore)
														.getObjBasicInfo()
														.getNote(),
												new Gson()
														.toJson(lstDataOrderDetail),
												((OBjStoreOrderInfo) cObjStore)
														.getBuyerInfo()
														.getBuyerName(),
												((OBjStoreOrderInfo) cObjStore)
														.getBuyerInfo()
														.getBuyerAddress(),
												((OBjStoreOrderInfo) cObjStore)
														.getBuyerInfo()
														.getBuyerPhone(),
												YBGlobalVariables.currentObjStore
														.getState(),
														String.valueOf(YBProcessData.CurrencyUtils.returnShortCurrencyNotRound(((OBjStoreOrderInfo) cObjStore).getFee())));

								newFragment.show(getFragmentManager(),
										"DetailOrderStoreDialog");

							}
						
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fill the buyer and order detail layout after the code was checked
	 */
	private void onCallDetailStoreAfterCheckedCode() {
		try {
			if (cObjStore != null) {
				if (cObjStore instanceof OBjStoreOrderInfo) {
					// A new list on each call, so entries do not build up across calls.
					lstDataOrderDetail = new ArrayList<ObjDetailOrder>();
					// The buyer fields and item list are filled only when the order has basic info
					// and at least one item.
					if (cObjStore != null
							&& cObjStore instanceof OBjStoreOrderInfo
							&& ((OBjStoreOrderInfo) cObjStore)
									.getObjBasicInfo() != null
							&& !((OBjStoreOrderInfo) cObjStore)
									.getObjBasicInfo().getOrderBasicItem()
									.isEmpty()) {
						for (OrderBasicItemInfo items : ((OBjStoreOrderInfo) cObjStore)
								.getObjBasicInfo().getOrderBasicItem()) {
							ObjDetailOrder objDetailOrder = new ObjDetailOrder();
							objDetailOrder.setDesc(items.getItemDescription());
							objDetailOrder.setTitle(items.getTitle());
							objDetailOrder.setNumb(items.getQuantity());
							lstDataOrderDetail.add(objDetailOrder);

						}
						Log.v("TEST",
								"onCallDetailStoreAfterCheckedCode ecomNumb: "
										+ ((OBjStoreOrderInfo) cObjStore)
												.getObjBasicInfo()
												.getEcomNumber()
										+ " ecomDes: "
										+ ((OBjStoreOrderInfo) cObjStore)
												.getObjBasicInfo()
												.getDescription()
										+ " lstData: "
										+ new Gson()
												.toJson(lstDataOrderDetail));
					
						txtBuyerName.setText(((OBjStoreOrderInfo) cObjStore).getBuyerInfo().getBuyerName());
						txtBuyerAddress.setText(((OBjStoreOrderInfo) cObjStore).getBuyerInfo().getBuyerAddress());
						txtBuyerTel.setText(((OBjStoreOrderInfo) cObjStore).getBuyerInfo().getBuyerPhone());
						// A new adapter is set each time, so the list shows only this order's
						// items.
						AdapterLstDetailOrder adapterOrderDetail = new AdapterLstDetailOrder(
								getActivity(), lstDataOrderDetail);
						lstDetailBags.setAdapter(adapterOrderDetail);
						adapterOrderDetail.notifyDataSetChanged();
						// Will call layout Detail Buyer
						onSetVisibleLayoutOrderDetail(0, ((OBjStoreOrderInfo) cObjStore).getCod());
							
								 
					}
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
