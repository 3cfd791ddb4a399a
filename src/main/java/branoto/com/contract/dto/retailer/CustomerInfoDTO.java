package branoto.com.contract.dto.retailer;

public class CustomerInfoDTO {
    private String buyerName;
    private String buyerPhone;
    private String receiverAddress;
    private String receiverAddressWard;
    private String receiverAddressDistrict;
    private String receiverAddressCity;
    private double receiverPositionLat;
    private double receiverPositionLong;

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getBuyerPhone() {
        return buyerPhone;
    }

    public void setBuyerPhone(String buyerPhone) {
        this.buyerPhone = buyerPhone;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getReceiverAddressWard() {
        return receiverAddressWard;
    }

    public void setReceiverAddressWard(String receiverAddressWard) {
        this.receiverAddressWard = receiverAddressWard;
    }

    public String getReceiverAddressDistrict() {
        return receiverAddressDistrict;
    }

    public void setReceiverAddressDistrict(String receiverAddressDistrict) {
        this.receiverAddressDistrict = receiverAddressDistrict;
    }

    public String getReceiverAddressCity() {
        return receiverAddressCity;
    }

    public void setReceiverAddressCity(String receiverAddressCity) {
        this.receiverAddressCity = receiverAddressCity;
    }

    public double getReceiverPositionLat() {
        return receiverPositionLat;
    }

    public void setReceiverPositionLat(double receiverPositionLat) {
        this.receiverPositionLat = receiverPositionLat;
    }

    public double getReceiverPositionLong() {
        return receiverPositionLong;
    }

    public void setReceiverPositionLong(double receiverPositionLong) {
        this.receiverPositionLong = receiverPositionLong;
    }
}
