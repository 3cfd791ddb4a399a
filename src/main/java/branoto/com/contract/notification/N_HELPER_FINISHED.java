/*
 * Adds one helper fee amount, which stays 0.0 until set, to the inherited NotificationBasic state.
 */
package branoto.com.contract.notification;

import branoto.com.contract.NotificationBasic;

public class N_HELPER_FINISHED extends NotificationBasic {
    private double helperFee;

    public double getHelperFee() {
        return helperFee;
    }

    public void setHelperFee(double helperFee) {
        this.helperFee = helperFee;
    }

}
