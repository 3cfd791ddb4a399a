/*
 * Client types as bit flags and masks; isSupported reports whether a mask and a type share any
 * bit.
 */
package branoto.com.contract.constants;

public class TypeYCApp {
    public static final int ANDROID_CLIENT = 0x01;
    public static final int IPHONE_CLIENT = 0x02;
    public static final int MASK_MOBILE_APP = ANDROID_CLIENT | IPHONE_CLIENT;
    public static final int WEB_CLIENT = 0x04;
    public static final int TEST_CLIENT = 0x08;
    /**
     * 1 | 2 | 4 = 7, so TEST (8), SYSTEM (16) and ECOMMERCE (32) clients fall outside MASK_APP.
     */
    public static final int MASK_APP = MASK_MOBILE_APP | WEB_CLIENT;
    public static final int ECOMMERCE_CLIENT = 0x20;
    public static final int SYSTEM_CLIENT = 0x10;


    public static boolean isSupported(int appMask, int appType){
        return (appMask & appType) != 0;
    }
}
