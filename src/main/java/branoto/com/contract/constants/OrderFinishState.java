/*
 * Finish state bits built by shifting ORDER_FINISH, giving 1, 2, 4 and 8 in turn.
 */
package branoto.com.contract.constants;

public class OrderFinishState {
	public static int ORDER_FINISH         = 1;
	public static int ORDER_FINISH_RETURN  = (ORDER_FINISH << 1);
	public static int ORDER_FINISH_CANCEL  = (ORDER_FINISH << 2);
	public static int ORDER_FINISH_REIMBURSE  = (ORDER_FINISH << 3);
}
