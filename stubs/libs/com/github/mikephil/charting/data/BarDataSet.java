// Stand-in for MPAndroidChart v2's BarDataSet: bar entries with bar spacing and stack labels.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {
    private float mBarSpace = 0.15f;
    private String[] mStackLabels = new String[]{"Stack"};

    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }

    /** The space between bars in percent of a bar's full width. */
    public void setBarSpacePercent(float percent) {
        mBarSpace = percent / 100f;
    }

    public float getBarSpace() {
        return mBarSpace;
    }

    public void setStackLabels(String[] labels) {
        mStackLabels = labels;
    }

    public String[] getStackLabels() {
        return mStackLabels;
    }
}
