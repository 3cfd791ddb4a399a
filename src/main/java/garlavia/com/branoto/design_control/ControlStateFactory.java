/*
 * Maps the current screen flow state to the BaseControlFlow handler that will process a received
 * notification. The state's returnState() string is turned into an integer code by
 * YBProcessData.ManageStatesUtils.returnStateInFragment, and each known code selects one handler
 * class. Codes 0, 1, 3 and 7 pick handlers from the carrier package, codes 9 to 12 pick handlers
 * from the store package, and code 13 picks the buyer handler. A new handler is built on every
 * call, and nothing is kept between calls.
 */
package garlavia.com.branoto.design_control;

import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.design_control.buyer.ControlBuyerHomeState;
import garlavia.com.branoto.design_control.carrier.ControlAcceptedState;
import garlavia.com.branoto.design_control.carrier.ControlFoundState;
import garlavia.com.branoto.design_control.carrier.ControlOpNotifiedState;
import garlavia.com.branoto.design_control.carrier.ControlPickedUpState;
import garlavia.com.branoto.design_control.store.ControlStoreCheckedcodeState;
import garlavia.com.branoto.design_control.store.ControlStoreHomeScreenState;
import garlavia.com.branoto.design_control.store.ControlStorePickupScreenState;
import garlavia.com.branoto.design_control.store.ControlStoreTrackingState;
import garlavia.com.branoto.design_flow.BaseFlowState;

public class ControlStateFactory {

    /**
     * Returns null when cState is null or its code matches none of the listed values (for example
     * 2, 4, 8 or anything above 13). Calling executeNotification on that result would throw
     * NullPointerException.
     */
    public BaseControlFlow getTypeControl(BaseFlowState cState) throws  Exception{
        BaseControlFlow baseControlFlow = null;
        if(cState != null){
            // The code is recomputed in each branch, so returnState() and the lookup run once per
            // comparison until one matches; a state whose code is 13 is looked up nine times.
            if ((YBProcessData.ManageStatesUtils.returnStateInFragment(cState.returnState())) == 0){
                baseControlFlow = new ControlFoundState();
            }else if ((YBProcessData.ManageStatesUtils.returnStateInFragment(cState.returnState())) == 1){
                baseControlFlow = new ControlAcceptedState();
            }else if ((YBProcessData.ManageStatesUtils.returnStateInFragment(cState.returnState())) == 3){
                baseControlFlow = new ControlPickedUpState();
            }else if ((YBProcessData.ManageStatesUtils.returnStateInFragment(cState.returnState())) == 7){
                baseControlFlow = new ControlOpNotifiedState();
            }else if ((YBProcessData.ManageStatesUtils.returnStateInFragment(cState.returnState())) == 9){
                baseControlFlow = new ControlStoreHomeScreenState();
            }else if ((YBProcessData.ManageStatesUtils.returnStateInFragment(cState.returnState())) == 10){
                // Code 10 has its own handler class, but that class forwards to the same flow
                // state type as code 9.
                baseControlFlow = new ControlStoreCheckedcodeState();
            }else if ((YBProcessData.ManageStatesUtils.returnStateInFragment(cState.returnState())) == 11){
                baseControlFlow = new ControlStorePickupScreenState();
            }else if ((YBProcessData.ManageStatesUtils.returnStateInFragment(cState.returnState())) == 12){
                baseControlFlow = new ControlStoreTrackingState();
            }else if ((YBProcessData.ManageStatesUtils.returnStateInFragment(cState.returnState())) == 13){
                baseControlFlow = new ControlBuyerHomeState();
            }
        }
        return baseControlFlow;
    }

}
