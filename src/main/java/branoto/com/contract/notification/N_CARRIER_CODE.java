package branoto.com.contract.notification;

import branoto.com.contract.HelperMultiBag;
import branoto.com.contract.NotificationBasic;
import com.google.gson.Gson;

public class N_CARRIER_CODE extends NotificationBasic {
    private HelperMultiBag bag;
    private String carrierCode;

    public N_CARRIER_CODE() {
    }

    public HelperMultiBag getBag() {
        return bag;
    }

    public void setBag(HelperMultiBag bag) {
        this.bag = bag;
    }

    public String getCarrierCode() {
        return carrierCode;
    }

    public void setCarrierCode(String carrierCode) {
        this.carrierCode = carrierCode;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
