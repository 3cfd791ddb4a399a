package garlavia.com.branoto.data.retail;

/**
 * A row of the store's customer-bagging list. The list is kept and handed to its swipe adapter,
 * but no field of a row is read anywhere.
 */
public class ObjCustomerBagging {
}
