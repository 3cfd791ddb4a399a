/*
 * Sequential contact state codes 0 through 8, declared static but not final, so each can be
 * reassigned at runtime.
 */
package branoto.com.contract.constants;

public class OPContactState {
	public static int OP_CARRIER_CODE_CHECK     = 0;
	public static int OP_CHECK_GO_TO_STORE      = 1;
	public static int OP_BUYER_CODE_CHECK       = 2;
	public static int OP_REPORT_BUYER_DELAY     = 3; 
	public static int OP_BUYER_NO_CONTACT 	    = 4;
	public static int OP_OPNOTIFIED             = 5;
	public static int OP_PICKED_UP              = 6;
	public static int OP_LEGAL                  = 7;
	public static int OP_CONFIRM_ORDER_READY    = 8;
}
