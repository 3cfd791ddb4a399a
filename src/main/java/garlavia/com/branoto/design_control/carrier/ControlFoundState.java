/*
 * Forwards a notification for state code 0 to a newly created FoundState, passing type and id
 * unchanged; nothing is kept between calls.
 */
package garlavia.com.branoto.design_control.carrier;

import garlavia.com.branoto.design_control.BaseControlFlow;
import garlavia.com.branoto.design_flow.carrier.FoundState;

public class ControlFoundState implements BaseControlFlow {
    @Override
    public void executeNotification(int tNotification, String idData) {
        FoundState foundState = new FoundState();
        foundState.doActionWhenReceiveNotification(tNotification,idData);
    }
}
