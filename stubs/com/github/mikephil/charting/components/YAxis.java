// Stand-in for MPAndroidChart's YAxis (library not served): value axis with a minimum.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private float axisMinimum = 0f;

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }
}
