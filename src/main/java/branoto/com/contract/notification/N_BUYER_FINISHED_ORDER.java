/*
 * Standalone payload, not a NotificationBasic subclass, that describes a finished order for the
 * buyer. It holds a numeric code, the short order info, the carrier's name and photo, a
 * transaction id, the order id and a list of feedback scores. Its only logic is toString, which
 * turns the whole object into JSON with Gson.
 */
package branoto.com.contract.notification;

import com.google.gson.Gson;

import java.util.List;

import branoto.com.contract.ShortOrderBasicInfo;

public class N_BUYER_FINISHED_ORDER {

    private int code;
    private ShortOrderBasicInfo basicInfo;
    private String carrierName;
    private String carrierPhoto;
    private String transId;
    /**
     * Gson names JSON keys after fields, so this one is written as "OrderId" with a capital O, and
     * renaming the field changes the serialized key.
     */
    private String OrderId;

    /**
     * The setter stores the caller's list reference as is, so later changes to that list show up
     * here.
     */
    private List<Double> feedbackScores;

    public N_BUYER_FINISHED_ORDER() {
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public List<Double> getFeedbackScores() {
        return feedbackScores;
    }

    public void setFeedbackScores(List<Double> feedbackScores) {
        this.feedbackScores = feedbackScores;
    }

    public String getCarrierPhoto() {
        return carrierPhoto;
    }

    public void setCarrierPhoto(String carrierPhoto) {
        this.carrierPhoto = carrierPhoto;
    }

    public String getTransId() {
        return transId;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    @Override
    public String toString() {
        // A fresh Gson is built on each call, and default Gson leaves null fields such as an unset
        // carrierPhoto out of the output.
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ShortOrderBasicInfo getBasicInfo() {
        return basicInfo;
    }

    public void setBasicInfo(ShortOrderBasicInfo basicInfo) {
        this.basicInfo = basicInfo;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

}
