/*
 * Pairs an int chart type with a list of Integer values.
 */
package garlavia.com.branoto.data.chart;

import java.util.ArrayList;
import java.util.List;

public class ObjChart {
    private int typeChart;
    private List<Integer> listChart = new ArrayList<>();

    public ObjChart(int typeChart, List<Integer> listChart) {
        this.typeChart = typeChart;
        // Stores the caller's list reference in place of the default empty list, so later changes
        // by either side are shared; passing null leaves the field null.
        this.listChart = listChart;
    }

    public int getTypeChart() {
        return typeChart;
    }

    public void setTypeChart(int typeChart) {
        this.typeChart = typeChart;
    }

    public List<Integer> getListChart() {
        return listChart;
    }

    public void setListChart(List<Integer> listChart) {
        this.listChart = listChart;
    }

}
