/*
 * Two product set status codes: 0 for used, 1 for deleted.
 */
package branoto.com.contract.constants;

public class ProductSetStatus
{
    public static int PRODUCTSET_STATUS_USED = 0;
    public static int PRODUCTSET_STATUS_DELETED = 1;

}
