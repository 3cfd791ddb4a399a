package branoto.com.contract;

public class CarrierInfo {
    private String carrierName;
    private String carrierPhone;
    private String carrierImage;

    public String getCarrierName() {
        return carrierName;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public String getCarrierPhone() {
        return carrierPhone;
    }

    public void setCarrierPhone(String carrierPhone) {
        this.carrierPhone = carrierPhone;
    }

    public String getCarrierImage() {
        return carrierImage;
    }

    public void setCarrierImage(String carrierImage) {
        this.carrierImage = carrierImage;
    }
}
