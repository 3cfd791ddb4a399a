/*
 * Forwards a notification for state code 12 to a newly created StoreTrackingState, passing the
 * notification type and id through unchanged on each call.
 */
package garlavia.com.branoto.design_control.store;

import garlavia.com.branoto.design_control.BaseControlFlow;
import garlavia.com.branoto.design_flow.store.StoreTrackingState;

public class ControlStoreTrackingState implements BaseControlFlow{
    @Override
    public void executeNotification(int tNotification, String idData) {
        StoreTrackingState storeTrackingState = new StoreTrackingState();
        storeTrackingState.doActionWhenReceiveNotification(tNotification,idData);
    }
}
