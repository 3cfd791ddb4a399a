package branoto.com.contract.notification;

import branoto.com.contract.NotificationBasic;
import branoto.com.contract.ShortMultiBag;
import com.google.gson.Gson;

public class N_DELIVERY_REQUEST extends NotificationBasic {
    private ShortMultiBag shortBag;

    public N_DELIVERY_REQUEST() {
    }

    public ShortMultiBag getShortBag() {
        return shortBag;
    }

    public void setShortBag(ShortMultiBag shortBag) {
        this.shortBag = shortBag;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
