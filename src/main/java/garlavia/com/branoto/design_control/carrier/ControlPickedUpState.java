/*
 * Forwards a notification for state code 3 to a freshly built PickedUpState, passing the
 * notification type and id through without any change.
 */
package garlavia.com.branoto.design_control.carrier;

import garlavia.com.branoto.design_control.BaseControlFlow;
import garlavia.com.branoto.design_flow.carrier.PickedUpState;

public class ControlPickedUpState implements BaseControlFlow {
    @Override
    public void executeNotification(int tNotification, String idData) {
        PickedUpState pickedUpState = new PickedUpState();
        pickedUpState.doActionWhenReceiveNotification(tNotification,idData);
    }
}
