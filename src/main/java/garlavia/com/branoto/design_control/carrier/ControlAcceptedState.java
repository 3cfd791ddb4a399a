/*
 * Handles a notification chosen for state code 1 by building a new AcceptedState on each call and
 * forwarding the notification type and id to it unchanged.
 */
package garlavia.com.branoto.design_control.carrier;

import garlavia.com.branoto.design_control.BaseControlFlow;
import garlavia.com.branoto.design_flow.carrier.AcceptedState;

public class ControlAcceptedState implements BaseControlFlow {
    @Override
    public void executeNotification(int tNotification, String idData) {
            AcceptedState acceptedState = new AcceptedState();
            acceptedState.doActionWhenReceiveNotification(tNotification,idData);
    }
}
