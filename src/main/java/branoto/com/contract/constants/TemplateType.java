/*
 * Template type codes 0 to 4, held in non-final static fields that any class can reassign.
 */
package branoto.com.contract.constants;

public class TemplateType {
    public static int TYPE_CARRIER = 0;
    public static int TYPE_BUYER = 1;
    public static int TYPE_STORE = 2;
    public static int TYPE_ECOM = 3;
    public static int TYPE_RETAILER = 4;

}
