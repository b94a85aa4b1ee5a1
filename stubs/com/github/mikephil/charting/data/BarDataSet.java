// Stand-in for MPAndroidChart's BarDataSet (library not served): the entries of one series and its colours.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet implements IBarDataSet {
    private List<BarEntry> entries;
    private int[] colors = {Color.GRAY};

    /** The label names the set in a legend, which the stand-in chart does not draw. */
    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries;
    }

    @Override
    public List<BarEntry> getEntries() {
        return entries;
    }

    public void setEntries(List<BarEntry> entries) {
        this.entries = entries;
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }

    @Override
    public int getColor(int index) {
        return colors[index % colors.length];
    }

    /** The stand-in chart draws no values over the bars. */
    public void setDrawValues(boolean enabled) {
    }
}
