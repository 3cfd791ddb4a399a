/*
 * Forwards a notification for state code 9 to a newly created StoreHomeScreenState, passing the
 * notification type and id through unchanged on every call.
 */
package garlavia.com.branoto.design_control.store;

import garlavia.com.branoto.design_control.BaseControlFlow;
import garlavia.com.branoto.design_flow.store.StoreHomeScreenState;

public class ControlStoreHomeScreenState implements BaseControlFlow {
    @Override
    public void executeNotification(int tNotification, String idData) {
        StoreHomeScreenState storeHomeScreenState = new StoreHomeScreenState();
        storeHomeScreenState.doActionWhenReceiveNotification(tNotification,idData);
    }
}
