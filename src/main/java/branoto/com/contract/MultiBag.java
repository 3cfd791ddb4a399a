/*
 * Mutable holder for a group of bags keyed by string. It also keeps the country, a total bag ID,
 * total fee, distance and COD, a transport type and an order category. toString renders the whole
 * object, nested bags included, as JSON through Gson.
 */
package branoto.com.contract;

import com.google.gson.Gson;

import java.util.Map;

public class MultiBag {
	private String country;
    private String totalBagId;
    /**
     * No default value, so getBags returns null until setBags is called; keys and their Bag values
     * are stored as given.
     */
    private Map<String, Bag> bags;
    private double totalFee;
	private double totalDistance;
    private double totalCod;
    private int transportType;
	private int orderCategory;

    /**
     * Leaves the numeric totals at 0 and every reference field null.
     */
    public MultiBag(){}

    @Override
	public String toString() {
		return new Gson().toJson(this);
	}

    public Map<String, Bag> getBags() {
        return bags;
    }

    public void setBags(Map<String, Bag> bags) {
        this.bags = bags;
    }

    public double getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }

    public double getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(double totalDistance) {
        this.totalDistance = totalDistance;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getTotalBagId() {
        return totalBagId;
    }

    public void setTotalBagId(String totalBagId) {
        this.totalBagId = totalBagId;
    }

    public double getTotalCod() {
        return totalCod;
    }

    public void setTotalCod(double totalCod) {
        this.totalCod = totalCod;
    }

    public int getTransportType() {
        return transportType;
    }

    public void setTransportType(int transportType) {
        this.transportType = transportType;
    }

    public int getOrderCategory() {
        return orderCategory;
    }

    public void setOrderCategory(int orderCategory) {
        this.orderCategory = orderCategory;
    }
}
