/*
 * Integer codes grouped in two nested holders of constants, with no behaviour of their own. Each
 * nested class numbers its codes independently, so one value carries different names: 1 is
 * BEAMED_BY_OTHER in BEAM and ECOM_NOT_EXIST in INVALID_DATA. A code therefore only has meaning
 * together with the group it came from. Every member is a public static final int set from a
 * literal, which makes it a compile-time constant that the Java compiler copies into calling
 * classes, so changing a value requires those callers to be recompiled.
 */
package branoto.com.contract.constants;

/**
 * Holds no fields of its own; each code is reached through a nested class, e.g.
 * SubErrorCode.BEAM.ALREADY_USED evaluates to 9.
 */
public class SubErrorCode {

    /**
     * Values run from 1 through 31 with no gaps and no repeats; 0 is not assigned in this group,
     * so a zero sub-code matches no BEAM constant.
     */
    public static class BEAM {
        public static final int BEAMED_BY_OTHER = 1;
        public static final int EVENT_EXPIRED = 2;
        public static final int OUT_OF_QUOTA = 3;
        public static final int EVENT_END = 4;
        public static final int WRONG_OBJECT = 5;
        public static final int WRONG_EVENT = 6;
        public static final int WRONG_EVENT_STORE = 7;
        public static final int WRONG_OWNER = 8;
        public static final int ALREADY_USED = 9;
        /**
         * Declared ahead of WRONG_STORE_CODE, so declaration order and numeric order differ here;
         * compare these codes by value, not by their position in the source.
         */
        public static final int PRICE_NOT_VALID = 11;
        public static final int WRONG_STORE_CODE = 10;
        public static final int WRONG_TYPE_BEAM = 12;
        public static final int BE_PRODUCT_NOT_EXIST = 13;
        public static final int BE_ITEM_NOT_SUPPORT = 14;
        public static final int DEVICE_NOT_SUPPORT = 15;
        public static final int REFERENCE_IAP_EXIST = 16;
        public static final int DEVELOPER_PAYLOAD_ERROR = 17;
        public static final int CARRIER_VERIFY_NOT_CARRIER_GET_CODE = 18;
        public static final int VERIFY_IAP_ERROR = 19;
        public static final int STORE_NOT_ENOUGH_MONEY = 20;
        public static final int BEAM_BASKET_COUPON_NOT_EXIST = 21;
        public static final int NOT_TRANSFER_COUPON_FOR_YOURSELF = 22;
        public static final int PREVIEW_BY_OTHER_CARRIER = 23;
        public static final int PREVIEW_WRONG_STATUS = 24;
        public static final int BEAM_EVENT_NOT_BUY = 25;
        public static final int CARRIER_NOT_ENOUGH_BE = 26;
        public static final int TREASURE_GAME_WRONG = 27;
        public static final int TREASURE_CLUE_WRONG = 28;
        public static final int EVENT_COUPON_OF_FRIEND_IS_LIMIT = 29;
        public static final int REJECT_ERROR = 30;
        /**
         * Highest BEAM value is 31, so a new BEAM code would take 32 to keep values unique within
         * the group.
         */
        public static final int TARGET_IS_DUPLICATED = 31;
    }

    /**
     * Values run from 0 through 99 with no gaps and no repeats, laid out mostly in runs of five
     * between blank lines; the runs are visual only and carry no meaning in the numbers.
     */
    public static class INVALID_DATA {
        /**
         * Zero is a real member here, unlike in BEAM, so an int field left at its Java default of
         * 0 reads as UNKNOWN when compared against this group.
         */
        public static final int UNKNOWN = 0;
        public static final int ECOM_NOT_EXIST = 1;
        public static final int CATEGORY_NOT_EXIST = 2;
        public static final int ACCOUNT_NOT_EXIST = 3;

        public static final int PROMOTION_CODE_NOT_EXIST = 4;
        public static final int STORE_NOT_EXIST = 5;
        public static final int CARRIER_NOT_EXIST = 6;
        public static final int ZONES_NOT_EXIST_WITH_CITY = 7;
        public static final int CARRIER_NOT_EXIST_WITH_STORE = 8;

        public static final int CARRIER_ALREADY_EXIST = 9;
        public static final int PROMOTION_ACTION_NOT_SUPPORT = 10;
        public static final int PROMOTION_CRITERIA_NOT_SUPPORT = 11;
        public static final int PROMOTION_COUNTER_NAME_NOT_SUPPORT = 12;
        public static final int PROMOTION_ACCOUNT_TYPE_NOT_SUPPORT = 13;

        public static final int NAME_WRONG = 14;
        public static final int PHONE_WRONG = 15;
        public static final int EMAIL_WRONG = 16;
        public static final int BANK_ACCOUNT_WRONG = 17;
        public static final int COUNTRY_WRONG = 18;


        public static final int CATEGORY_WRONG = 19;
        public static final int WEBSITE_WRONG = 20;
        public static final int PERCENTAGE_TIME_READY_WRONG = 21;

        public static final int CONTRACT_NO_WRONG = 22;
        public static final int MIN_TIME_READY_WRONG = 23;
        public static final int DISCOUNT_FACTOR_WRONG = 24;
        public static final int ECOM_WRONG = 25;
        public static final int ADDRESS_WRONG = 26;

        public static final int ID_WRONG = 27;
        public static final int ECOM_CONFIGURATION_WRONG = 28;
        public static final int SERVICE_TYPE_WRONG = 29;
        public static final int ECOM_NUMBER_WRONG = 30;
        public static final int STORE_WRONG = 31;

        public static final int BUYER_NAME_WRONG = 32;
        public static final int URL_ALREADY_REGISTERED = 33;
        public static final int QUERY_SEARCH_EMPTY = 34;
        public static final int TOKEN_ERROR = 35;
        public static final int DTO_INPUT_ERROR = 36;

        public static final int CITY_WRONG = 37;
        public static final int DELIVERY_NOT_ENOUGH_TIME = 38;
        public static final int INTERNAL_PUSH_WRONG = 39;
        /**
         * SEARCH_TEXT_EMPTY, SEARCH_EMPTY and QUERY_SEARCH_EMPTY (34) are separate values, so a
         * check against one of them does not catch the others.
         */
        public static final int SEARCH_TEXT_EMPTY = 40;
        public static final int SEARCH_EMPTY = 41;

        /**
         * Most save-error names sit in 42 to 55, except 44 (DATA_INPUT_ERROR); others sit at 59,
         * 69, 72, 73, 78, 88 and 92, so save errors cannot be recognised by a numeric range.
         */
        public static final int ZONE_SAVE_ERROR = 42;
        public static final int AGENT_SAVE_ERROR = 43;
        public static final int DATA_INPUT_ERROR = 44;
        public static final int CITY_SAVE_ERROR = 45;
        public static final int SERVICE_TYPE_SAVE_ERROR = 46;

        public static final int TEMPLATE_SAVE_ERROR = 47;
        public static final int COUNTRY_LEVEL_SAVE_ERROR = 48;
        public static final int SYSTEM_CONFIG_SAVE_ERROR = 49;
        public static final int COUNTRY_RATING_SAVE_ERROR = 50;
        public static final int CARRIER_SAVE_ERROR = 51;

        public static final int STORE_SAVE_ERROR = 52;
        public static final int LANGUAGE_SAVE_ERROR = 53;
        public static final int TRANSACTION_RAW_DATA_SAVE_ERROR = 54;
        public static final int BANK_SAVE_ERROR = 55;
        public static final int AGENT_NOT_EXIST = 56;

        public static final int AGENT_IS_EMPTY = 57;
        public static final int QTY_WRONG = 58;
        public static final int ORDER_ECOM_SAVE_ERROR = 59;
        public static final int SYSTEM_CONFIG_NOT_EXIST = 60;
        public static final int VIRTUAL_ACCOUNT_NOT_EXIST = 61;

        public static final int ORDER_ECOM_NOT_EXIST = 62;
        public static final int ORDER_ECOM_IS_NOT_BAGGING = 63;
        public static final int ORDER_ECOM_IS_NOT_SCHEDULE = 64;
        public static final int VIRTUAL_ACCOUNT_ACC_PRO_NOT_EXIST = 65;
        public static final int PAYMENT_TRANSACTION_NOT_EXIST = 66;

        public static final int TOTAL_BAG_ID_WRONG = 67;
        public static final int TASK_OP_CONTACT_NOT_EXIST = 68;
        public static final int CARRIER_MAPPING_SAVE_ERROR = 69;
        public static final int PAYMENT_DETAIL_WRONG = 70;
        public static final int TRANSACTION_NOT_EXIST = 71;
        public static final int PAYMENT_LOG_SAVE_ERROR = 72;
        public static final int PAYMENT_REF_SAVE_ERROR = 73;

        public static final int COUNTRY_PAYMENT_NOT_EXIST = 74;
        public static final int DATA_BANK_INFO_WRONG = 75;
        public static final int USER_LOCATION_NOT_EXIST = 76;
        public static final int VERIFY_AMOUNT_WRONG = 77;
        public static final int FIRST_RUN_SAVE_ERROR = 78;
        public static final int YC_APP_NOT_EXIST = 79;

        public static final int CARRIER_MAPPING_NOT_EXIST = 80;
        public static final int RETAILER_NOT_IN_STORE = 81;
        public static final int COUPON_NOT_EXIST = 82;
        public static final int PRODUCTSET_NOT_USED_ANYMORE = 83;
        public static final int ORDER_NOT_EXIST = 84;


        public static final int RETAILER_SIGN_UP_TIME_STORE_ERROR = 85;
        public static final int CARRIER_USED_COUPON_OF_EVENT = 86;
        public static final int CITY_PAYMENT_NOT_EXIST = 87;
        public static final int INTERNAL_SAVE_ERROR = 88;
        public static final int CARRIER_TIME_OFF_ERROR = 89;

        public static final int INBOX_MESSAGE_READED = 90;
        public static final int IMAGE_MISSING = 91;
        public static final int RANGE_CARD_SAVE_ERROR = 92;
        /**
         * 93 and 94 are distinct codes despite their near-identical names; a handler comparing
         * against one will not match the other.
         */
        public static final int TIME_UPDATE_LESS_THAN_NOW_ERROR = 93;
        public static final int TIME_LESS_THAN_NOW_ERROR = 94;


        public static final int INVITATION_CODE_EXIST = 95;

        public static final int COUPON_NOT_IN_RANGE_CARD = 96;
        public static final int CLUE_WRONG = 97;
        public static final int REWARD_COUPON_WRONG = 98;
        /**
         * Highest INVALID_DATA value is 99, so a new code here would take 100.
         */
        public static final int TARGET_WRONG = 99;
    }
}
