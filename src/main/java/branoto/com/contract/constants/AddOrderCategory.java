/*
 * Order category codes 1 to 4, declared static but not final, so they can be reassigned at
 * runtime.
 */
package branoto.com.contract.constants;

public class AddOrderCategory {	
	public static int ADD_ORDER_CATEGORY_FOOD = 0x01;
	public static int ADD_ORDER_CATEGORY_GOODS = 0x02;
	public static int ADD_ORDER_CATEGORY_FLOWER = 0x03;
	public static int ADD_ORDER_CATEGORY_LETTER = 0x04;
}
