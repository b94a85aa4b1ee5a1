// Stand-in for MPAndroidChart's BarChart (library not served): a plain view that keeps the data it is given and
// draws it as plain bars, with x labels and y grid lines. No animation, legend, description, zoom or touch.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends View {
    private static final int GRID_LINES = 4;

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    /**
     * Kept only so callers can configure it: this stub never draws the right axis, which
     * MPAndroidChart draws by default.
     */
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private MarkerView marker;
    private boolean drawBarShadow;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public MarkerView getMarker() {
        return marker;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    // The stand-in draws no values, grid background or zoom and fits every bar in the view: these settings change
    // nothing it draws.
    public void setMaxVisibleValueCount(int count) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setFitBars(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    /** No animation in the stand-in: the bars are drawn at their values. */
    public void animateY(int durationMillis) {
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSetCount() == 0) return;
        float density = getResources().getDisplayMetrics().density;
        float textSize = xAxis.getTextSize() * density;
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom() - (xAxis.isEnabled() ? textSize * 1.5f : 0f);
        if (right <= left || bottom <= top) return;

        int count = 0;
        float max = axisLeft.getAxisMinimum();
        for (IBarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                count = Math.max(count, Math.round(e.getX()) + 1);
                max = Math.max(max, e.getY());
            }
        }
        if (count == 0) return;
        float range = max > axisLeft.getAxisMinimum() ? max - axisLeft.getAxisMinimum() : 1f;
        float slot = (right - left) / count;

        // Only horizontal lines from the left axis are drawn, with no value labels, whereas
        // MPAndroidChart also labels the left axis and draws vertical grid lines for the x axis.
        if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
            paint.setColor(axisLeft.getGridColor());
            for (int i = 0; i <= GRID_LINES; i++) {
                float y = bottom - (bottom - top) * i / GRID_LINES;
                canvas.drawLine(left, y, right, y, paint);
            }
        }
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntries().size(); i++) {
                BarEntry e = set.getEntries().get(i);
                float center = left + slot * (e.getX() + 0.5f);
                float half = slot * data.getBarWidth() / 2f;
                if (drawBarShadow) {
                    paint.setColor(0x20000000);
                    canvas.drawRect(center - half, top, center + half, bottom, paint);
                }
                paint.setColor(set.getColor(i));
                float height = (e.getY() - axisLeft.getAxisMinimum()) / range * (bottom - top);
                canvas.drawRect(center - half, bottom - Math.max(height, 0f), center + half, bottom, paint);
            }
        }
        if (xAxis.isEnabled() && xAxis.getValueFormatter() != null) {
            paint.setColor(0xFF000000);
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.CENTER);
            // Labels always go under the bars whatever the x axis position, while MPAndroidChart
            // puts them at the top when the position is TOP.
            for (int x = 0; x < count; x++) {
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(x),
                        left + slot * (x + 0.5f), getHeight() - getPaddingBottom() - textSize * 0.3f, paint);
            }
        }
    }
}
