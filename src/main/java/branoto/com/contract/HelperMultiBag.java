/*
 * A MultiBag that also carries a CarrierInfo, which stays null until setCarrierInfo is called.
 */
package branoto.com.contract;

public class HelperMultiBag extends MultiBag {
    private CarrierInfo carrierInfo;

    public HelperMultiBag() {

    }

    public CarrierInfo getCarrierInfo() {
        return carrierInfo;
    }

    public void setCarrierInfo(CarrierInfo carrierInfo) {
        this.carrierInfo = carrierInfo;
    }
}
