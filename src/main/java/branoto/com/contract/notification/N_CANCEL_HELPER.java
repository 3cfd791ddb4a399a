package branoto.com.contract.notification;

import branoto.com.contract.NotificationBasic;

// an assisted order has been cancelled, so we cancel the assistance request
public class N_CANCEL_HELPER extends NotificationBasic {

}
