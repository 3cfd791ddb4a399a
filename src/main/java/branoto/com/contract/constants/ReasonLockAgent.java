/*
 * Lock reasons as distinct bit values 1, 2, 4 and 8, which can be combined with OR.
 */
package branoto.com.contract.constants;

public class ReasonLockAgent
{
    public static int UPDATE_AGENT = 1;
    public static int CARRIER_SUPPEND = 2;
    public static int UNLOCK_AGENT = 4;
    public static int UPDATE_CREDIT_MONEY_AGENT =8;
}
