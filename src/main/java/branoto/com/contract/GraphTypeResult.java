/*
 * Plain holder for a graph type code and five boolean options: total, daily, monthly, yearly and
 * per-area. It is filled either through the full constructor or through the setters.
 */
package branoto.com.contract;

public class GraphTypeResult {
    private int graphType;
    private boolean daily;
    private boolean monthly;
    private boolean yearly;
    private boolean perArea;
    private boolean total;

    /**
     * Leaves graphType at 0 and every flag false until setters run.
     */
    public GraphTypeResult(){}

    /**
     * Parameter order is total, daily, monthly, yearly, perArea, which differs from the field
     * order. Because all five are booleans, swapping two arguments still compiles and silently
     * sets the wrong flags.
     */
    public GraphTypeResult(int graphType, boolean total, boolean daily, boolean monthly, boolean yearly, boolean perArea) {
        this.graphType = graphType;
        this.total = total;
        this.daily = daily;
        this.monthly = monthly;
        this.yearly = yearly;
        this.perArea = perArea;
    }

    public int getGraphType() {
        return graphType;
    }

    public void setGraphType(int graphType) {
        this.graphType = graphType;
    }

    public boolean isDaily() {
        return daily;
    }

    public void setDaily(boolean daily) {
        this.daily = daily;
    }

    public boolean isMonthly() {
        return monthly;
    }

    public void setMonthly(boolean monthly) {
        this.monthly = monthly;
    }

    public boolean isYearly() {
        return yearly;
    }

    public void setYearly(boolean yearly) {
        this.yearly = yearly;
    }

    public boolean isPerArea() {
        return perArea;
    }

    public void setPerArea(boolean perArea) {
        this.perArea = perArea;
    }

    public boolean isTotal() {
        return total;
    }

    public void setTotal(boolean total) {
        this.total = total;
    }


}
