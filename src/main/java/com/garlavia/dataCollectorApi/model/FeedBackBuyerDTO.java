/*
 * Carries a comment, a numeric feedbackRating and two identifiers, orderId and transactionId, as
 * one JSON body mapped by @Key to keys of the same names.
 */
package com.garlavia.dataCollectorApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

public final class FeedBackBuyerDTO extends GenericJson {

    @Key
    private String comment;

    /**
     * feedbackRating is a Double, so a fractional rating such as 4.5 parses as sent; no range is
     * enforced here.
     */
    @Key
    private Double feedbackRating;

    /**
     * orderId and transactionId are independent strings: both, either or neither may be set.
     */
    @Key
    private String orderId;

    @Key
    private String transactionId;

    public String getComment() {
        return this.comment;
    }

    public FeedBackBuyerDTO setComment(String comment) {
        this.comment = comment;
        return this;
    }

    public Double getFeedbackRating() {
        return this.feedbackRating;
    }

    public FeedBackBuyerDTO setFeedbackRating(Double feedbackRating) {
        this.feedbackRating = feedbackRating;
        return this;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public FeedBackBuyerDTO setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public String getTransactionId() {
        return this.transactionId;
    }

    public FeedBackBuyerDTO setTransactionId(String transactionId) {
        this.transactionId = transactionId;
        return this;
    }

    /**
     * Narrows the base set for chaining; unknown names become extra keys.
     */
    public FeedBackBuyerDTO set(String fieldName, Object value) {
        return (FeedBackBuyerDTO) super.set(fieldName, value);
    }

    public FeedBackBuyerDTO clone() {
        return (FeedBackBuyerDTO) super.clone();
    }
}
