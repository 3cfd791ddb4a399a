/*
 * Turns a numeric validation error code into a message from the app's string resources. Callers
 * take one of the int codes declared here and pass it, together with an Activity, to
 * returnErrorFromId, which looks up the matching string through that Activity's resources. The
 * codes run without gaps from -1 to 41, and every code except 0 maps to its own resource.
 */
package garlavia.com.branoto.data;

import android.app.Activity;

import garlavia.com.branoto.R;

public class ErrorId {
    /**
     * 0 is the success code and has no message: returnErrorFromId sends it to the default branch
     * and returns an empty string.
     */
    public static final int EVERYTHING_OK = 0;
    /**
     * The only negative code; its resource, message_error_id_mirnos_1, breaks the numbered naming
     * that the other codes follow.
     */
    public static final int EVERYTHING_FAIL = -1;
    /**
     * From here to 41 each value is one more than the one before, and code N reads resource
     * message_error_id_N. A new code should take 42 and needs a constant, a case in the switch
     * below and a matching string resource.
     */
    public static final int STORE_NAME_FIELDS_IS_EMPTY = 1;
    public static final int ADDRESS_FIELDS_IS_EMPTY = 2;
    public static final int MUST_CHOOSE_MAIN_CATEGORY = 3;
    public static final int CHOOSE_YOUR_LOCATION = 4;
    public static final int INVALID_LOCATION = 5;
    public static final int USERNAME_FIELDS_IS_EMPTY = 6;
    public static final int PASSWORD_FIELDS_IS_EMPTY = 7;
    public static final int CONFIRM_PASSWORD_FIELDS_IS_EMPTY = 8;
    public static final int PASSWORD_IS_NOT_EQUALS = 9;
    public static final int PASSWORD_LENGHT_INVALID = 10;
    public static final int FULLNAME_FIELDS_IS_EMPTY = 11;
    public static final int ID_CARD_FIELD_IS_EMPTY = 12;
    public static final int PHONE_FIELD_IS_EMPTY = 13;
    public static final int EMAIL_FIELD_IS_EMPTY = 14;
    public static final int COUNTRY_FIELD_IS_EMPTY = 15;
    public static final int CITY_FIELD_IS_EMPTY = 16;
    public static final int EMAIL_FIELD_IS_INVALID = 17;
    public static final int INVALID_DATA = 18;
    public static final int NEW_PASSWORD_FIELDS_IS_EMPTY = 19;
    public static final int PASSWORD_NOT_SAME_WITH_CURRENT = 20;
    public static final int INVALID_DATA_NEED_RELOGIN = 21;
    public static final int BUYER_NAME_FIELD_IS_EMPTY = 22;
    public static final int TITLE_FIELDS_IS_EMPTY = 23;
    public static final int PRICE_NOT_ZERO = 24;
    public static final int QUANTITY_NOT_ZERO = 25;
    public static final int PROMOTION_IS_EMPTY = 26;
    public static final int PROMOTION_IS_INVALID = 27;
    public static final int BANK_NAME_IS_EMPTY = 28;
    public static final int ACCOUNT_NUMBER_IS_EMPTY = 29;
    public static final int ACCOUNT_NAME_IS_EMPTY = 30;
    public static final int COD_PRICE_IS_NOT_0 = 31;
    public static final int COD_PRICE_IS_NOT_BELOW_1M = 32;
    public static final int COD_PRICE_FIELD_IS_NOT_EMPTY = 33;
    public static final int NOTE_FIELD_IS_EMPTY = 34;
    public static final int TRANSFER_MONEY_TOO_A_LOT = 35;
    public static final int TRANSFER_FIELD_IS_EMPTY = 36;
    public static final int TRANSFER_MONEY_IS_NOT_ZERO = 37;
    public static final int AMOUNT_LESS_THAN_VIRUAL = 38;
    public static final int AMOUNT_LESS_THAN_1B = 39;
    public static final int PRICE_FIELD_IS_NOT_EMPTY = 40;
    /**
     * The switch uses these constants as case labels, so if two constants shared a value the class
     * would not compile; keep every value unique.
     */
    public static final int ERROR_BANK_OFFICIAL_NAME = 41;

    //return error by text
    public static String returnErrorFromId(Activity refActivity, int id) {
        // The message starts empty and stays empty for 0 or for any unknown code, such as 42. The
        // caller then gets an empty string rather than an exception, and can test for it to tell
        // that no message applies.
        String message = "";
        // Only matched codes touch refActivity, so a null Activity throws NullPointerException for
        // -1 and 1 to 41 but not for 0 or unknown codes.
        switch (id) {
            case ErrorId.EVERYTHING_FAIL:
                message = refActivity.getResources().getString(R.string.message_error_id_mirnos_1);
                break;
            // Each case reads its text through the Activity's resources, so Android picks the
            // string for the Activity's current configuration, including its locale.
            case ErrorId.STORE_NAME_FIELDS_IS_EMPTY:
                message = refActivity.getResources().getString(R.string.message_error_id_1);
                break;
            case ErrorId.ADDRESS_FIELDS_IS_EMPTY:
                message = refActivity.getResources().getString(R.string.message_error_id_2);
                break;
            case ErrorId.MUST_CHOOSE_MAIN_CATEGORY:
                message = refActivity.getResources().getString(R.string.message_error_id_3);
                break;
            case ErrorId.CHOOSE_YOUR_LOCATION:
                message = refActivity.getResources().getString(R.string.message_error_id_4);
                break;
            case ErrorId.INVALID_LOCATION:
                message = refActivity.getResources().getString(R.string.message_error_id_5);
                break;
            case ErrorId.USERNAME_FIELDS_IS_EMPTY:
                message = refActivity.getResources().getString(R.string.message_error_id_6);
                break;
            case ErrorId.PASSWORD_FIELDS_IS_EMPTY:
                message = refActivity.getResources().getString(R.string.message_error_id_7);
                break;
            case ErrorId.CONFIRM_PASSWORD_FIELDS_IS_EMPTY:
                message = refActivity.getResources().getString(R.string.message_error_id_8);
                break;
            case ErrorId.PASSWORD_IS_NOT_EQUALS:
                message = refActivity.getResources().getString(R.string.message_error_id_9);
                break;
            case ErrorId.PASSWORD_LENGHT_INVALID:
                message = refActivity.getResources().getString(R.string.message_error_id_10);
                break;
            case ErrorId.FULLNAME_FIELDS_IS_EMPTY:
                message = refActivity.getResources().getString(R.string.message_error_id_11);
                break;
            case ErrorId.ID_CARD_FIELD_IS_EMPTY:
                message = refActivity.getResources().getString(R.string.message_error_id_12);
                break;
            case ErrorId.PHONE_FIELD_IS_EMPTY:
                message = refActivity.getResources().getString(R.string.message_error_id_13);
                break;
            case ErrorId.EMAIL_FIELD_IS_EMPTY:
                message = refActivity.getResources().getString(R.string.message_error_id_14);
                break;
            case ErrorId.COUNTRY_FIELD_IS_EMPTY:
                message = refActivity.getResources().getString(R.string.message_error_id_15);
                break;
            case ErrorId.CITY_FIELD_IS_EMPTY:
                message = refActivity.getResources().getString(R.string.message_error_id_16);
                break;
            case ErrorId.EMAIL_FIELD_IS_INVALID:
                message = refActivity.getResources().getString(R.string.message_error_id_17);
                break;
            case ErrorId.INVALID_DATA:
                message = refActivity.getResources().getString(R.string.message_error_id_18);
                break;
            case ErrorId.NEW_PASSWORD_FIELDS_IS_EMPTY:
                message = refActivity.getResources().getString(R.string.message_error_id_19);
                break;
            case ErrorId.PASSWORD_NOT_SAME_WITH_CURRENT:
                message = refActivity.getResources().getString(R.string.message_error_id_20);
                break;
            // This only supplies the text; nothing in this method starts a new login, so any such
            // step is left to the caller.
            case ErrorId.INVALID_DATA_NEED_RELOGIN:
                message = refActivity.getResources().getString(R.string.message_error_id_21);
                break;
            case ErrorId.BUYER_NAME_FIELD_IS_EMPTY:
                message = refActivity.getResources().getString(R.string.message_error_id_22);
                break;
            case ErrorId.TITLE_FIELDS_IS_EMPTY:
                message = refActivity.getResources().getString(R.string.message_error_id_23);
                break;
            case ErrorId.PRICE_NOT_ZERO:
                message = refActivity.getResources().getString(R.string.message_error_id_24);
                break;
            case ErrorId.QUANTITY_NOT_ZERO:
                message = refActivity.getResources().getString(R.string.message_error_id_25);
                break;
            case ErrorId.PROMOTION_IS_EMPTY:
                message = refActivity.getResources().getString(R.string.message_error_id_26);
                break;
            case ErrorId.PROMOTION_IS_INVALID:
                message = refActivity.getResources().getString(R.string.message_error_id_27);
                break;
            case ErrorId.BANK_NAME_IS_EMPTY:
                message = refActivity.getResources().getString(R.string.message_error_id_28);
                break;
            case ErrorId.ACCOUNT_NUMBER_IS_EMPTY:
                message = refActivity.getResources().getString(R.string.message_error_id_29);
                break;
            case ErrorId.ACCOUNT_NAME_IS_EMPTY:
                message = refActivity.getResources().getString(R.string.message_error_id_30);
                break;
            case ErrorId.COD_PRICE_IS_NOT_0:
                message = refActivity.getResources().getString(R.string.message_error_id_31);
                break;
            case ErrorId.COD_PRICE_IS_NOT_BELOW_1M:
                message = refActivity.getResources().getString(R.string.message_error_id_32);
                break;
            case ErrorId.COD_PRICE_FIELD_IS_NOT_EMPTY:
                message = refActivity.getResources().getString(R.string.message_error_id_33);
                break;
            case ErrorId.NOTE_FIELD_IS_EMPTY:
                message = refActivity.getResources().getString(R.string.message_error_id_34);
                break;
            // Like every case, this only selects text. The checks these codes describe are done by
            // the caller, and this method compares nothing but the id.
            case ErrorId.TRANSFER_MONEY_TOO_A_LOT:
                message = refActivity.getResources().getString(R.string.message_error_id_35);
                break;
            case ErrorId.TRANSFER_FIELD_IS_EMPTY:
                message = refActivity.getResources().getString(R.string.message_error_id_36);
                break;
            case ErrorId.TRANSFER_MONEY_IS_NOT_ZERO:
                message = refActivity.getResources().getString(R.string.message_error_id_37);
                break;
            case ErrorId.AMOUNT_LESS_THAN_VIRUAL:
                message = refActivity.getResources().getString(R.string.message_error_id_38);
                break;
            case ErrorId.AMOUNT_LESS_THAN_1B:
                message = refActivity.getResources().getString(R.string.message_error_id_39);
                break;
            case ErrorId.PRICE_FIELD_IS_NOT_EMPTY:
                message = refActivity.getResources().getString(R.string.message_error_id_40);
                break;
            case ErrorId.ERROR_BANK_OFFICIAL_NAME:
                message = refActivity.getResources().getString(R.string.message_error_id_41);
                break;
            // Reached by 0 and by any value outside -1 to 41.
            default:
                break;
        }
        // Never null: each path leaves message as either the starting empty string or a string
        // returned by getString.
        return message;
    }
}
