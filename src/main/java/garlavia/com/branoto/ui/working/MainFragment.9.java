package garlavia.com.branoto.ui.working;

import android.app.Activity;
import android.location.Location;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBBaseFragment;
import garlavia.com.branoto.base.YBGlobalVariables;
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

import java.lang.ref.WeakReference;

public class MainFragment extends YBBaseFragment implements OnLocationChangedListener {
    
    private static int cTag = 1;
    
    private MapManager cMapManager;
    
    private Button btnAccept;
    
    private LinearLayout midBag = null;
    private LinearLayout leftBag = null;
    private LinearLayout tmpLeftBag = null;
    private LinearLayout rightBag = null;
    private LinearLayout tmpRightBag = null;

    /**
     * This field is static, so the selected bag is shared by every instance and survives the
     * fragment being recreated. Its runtime type depends on the state: ObjAvailableBags, ObjBags,
     * ObjMultiBag or ObjOrderInfo.
     */
    public static Object cObjBags = null;
    
    private boolean isOrderFinish = false;;
    
    /**
     * Static, so resetAll clears it for every instance at once.
     */
    private static boolean isAnimationComplete = false;
    
    /**
     * Sets the action button label and calls controlStatusAction from the current state and the
     * type of cObjBags. Code 5 goes with the accept and pick-up labels, code 3 with the check-code
     * and finish labels, and code 0 sets no label. Where cObjBags is not the type a state expects,
     * the button is left as it was.
     */
    private void checkDisplayChooseBag(){
        Log.v("TEST", "checkDisplayChooseBag 1");
        switch (getCurrentState()) {
            case 0:
                Log.v("ACTDCB", "checkDisplayChooseBag 23");
                if (cObjBags instanceof ObjAvailableBags) {
                    Log.v("ACTDCB", "checkDisplayChooseBag 24");
                    // A locked multi-bag turns the action off before availability is even checked.
                    if (((ObjAvailableBags) cObjBags).getShortMultiBag().isLock()) {
                        Log.v("ACTDCB", "checkDisplayChooseBag 25");
                        controlStatusAction((byte) 0);
                        isOrderFinish = false;
                    } else {
                        Log.v("ACTDCB", "checkDisplayChooseBag 26");
                        // Accept is offered only if no one else has accepted the bag, it is not
                        // canceled and it is not locked. State 7 uses the same test below.
                        if (!((ObjAvailableBags) cObjBags).isAcceptedByOther() &&
                                !((ObjAvailableBags) cObjBags).isCanceled()
                                && !((ObjAvailableBags) cObjBags).getShortMultiBag().isLock()) {
                            Log.v("ACTDCB", "checkDisplayChooseBag 28");
                            btnAccept.setText(getActivity().getResources().getString(R.string.txt_action_accept).toUpperCase());
                            controlStatusAction((byte) 5);
                            isOrderFinish = false;
                        } else {
                            Log.v("ACTDCB", "checkDisplayChooseBag 27");
                            controlStatusAction((byte) 0);
                            isOrderFinish = false;
                        }
                    }
                }
                break;
            case 1:
                Log.v("TEST", "checkDisplayChooseBag ACCEPTED_STATE");
                if (cObjBags instanceof ObjBags) {
                    
                    if (!((ObjBags) cObjBags).isAds()) {
                        Log.v("TEST", "checkDisplayChooseBag ACCEPTED_STATE ObjBags isPickedUp: " + ((ObjBags) cObjBags).isPickedUp()
                                + ", isCarrierCheckedCode: " + ((ObjBags) cObjBags).isCarrierCheckedCode());
                        
                        if (((ObjBags) cObjBags).isCarrierCheckedCode() && !((ObjBags) cObjBags).isPickedUp()) {
                            // A nonzero COD amount holds back pick-up until isReceiveCOD() is
                            // true. With no COD, pick-up is offered right away.
                            if (((ObjBags) cObjBags).getBag().getBagCod() != 0) {
                                if (((ObjBags) cObjBags).isReceiveCOD()) {
                                    btnAccept.setText(getActivity().getResources().getString(R.string.txt_action_pick_up).toUpperCase());
                                    controlStatusAction((byte) 5);
                                } else {
                                    controlStatusAction((byte) 0);
                                }
                            } else {
                                btnAccept.setText(getActivity().getResources().getString(R.string.txt_action_pick_up).toUpperCase());
                                controlStatusAction((byte) 5);
                            }
                            isOrderFinish = false;
                        } else if (((ObjBags) cObjBags).isCarrierCheckedCode() && ((ObjBags) cObjBags).isPickedUp()) {
                            controlStatusAction((byte) 0);
                        } else {
                            Log.v("TEST", "checkDisplayChooseBag checkIsHelper" + YBGlobalVariables.checkIsHelper());
                            if (!YBGlobalVariables.checkIsHelper()) {
                                Log.v("TEST", "checkDisplayChooseBag PICKUP_DELIVERY1 - getDeliveryType: " + ((ObjBags) cObjBags).getBag().getDeliveryType());
                                
                                // Delivery type 1 goes straight to pick-up. Every other type asks
                                // for the store code first. Helpers get neither.
                                if (((ObjBags) cObjBags).getBag().getDeliveryType() == 1) {
                                    btnAccept.setText(getActivity().getResources().getString(R.string.txt_action_pick_up).toUpperCase());
                                    controlStatusAction((byte) 5);
                                } else {
                                    btnAccept.setText(getActivity().getResources().getString(R.string.txt_action_check_store_code).toUpperCase());
                                    controlStatusAction((byte) 3);
                                    isOrderFinish = false;
                                }
                            } else {
                                controlStatusAction((byte) 0);
                            }
                        }
                    } else {
                        controlStatusAction((byte) 0);
                    }
                } else {
                    controlStatusAction((byte) 0);
                }
                
                // In state 1 the middle bag is redrawn whatever the object type, after the button
                // has been set.
                displayDataAtMidBag(true, cObjBags, YBGlobalVariables.CARRIER_CODE);
                break;
            case 3:
                if (cObjBags instanceof ObjBags) {
                    controlStatusAction((byte) 0);
                    isOrderFinish = false;
                    displayDataAtMidBag(true, cObjBags, YBGlobalVariables.CARRIER_CODE);
                    
                } else if (cObjBags instanceof ObjMultiBag) {
                    controlStatusAction((byte) 0);
                    isOrderFinish = false;
                    displayDataAtMidBag(true, cObjBags, YBGlobalVariables.CARRIER_CODE);
                } else if (cObjBags instanceof ObjOrderInfo) {
                    Log.v("ACTDCB", "checkDisplayChooseBag 15");
                    
                    if (cObjBags instanceof ObjOrderInfo) {
                        Log.v("ACTDCB", "checkDisplayChooseBag 16");
                        if (!((ObjOrderInfo) cObjBags).isCheckedBuyerCode()) {
                            Log.v("ACTDCB", "checkDisplayChooseBag 17");
                            // The check-code step is offered only when the order is not a return
                            // and none of the cancel flags is set. If a cancel flag is set but
                            // isReturn() is false, neither branch below changes the button, and
                            // only the final redraw runs.
                            if (!((ObjOrderInfo) cObjBags).isReturn() &&
                                    !((ObjOrderInfo) cObjBags).isCheckReturned() &&
                                    !((ObjOrderInfo) cObjBags).isCancelBuyerDelay() &&
                                    !((ObjOrderInfo) cObjBags).isCancelBuyerNoContact() &&
                                    !((ObjOrderInfo) cObjBags).isCancelBuyerRefused() &&
                                    !((ObjOrderInfo) cObjBags).isCancelTheLimitDrop() &&
                                    !((ObjOrderInfo) cObjBags).isEcomCancelDrop()) {
                                Log.v("ACTDCB", "checkDisplayChooseBag 18");
                                // Orders that use a buyer code get the plain check-code label. All
                                // others get the label that asks for a photo.
                                if (((ObjOrderInfo) cObjBags).getOrder().isUseBuyerCode()) {
                                    btnAccept.setText(getResources().getString(R.string.txt_action_check_code).toUpperCase());
                                } else {
                                    btnAccept.setText(getActivity().getResources().getString(R.string.txt_action_check_code_with_photo).toUpperCase());
                                }
                                
                                controlStatusAction((byte) 3);
                                isOrderFinish = false;
                                displayDataAtMidBag(true, cObjBags, YBGlobalVariables.CARRIER_CODE);
                                
                            } else {
                                Log.v("ACTDCB", "checkDisplayChooseBag 19");
                                if (((ObjOrderInfo) cObjBags).isReturn()) {
                                    Log.v("ACTDCB", "checkDisplayChooseBag 20");
                                    if (((ObjOrderInfo) cObjBags).isCheckReturned()) {
                                        Log.v("ACTDCB", "checkDisplayChooseBag 21");
                                        displayDataAtMidBag(true, cObjBags, YBGlobalVariables.CARRIER_CODE);
                                    } else {
                                        Log.v("ACTDCB", "checkDisplayChooseBag 22");
                                        controlStatusAction((byte) 0);
                                        isOrderFinish = false;
                                        displayDataAtMidBag(true, cObjBags, YBGlobalVariables.CARRIER_CODE);
                                    }
                                }
                            }
                            Log.v("ACTDCB", "checkDisplayChooseBag 30");
                            
                        } else {
                            Log.v("ACTDCB", "checkDisplayChooseBag 23");
                            
                            if (!((ObjOrderInfo) cObjBags).isFinish()) {
                                Log.v("ACTDCB", "checkDisplayChooseBag 24");
                                if (((ObjOrderInfo) cObjBags).isReturn()) {
                                    Log.v("ACTDCB", "checkDisplayChooseBag 24.1");
                                    if (((ObjOrderInfo) cObjBags).isCheckReturned()) {
                                        Log.v("ACTDCB", "checkDisplayChooseBag 24.2");
                                        displayDataAtMidBag(true, cObjBags, YBGlobalVariables.CARRIER_CODE);
                                    } else {
                                        Log.v("ACTDCB", "checkDisplayChooseBag 24.3");
                                        controlStatusAction((byte) 0);
                                        isOrderFinish = false;
                                        displayDataAtMidBag(true, cObjBags, YBGlobalVariables.CARRIER_CODE);
                                    }
                                    
                                } else {
                                    Log.v("ACTDCB", "checkDisplayChooseBag 24.4");
                                    
                                    // A nonzero COD on the order switches to the
                                    // finish-and-receive-COD label. The action code is 3 either
                                    // way.
                                    if (((ObjOrderInfo) cObjBags).getOrder().getCod() != 0) {
                                        btnAccept.setText(getActivity().getResources().getString(R.string.txt_action_finish_receive_cod).toUpperCase());
                                    } else {
                                        btnAccept.setText(getActivity().getResources().getString(R.string.txt_action_finish).toUpperCase());
                                    }
                                    controlStatusAction((byte) 3);
                                    // This is the only path that sets isOrderFinish to true: buyer
                                    // code checked, order not finished, and not a return.
                                    isOrderFinish = true;
                                    displayDataAtMidBag(true, cObjBags, YBGlobalVariables.CARRIER_CODE);
                                }
                            } else {
                                Log.v("ACTDCB", "checkDisplayChooseBag 25");
                                if (((ObjOrderInfo) cObjBags).isReturn()) {
                                    Log.v("ACTDCB", "checkDisplayChooseBag 26");
                                    if (((ObjOrderInfo) cObjBags).isCheckReturned()) {
                                        Log.v("ACTDCB", "checkDisplayChooseBag 27");
                                        displayDataAtMidBag(true, cObjBags, YBGlobalVariables.CARRIER_CODE);
                                    } else {
                                        Log.v("ACTDCB", "checkDisplayChooseBag 28");
                                        controlStatusAction((byte) 0);
                                        isOrderFinish = false;
                                        displayDataAtMidBag(true, cObjBags, YBGlobalVariables.CARRIER_CODE);
                                    }
                                } else {
                                    // Once the order is finished, the action is turned off.
                                    // isOrderFinish keeps whatever value it already had.
                                    if (((ObjOrderInfo) cObjBags).isFinish()) {
                                        Log.v("ACTDCB", "checkDisplayChooseBag 49");
                                        controlStatusAction((byte) 0);
                                    }
                                }
                            }
                            Log.v("ACTDCB", "checkDisplayChooseBag 31");
                            
                        }
                        Log.v("ACTDCB", "checkDisplayChooseBag 32");
                    }
                    Log.v("ACTDCB", "checkDisplayChooseBag 33");
                    
                }
                // This redraw runs for every object type in state 3, including types none of the
                // branches above matched. So the middle bag is drawn again even where a branch
                // already drew it.
                displayDataAtMidBag(true, cObjBags, YBGlobalVariables.CARRIER_CODE);
                break;
            case 7:
                Log.v("ACTDCB", "checkDisplayChooseBag 29");
                if (cObjBags instanceof ObjAvailableBags) {
                    Log.v("ACTDCB", "checkDisplayChooseBag 30");
                    if (!((ObjAvailableBags) cObjBags).isAcceptedByOther() &&
                            !((ObjAvailableBags) cObjBags).isCanceled()
                            && !((ObjAvailableBags) cObjBags).getShortMultiBag().isLock())
                    {
                        Log.v("ACTDCB", "checkDisplayChooseBag 32");
                        btnAccept.setText(getActivity().getResources().getString(R.string.txt_action_accept).toUpperCase());
                        controlStatusAction((byte) 5);
                        isOrderFinish = false;
                    } else {
                        Log.v("ACTDCB", "checkDisplayChooseBag 31");
                        controlStatusAction((byte) 0);
                        isOrderFinish = false;
                    }
                }
                displayDataAtMidBag(true, cObjBags, YBGlobalVariables.CARRIER_CODE);
                break;
            default:
                break;
        }
    }
    
    @Override
    public void onStart() {
        super.onStart();
        
    }
    
    /** Reset all attribute to display init purpose */
    private void resetAll() {
        isAnimationComplete = false;
        // The swipeable page is chosen from the current numeric state, then all bags are made
        // visible again.
        MainActivity.setSwipeableViewPage(getCurrentState());
        visibleAllBags();
    }
    
    /**
     * Decides from the same state and availability checks whether the long-pressed bag's path is
     * drawn. States with no case of their own draw it.
     */
    private void checkDrawPathWhenLongPress() throws Exception {
        Log.v("TEST", "checkDrawPathWhenLongPress");
        switch (getCurrentState()) {
            case 0:
                if (cObjBags instanceof ObjAvailableBags) {
                    if (!((ObjAvailableBags) cObjBags).isAcceptedByOther() &&
                            !((ObjAvailableBags) cObjBags).isCanceled()
                            && !((ObjAvailableBags) cObjBags).getShortMultiBag().isLock()) {
                        onDrawMap(true);
                    } else {
                        onDrawMap(false);
                    }
                }
                break;
            case 1:
                if (cObjBags instanceof ObjBags) {
                    // A bag whose cancellation was accepted gets no path. Any non-ObjBags object
                    // in state 1 does.
                    if (((ObjBags) cObjBags).isYcAcceptedCancel()) {
                        onDrawMap(false);
                    } else {
                        onDrawMap(true);
                    }
                } else {
                    onDrawMap(true);
                }
                break;
            case 3:
                onDrawMap(false);
                break;
            case 7:
                if (cObjBags instanceof ObjAvailableBags) {
                    if (!((ObjAvailableBags) cObjBags).isAcceptedByOther() &&
                            !((ObjAvailableBags) cObjBags).isCanceled()
                            && !((ObjAvailableBags) cObjBags).getShortMultiBag().isLock())
                    {
                        onDrawMap(true);
                    } else {
                        onDrawMap(false);
                    }
                }
                
                break;
            default:
                onDrawMap(true);
                break;
        }
        //CHANGE the value of the indexOfPolyLine to default value
        MapManager.indexOfPolyLine = 0;
        
    }
    
    @Override
    public void onResume() {
        super.onResume();
        Log.v("TEST", "onResume MainFragment");
        try {
            
            // resetAll runs before the middle bag is drawn, so the swipeable page and bag
            // visibility match the current state first.
            displayNameOnMenu();
            
            resetAll();
            
            displayDataAtMidBag(true, cObjBags, YBGlobalVariables.CARRIER_CODE);
            
            if (cMapManager != null) {
                cMapManager.setUpMapIfNeeded(getActivity(), getActivity(), this, true);
            } else {
                initMaps();
                if (cMapManager != null) {
                    cMapManager.setUpMapIfNeeded(getActivity(), getActivity(), this, true);
                }
            }
            
            onReloadLocalTimeToDisplay();
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public void onPause() {
        super.onPause();
        Log.v("TEST", "onPause MainFragment");
    }
    
    @Override
    public void onStop() {
        super.onStop();
        Log.v("TEST", "onStop MainFragment");
        if (cMapManager != null) {
            // Dropping the manager here makes the next onResume build a new one instead of reusing
            // this one.
            cMapManager = null;
        }
    }
    
    @Override
    public void onLocationChanged(Location location) {
        
    }
    
    /**
     * Static, so the view passed to the flow-state swipe handlers outlives any single fragment
     * instance.
     */
    private static View mainView = null;
    
    private static WeakReference<Activity> refActivity = null;
    
    /**
     * tRefresh chooses which bag keeps full size: 0 keeps the middle bag, 1 the right bag, and 3
     * the left bag. All other bags, including both temporary ones, are scaled by scalePercent. Any
     * other value changes nothing. The scaling is posted to the UI thread because it touches
     * views.
     */
    private void refreshBags(View view, final float scalePercent, final int tRefresh) {
        Log.v("TEST", "refreshBags-> cTag: " + cTag);
        // Nothing happens until refActivity has been set. The activity is held weakly so this
        // static field does not keep it alive.
        if (refActivity != null) {
            refActivity.get().runOnUiThread(new Runnable() {
                
                @Override
                public void run() {
                    
                    switch (tRefresh) {
                        case 0:
                            tmpLeftBag.setScaleX(scalePercent);
                            tmpLeftBag.setScaleY(scalePercent);
                            
                            leftBag.setScaleX(scalePercent);
                            leftBag.setScaleY(scalePercent);
                            
                            midBag.setScaleX(1.0f);
                            midBag.setScaleY(1.0f);
                            
                            rightBag.setScaleY(scalePercent);
                            rightBag.setScaleX(scalePercent);
                            
                            tmpRightBag.setScaleX(scalePercent);
                            tmpRightBag.setScaleY(scalePercent);
                            
                            break;
                        case 1:
                            tmpLeftBag.setScaleX(scalePercent);
                            tmpLeftBag.setScaleY(scalePercent);
                            
                            leftBag.setScaleX(scalePercent);
                            leftBag.setScaleY(scalePercent);
                            
                            midBag.setScaleX(scalePercent);
                            midBag.setScaleY(scalePercent);
                            
                            rightBag.setScaleY(1.0f);
                            rightBag.setScaleX(1.0f);
                            
                            tmpRightBag.setScaleX(scalePercent);
                            tmpRightBag.setScaleY(scalePercent);
                            
                            break;
                        case 3:
                            tmpLeftBag.setScaleX(scalePercent);
                            tmpLeftBag.setScaleY(scalePercent);
                            
                            leftBag.setScaleX(1.0f);
                            leftBag.setScaleY(1.0f);
                            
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
    }
    
    private void reloadIndex(boolean isLefSwipe) {
        
        if (isLefSwipe) {
            refreshMenuWhenSwipeLeft();
        } else {
            refreshMenuWhenSwipeRight();
        }
        
        // The bag is re-read only after the swipe handler above has run, so it sees whatever that
        // handler left in the shared lists. Index 1 is always used, whichever way the swipe went.
        // The button state and the middle bag are rebuilt only after cObjBags has been replaced.
        returnCurrentObjBag(1);
        
        checkDisplayChooseBag();
        
        displayDataAtMidBag(true, cObjBags, YBGlobalVariables.CARRIER_CODE);
        
    }
    
    /**
     * States 0 and 7 read from lstAvailableBags and states 1 and 3 from lstBags, which matches the
     * types that checkDisplayChooseBag tests for in those states. Any other state leaves cObjBags
     * unchanged. The get call throws if the chosen list holds fewer than indBag + 1 entries.
     */
    private void returnCurrentObjBag(int indBag) {
        switch (getCurrentState()) {
            case 0:
                cObjBags = YBGlobalVariables.lstAvailableBags.get(indBag);
                Log.v("TEST", "cObjBags: " + ((ObjAvailableBags) cObjBags).isCanceled());
                break;
            case 1:
                cObjBags = YBGlobalVariables.lstBags.get(indBag);
                break;
            case 3:
                cObjBags = YBGlobalVariables.lstBags.get(indBag);
                break;
            case 7:
                cObjBags = YBGlobalVariables.lstAvailableBags.get(indBag);
                break;
        }
    }
    
    private void refreshMenuWhenSwipeLeft() {
        switch (getCurrentState()) {
            case 0:
                ((FoundState) YBGlobalVariables.cState.getBaseFlowState()).onDisplayAfterSwipeLeft(mainView, (byte) 0);
                break;
            case 1:
                ((AcceptedState) YBGlobalVariables.cState.getBaseFlowState()).onDisplayAfterSwipeLeft(mainView, (byte) 0);
                break;
            case 3:
                ((PickedUpState) YBGlobalVariables.cState.getBaseFlowState()).onDisplayAfterSwipeLeft(mainView, (byte) 0);
                break;
            case 7:
                ((OP_NotifiedState) YBGlobalVariables.cState.getBaseFlowState()).onDisplayAfterSwipeLeft(mainView, (byte) 0);
                break;
        }
    }
    
    private void refreshMenuWhenSwipeRight() {
        switch (getCurrentState()) {
            case 0:
                ((FoundState) YBGlobalVariables.cState.getBaseFlowState()).onDisplayAfterSwipeRight(mainView, (byte) 0);
                break;
            case 1:
                ((AcceptedState) YBGlobalVariables.cState.getBaseFlowState()).onDisplayAfterSwipeRight(mainView, (byte) 0);
                break;
            case 3:
                ((PickedUpState) YBGlobalVariables.cState.getBaseFlowState()).onDisplayAfterSwipeRight(mainView, (byte) 0);
                break;
            case 7:
                ((OP_NotifiedState) YBGlobalVariables.cState.getBaseFlowState()).onDisplayAfterSwipeRight(mainView, (byte) 0);
                break;
        }
    }
}
