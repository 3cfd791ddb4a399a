package branoto.com.contract.dto.retailer;

import branoto.com.contract.dto.OrderEcomResultDTO;

/**
 * A scheduled order: the order with its service type, and whether it may still be cancelled (its row can
 * then be swiped away).
 */
public class OrderEcomScheduleResultDTO extends OrderEcomResultDTO {
    private String serviceTypeName;
    private int serviceTypeHour;
    private boolean cancel;

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    public void setServiceTypeName(String serviceTypeName) {
        this.serviceTypeName = serviceTypeName;
    }

    public int getServiceTypeHour() {
        return serviceTypeHour;
    }

    public void setServiceTypeHour(int serviceTypeHour) {
        this.serviceTypeHour = serviceTypeHour;
    }

    public boolean isCancel() {
        return cancel;
    }
}
