// Stand-in for MPAndroidChart v2's LineChart: keeps its LineData and draws each data set as a plain
// polyline through its entries (x by x index, y scaled to the largest value) in the set's first
// colour, with value labels through the set's ValueFormatter. No axes, fill, circles or animation.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        float max = mData.getYMax();
        float step = getWidth() / (float) Math.max(1, mData.getXVals().size());
        float height = getHeight() * 0.9f;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            LineDataSet set = mData.getDataSetByIndex(s);
            float lastX = 0f;
            float lastY = 0f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getYVals().get(i);
                float x = (e.getXIndex() + 0.5f) * step;
                float y = getHeight() - (max > 0 ? e.getVal() / max * height : 0f);
                if (i > 0) {
                    mPaint.setStyle(Paint.Style.STROKE);
                    mPaint.setStrokeWidth(set.getLineWidth());
                    mPaint.setColor(set.getColor(0));
                    canvas.drawLine(lastX, lastY, x, y, mPaint);
                }
                if (set.getEntryCount() < mMaxVisibleCount) {
                    drawValue(canvas, set, s, e, x, y - 5f);
                }
                lastX = x;
                lastY = y;
            }
        }
    }
}
