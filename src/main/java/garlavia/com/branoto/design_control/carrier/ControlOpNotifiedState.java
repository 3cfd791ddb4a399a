/*
 * Forwards a notification for state code 7 to a freshly built OP_NotifiedState, passing the
 * notification type and id through without any change.
 */
package garlavia.com.branoto.design_control.carrier;

import garlavia.com.branoto.design_control.BaseControlFlow;
import garlavia.com.branoto.design_flow.carrier.OP_NotifiedState;

public class ControlOpNotifiedState implements BaseControlFlow{
    @Override
    public void executeNotification(int tNotification, String idData) {
        OP_NotifiedState foundState = new OP_NotifiedState();
        foundState.doActionWhenReceiveNotification(tNotification,idData);
    }
}
