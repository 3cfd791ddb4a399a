/*
 * Groups an int index with three DTOs from the contract package: a virtual account transaction
 * record, a time promotion result held as ecoupon and an account promotion result held as
 * promotion.
 */
package garlavia.com.branoto.data.profile;

import garlavia.com.branoto.base.YBObjBase;

import branoto.com.contract.dto.VirtualAccountTransactionInfoDTO;
import branoto.com.contract.dto.payment.AccPromotionResultDTO;
import branoto.com.contract.dto.payment.TimePromotionResultDTO;

public class DataTransactionInfo extends YBObjBase {
    /**
     * No constructor is declared, so index starts at 0 and all three DTO fields are null until
     * set; each getter may therefore return null.
     */
    private int index;
    private VirtualAccountTransactionInfoDTO data;
    private TimePromotionResultDTO ecoupon;
    private AccPromotionResultDTO promotion;

    public AccPromotionResultDTO getPromotion() {
        return promotion;
    }

    public void setPromotion(AccPromotionResultDTO promotion) {
        this.promotion = promotion;
    }

    public TimePromotionResultDTO getEcoupon() {
        return ecoupon;
    }

    public void setEcoupon(TimePromotionResultDTO ecoupon) {
        this.ecoupon = ecoupon;
    }

    public VirtualAccountTransactionInfoDTO getData() {
        return data;
    }

    public void setData(VirtualAccountTransactionInfoDTO data) {
        this.data = data;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
