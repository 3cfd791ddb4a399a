/*
 * Per-bag tally attached to a NotificationBasic notification. updateNumbersInBag is called once
 * for each order in a bag, and it sorts the order by its OrderSignal into finished or returned
 * counts and adds income for finished orders. The counters start at zero and only ever grow
 * through that method. toString serializes the totals with Gson.
 */
package branoto.com.contract.notification;

import com.google.gson.Gson;

import branoto.com.contract.NotificationBasic;
import branoto.com.contract.constants.OrderSignal;

public class N_FINISHED_ORDER extends NotificationBasic {

    /**
     * Income is added only for orders with the FINISH signal, and fees of returned orders are
     * ignored.
     */
    private double sumIncomeInBag = 0;
    private int noOrderInBag = 0;
    private int noCancelByCarrierInBag = 0;
    private int noCancelByEcomInBag = 0;
    private int noCancelByTimelimitInBag = 0;
    private int noReturnInBag = 0;
    private int noFinishInBag = 0;

    public N_FINISHED_ORDER() {

    }

    /**
     * A null signal throws NullPointerException at the first isOn call. Example: calling with
     * FINISH and fee 5, then ORDER_RETURNED with YC_PICKED_UP_CANCEL, then ORDER_RETURNED alone,
     * gives noOrder 3, noFinish 1, sumIncome 5.0, noReturn 2, carrier 1 and timelimit 1.
     */
    public void updateNumbersInBag(OrderSignal signal, double fee) {

        // The total rises for every call, so a signal that is neither finished nor returned counts
        // only here.
        setNoOrderInBag(getNoOrderInBag() + 1);
        // FINISH is tested first, so a signal with both FINISH and ORDER_RETURNED counts as
        // finished and adds its fee.
        if (signal.isOn(OrderSignal.FINISH)) {
            setNoFinishInBag(getNoFinishInBag() + 1);
            setSumIncomeInBag(getSumIncomeInBag() + fee);
        } else if (signal.isOn(OrderSignal.ORDER_RETURNED)) {
            setNoReturnInBag(getNoReturnInBag() + 1);
            // Buyer delay, no buyer contact and buyer refusal are counted in the ecommerce bucket
            // together with ecommerce cancels.
            if (signal.isOn(OrderSignal.ECOM_CANCEL) ||
                    signal.isOn(OrderSignal.BUYER_DELAY) ||
                    signal.isOn(OrderSignal.OP_NO_CONTACT_BUYER) ||
                    signal.isOn(OrderSignal.BUYER_REFUSED_ORDER)) {
                setNoCancelByEcomInBag(getNoCancelByEcomInBag() + 1);
            } else if (signal.isOn(OrderSignal.YC_PICKED_UP_CANCEL)) {
                setNoCancelByCarrierInBag(getNoCancelByCarrierInBag() + 1);
            } else {
                setNoCancelByTimelimitInBag(getNoCancelByTimelimitInBag() + 1);
            }
        }

    }

    public double getSumIncomeInBag() {
        return sumIncomeInBag;
    }

    public void setSumIncomeInBag(double sumIncomeInBag) {
        this.sumIncomeInBag = sumIncomeInBag;
    }

    public int getNoOrderInBag() {
        return noOrderInBag;
    }

    public void setNoOrderInBag(int noOrderInBag) {
        this.noOrderInBag = noOrderInBag;
    }

    public int getNoCancelByCarrierInBag() {
        return noCancelByCarrierInBag;
    }

    public void setNoCancelByCarrierInBag(int noCancelByCarrierInBag) {
        this.noCancelByCarrierInBag = noCancelByCarrierInBag;
    }

    public int getNoCancelByEcomInBag() {
        return noCancelByEcomInBag;
    }

    public void setNoCancelByEcomInBag(int noCancelByEcomInBag) {
        this.noCancelByEcomInBag = noCancelByEcomInBag;
    }

    public int getNoCancelByTimelimitInBag() {
        return noCancelByTimelimitInBag;
    }

    public void setNoCancelByTimelimitInBag(int noCancelByTimelimitInBag) {
        this.noCancelByTimelimitInBag = noCancelByTimelimitInBag;
    }

    /**
     * @return the noReturnInBag
     */
    public int getNoReturnInBag() {
        return noReturnInBag;
    }

    /**
     * @param noReturnInBag the noReturnInBag to set
     */
    public void setNoReturnInBag(int noReturnInBag) {
        this.noReturnInBag = noReturnInBag;
    }

    /**
     * @return the noFinishInBag
     */
    public int getNoFinishInBag() {
        return noFinishInBag;
    }

    /**
     * @param noFinishInBag the noFinishInBag to set
     */
    public void setNoFinishInBag(int noFinishInBag) {
        this.noFinishInBag = noFinishInBag;
    }

    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

}
