/*
 * Handles a notification chosen for state code 13 by creating a fresh BuyerHomeState and passing
 * the notification type and id to it unchanged.
 */
package garlavia.com.branoto.design_control.buyer;

import garlavia.com.branoto.design_control.BaseControlFlow;
import garlavia.com.branoto.design_flow.buyer.BuyerHomeState;

public class ControlBuyerHomeState implements BaseControlFlow{
    @Override
    public void executeNotification(int tNotification, String idData) {
        BuyerHomeState buyerHomeState = new BuyerHomeState();
        buyerHomeState.doActionWhenReceiveNotification(tNotification,idData);
    }
}
