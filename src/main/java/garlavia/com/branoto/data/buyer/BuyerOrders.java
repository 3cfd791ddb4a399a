/*
 * Holds a list of OrderBuyerDTO entries; the constructor starts it as an empty ArrayList, and the
 * setter swaps in whatever list it is given.
 */
package garlavia.com.branoto.data.buyer;

import java.util.ArrayList;
import java.util.List;

import branoto.com.contract.dto.OrderBuyerDTO;

public class BuyerOrders
{
    private List<OrderBuyerDTO> listOrders;

    public BuyerOrders() {
        listOrders = new ArrayList<>();
    }

    public List<OrderBuyerDTO> getListOrders()
    {
        return listOrders;
    }

    public void setListOrders(List<OrderBuyerDTO> lstListOrders)
    {
        listOrders = lstListOrders;
    }
}
