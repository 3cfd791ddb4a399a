// Stand-in for MPAndroidChart v2's PieData: x labels (slice names) and the one pie data set.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PieData extends ChartData<PieDataSet> {
    public PieData(List<String> xVals, PieDataSet dataSet) {
        super(xVals, dataSet != null ? new ArrayList<PieDataSet>(Collections.singletonList(dataSet)) : null);
    }

    public PieDataSet getDataSet() {
        return getDataSetCount() > 0 ? getDataSetByIndex(0) : null;
    }
}
