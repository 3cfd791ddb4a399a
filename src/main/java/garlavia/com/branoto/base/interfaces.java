package garlavia.com.branoto.base;

import garlavia.com.branoto.ui.qr_scanner.BuyerOrderBasket;

import branoto.com.contract.dto.buyer.ProductSetResultDTO;

/**
 * Callback contracts for passing a chosen basket or inventory product to whoever registered as
 * listener.
 */
public interface interfaces {

    /**
     * To listen event when passing a buyer order basket
     */
    public interface BuyerOrderBasketInterface {
        /**
         * Called with the basket being handed over.
         */
        void onPassBuyerOrderBasket(BuyerOrderBasket buyerOrderBasket);
    }

    /**
     * To listen event when passing a selected inventory product
     */
    public interface InventoryProductInterface {
        /**
         * Called with the product the user selected.
         */
        void onPassInventoryProduct(ProductSetResultDTO productSetResultDTO);
    }
}
