/*
 * Declares fourteen distinct byte codes, numbered 0 through 13 in order. The class also serves as
 * the element type of lstBagsInProfile and lstDataStore in YBGlobalVariables.
 */
package garlavia.com.branoto.base;

public class YBObjBase {
    public static final byte BAG_INFO_TYPE = 0;
    public static final byte STORE_INFO_TYPE = 1;
    public static final byte ORDER_INFO_TYPE = 2;
    public static final byte AVAILABLE_BAG_TYPE = 3;
    public static final byte BUYER_INFO_TYPE = 4;
    public static final byte BASIC_INFO_TYPE = 5;
    public static final byte YCTIME_INFO_TYPE = 6;
    public static final byte STORE_ORDERS_INFO_TYPE = 7;
    public static final byte STORE_DELIVERY_INFO_TYPE = 8;
    public static final byte STORE_ADD_ORDER_INFO_TYPE = 9;
    public static final byte STORE_CARRIER_TYPE = 10;
    public static final byte STORE_SEARCH_TYPE = 11;
    public static final byte STORE_ADS_TYPE = 12;
    public static final byte BUYER_ORDER_TYPE = 13;
}
