/*
 * Forwards a notification for state code 11 to a newly created StorePickedUpScreenState, passing
 * the notification type and id through unchanged on every call.
 */
package garlavia.com.branoto.design_control.store;

import garlavia.com.branoto.design_control.BaseControlFlow;
import garlavia.com.branoto.design_flow.store.StorePickedUpScreenState;

public class ControlStorePickupScreenState implements BaseControlFlow {
    @Override
    public void executeNotification(int tNotification, String idData) {
        StorePickedUpScreenState storePickedUpScreen = new StorePickedUpScreenState();
        storePickedUpScreen.doActionWhenReceiveNotification(tNotification,idData);
    }
}
