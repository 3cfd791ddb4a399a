/*
 * Four distinct int codes from -1 to 2, compared by value; ACTION_NOTHING is the lowest.
 */
package garlavia.com.branoto.contants;

public class BaseContants {

    //value for type accept order
    public static final int ACTION_NOTHING = -1;
    public static final int NORMAL_ACCEPT = 0;
    public static final int REQUEST_HELPER_ACCEPT = 1;
    public static final int HELPER_CONFIRM_ACCEPT = 2;
}
