/*
 * Compact counterpart of MultiBag: bags sit in an ordered list instead of a string-keyed map. It
 * adds total leader IDs and a lock flag next to the country, totals, transport type and order
 * category. toString renders it as JSON through Gson.
 */
package branoto.com.contract;

import com.google.gson.Gson;

import java.util.List;

public class ShortMultiBag {
	private String country;
    private String totalBagId;
	private String totalLeaderId;
    private String totalLeaderTransBagId;
	/**
	 * No default value, so getBags returns null until setBags is called, unlike ShortBag's orders,
	 * which start empty.
	 */
	private List<ShortBag> bags;
	private double totalFee;
	private double totalDistance;
	/**
	 * The explicit 0 matches Java's default for double, so an unset total serializes as 0.0.
	 */
	private double totalCod = 0;
	/**
	 * False by default; nothing in this class reads the flag, so its effect depends on callers.
	 */
	private boolean lock;
    /**
     * Defaults to 0 until setTransportType is called.
     */
    private int transportType = 0;
    private int orderCategory;

    public ShortMultiBag() {
    }

    @Override
	public String toString() {
		return new Gson().toJson(this);
	}

    public String getTotalLeaderId() {
        return totalLeaderId;
    }

    public void setTotalLeaderId(String totalLeaderId) {
        this.totalLeaderId = totalLeaderId;
    }

    public String getTotalLeaderTransBagId() {
        return totalLeaderTransBagId;
    }

    public void setTotalLeaderTransBagId(String totalLeaderTransBagId) {
        this.totalLeaderTransBagId = totalLeaderTransBagId;
    }

    public List<ShortBag> getBags() {
        return bags;
    }

    /**
     * Stores the list reference, so later edits to the caller's list change this object.
     */
    public void setBags(List<ShortBag> bags) {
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

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public String getTotalBagId() {
        return totalBagId;
    }

    public void setTotalBagId(String totalBagId) {
        this.totalBagId = totalBagId;
    }

    public int getTransportType() {
        return transportType;
    }

    public void setTransportType(int transportType) {
        this.transportType = transportType;
    }

    public double getTotalCod() {
        return totalCod;
    }

    public void setTotalCod(double totalCod) {
        this.totalCod = totalCod;
    }

    public int getOrderCategory() {
        return orderCategory;
    }

    public void setOrderCategory(int orderCategory) {
        this.orderCategory = orderCategory;
    }
}
