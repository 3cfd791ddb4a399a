package branoto.com.contract.store;

/**
 * Last reported position and state of a carrier that carries the store's orders.
 */
public class CarrierLocationDTO {
    private String carrierId;
    private int state;
    private double positionLat;
    private double positionLong;

    public String getCarrierId() {
        return carrierId;
    }

    public void setCarrierId(String carrierId) {
        this.carrierId = carrierId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public double getPositionLat() {
        return positionLat;
    }

    public void setPositionLat(double positionLat) {
        this.positionLat = positionLat;
    }

    public double getPositionLong() {
        return positionLong;
    }

    public void setPositionLong(double positionLong) {
        this.positionLong = positionLong;
    }
}
