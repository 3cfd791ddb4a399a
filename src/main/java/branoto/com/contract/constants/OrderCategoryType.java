/*
 * Category codes 0 to 7, each offset from API; TYPE reuses APP's value 1, so a lookup by value
 * cannot tell TYPE and APP apart.
 */
package branoto.com.contract.constants;

public class OrderCategoryType {

	public static final int	API 			= 0;
	public static final int	APP 			= API + 1;
	public static final int	CATEGORY 		= API + 2;
	public static final int	GOODS 			= API + 3;
	public static final int	LETTER	 		= API + 4;
	public static final int FRESH_FOOD 		= API + 5;	
	public static final int FOOD 			= API + 6;	
	public static final int FLOWER 			= API + 7;
	public static final int TYPE 			= APP;
}
