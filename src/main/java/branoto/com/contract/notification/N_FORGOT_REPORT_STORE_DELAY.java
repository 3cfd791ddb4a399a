package branoto.com.contract.notification;

import branoto.com.contract.NotificationBasic;
import com.google.gson.Gson;

public class N_FORGOT_REPORT_STORE_DELAY extends NotificationBasic {
    private String carrierCode;

    public N_FORGOT_REPORT_STORE_DELAY() {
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
