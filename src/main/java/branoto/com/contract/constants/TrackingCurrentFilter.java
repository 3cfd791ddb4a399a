/*
 * Tracking filter bit flags with values 1, 2 and 8, skipping 4.
 */
package branoto.com.contract.constants;

public class TrackingCurrentFilter {
    public static int FILTER_ORDER_HISTORY = 0x01 << 0;
    public static int FILTER_PUSH = 0x01 << 1;
    public static int FILTER_BAGGING = 0x01 << 3;

    /**
     * 8 | 2 = 10, so FILTER_ORDER_HISTORY (1) is not included.
     */
    public static int FILTER_ALL = FILTER_BAGGING | FILTER_PUSH;
}
