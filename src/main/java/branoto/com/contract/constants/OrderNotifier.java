/*
 * Defines integer notification codes as compile-time constants, split into a dense run from 0 to
 * 72 and a separate run from 301 to 309 for the N_BEAM entries. Each value is distinct, so one
 * code names exactly one notification kind. The fields are static final ints set from literals, so
 * Java copies their values into the code that reads them, and changing a number here needs those
 * readers recompiled too.
 */
package branoto.com.contract.constants;

public class OrderNotifier
{
    /**
     * There is no lookup table or enum behind these numbers, so a value such as 73 simply matches
     * no field rather than being rejected here.
     */
    public static final int N_BUYER_CODE = 0;
    public static final int N_DELIVERY_REQUEST = 1;
    public static final int N_CANCEL_DELIVERY_REQUEST = 2;
    public static final int N_CARRIER_CODE = 3;
    public static final int N_REQUEST_ALREADY_ACCEPTED = 4;
    public static final int N_CANCEL_TIME_LIMIT = 5;
    public static final int N_CARRIER_CODE_CHECKED = 6;
    public static final int N_FORGOT_REPORT_PICKED_UP = 7;
    public static final int N_FORGOT_REPORT_STORE_DELAY = 8;
    public static final int N_WAIT_FOR_BAG = 9;
    public static final int N_CANCEL_ORDER_IN_BAG = 10;
    public static final int N_DELAYED_CONTINUE = 11;
    public static final int N_CANCEL_STORE_DELAY = 12;
    public static final int N_CANCEL_TIME_LIMIT_DROP = 13;
    public static final int N_DROP_OTHER_ORDERS = 14;
    public static final int N_DELAYED_CONTINUE_DROP = 15;
    public static final int N_CANCEL_BUYER_DELAY = 16;
    public static final int N_CARRIER_WAITING = 17;
    public static final int N_CANCEL_BUYER_NO_CONTACT = 18;
    /**
     * N_BAG_FINISHED takes 20 while N_FORGOT_REPORT_FINISHED below it takes 19; code compares by
     * value, so the declaration order does not matter, but giving both the same number would make
     * two kinds share one code.
     */
    public static final int N_BAG_FINISHED = 20;
    public static final int N_FORGOT_REPORT_FINISHED = 19;
    public static final int N_OP_DELIVERY_CONFIRM = 21;
    public static final int N_CANCEL_OP_DELIVERY = 22;
    public static final int N_CANCEL_OP_DELIVERY_DROP = 23;
    public static final int N_RETURN_ORDER_CODE_CHECKED = 24;
    public static final int N_ORDER_RETURNED = 25;
    public static final int N_OP_LEGAL = 26;
    public static final int N_ECOM_CANCEL = 27;
    public static final int N_ECOM_CANCEL_ACCEPTED = 28;
    public static final int N_ECOM_CANCEL_DROP = 29;
    public static final int N_BUYER_PICKED_UP = 30;
    public static final int N_FINISHED_ORDER = 31;
    public static final int N_CANCEL_BUYER_REFUSE = 32;
    public static final int N_CANCEL_CARRIER_REFUSE = 33;
    public static final int N_BUYER_CODE_CHECKED = 34;
    public static final int N_CARRIER_PICKED_UP = 35;
    public static final int N_STORE_BAG = 36;
    public static final int N_OP_WAIT_FOR_BAG = 37;
    public static final int N_OP_CANCEL_ORDER_IN_BAG = 38;
    public static final int N_OP_DELAYED_CONTINUE = 39;
    public static final int N_OP_CANCEL_STORE_DELAY = 40;
    public static final int N_BUYER_FINISHED_ORDER = 41;
    public static final int N_DELAY_FOR_BUYER = 42;
    public static final int N_CARRIER_FORCE_LOGOUT = 43;
    public static final int N_CARRIER_SUSPEND = 44;
    public static final int N_CARRIER_FORGOT_PASSWORD = 45;
    public static final int N_ACTIVATE_CODE = 46;
    public static final int N_PASSWORD = 47;
    public static final int N_PREPARE_ORDER = 48;
    public static final int N_RESEND_BUYER_CODE = 49;
    public static final int N_RETAILER_SHARE_STORE = 50;
    public static final int N_RETAILER_REQUEST_STORE = 51;
    public static final int N_RETAILER_UN_SHARE_STORE = 52;
    public static final int N_CANCEL_OP_NOTIFIED = 53;
    public static final int N_CUSTOMER_BAG_DISCOUNT = 54;
    public static final int N_RETAILER_DELETE_STORE = 55;
    public static final int N_CANCEL_ORDER_CUSTOMER_BAGGING = 56;
    public static final int N_SCHEDULE_INTO_CUSTOMER_BAGGING = 57;
    public static final int N_CANCEL_ORDER_SCHEDULE = 58;
    public static final int N_HELPER_REQUEST = 59;
    public static final int N_CANCEL_HELPER_REQUEST = 60;
    public static final int N_HELPER_OP_REQUEST = 61;
    public static final int N_CANCEL_HELPER = 62;
    public static final int N_HELPER_FINISHED = 63;
    public static final int N_STORE_RECEIVED_COD = 64;
    public static final int N_EVENT = 65;
    public static final int N_BUYER_CODE_PICKUP_DELIVERY = 66;
    public static final int N_RETAILER_CANCEL_REQUEST_SHARE_TORE = 67;
    public static final int N_CARRIER_INTRO = 68;
    public static final int N_RETAILER_INTRO = 69;
    public static final int N_NEW_INBOX_MESSAGE = 70;
    public static final int N_INBOX_MESSAGE_READ = 71;
    /**
     * 72 is the highest code in the first run, so the next code added to it would take 73, keeping
     * the run gap-free and well clear of the 301 block.
     */
    public static final int N_INBOX_LOW_AMOUNT = 72;

    /**
     * The N_BEAM codes run from 301 up to 309 and leave 73 through 300 unused, so either run can
     * grow without colliding as long as the first stays below 301.
     */
    public static final int N_BEAM_REDEEM_SUCCES =301;
    public static final int N_BEAM_GAME_FINALIZE =302;
    public static final int N_BEAM_GIVE_TO_FRIEND =303;
    public static final int N_BEAM_GAME_START_FIRST =304;
    public static final int N_BEAM_GAME_FINALIZE_WINNER =305;
    public static final int N_BEAM_GAME_START_SECOND =306;
    public static final int N_BEAM_STOP_EVENT =307;
    public static final int N_BEAM_OFFLINE =308;
    public static final int N_BEAM_NOTIFY =309;
}
