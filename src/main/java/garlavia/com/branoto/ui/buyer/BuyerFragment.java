/*
 * Drives the buyer home screen: five bag views that slide to bring an order to the centre, a map
 * of the selected order, and a notification badge. Server callbacks such as
 * onGetBuyerListOrderDataSuccess fill the shared YBGlobalVariables.lstBags, pad it to three
 * entries and, in state 13, take entry 1 as cObjBuyer, which onCallShowBuyerCode and the map
 * methods then render. A tap on a side bag starts five translate animations, and the fifth to end
 * triggers doActionAfterSwipe, which redraws the map and rescales the bags. Many fields are static
 * and shared by every instance, and onInitData must assign the view fields before the swipe, reset
 * and resume paths run.
 */
package garlavia.com.branoto.ui.buyer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.ImageUrlRequestDTO;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.shehabic.droppy.DroppyClickCallbackInterface;
import com.shehabic.droppy.DroppyMenuPopup;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBBaseFragment;
import garlavia.com.branoto.base.YBDataNetworkListener;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.buyer.BuyerOrders;
import garlavia.com.branoto.data.buyer.OBjBuyerOrderInfo;
import garlavia.com.branoto.data.buyer.ObjBuyers;
import garlavia.com.branoto.data.carrier.ObjDetailOrder;
import garlavia.com.branoto.data.carrier.ObjNotifications;
import garlavia.com.branoto.data.profile.ObjUser;
import garlavia.com.branoto.design_control.BaseControlFlow;
import garlavia.com.branoto.design_control.ControlStateFactory;
import garlavia.com.branoto.design_flow.buyer.BuyerHomeState;
import garlavia.com.branoto.design_flow.carrier.FoundState;
import garlavia.com.branoto.design_flow.store.StoreHomeScreenState;
import garlavia.com.branoto.map.MapManager;
import garlavia.com.branoto.network.GetUrlImagePathListener;
import garlavia.com.branoto.ui.customize_dialogs.buyer.DelayBuyerDialog;
import garlavia.com.branoto.ui.customize_dialogs.buyer.DetailOrderBuyerDialog;
import garlavia.com.branoto.ui.customize_dialogs.common.NotificationDialog;
import garlavia.com.branoto.ui.customize_dialogs.common.RatingDialog;
import garlavia.com.branoto.ui.firstblood.LoginScreenActivity;
import garlavia.com.branoto.ui.main.MainActivity;
import garlavia.com.branoto.ui.store.StoreFragment;
import garlavia.com.branoto.ui.working.MainFragment;
import garlavia.com.branoto.utils.MaterialStyledDialogSupporter;
import garlavia.com.branoto.utils.NotificationBadgeIconSp;
import garlavia.com.branoto.utils.QuickAction;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;

import branoto.com.contract.YcTimes;
import branoto.com.contract.constants.OrderState;
import branoto.com.contract.dto.OrderBasicItemInfo;
import branoto.com.contract.notification.N_BUYER_FINISHED_ORDER;
import branoto.com.contract.notification.N_DELAY_FOR_BUYER;
import branoto.com.contract.constants.RoleCarrier;
import branoto.com.contract.constants.BagasusApp;

public class BuyerFragment extends YBBaseFragment{
	/**
	 * Position of the bag row: 0 when centred, 1 after a left swipe and 3 after a right swipe.
	 * doActionAfterSwipe maps 1 and 3 to refreshBags modes that enlarge the right or the left bag,
	 * and the middle-bag tap reads it to choose vLongPress.
	 */
	private static int cTag								= 1;
	/**
	 * Object-type value passed to BuyerHomeState.onLongPressActionWithObjType; resetData sets it
	 * back to 0.
	 */
	public static int tObj                              = 0;
	/**
	 * The five bag views in screen order tmpLeft, left, mid, right, tmpRight. initMenuBuyer
	 * rebuilds it and tags each view with its index "0" to "4", so index 1 is the left bag and
	 * index 3 the right bag.
	 */
	private static final List<LinearLayout> arrAnimationBags = new ArrayList<LinearLayout>();
	/**
	 * Checked by the side-bag click handlers before a swipe starts; doActionAfterSwipe raises it
	 * at its start and lowers it at its end, and resetData and resetAll clear it.
	 */
	private static boolean isAnimationComplete			= false;
	private LinearLayout leftBag   						= null;
	private LinearLayout tmpLeftBag 					= null;
	private LinearLayout rightBag  						= null;
	private LinearLayout tmpRightBag 					= null;
	private LinearLayout midBag   						= null;
	private static int vLongPress						= 0;
	/**
	 * Set in onInitData from the display width and two dimension resources; leftValueX is how far
	 * each bag slides in one swipe. Example: width 1080, alpha 16 and sizeBag 200 give 540 - 16 -
	 * 100 = 424 pixels.
	 */
	private int width, alpha, sizeBag, leftValueX;
	/**
	 * The order shown in the centre, read from lstBags index 1 by returnCurrentObjBag. It holds an
	 * OBjBuyerOrderInfo for a real order, a filler ObjBuyers entry, or null after an empty order
	 * list, and the display methods branch on that type.
	 */
	public static Object cObjBuyer 						= null;

	/**
	 * Created in initMaps during onInitData; because it is static, every instance's marker and
	 * camera calls use the manager created last.
	 */
	private static MapManager cMapManager;
	private static final String TAG 					= "TEST";
	
	//Notification
	private int cNotification							= -1;
	/**
	 * Notification history, newest first because displayNotificationWhenReceived inserts at index
	 * 0; the whole list is serialized into the notification dialog.
	 */
	public static final List<ObjNotifications> lstNotification = new ArrayList<ObjNotifications>();
	private View bgBack;
	
	/**
	 * Root view from onCreateView; it is static and is passed as the view argument by the swipe,
	 * menu and display helpers.
	 */
	private static View mainView						= null;
	/**
	 * Counts finished bag animations across the five views of one swipe; doActionAfterSwipe resets
	 * it to 0 so the next swipe counts from zero.
	 */
	private static int indexTranslate					= 0;
	/**
	 * A byte counter; values above 99 are shown as "99+".
	 */
	private static byte numbNotification				= 0;
	/**
	 * Set in onAttach. Every runOnUiThread call goes through get(), so those calls need the
	 * fragment to have been attached.
	 */
	private static WeakReference<Activity> refActivity	= null;
	
	private TextView txtDisplayCode, txtDes1, txtNumbOrder, txtNumbNotify, txtTypeAcc;
	private ImageView iconChangeOptionHome;
	
	//QuickAction
	private QuickAction quickAction;
	/**
	 * Dimming background shown with the quick-action popup, toggled by setVisibleBackgroundQuick.
	 */
	private View bgMenuQuick;
	private LinearLayout layoutTmpQuickaction;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs the rating check at creation, before any view exists, so it works from cached user
		// data alone.
		onLoadCheckedRatingBuyerOrder();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Kept in the static mainView because onInitData and the later handlers look up every
		// child view from it.
		mainView 						= inflater.inflate(R.layout.fragment_buyer_v2, container, false);
		return mainView;
	}
	
	@Override 
	protected void onDisplayView() {
		// Mode 0 shows the middle bag at full size with the big background, and the four other
		// bags at 88 percent.
		refreshBags(mainView, 0.88F, (byte) 0);
	}
	
	/**
	 * Show rating dialog for the first finished buyer order
	 * */
	private void onLoadCheckedRatingBuyerOrder(){
		ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
		if(objUser != null){
			if(objUser.getListBuyerFinishOrder() != null && objUser.getListBuyerFinishOrder().size() > 0){
				// Only the first finished order in the cached list is offered for rating; a null
				// or empty list shows nothing.
				onCallDialogRating(objUser.getListBuyerFinishOrder().get(0).getBasicInfo().getEcomNumber(), objUser.getListBuyerFinishOrder().get(0).getCarrierName());
			}
		}
	}
	
	/**
	 * Display dialog to rating
	 * */
	private void onCallDialogRating(String ecomNumb, String carrierName){
		try{
			// The isExisted guard stops a second rating dialog from opening while one is shown;
			// any exception from creating or showing it is printed and swallowed.
			if(!RatingDialog.isExisted()){
				RatingDialog newFragment = RatingDialog.newInstance(ecomNumb, carrierName);
			    newFragment.show(getFragmentManager(), "NotificationDialog");
		    }
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	
	/**
	 * This begin menu bags
	 * */
	private void initMenuBuyer(){
		// The list is static, so clearing it first keeps it at exactly five entries when
		// onInitData runs again.
		arrAnimationBags.clear();
		arrAnimationBags.add(tmpLeftBag);
		arrAnimationBags.add(leftBag);
		arrAnimationBags.add(midBag);
		arrAnimationBags.add(rightBag);
		arrAnimationBags.add(tmpRightBag);
		// These index tags replace the "YB_Middle" tag that onInitData set on midBag, which ends
		// up tagged "2".
		for(byte i = 0; i < arrAnimationBags.size(); i++){
			arrAnimationBags.get(i).setTag(String.valueOf(i));
		}
		// Tapping the left bag swipes the row right so the left bag ends enlarged in the centre.
		// countDraw is cleared first so that initDataBuyer does not animate the row back to the
		// middle.
		arrAnimationBags.get(1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainActivity.countDraw = 0;
				if(!isAnimationComplete){
					onSwipeRightListener(mainView, width, false);
					reloadIndex(false);
				}
			}
		});
		// Tapping the right bag is the mirror case: a left swipe, with reloadIndex(true)
		// refreshing the menu for a left swipe.
		arrAnimationBags.get(3).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainActivity.countDraw = 0;
				if(!isAnimationComplete){
					onSwipeLeftListener(mainView, width, true);
					reloadIndex(true);
				}
			}
		});

		// Tapping the middle bag maps cTag to vLongPress (3 gives 1, 1 gives 3, anything else
		// gives 2), resets the polyline index, asks the flow state for the long-press menu and
		// shows the bgBack overlay, which a tap on bgBack hides again.
		arrAnimationBags.get(2).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				vLongPress = 2; 
				if(cTag == 3){
					vLongPress = 1;
				}else{
					if(cTag == 1){
						vLongPress = 3;
					}
				}
				Log.i(TAG, "initMenuBags cTag: " + cTag);
				checkDrawPathWhenLongPress();
				checkDisplayChooseBag();
				checkDisplayMenuBag();
				bgBack.setVisibility(View.VISIBLE);
			}
		});
	}
	
	private void checkDisplayMenuBag(){
		// Only state 13 is handled. The long-press action receives 1 for an order at the store and
		// 2 for one being delivered; other order states or a non-order cObjBuyer do nothing.
		switch(getCurrentState()){
			case 13:
				if(cObjBuyer instanceof OBjBuyerOrderInfo){
					if(((OBjBuyerOrderInfo)cObjBuyer).getBuyerState() == OrderState.BS_AT_STORE){
						Log.i(TAG, "checkDisplayMenuBag BS_AT_STORE: " + tObj);
						((BuyerHomeState)YBGlobalVariables.cState.getBaseFlowState()).onLongPressActionWithObjType(mainView, getActivity(), tObj, 1);
					}else{
						if(((OBjBuyerOrderInfo)cObjBuyer).getBuyerState() == OrderState.BS_DELIVERING){
							Log.i(TAG, "checkDisplayMenuBag BS_DELIVERING: " + tObj);
							((BuyerHomeState)YBGlobalVariables.cState.getBaseFlowState()).onLongPressActionWithObjType(mainView, getActivity(), tObj, 2);
						}
					}
				}
				break;
		}
	}
	
	private void checkDisplayChooseBag(){
		switch(getCurrentState()){
			case 13:
			break;
		}
	}
	
	/**
	 * Reset all polyline
	 * */
	private void checkDrawPathWhenLongPress(){
		// The default branch matches every state, so the polyline index is reset to 0 whatever the
		// state.
		Log.v(TAG, "checkDrawPathWhenLongPress");
		switch(getCurrentState()){
			default:
				MapManager.indexOfPolyLine = 0;
		    break;
		}
	}
	
	/**
	 * Hide the background overlay
	 * */
	private void alphaAll(){
		bgBack.setVisibility(View.GONE);
	}
	
	/**
	 * Support state after swipe action
	 * */
	private void onLoadDataAfterSwipe(){
		// Rendering errors are logged, not thrown, so the rest of doActionAfterSwipe still runs.
		try{
			onCallShowBuyerCode();
		}catch(Exception ex){
			Log.e(TAG, "onLoadDataAfterSwipe error: " + ex.toString());
		}
	}
	
	/**
	 * Draw all marker available on map after swipe
	 * */
	private void onDrawAllMakerinBuyerApp(){
		// Does nothing unless the centre bag holds a real order. For an order at the store or
		// being delivered, the cached user's coordinates are added to the camera bounds; any other
		// state or a missing user passes a null location.
		if(cObjBuyer instanceof OBjBuyerOrderInfo){
			LatLng location = null;
			Log.i(TAG, "onDrawAllMakerinBuyerApp cObjBuyer: " + cObjBuyer);
			if(((OBjBuyerOrderInfo)cObjBuyer).getBuyerState() == OrderState.BS_AT_STORE){
				ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
				if(objUser != null){
					location = new LatLng(objUser.getUserLat(), objUser.getUserLong());
				}
			}else{
				if(((OBjBuyerOrderInfo)cObjBuyer).getBuyerState() == OrderState.BS_DELIVERING){
					ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
					if(objUser != null){
						location = new LatLng(objUser.getUserLat(), objUser.getUserLong());
					}
				}
			}
			// The bounds use the whole order set in currentObjBuyer, while the marker is drawn
			// only for the centred order.
			onMovetoBound(YBGlobalVariables.currentObjBuyer, location);
			onDrawMakerBuyer((OBjBuyerOrderInfo)cObjBuyer);
		}
	}
	

	/**
	 * This begin read action when user swipe left
	 * */
	private synchronized void onSwipeLeftListener(final View view, final int width, final boolean isLeftSwipe){
		Log.v(TAG, "Buyer Fragment onSwipeLeftListener IS_SWIPE_LEFT 1");
		// cTag is set before the animations start, so doActionAfterSwipe, which runs when they
		// end, sees 1 and enlarges the right bag.
		cTag 											= 1;
		refActivity.get().runOnUiThread(new Runnable(){
			@Override
			public void run() {
				// All five views shift by -leftValueX over 500 ms, and each animation end is
				// counted in indexTranslate.
				onTranslationView(midBag, 0, -leftValueX, 0, 0, 500, false, isLeftSwipe);
				onTranslationView(leftBag, 0, -leftValueX, 0, 0, 500, false, isLeftSwipe);
				onTranslationView(rightBag, 0, -leftValueX, 0, 0, 500, false, isLeftSwipe);
				onTranslationView(tmpRightBag, 0, -leftValueX, 0, 0, 500, false, isLeftSwipe);
				onTranslationView(tmpLeftBag, 0, -leftValueX, 0, 0, 500, false, isLeftSwipe);
			}
		});
	}
	
	
	
	/**
	 * Return mid position after swipe oriental
	 * */
	private synchronized void onReturnMidPositionBags(final View view, final int width, final boolean isLeftSwipe){
		Log.v(TAG, "Buyer Fragment onReturnMidPositionBags IS_FIRST 0");
		// Setting cTag to 0 makes doActionAfterSwipe choose mode 0 and restore the centred layout.
		cTag 				 								= 0;
		refActivity.get().runOnUiThread(new Runnable(){
			@Override
			public void run() {
				// From and to offsets are both 0, so the views return to their laid-out positions;
				// the five animation ends still trigger doActionAfterSwipe.
				onTranslationView(midBag, 0, 0, 0, 0, 500, false, isLeftSwipe);
				onTranslationView(leftBag, 0, 0, 0, 0, 500, false, isLeftSwipe);
				onTranslationView(rightBag, 0, 0, 0, 0, 500, false, isLeftSwipe);
				onTranslationView(tmpRightBag, 0, 0, 0, 0, 500, false, isLeftSwipe);
				onTranslationView(tmpLeftBag, 0, 0, 0, 0, 500, false, isLeftSwipe);
			}
		});
	}
	

	/**
	 * This begin read action when user swipe right
	 * */
	private synchronized void onSwipeRightListener(final View view, final int width, final boolean isLeftSwipe){
		// Mirror of onSwipeLeftListener: cTag becomes 3 and the views shift by +leftValueX, after
		// which doActionAfterSwipe enlarges the left bag.
		cTag 											= 3;
		Log.v(TAG, "Buyer Fragment onSwipeRightListener IS_SWIPE_RIGHT 3");
		refActivity.get().runOnUiThread(new Runnable(){
			@Override
			public void run() {
				onTranslationView(leftBag, 0, leftValueX, 0, 0, 500, false, isLeftSwipe);
				onTranslationView(midBag, 0, leftValueX, 0, 0, 500, false, isLeftSwipe);
				onTranslationView(rightBag, 0, leftValueX, 0, 0, 500, false, isLeftSwipe);
				onTranslationView(tmpLeftBag, 0, leftValueX, 0, 0, 500, false, isLeftSwipe);
				onTranslationView(tmpRightBag, 0, leftValueX, 0, 0, 500, false, isLeftSwipe);
			}
		});
	}
	
	/**
	 * Animates the row back to the middle when cTag is 1 or 3; with cTag 0 nothing is animated.
	 * The argument is only logged.
	 */
	private void checkReturnMidPositionAfterSwipe(final int valueCheckIsLeft){
		Log.v(TAG, "checkReturnMidPositionAfterSwipe:" + valueCheckIsLeft);
		if(cTag == 1){
			onReturnMidPositionBags(mainView,width, true);
		}else{
			if(cTag == 3){
				onReturnMidPositionBags(mainView,width, false);
			}	
		}
	}
	
	/**
	 * This begin translate view with action is transition, scale of view and duration of it.
	 * */
	private synchronized void onTranslationView(final View view, float fX, float tX, float fY, 
			float tY, int duration, final boolean isFillAfer, final boolean isLeft){
		// Fill-after keeps each view drawn at its end offset after the 500 ms animation, because a
		// TranslateAnimation does not change the view's layout position.
		TranslateAnimation animation 					= new TranslateAnimation(fX,tX,fY,tY);
		animation.setDuration(duration);
		animation.setFillAfter(true);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override	public void onAnimationStart(Animation animation) {}
			@Override
			public void onAnimationEnd(Animation animation) {
				indexTranslate++;
				// runs once all five bags finished their animation
				if(indexTranslate > 4){
					doActionAfterSwipe();
				}
			}
			@Override public void onAnimationRepeat(Animation animation) {}
		});
		view.startAnimation(animation);
	}
	
	private void doActionAfterSwipe(){
		// Map drawing is flagged as done and all markers are cleared before onLoadDataAfterSwipe
		// redraws the current order.
		isAnimationComplete							= true;
		cMapManager.setIsMapDrawPathSuccess(true);
		cMapManager.clearAllMarker(getActivity());
		onLoadDataAfterSwipe();
		if(bgBack != null){
			bgBack.setVisibility(View.GONE);
		}
		// The counter is reset before the bags are rescaled, so the next swipe again needs five
		// animation ends.
		indexTranslate 								= 0;
		// cTag picks the enlarged bag: 1 enlarges the right bag, 3 the left bag, and any other
		// value the middle bag.
		if(cTag == 1){
			refreshBags(mainView, 0.88F, (byte) 1);
		}else{
			if(cTag == 3){
				refreshBags(mainView, 0.88F, (byte) 3);
			}else{
				refreshBags(mainView, 0.88F, (byte) 0);
			}
		}
		isAnimationComplete							= false;
	}
	
	private void reloadIndex(final boolean isLefSwipe){
		// The direction only selects which menu refresh runs; in both branches the centred object
		// is read from lstBags index 1.
		if(isLefSwipe){
			refreshMenuWhenSwipeLeft();
			returnCurrentObjBag(1);
		}else{
			refreshMenuWhenSwipeRight();
			returnCurrentObjBag(1);
		}
	}
	
	/**
	 * Refresh menu when swipe left action
	 * */
	private void refreshMenuWhenSwipeLeft(){
		// Only state 13 refreshes the menu; in other states the menu is left unchanged.
		switch(getCurrentState()){
			case 13:
				((BuyerHomeState)YBGlobalVariables.cState.getBaseFlowState()).onDisplayAfterSwipeLeft(mainView, (byte) 0);
			break;
		}
	}
	
	/**
	 * Refresh menu when swipe right action
	 * */
	private void refreshMenuWhenSwipeRight(){
		switch(getCurrentState()){
			case 13:
				((BuyerHomeState)YBGlobalVariables.cState.getBaseFlowState()).onDisplayAfterSwipeRight(mainView, (byte) 0);
			break;
		}
	}
	
	/**
	 * Return object in list to local
	 * */
	private void returnCurrentObjBag(int indBag){
		switch(getCurrentState()){
			case 13:
				Log.i(TAG, "returnCurrentObjBag BUYER_HOME_STATE");
				// get(1) needs at least two entries, and addNewBuyerOrderNull padding the list to
				// three keeps the index in range. In other states cObjBuyer keeps its old value.
				cObjBuyer = YBGlobalVariables.lstBags.get(indBag);
				break;
		}
	}
	
	/**
	 * Check and refresh bag and layout display
	 *  - Change position
	 * 	- Change scale bag small-big
	 * */
	private void refreshBags(final View view, final float scalePercent, final byte tRefresh){
		// Scaling runs on the UI thread through refActivity. Mode 0 enlarges midBag, 1 rightBag
		// and 3 leftBag, each at scale 1.0 with the big background; the other bags get
		// scalePercent (0.88 from every caller) and the small background, and any other mode
		// changes nothing.
		refActivity.get().runOnUiThread(new Runnable(){
			@Override
			public void run() {
				switch(tRefresh){
					case 0:
						tmpLeftBag.setScaleX(scalePercent);
						tmpLeftBag.setScaleY(scalePercent);
						leftBag.setScaleX(scalePercent);
						leftBag.setScaleY(scalePercent);
						midBag.setScaleX(1.0F);
						midBag.setScaleY(1.0F);
						rightBag.setScaleY(scalePercent);
						rightBag.setScaleX(scalePercent);
						tmpRightBag.setScaleX(scalePercent);
						tmpRightBag.setScaleY(scalePercent);
						
						tmpLeftBag.setBackgroundResource(R.drawable.shap_small_bags);
						leftBag.setBackgroundResource(R.drawable.shap_small_bags);
						rightBag.setBackgroundResource(R.drawable.shap_small_bags);
						midBag.setBackgroundResource(R.drawable.shap_big_bags);
						tmpRightBag.setBackgroundResource(R.drawable.shap_small_bags);
				    break;
					case 1:
						tmpLeftBag.setBackgroundResource(R.drawable.shap_small_bags);
						leftBag.setBackgroundResource(R.drawable.shap_small_bags);
						midBag.setBackgroundResource(R.drawable.shap_small_bags);
						rightBag.setBackgroundResource(R.drawable.shap_big_bags);
						tmpRightBag.setBackgroundResource(R.drawable.shap_small_bags);
						
						tmpLeftBag.setScaleX(scalePercent);
						tmpLeftBag.setScaleY(scalePercent);
						leftBag.setScaleX(scalePercent);
						leftBag.setScaleY(scalePercent);
						midBag.setScaleX(scalePercent);
						midBag.setScaleY(scalePercent);
						rightBag.setScaleY(1.0F);
						rightBag.setScaleX(1.0F);
						tmpRightBag.setScaleX(scalePercent);
						tmpRightBag.setScaleY(scalePercent);
				    break;
					case 3:
						tmpLeftBag.setBackgroundResource(R.drawable.shap_small_bags);
						midBag.setBackgroundResource(R.drawable.shap_small_bags);
						rightBag.setBackgroundResource(R.drawable.shap_small_bags);
						leftBag.setBackgroundResource(R.drawable.shap_big_bags);
						tmpRightBag.setBackgroundResource(R.drawable.shap_small_bags);
						
						tmpLeftBag.setScaleX(scalePercent);
						tmpLeftBag.setScaleY(scalePercent);
						leftBag.setScaleX(1.0F);
						leftBag.setScaleY(1.0F);
						midBag.setScaleX(scalePercent);
						midBag.setScaleY(scalePercent);
						rightBag.setScaleY(scalePercent);
						rightBag.setScaleX(scalePercent);
						tmpRightBag.setScaleX(scalePercent);
						tmpRightBag.setScaleY(scalePercent);
				    break;
					default:
					break;
				}
			}
		});
	}
	
	/**
	 * Render maps
	 * */
	private void initMaps(){
		cMapManager 					= new MapManager();
	}

	@Override
	protected void onInitData() {
		Log.i("TEST", "BuyerFragment onInitData");
		// The screen width in pixels, together with the two dimensions below, feeds leftValueX.
		Display display 				= getActivity().getWindowManager().getDefaultDisplay();
		width 							= display.getWidth();
		YBGlobalVariables.COUNT_TIME_REFRESH_BUYER = 0;
		alpha 							= (int) getActivity().getResources().getDimension(R.dimen.margin_general_1);
		sizeBag 						= (int) getActivity().getResources().getDimension(R.dimen.size_item_bag);
		leftValueX 						= (width / 2) - alpha - (sizeBag / 2);
		Log.v(TAG, "width: " + width + " leftValueX: " + leftValueX + " sizeBag: " + sizeBag);
		midBag 									= (LinearLayout) mainView.findViewById(R.id.img_mid_bag);
		midBag.setTag("YB_Middle");
		
		leftBag 								= (LinearLayout) mainView.findViewById(R.id.img_left_bag);
		tmpLeftBag 								= (LinearLayout) mainView.findViewById(R.id.img_tmp_left_bag);
		
		rightBag 								= (LinearLayout) mainView.findViewById(R.id.img_right_bag);
		tmpRightBag 							= (LinearLayout) mainView.findViewById(R.id.img_tmp_right_bag);
		
		// The row starts centred.
		cTag 									= 0;
		
		initMaps();
		ImageButton button = (ImageButton)mainView.findViewById(R.id.itemChangeUser);
		ImageButton itemCall = (ImageButton)mainView.findViewById(R.id.itemCall);
		itemCall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onCallOperator();
			}
		});
		
		ImageButton itemNotification = (ImageButton)mainView.findViewById(R.id.itemNotification);
		itemNotification.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onCallDialogNotification();
			}
		});
		txtNumbNotify = (TextView)mainView.findViewById(R.id.txtNumbNotify);
		txtNumbNotify.setVisibility(View.GONE);
		
		bgBack 									= mainView.findViewById(R.id.bg_back);
		bgBack.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				if(bgBack != null){
					bgBack.setVisibility(View.GONE);
				}
			}
		});
		// Pads lstBags to three entries before initDataBuyer displays the bags and before any
		// later get(1) read.
		addNewBuyerOrderNull();
		refActivity.get().runOnUiThread(new Runnable(){
			@Override
			public void run() {
				initDataBuyer();
			}
		});
		
		// Must come after the five findViewById calls above, since it stores those views in
		// arrAnimationBags and attaches their click handlers.
		initMenuBuyer();
		try{
			// Requests the buyer order list; a failure here is printed and initialisation
			// continues.
			MainActivity.onPostSignalGetListBuyerOrder();
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
		RelativeLayout layoutDetailInfo = (RelativeLayout) mainView.findViewById(R.id.layoutDetailInfo);
		layoutDetailInfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onCallDetailInfoBag();
			}
		});
		LinearLayout itemCallBuyer 			= (LinearLayout) mainView.findViewById(R.id.itemCallBuyer);
		LinearLayout itemCallBuyerAbove		= (LinearLayout) mainView.findViewById(R.id.itemCallBuyerAbove);
		// The delay button gets its icon but starts hidden together with its wrapper; a tap on it
		// runs onCallDelayTime.
		itemCallBuyer.setBackgroundResource(R.drawable.icon_delay_time_v2);
		itemCallBuyer.setVisibility(View.GONE);
		itemCallBuyerAbove.setVisibility(View.GONE);
		itemCallBuyer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onCallDelayTime();
			}
		});
		
		ImageView iconStoreF				= (ImageView) mainView.findViewById(R.id.iconStoreF);
		iconStoreF.setVisibility(View.GONE);
		ImageView iconBuyerF				= (ImageView) mainView.findViewById(R.id.iconBuyerF);
		iconBuyerF.setVisibility(View.GONE);
		
		txtNumbOrder						= (TextView) mainView.findViewById(R.id.txtNumbOrder);
		TextView txtTotalDistance 			= (TextView) mainView.findViewById(R.id.txtTotalDistance);
		txtTotalDistance.setVisibility(View.VISIBLE);
		txtTotalDistance.setText(getActivity().getResources().getString(R.string.byerCode));
		txtDisplayCode 						= (TextView) mainView.findViewById(R.id.txtDisplayCode);
		txtDes1 							= (TextView) mainView.findViewById(R.id.txtDes1);
		
		TextView txtDes2					= (TextView) mainView.findViewById(R.id.txtDes2);
		txtDes2.setVisibility(View.GONE);
		txtTypeAcc 							= (TextView) mainView.findViewById(R.id.txtTypeAcc);
		
		TextView txtTypeApp  				= (TextView) mainView.findViewById(R.id.txtTypeApp);
		txtTypeApp.setText(getResources().getString(R.string.txt_home_buyer));
		iconChangeOptionHome 				= (ImageView) mainView.findViewById(R.id.iconChangeOptionHome);
		iconChangeOptionHome.setVisibility(View.VISIBLE);
		
		LinearLayout layoutInfo 			= (LinearLayout) mainView.findViewById(R.id.layoutInfo);
		
		layoutTmpQuickaction 				= (LinearLayout)mainView.findViewById(R.id.layoutTmpQuickaction);
		bgMenuQuick 						= mainView.findViewById(R.id.bgMenuQuick);
		MainActivity.setSwipeableViewPage(0);
		
		try{
			initQuickAction();
			// Called with true, so the user-name branch runs and the login prompt is not shown
			// here.
			setDisplayNotLogin(true);
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
		
		// The tap decides by the text currently in txtTypeAcc: the login prompt text opens the
		// login screen, and anything else opens the quick-action menu over layoutTmpQuickaction
		// with its background.
		layoutInfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try{
					if(txtTypeAcc.getText().toString().equals(getResources().getString(R.string.txt_login_now))){
						MainActivity.startLoginActivityWithFinish(LoginScreenActivity.class, false, true);
					}else{
						quickAction.show(layoutTmpQuickaction);
						setVisibleBackgroundQuick(true);
					}
				}catch(Exception ex){
					ex.printStackTrace();
				}
			}
		});
	}

	
	/**
	 * Show user name when logged in, otherwise the login prompt
	 * */
	private void setDisplayNotLogin(boolean isLogin)throws Exception{
		if(isLogin){
			displayNameOnMenu();
		}else{
			iconChangeOptionHome.setVisibility(View.GONE);
			txtTypeAcc.setText(getResources().getString(R.string.txt_login_now));
		}
	}

	/**
	 * Display menu Divert to choose carrier or store
	 * */
	private void callDialogChooseTypeApp() throws Exception{
		MaterialStyledDialogSupporter.callMaterialStyledDialogChangeApp(getmActivity(), 2);
	}
	
	/**
	 * Display background menu when onClick complete
	 * @param isDisplay - Data on view invisible or visible
	 */
	public void setVisibleBackgroundQuick(boolean isDisplay) throws Exception{
		if(bgMenuQuick != null){
			if(isDisplay){
				bgMenuQuick.setVisibility(View.VISIBLE);
			}else{
				bgMenuQuick.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * Build the account quick action menu depending on the user role
	 */
	private void initQuickAction() throws Exception{
		// Inflated without a parent, so the layout is attached only when QuickAction shows it.
		RelativeLayout customLayout 	= (RelativeLayout) getActivity().getLayoutInflater().inflate(R.layout.layout_quickaction_menu, null);
		TextView txtUseas 				= (TextView) customLayout.findViewById(R.id.txtUseas);
		TextView txtPersonalAcc 		= (TextView) customLayout.findViewById(R.id.txtPersonalAcc);
		TextView txtLogout 		= (TextView) customLayout.findViewById(R.id.txtLogout);
		TextView txtChangePass 		= (TextView) customLayout.findViewById(R.id.txtChangePass);
		ObjUser objUser 				= YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
		
		// Item visibility follows the cached role. An operator carrier sees personal account and
		// logout, a store user sees logout and change password, and any other role sees use-as,
		// personal account and logout. With no cached carrier info, all four items are hidden.
		if(objUser != null && objUser.getCarrierInfoDTO() != null){
			if(objUser.getCarrierInfoDTO().getRole() == RoleCarrier.ROLE_OP_CARRIER){
				txtUseas.setVisibility(View.GONE);
				txtPersonalAcc.setVisibility(View.VISIBLE);
				txtLogout.setVisibility(View.VISIBLE);
				txtChangePass.setVisibility(View.GONE);
			}else if(objUser.getCarrierInfoDTO().getRole() == RoleCarrier.ROLE_STORE_USER){
				txtUseas.setVisibility(View.GONE);
				txtPersonalAcc.setVisibility(View.GONE);
				txtLogout.setVisibility(View.VISIBLE);
				txtChangePass.setVisibility(View.VISIBLE);
			}else{
				txtUseas.setVisibility(View.VISIBLE);
				txtPersonalAcc.setVisibility(View.VISIBLE);
				txtLogout.setVisibility(View.VISIBLE);
				txtChangePass.setVisibility(View.GONE);
			}
		}else{
			txtUseas.setVisibility(View.GONE);
			txtPersonalAcc.setVisibility(View.GONE);
			txtLogout.setVisibility(View.GONE);
			txtChangePass.setVisibility(View.GONE);
		}
			
		// customLayout is given for both layout arguments; the item click listeners are attached
		// to its children after the popup is built.
		quickAction 					= new QuickAction(getActivity(), getActivity(), R.style.PopupAnimation, customLayout, customLayout);
		
		txtChangePass.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				try{
					// Each item dismisses the popup before running its action, and any exception
					// is printed instead of leaving the click handler.
					quickAction.dismiss();
					callDisplayChangePassDialog();
				}catch(Exception ex){
					ex.printStackTrace();
				}
			}
		});
		
		txtUseas.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				try{
					quickAction.dismiss();
					callDialogChooseTypeApp();
				}catch(Exception ex){
					ex.printStackTrace();
				}
			}
		});
		
		txtPersonalAcc.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				try{
					quickAction.dismiss();
					callOpenPersonalAccount();
				}catch(Exception ex){
					ex.printStackTrace();
				}
			}
		});
		
		txtLogout.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				try{
					quickAction.dismiss();
					logOutUser();
				}catch(Exception ex){
					ex.printStackTrace();
				}
			}
		});
	}
	
	private void callOpenPersonalAccount() throws Exception{
		 // After a 500 ms delay (ticks every 100 ms are ignored), the pager scrolls to the right
		 // page; an error there is printed.
		 new CountDownTimer(500L, 100L) {
		     @Override
		     public void onTick(long millisUntilFinished) {}
		     @Override
		     public void onFinish() {
		         try{
		        	 MainActivity.scrollToRightPage();
		         }catch(Exception ex){
		        	 ex.printStackTrace();
		         }
		     }
	 }.start();
	}
	
	private void displayNameOnMenu(){
		try{
			if(txtTypeAcc != null){
				ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
				if(objUser != null && objUser.getCarrierInfoDTO() != null){
					// The cached carrier name is decoded with decodeUtf8 before display; without
					// carrier info the label is emptied.
					txtTypeAcc.setText(YBProcessData.MessageUtils.decodeUtf8(objUser.getCarrierInfoDTO().getName()));
				}else{
					txtTypeAcc.setText("");
				}
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	

	
	/**
	 * Declare menu popup with change password and logout
	 * */
	private void initDroppyMenuMain(View btn){
		try{
			ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
			if(objUser != null && objUser.getCarrierInfoDTO() != null){
					 DroppyMenuPopup droppyMenu = new DroppyMenuPopup.Builder(getActivity(), btn)
				         .fromMenu(R.menu.layout_menu_main_home)
				         .triggerOnAnchorClick(false)
				         .setOnClick(new DroppyClickCallbackInterface() {
							@Override
							public void call(View v, int id) {
								Log.v(TAG, "click on: " + String.valueOf(id));
								switch (id) {
									case R.id.menuChangePass:
										try{
											callDisplayChangePassDialog();
										}catch(Exception ex){
											ex.printStackTrace();
										}
									break;

									case R.id.menuLogOut:
										try{
											logOutUser();
										}catch(Exception ex){
											ex.printStackTrace();
										}
									break;

									default:
									break;
								}
							}
						}).build();
					droppyMenu.show();
			}
		}catch(Exception ex){}
	}
	
	/**
	 * Display dialog to ensure user logout here
	 * */
	private void logOutUser()throws Exception{
		// Shows a confirmation dialog built from the logout description and title strings.
		MaterialStyledDialogSupporter.callMaterialStyledDialogUserLogout(getActivity().getSupportFragmentManager(), getActivity(), getActivity(), 
				getActivity().getResources().getString(R.string.txt_logout_description), getActivity().getResources().getString(R.string.txt_logout_title));
	}
	
	/**
	 * Call dialog for user delay
	 * */
	public void onCallDelayTime(){
		try{
			// The isExisted check stops a second delay dialog from opening over the first.
			if(!DelayBuyerDialog.isExisted()){
				DelayBuyerDialog newFragment = DelayBuyerDialog.newInstance();
				newFragment.show(getFragmentManager(), "DelayBuyerDialog");
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

	/**
	 * Detail infor bag
	 * */
	private void onCallDetailInfoBag(){
		try{
			// Only a real order opens the dialog. Each item's title, description and quantity are
			// copied into an ObjDetailOrder, and the list is passed as JSON, so an order with no
			// items sends an empty array.
			if(cObjBuyer != null && cObjBuyer instanceof OBjBuyerOrderInfo){
				List<ObjDetailOrder> lstData = new ArrayList<ObjDetailOrder>();
				if(cObjBuyer != null && cObjBuyer instanceof OBjBuyerOrderInfo){
					if(!((OBjBuyerOrderInfo)cObjBuyer).getBasicInfo().getOrderBasicItem().isEmpty()){
						for(OrderBasicItemInfo item: ((OBjBuyerOrderInfo)cObjBuyer).getBasicInfo().getOrderBasicItem()){
							ObjDetailOrder objDetailOrder = new ObjDetailOrder();
							objDetailOrder.setDesc(item.getItemDescription());
							objDetailOrder.setTitle(item.getTitle());
							objDetailOrder.setNumb(item.getQuantity());
							lstData.add(objDetailOrder);
						}
					}
				}
				if(!DetailOrderBuyerDialog.isExisted()){
					DetailOrderBuyerDialog newFragment = DetailOrderBuyerDialog.newInstance(((OBjBuyerOrderInfo)cObjBuyer).getBasicInfo().getEcomNumber(), ((OBjBuyerOrderInfo)cObjBuyer).getBuyerCode(), ((OBjBuyerOrderInfo)cObjBuyer).getBasicInfo().getDescription(), new Gson().toJson(lstData));
					newFragment.show(getFragmentManager(), "DialogFragment");
				}
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	
	
	/**
	 * Call to operator to support when user
	 * */
	private void onCallOperator(){
		// A null or empty hotline shows the invalid-hotline toast instead of dialling; an
		// exception while dialling is swallowed.
		ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
		if(objUser != null && objUser.getCarrierInfoDTO() != null && objUser.getCarrierInfoDTO().getHotline() != null 
				&& !objUser.getCarrierInfoDTO().getHotline().isEmpty()){
			try{
				YBProcessData.PhoneUtils.callFromPhone(getActivity(), objUser.getCarrierInfoDTO().getHotline());
			}catch(Exception ex){}
		}else{
			YBProcessData.MessageUtils.displayToast(getActivity(), getActivity().getResources().getString(R.string.txt_invalid_hotline));
		}
	}
	
	/**
	 * Dialog for user displaying notification list
	 * */
	private void onCallDialogNotification(){
		try{
			if(!NotificationDialog.isExisted()){
				// Opening the list counts as reading it: the counter is zeroed, and the badge text
				// and app icon badge are reset when txtNumbNotify exists, before the dialog
				// receives the whole history as JSON.
				numbNotification = 0;
				if(txtNumbNotify != null){
					txtNumbNotify.setVisibility(View.GONE);
					txtNumbNotify.setText(String.valueOf(numbNotification));
					NotificationBadgeIconSp.removeNotification(getActivity());
				}
		       NotificationDialog newFragment = NotificationDialog.newInstance(new Gson().toJson(lstNotification));
			   newFragment.show(getFragmentManager(), "NotificationDialog");
		    }
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	
	/**
	 * Update display number notification 
	 * */
	private void updateDisplayTextNotification(){
		// The guard stops the byte at 127, so the increment never wraps to a negative value; at
		// 127 the count stays 127 and the label still reads "99+".
		if(numbNotification < Byte.MAX_VALUE){
			numbNotification++;
		}
		if(txtNumbNotify != null){
			// Example: 42 shows "42"; 100 shows "99+".
			String s										 = numbNotification <= 99 ? String.valueOf(numbNotification) : "99+";
			Animation zoomToMed 							 = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_zoom_normal);
			txtNumbNotify.startAnimation(zoomToMed);
			txtNumbNotify.setText(s);
			txtNumbNotify.setVisibility(View.VISIBLE);
			// The same count goes to the app icon badge; vibration and sound follow, and their
			// errors are ignored.
			NotificationBadgeIconSp.addNofityNumbIcon(getActivity(), numbNotification);
		}
		try{
			YBProcessData.PhoneUtils.viratePhone(getActivity());
			YBProcessData.PhoneUtils.playSoundNotification(getActivity());
		}catch(Exception ex){}
	}
	
	/**
	 * Declare menu popup when user choose carrier to accept
	 * */
	private void initDroppy(View btn){
		try{
			ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
			if(objUser != null && objUser.getCarrierInfoDTO() != null){
				if(objUser.getCarrierInfoDTO().getRole() != RoleCarrier.ROLE_OP_CARRIER && objUser.getCarrierInfoDTO().getRole() != RoleCarrier.ROLE_STORE_USER){
					 DroppyMenuPopup droppyMenu = new DroppyMenuPopup.Builder(getActivity(), btn)
				         .fromMenu(R.menu.layout_drop_switch_app)
				         .triggerOnAnchorClick(false)
				         .setOnClick(new DroppyClickCallbackInterface() {
							@Override
							public void call(View v, int id) {
								Log.v(TAG, "click on: " + String.valueOf(id));
								switch (id) {
									case R.id.chooseCarrier:
										onChangeCarrierFragment();
									break;
									case R.id.chooseStore:
										onChangeStoreFragment();
									break;
									default:
									break;
								}
							}
						}).build();
					droppyMenu.show();
				}
			}
		}catch(Exception ex){}
	}
	
	
	/**
	 * Main process get orders in current view
	 * */
	private void initDataBuyer(){
		// In state 13 the row is first animated back to the middle when countDraw is non-zero,
		// then ManageMenuBag fills the bag views using mode 0.
		switch(getCurrentState()){
			case 13:
				Log.i(TAG, "initDataBuyer BUYER_HOME_STATE");
				if(MainActivity.countDraw != 0){
					checkReturnMidPositionAfterSwipe(cTag);
				}
				
				YBProcessData.ManageMenuBag.displayDataOnView(mainView, getCurrentState(), (byte) 0);
				break;
		}
	}
	
	/**
	 * Init data bag for each object offer
	 * */
	private void initLstDataBagInfo(final ObjBuyers objBuyers){
		try{
			// Old markers are cleared before the list is rebuilt; a missing map manager is
			// skipped.
			if(cMapManager != null){
				cMapManager.clearAllMarker(getActivity());
			}
		}catch(Exception ex){}
		YBGlobalVariables.currentObjBuyer = objBuyers;
		switch(getCurrentState()){
		case 13:
			Log.i(TAG, "initLstDataBagInfo order: " + objBuyers.getLstBuyerOrderInfo());
			// lstBags is rebuilt from scratch. Each order is flagged as at-store or on-going from
			// its buyer state and added in server order, then padding brings the list to three
			// entries. Example: two orders give [order, order, filler].
			YBGlobalVariables.lstBags.clear();
			for(int i = 0; i < objBuyers.getLstBuyerOrderInfo().size(); i++){
				final OBjBuyerOrderInfo oBjBuyerOrderInfo = objBuyers.getLstBuyerOrderInfo().get(i);
				if(oBjBuyerOrderInfo.getBuyerState() == OrderState.BS_AT_STORE){
					Log.i(TAG, "initLstDataBagInfo atStore with Id: " + oBjBuyerOrderInfo.getOrderId());
					oBjBuyerOrderInfo.setIsAtStore(true);
				}else if(oBjBuyerOrderInfo.getBuyerState() == OrderState.BS_DELIVERING){
					Log.i(TAG, "initLstDataBagInfo delivery with Id: " + oBjBuyerOrderInfo.getOrderId());
					oBjBuyerOrderInfo.setIsOnGoing(true);
				}
				YBGlobalVariables.lstBags.add(oBjBuyerOrderInfo);
			}
			addNewBuyerOrderNull();
			break;
		}
		// This call is outside the switch, but returnCurrentObjBag assigns cObjBuyer only in state
		// 13.
		returnCurrentObjBag(1);
	}
	
	/**
	 * Fill the bag list with empty entries up to three
	 * */
	private void addNewBuyerOrderNull(){
		// Example: an empty list gives countBag 3 and three filler entries, one order gives 2, and
		// three orders give 0, so nothing is added. Each filler is an ObjBuyers built with null
		// and true.
		final byte countBag = (byte) (3 - YBGlobalVariables.lstBags.size());
		for(byte i = 0; i < countBag; i++){
			Log.i(TAG, "addNewBuyerOrderNull: " + countBag + " size: " + YBGlobalVariables.lstBags.size());
			ObjBuyers objBuyers = new ObjBuyers(null, true);
			YBGlobalVariables.lstBags.add(objBuyers);
		}
	}
	
	
	/**
	 * Request the buyer order list again
	 * */
	public void refreshListOrderBuyer() throws Exception{
		MainActivity.onPostSignalGetListBuyerOrder();
	}
	
	/**
	 * Clear markers and redraw them for the current order
	 * */
	public void onReLoadLocalTimeToDisplay(){
		try{
			// Clears all markers, then redraws the centred order's marker and camera bounds; any
			// error, including a null map manager, is swallowed.
			cMapManager.setIsMapDrawPathSuccess(true);
			cMapManager.clearAllMarker(getActivity());
			onDrawAllMakerinBuyerApp();
		}catch(Exception ex){}
	}
	
	/**
	 * Return the state used by this fragment for the current flow state
	 */
	private byte getCurrentState(){
		// Converts the shared flow state's returnState value into the code that the switches in
		// this class compare against 13.
		return YBProcessData.ManageStatesUtils.returnStateInFragment(YBGlobalVariables.cState.getBaseFlowState().returnState());
	}
	
	/**
	 * Change view Home store fragment
	 * */
	public void onChangeStoreFragment(){
		// Resets shared main variables, saves the store app as both type and default app in the
		// cached user, installs a StoreHomeScreenState, caches the state code read from cState
		// afterwards, and swaps in a StoreFragment.
		MainActivity.resetAllVariablesUsingMain();
		ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
		if(objUser != null){
			Log.v(TAG, "onChangeCarrierFragment-> BuyerFragment-> objUser is not null");
			objUser.setTypeApp(String.valueOf(BagasusApp.STORE_APP));
			objUser.setDefaultApp(BagasusApp.STORE_APP);
			YBProcessData.ManageCachedDataUtils.cachedObjUserData(getActivity(), objUser);
		}else{
			Log.v(TAG, "onChangeCarrierFragment-> BuyerFragment-> objUser is null");
		}
		StoreHomeScreenState state = new StoreHomeScreenState();
		state.setCurrentState(YBGlobalVariables.cState);
		YBProcessData.ManageCachedDataUtils.cachedState(getActivity(), YBGlobalVariables.cState.getBaseFlowState().returnState());
		replaceFragment(new StoreFragment());
	}
	
	/**
	 * Change view Home carrier fragment
	 * */
	public void onChangeCarrierFragment(){
		// Same sequence as onChangeStoreFragment, but with the carrier app, FoundState and
		// MainFragment.
		MainActivity.resetAllVariablesUsingMain();
		ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
		if(objUser != null){
			Log.v(TAG, "onChangeCarrierFragment-> CarrierFragment-> objUser is not null");
			objUser.setTypeApp(String.valueOf(BagasusApp.CARRIER_APP));
			objUser.setDefaultApp(BagasusApp.CARRIER_APP);
			YBProcessData.ManageCachedDataUtils.cachedObjUserData(getActivity(), objUser);
		}else{
			Log.v(TAG, "onChangeCarrierFragment-> CarrierFragment-> objUser is null");
		}
		FoundState state = new FoundState();
		state.setCurrentState(YBGlobalVariables.cState);
		YBProcessData.ManageCachedDataUtils.cachedState(getActivity(), YBGlobalVariables.cState.getBaseFlowState().returnState());
		replaceFragment(new MainFragment());
	}
	
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// A weak reference does not keep the activity reachable through this static field; get()
		// returns null once the activity has been collected.
		refActivity = new WeakReference<Activity>(activity);
	}
	
	@Override
	public void resetData() {
		super.resetData();
		Log.i(TAG, "Buyer Fragment resetData");
		tObj								= 0;
		 isAnimationComplete 				= false;
		// On the UI thread this closes the loading dialog, shows all five bags, hides the overlay,
		// clears markers and re-runs initDataBuyer.
		refActivity.get().runOnUiThread(new Runnable(){
			@Override
			public void run() {
				YBProcessData.ManageDialogLoading.closeDialog();
				tmpLeftBag.setVisibility(View.VISIBLE);
				leftBag.setVisibility(View.VISIBLE);
				midBag.setVisibility(View.VISIBLE);
				rightBag.setVisibility(View.VISIBLE);
				tmpRightBag.setVisibility(View.VISIBLE);
				alphaAll();
				cMapManager.clearAllMarker(getActivity());
				initDataBuyer();
			}
		});
	}
	
	@Override
	public void onResume() {
		super.onResume();
		Log.v(TAG, "onResume Buyerfragment");
		// resetAll touches the bag views, so onInitData must already have assigned them. Map setup
		// and centring errors are swallowed before the order is redrawn.
		resetAll();
		try{
			cMapManager.setUpMapIfNeeded(getActivity(), getActivity(), this, true);
			cMapManager.moveToCurrentLocation(getActivity());
		}catch(Exception ex){}
		onReLoadLocalTimeToDisplay();
	}
	
	/**
	 * Clears the swipe flag and makes all five bags visible on every resume.
	 */
	private void resetAll(){
		isAnimationComplete 				= false;
		MainActivity.setSwipeableViewPage(0);
		visibleAllBags();
	}
	
	private void visibleAllBags(){
		tmpLeftBag.setVisibility(View.VISIBLE);
		leftBag.setVisibility(View.VISIBLE);
		midBag.setVisibility(View.VISIBLE);
		rightBag.setVisibility(View.VISIBLE);
		tmpRightBag.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Change current state to default of its
	 * */
	public void onGoBuyerHomeStateWithRefresh(){
		// The buyer home state is installed and cached before resetData, so the initDataBuyer run
		// by resetData sees it.
		onStartBuyerHomeState();
		resetData();
	}
	
	private void onStartBuyerHomeState(){
		BuyerHomeState state 					= new BuyerHomeState();
		state.setCurrentState(YBGlobalVariables.cState);
		YBProcessData.ManageCachedDataUtils.cachedState(getActivity(), YBGlobalVariables.cState.getBaseFlowState().returnState());
	}

	/**
	 * Display buyer code on view
	 * */
	private void onSetTextBuyerCode(final String buyerCode, final String ecomNumb, final String ecomDesc){
		Log.i(TAG, "Buyer Fragment onSetTextBuyerCode: " + buyerCode);
		switch(getCurrentState()){
			case 13:
				Log.i(TAG, "Buyer Fragment BUYER_HOME_STATE onSetTextBuyerCode: " + buyerCode);
				// The code is wrapped in b tags and rendered through Html.fromHtml to show it
				// bold; the description is decoded with decodeUtf8, and display errors are
				// swallowed.
				String strCode = "<b>" + buyerCode + "</b>";
				try{
					txtDisplayCode.setText(Html.fromHtml(strCode));
					txtDisplayCode.setVisibility(View.VISIBLE);
					txtNumbOrder.setVisibility(View.VISIBLE);
					txtDes1.setVisibility(View.VISIBLE);
					txtNumbOrder.setText(ecomNumb);
					txtDes1.setText(YBProcessData.MessageUtils.decodeUtf8(ecomDesc));
				}catch(Exception ex){}
			break;
		}
	}
	
	/**
	 * Display buyer code when begin state
	 * */
	@SuppressLint("NewApi")
	private void onCallShowBuyerCode(){
		// A null cObjBuyer leaves the texts untouched. A real order shows its code, number and
		// description and redraws the map, while a filler or any other type hides the three text
		// views.
		if(cObjBuyer != null){
			if(cObjBuyer instanceof OBjBuyerOrderInfo){
				Log.i(TAG, "Buyer Fragment onCallShowBuyerCode OBjBuyerOrderInfo");
				onSetTextBuyerCode(((OBjBuyerOrderInfo)cObjBuyer).getBuyerCode(), ((OBjBuyerOrderInfo)cObjBuyer).getBasicInfo().getEcomNumber(), ((OBjBuyerOrderInfo)cObjBuyer).getBasicInfo().getDescription());
				onDrawAllMakerinBuyerApp();
			}else{
				if(cObjBuyer instanceof ObjBuyers){
					Log.i(TAG, "Buyer Fragment onCallShowBuyerCode ObjBuyers");
					txtDisplayCode.setVisibility(View.GONE);
					txtNumbOrder.setVisibility(View.GONE);
					txtDes1.setVisibility(View.GONE);
				}else{
					Log.i(TAG, "Buyer Fragment onCallShowBuyerCode ELSE");
					txtDisplayCode.setVisibility(View.GONE);
					txtNumbOrder.setVisibility(View.GONE);
					txtDes1.setVisibility(View.GONE);
				}
			}
		}
	}
	
	/**
	 * Get url image to display on app
	 * */
	private void onPostSignalGetUrlImage(final String idImage) {
		if(idImage != null && !idImage.trim().isEmpty()){
			ImageUrlRequestDTO imageUrlRequestDTO 	= new ImageUrlRequestDTO();
			imageUrlRequestDTO.setId(idImage);
			imageUrlRequestDTO.setCrop(false);
			imageUrlRequestDTO.setSize(200);
			GetUrlImagePathListener.onGetUrlImagePath(getActivity(), getActivity(), imageUrlRequestDTO, 2);
		}
	}
	
	
	/**
	 * Update ui bag state process here
	 * */
	public void onCallBuyerFinishOrderSuccess(){
		// The finished flag is set and the screen refreshed at once. After 5 seconds the same
		// transaction is looked up again, removed from lstBags if still present, the list is
		// re-padded and the screen refreshed, and then the first cached finished order is offered
		// for rating.
		Log.i(TAG, "onCallBuyerFinishOrderSuccess: " + YBGlobalVariables.N_BUYER_FINISHED_ORDER.getTransId());
		updateOrderFinishInList(true,YBGlobalVariables.N_BUYER_FINISHED_ORDER.getTransId());
		onGoBuyerHomeStateWithRefresh();
		new CountDownTimer(5000L, 1000L) {
			@Override public void onTick(long millisUntilFinished) {}
			@Override
			public void onFinish() {
				Log.i(TAG, "onCallBuyerFinishOrderSuccess YBGlobalVariables.lstBags: " + YBGlobalVariables.lstBags.size());
				try{
					int index = returnIndexBuyerOrderInList(YBGlobalVariables.N_BUYER_FINISHED_ORDER.getTransId());
					if(index != -1){
						YBGlobalVariables.lstBags.remove(index);
					}
					addNewBuyerOrderNull();
					onGoBuyerHomeStateWithRefresh();
					onCallShowBuyerCode();
					
					ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
					if(objUser != null){
						if(objUser.getListBuyerFinishOrder() != null && objUser.getListBuyerFinishOrder().size() > 0){
							onCallDialogRating(objUser.getListBuyerFinishOrder().get(0).getBasicInfo().getEcomNumber(), objUser.getListBuyerFinishOrder().get(0).getCarrierName());
						}
					}
				}catch(Exception ex){
					ex.printStackTrace();
				}
			}
		}.start();
	}
	
	
	
	/**
	 * Mark the buyer order with the given transaction as finished
	 * */
	private static void updateOrderFinishInList(final boolean isFinish, final String transactionId){
		// Only the first entry whose transaction id matches is updated; fillers are skipped by the
		// type check, and no match changes nothing.
		for(int i = 0; i < YBGlobalVariables.lstBags.size(); i++){
			if(YBGlobalVariables.lstBags.get(i) instanceof OBjBuyerOrderInfo){
				Log.i(TAG, "updateOrderFinishInList: " + YBGlobalVariables.lstBags.size() + ", transactionId: " + transactionId + ", bagtransactionId: " + ((OBjBuyerOrderInfo) YBGlobalVariables.lstBags.get(i)).getTransactionId());
				if(((OBjBuyerOrderInfo)YBGlobalVariables.lstBags.get(i)).getTransactionId().equals(transactionId)){
					((OBjBuyerOrderInfo)YBGlobalVariables.lstBags.get(i)).setIsFinishOrders(isFinish);
					break;
				}
			}
		}
	}
	
	private void onMovetoBound(final ObjBuyers objBuyers, LatLng location){
		try{
			// Camera errors are logged, not thrown.
			cMapManager.moveToBoundBuyer(getActivity(), getActivity(), objBuyers, location);
		}catch(Exception ex){
			Log.e(TAG, "onMovetoBound Store error: " + ex.toString());
		}
	}
	
	private void onDrawMakerBuyer(final OBjBuyerOrderInfo oBjBuyerOrderInfo){
		try{
			Log.i(TAG, "onDrawMakerBuyer");
			cMapManager.drawBuyerMarkerOnMap(getActivity(), oBjBuyerOrderInfo);
		}catch(Exception ex){
			Log.e(TAG, "onDrawMakerBuyer error: " + ex.toString());
		}
	}
	
	/**
	 * Update time data when buyer is delay 
	 * */
	public void onBuyerDelaySuccess(final String idData){
		try{
			Log.i(TAG, "onBuyerDelaySuccess Data: " + idData);
			// A null payload does nothing and leaves the loading dialog open. The JSON is parsed
			// into N_DELAY_FOR_BUYER; only when the centred order's id equals its real order id
			// are the times and transaction id stored in lstBags and the map redrawn. The dialog
			// closes whether or not the ids match.
			if(idData != null){
				Gson gson = new Gson();
				N_DELAY_FOR_BUYER delay_for_buyer = gson.fromJson(idData, N_DELAY_FOR_BUYER.class);
				if(cObjBuyer instanceof OBjBuyerOrderInfo){
					Log.i(TAG, "onBuyerDelaySuccess buyer TransactionId: " + ((OBjBuyerOrderInfo)cObjBuyer).getOrderId() + ", delay_for_buyer: " + delay_for_buyer.getRealOrderId());
					if(((OBjBuyerOrderInfo)cObjBuyer).getOrderId().equals(delay_for_buyer.getRealOrderId())){
						updateObjYCTimeBagInList(delay_for_buyer.getYcTimes(), delay_for_buyer.getRealOrderId(), delay_for_buyer.getId());
						onDrawAllMakerinBuyerApp();
						
					}
				}
				YBProcessData.ManageDialogLoading.closeDialog();
				Log.i(TAG, "End Data");
			}
		}catch(Exception ex){
			Log.i(TAG, "onBuyerDelaySuccess error: " + ex.toString());
		}
	}
	
	/**
	 * Only shows a toast; the current order and lstBags are not changed.
	 */
	public void onBuyerDelayFail(){
		YBProcessData.MessageUtils.displayToast(getActivity(), getActivity().getResources().getString(R.string.txt_can_not_delay));
	}

	/**
	 * Check and call callback when call function success
	 * */
	public void onGetBuyerListOrderDataSuccess(APIResponse result) {
		try{
			// A null message does nothing. A non-empty JSON array becomes an ObjBuyers that
			// replaces currentObjBuyer, rebuilds lstBags and cObjBuyer and refreshes the display;
			// an empty array clears cObjBuyer. Parse or display errors only close the loading
			// dialog.
			if(result.getMessage() != null){
				JSONArray jsonArray 		  					= new JSONArray(result.getMessage());
				if(jsonArray.length() > 0){
					BuyerOrders buyerOrders 					= YBDataNetworkListener.returnOrdersBuyerCheckDTO(jsonArray);
					final ObjBuyers objBuyers 					= YBDataNetworkListener.convertFromBuyerDataOrders(buyerOrders);

					YBGlobalVariables.currentObjBuyer 			= objBuyers;
					initLstDataBagInfo(objBuyers);
					onCallShowBuyerCode();
					// The bag views are reset only after the new data and centred order are in
					// place.
					onGoBuyerHomeStateWithRefresh();						
					if(cObjBuyer instanceof OBjBuyerOrderInfo){
						onDrawAllMakerinBuyerApp();
					}
					YBProcessData.ManageDialogLoading.closeDialog();
					Log.i(TAG, "End Data");
				}else{
					cObjBuyer = null;
					YBProcessData.ManageDialogLoading.closeDialog();
				}
			}
		}catch(Exception ex){
			YBProcessData.ManageDialogLoading.closeDialog();
		}
	}
	
	/**
	 * Refresh the order information display
	 * */
	public void onGetBuyerListOrderDataFail() {
		try{
			// Re-renders whatever cObjBuyer already holds.
			onCallShowBuyerCode();
		}catch(Exception ex){
			Log.e(TAG, "onGetBuyerListOrderDataFail: " + ex.toString());
		}
	}

	/**
	 * Update time data just in buyer
	 * */
	private static void updateObjYCTimeBagInList(final YcTimes objYCTime, final String orderId, final String transationId){
		for(Object item: YBGlobalVariables.lstBags){
			if(item instanceof OBjBuyerOrderInfo){
				// Matches on order id rather than transaction id and stops at the first match;
				// cObjBuyer sees the change when it is the same object taken from lstBags.
				if(((OBjBuyerOrderInfo)item).getOrderId().equals(orderId)){
					((OBjBuyerOrderInfo)item).setObjYCTime(objYCTime);
					((OBjBuyerOrderInfo)item).setTransactionId(transationId);
					break;
				}
			}
		}
	}
	
	/**
	 * Return index of order buyer in list
	 * */
	private static int returnIndexBuyerOrderInList(final String transactionId){
		// Stays -1 when no order entry has the transaction id, and the caller checks for -1 before
		// removing.
		int index = -1;
		for(int i = 0; i < YBGlobalVariables.lstBags.size(); i++){
			if(YBGlobalVariables.lstBags.get(i) instanceof OBjBuyerOrderInfo){
				Log.i(TAG, "removeBuyerOrderInList: " + YBGlobalVariables.lstBags.size() + ", transactionId: " + transactionId + ", bagtransactionId: " + ((OBjBuyerOrderInfo) YBGlobalVariables.lstBags.get(i)).getTransactionId());
				if(((OBjBuyerOrderInfo)YBGlobalVariables.lstBags.get(i)).getTransactionId().equals(transactionId)){
					index = i;
					break;
				}
			}
		}
		return index;
	}
	
	/**
	 * The notification is built from cNotification, so onUpdateNotificationCode or
	 * onRefreshViewWhenNotificationIncomming must set the code first; until then it is -1.
	 */
	public void onUpdateNotificationText(final long countDown, final Object bag){
		Log.v(TAG, "onUpdateNotificationText");
		refActivity.get().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				displayNotificationWhenReceived(cNotification, true, countDown, bag);
			}
		});
	}
	
	public void onUpdateNotificationCode(final int notification){
		cNotification = notification;
	}
	
	/**
	 * Display notification when receive data from server
	 * */
	private void displayNotificationWhenReceived(final int rNotification, final boolean isShow, final long countDown, final Object bag){
		if(isShow){
			// The entry id is a random value from 0 to 99998 and the text comes from the
			// notification code. The entry is inserted first in the list and the badge is
			// incremented.
			int tmpRand 				= new Random().nextInt(99999);
			 ObjNotifications objNotifications = new ObjNotifications(tmpRand, rNotification, YBProcessData.ManageNotificationsUtils.returnStringWhenReceivedIdNotification(rNotification, getActivity()), YBProcessData.TimeUtils.getCurrentTimeInMillis(), false, bag);
			lstNotification.add(0, objNotifications);
			updateDisplayTextNotification();
		}
	}
	
	public void onRefreshViewWhenNotificationIncomming(final int rNotification, final String idData) throws Exception{
		Log.v(TAG, "onRefreshViewWhenNotificationIncomming - rNotification: " + rNotification + " cState: " + YBGlobalVariables.cState.getBaseFlowState());
		cNotification = rNotification;
		// The factory picks a control object for the current flow state, and that object handles
		// the notification; the code is stored first so later text updates use it.
		ControlStateFactory controlStateFactory 										= new ControlStateFactory();
		BaseControlFlow baseControlFlow 												= controlStateFactory.getTypeControl(YBGlobalVariables.cState.getBaseFlowState());
		baseControlFlow.executeNotification(rNotification, idData);
	}
}
