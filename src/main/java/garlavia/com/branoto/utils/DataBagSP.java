/*
 * Static helpers that inspect bag data objects: one counts orders across all bags, the other finds
 * an order's position within a single bag. Both accept Object and branch on its concrete type.
 * They return 0 or -1 for null or for types they do not handle.
 */
package garlavia.com.branoto.utils;

import garlavia.com.branoto.data.carrier.ObjAvailableBags;
import garlavia.com.branoto.data.carrier.ObjBags;
import garlavia.com.branoto.data.carrier.ObjMultiBag;

import java.util.Map;

import branoto.com.contract.Bag;
import branoto.com.contract.Order;
import branoto.com.contract.ShortBag;

public class DataBagSP {

    /**
     * Sums order counts over the bags of an ObjMultiBag map or an ObjAvailableBags list; for
     * example, bags holding 3, 0 and 2 orders give 5. Empty bag collections give 0.
     */
    public static int countTotalOrder(final Object obj) {
        int totalOrder = 0;

        if (obj != null) {
            if (obj instanceof ObjMultiBag && ((ObjMultiBag) obj).getMultiBag().getBags() != null && !((ObjMultiBag) obj).getMultiBag().getBags().isEmpty()) {
                for (final Map.Entry<String, Bag> entry : ((ObjMultiBag) obj).getMultiBag().getBags().entrySet()) {
                    if (!entry.getValue().getOrders().isEmpty()) {
                        totalOrder += entry.getValue().getOrders().size();
                    }
                }
            } else if (obj instanceof ObjAvailableBags && ((ObjAvailableBags) obj).getShortMultiBag() != null
                    && ((ObjAvailableBags) obj).getShortMultiBag().getBags() != null && !((ObjAvailableBags) obj).getShortMultiBag().getBags().isEmpty()) {

                for (final ShortBag shortBag : ((ObjAvailableBags) obj).getShortMultiBag().getBags()) {
                    if (!shortBag.getOrders().isEmpty()) {
                        totalOrder += shortBag.getOrders().size();
                    }
                }
            }
        }

        return totalOrder;
    }

    /**
     * Only a non-ads ObjBags with orders is searched. The first order whose id equals idOrder
     * gives the result, and -1 means none matched.
     */
    public static int returnIndexOrder(final Object obj, final String idOrder, final boolean findInLstBag) {
        int index = -1;
        if (obj != null) {
            if (obj instanceof ObjMultiBag && ((ObjMultiBag) obj).getMultiBag().getBags() != null && !((ObjMultiBag) obj).getMultiBag().getBags().isEmpty()) {
                // multi bags are not searched
            } else if (obj instanceof ObjBags && !((ObjBags) obj).isAds() && ((ObjBags) obj).getBag() != null && !((ObjBags) obj).getBag().getOrders().isEmpty()) {
                for (final Order order : ((ObjBags) obj).getBag().getOrders()) {
                    if (order.getOrderId().equals(idOrder)) {
                        // indexOf returns the position of the first element equal to this order.
                        index = ((ObjBags) obj).getBag().getOrders().indexOf(order);
                        break;
                    }
                }
            }
        }

        return index;
    }
}
