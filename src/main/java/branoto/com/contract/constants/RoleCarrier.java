/*
 * Carrier and user roles as eighteen int bit flags, 1 << 0 through 1 << 17, so several roles fit
 * in one int with OR and are tested with AND. For example, ROLE_STORE_USER | ROLE_ADMINISTRATOR is
 * 16 | 32 = 48, and ANDing 48 with 32 is nonzero.
 */
package branoto.com.contract.constants;

public class RoleCarrier {
    public static final int ROLE_ANONYMOUS = 1;
    public static final int ROLE_YC_CARRIER = 2;
    public static final int ROLE_OP_CARRIER = 4;
    public static final int ROLE_OP_CONTACT = 8;
    public static final int ROLE_STORE_USER = 16;
    public static final int ROLE_ADMINISTRATOR = 32;
    public static final int ROLE_ECOM_ADMIN = 64;
    public static final int ROLE_SYSTEM = 128;
    public static final int ROLE_TEST = 256;
    public static final int ROLE_ECOM_SERVICE=512;
    public static final int ROLE_BAGASUS_CONTACT=1024;
    public static final int ROLE_ECOM_CONTACT=2048;
    public static final int ROLE_STORE_CONTACT=4096;
    public static final int ROLE_WEBSITE_ADMIN=8192;
    public static final int ROLE_APP=16384;
    public static final int ROLE_AGENCY=32768;
    public static final int ROLE_CARRIER_MANAGEMENT=65536;
    public static final int ROLE_SMS_AGENT=131072;
}
