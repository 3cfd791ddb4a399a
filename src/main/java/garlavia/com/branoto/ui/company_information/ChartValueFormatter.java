package garlavia.com.branoto.ui.company_information;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;

import java.text.DecimalFormat;

/**
 * Y-axis labels of the company and working-history charts: thousands grouped, at most two
 * decimals, no trailing zeros (1500 gives "1,500", 2.5 gives "2.5", 3 gives "3").
 */
public class ChartValueFormatter implements YAxisValueFormatter {

    private final DecimalFormat mFormat;

    public ChartValueFormatter() {
        mFormat = new DecimalFormat("###,###,###,##0.##");
    }

    @Override
    public String getFormattedValue(float value, YAxis yAxis) {
        return mFormat.format(value);
    }
}
