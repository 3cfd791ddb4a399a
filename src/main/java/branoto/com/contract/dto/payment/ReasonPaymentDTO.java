/*
 * Names the integer reason codes 1 through 8 used for payments. Because they are compile-time
 * constants, Java inlines them into callers, so code that uses them must be recompiled after a
 * value changes.
 */
package branoto.com.contract.dto.payment;

public class ReasonPaymentDTO {
    public static final int FINISH_ORDER = 1;

    public static final int DEPOSIT = 2;

    public static final int WITHDRAW = 3;

    public static final int ORDER_REQUEST = 4;

    public static final int ORDER_REIMBURSE = 5;

    public static final int BAGGED_DISCOUNT = 6;

    public static final int ORDER_REPUSH_ERROR = 7;

    public static final int CANCEL_CUSTOMER_BAGGING = 8;
}
