package branoto.com.contract.dto.retailer;

public class OrderItemUserDTO {
    private double price;
    private int qty;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }
}
