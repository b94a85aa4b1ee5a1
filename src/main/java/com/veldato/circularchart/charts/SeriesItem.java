package com.veldato.circularchart.charts;

import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * One arc of a {@link com.veldato.circularchart.DecoView}: its colours, its range (min, max and the value it starts
 * at), line width, how events animate it, and an optional label. Listeners hear every animation step.
 */
public class SeriesItem {
    private final int color;
    private final int secondaryColor;
    private final float minValue;
    private final float maxValue;
    private final float initialValue;
    private final float lineWidth;
    private final Interpolator interpolator;
    private final long spinDuration;
    private final boolean spinClockwise;
    private final SeriesLabel seriesLabel;
    private final List<SeriesItemListener> listeners = new ArrayList<>();

    private SeriesItem(Builder builder) {
        color = builder.color;
        secondaryColor = builder.secondaryColor;
        minValue = builder.minValue;
        maxValue = builder.maxValue;
        initialValue = builder.initialValue;
        lineWidth = builder.lineWidth;
        interpolator = builder.interpolator;
        spinDuration = builder.spinDuration;
        spinClockwise = builder.spinClockwise;
        seriesLabel = builder.seriesLabel;
    }

    public int getColor() {
        return color;
    }

    public int getSecondaryColor() {
        return secondaryColor;
    }

    public float getMinValue() {
        return minValue;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public float getInitialValue() {
        return initialValue;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public Interpolator getInterpolator() {
        return interpolator;
    }

    public long getSpinDuration() {
        return spinDuration;
    }

    public boolean getSpinClockwise() {
        return spinClockwise;
    }

    public SeriesLabel getSeriesLabel() {
        return seriesLabel;
    }

    public void addArcSeriesItemListener(SeriesItemListener listener) {
        listeners.add(listener);
    }

    public List<SeriesItemListener> getListeners() {
        return listeners;
    }

    public interface SeriesItemListener {
        /**
         * @param percentComplete share of the running animation done, 0 to 1
         * @param currentPosition the value the arc shows now
         */
        void onSeriesItemAnimationProgress(float percentComplete, float currentPosition);

        /**
         * @param percentComplete share of the range the arc shows now, 0 to 1
         */
        void onSeriesItemDisplayProgress(float percentComplete);
    }

    public static class Builder {
        private final int color;
        private final int secondaryColor;
        private float minValue = 0f;
        private float maxValue = 100f;
        private float initialValue = 0f;
        private float lineWidth = 30f;
        private Interpolator interpolator;
        private long spinDuration = 5000;
        private boolean spinClockwise = true;
        private SeriesLabel seriesLabel;

        public Builder(int color) {
            this(color, color);
        }

        /** The arc shades from color at its start to secondaryColor at the end of the range. */
        public Builder(int color, int secondaryColor) {
            this.color = color;
            this.secondaryColor = secondaryColor;
        }

        public Builder setRange(float minValue, float maxValue, float initialValue) {
            this.minValue = minValue;
            this.maxValue = maxValue;
            this.initialValue = initialValue;
            return this;
        }

        /** Width of the arc's line, in pixels. */
        public Builder setLineWidth(float lineWidth) {
            this.lineWidth = lineWidth;
            return this;
        }

        public Builder setInterpolator(Interpolator interpolator) {
            this.interpolator = interpolator;
            return this;
        }

        /** Duration of an event's move when the event gives none, in milliseconds. */
        public Builder setSpinDuration(long spinDuration) {
            this.spinDuration = spinDuration;
            return this;
        }

        public Builder setSpinClockwise(boolean spinClockwise) {
            this.spinClockwise = spinClockwise;
            return this;
        }

        public Builder setSeriesLabel(SeriesLabel seriesLabel) {
            this.seriesLabel = seriesLabel;
            return this;
        }

        public SeriesItem build() {
            return new SeriesItem(this);
        }
    }
}
