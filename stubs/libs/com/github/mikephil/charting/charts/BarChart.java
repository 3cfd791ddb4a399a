// Stand-in for MPAndroidChart v2's BarChart: keeps its BarData and draws one plain bar per x label,
// each stacked bar split into its segments, coloured by the data set's colours (by entry, or by
// segment for stacked bars), scaled to the largest value, with value labels through the data set's
// ValueFormatter. No axes, grid, legend, shadow or animation.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean mDrawBarShadow;
    private boolean mDrawValueAboveBar = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    /** True for bars that grow from the left edge instead of the bottom. */
    protected boolean isHorizontal() {
        return false;
    }

    @Override
    protected void drawData(Canvas canvas) {
        int slots = Math.max(1, mData.getXVals().size()) * mData.getDataSetCount();
        float max = mData.getYMax();
        float length = isHorizontal() ? getWidth() : getHeight() * 0.9f;
        float across = (isHorizontal() ? getHeight() : getWidth()) / (float) slots;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            BarDataSet set = mData.getDataSetByIndex(s);
            float space = across * set.getBarSpace() / 2f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getYVals().get(i);
                float start = (e.getXIndex() * mData.getDataSetCount() + s) * across + space;
                float end = start + across - 2 * space;
                float[] parts = e.isStacked() ? e.getVals() : new float[]{e.getVal()};
                float from = 0f;
                for (int k = 0; k < parts.length; k++) {
                    float to = from + (max > 0 ? parts[k] / max * length : 0f);
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(set.getColor(e.isStacked() ? k : i));
                    if (isHorizontal()) {
                        canvas.drawRect(from, getHeight() - end, to, getHeight() - start, mPaint);
                    } else {
                        canvas.drawRect(start, getHeight() - to, end, getHeight() - from, mPaint);
                    }
                    from = to;
                }
                if (set.getEntryCount() < mMaxVisibleCount) {
                    if (isHorizontal()) {
                        drawValue(canvas, set, s, e, from + 20f, getHeight() - (start + end) / 2f);
                    } else {
                        drawValue(canvas, set, s, e, (start + end) / 2f, getHeight() - from - 5f);
                    }
                }
            }
        }
    }
}
