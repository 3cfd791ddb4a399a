/*
 * Transport codes 0 and 1, with -1 marking an unsupported service.
 */
package branoto.com.contract.constants;

public class TransportType {
    public static final int MOTORBIKE = 0;
    public static final int TWOPERSONS = 1;
    public static final int NOT_SUPPORT_SERVICE = -1;
}
