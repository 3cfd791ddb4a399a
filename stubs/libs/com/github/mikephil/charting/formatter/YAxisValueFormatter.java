// Stand-in for MPAndroidChart v2.1's YAxisValueFormatter: turns a y-axis value into its axis label.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.YAxis;

public interface YAxisValueFormatter {
    String getFormattedValue(float value, YAxis yAxis);
}
