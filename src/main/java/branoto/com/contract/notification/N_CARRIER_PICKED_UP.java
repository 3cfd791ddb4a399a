package branoto.com.contract.notification;

import branoto.com.contract.NotificationBasic;

/**
 * notification when the yc confirms the pickup on the distributor store (for the whole bag)
 */
public class N_CARRIER_PICKED_UP extends NotificationBasic {
    // next bag state
    // if 0 -> continue; if 1 -> cancel
    private int nextState;

    {
        // Stays -1 until set, so a reader can tell "undecided" from 0 and 1.
        nextState = -1;
    } // use default value -1

    public int getNextState() {
        return nextState;
    }

    public void setNextState(int nextState) {
        this.nextState = nextState;
    }

}
