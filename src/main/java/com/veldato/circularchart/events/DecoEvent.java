/*
 * Describes one animation step for a chart series as an immutable value that only the nested
 * Builder can create. The target position is required, and every other setting has a default:
 * series index 0, no delay, the series' own duration, no colour change and no listener. A
 * ExecuteEventListener, if set, has a callback for when the event starts and one for when it ends.
 */
package com.veldato.circularchart.events;

/**
 * Moves one series of a {@link com.veldato.circularchart.DecoView} to a target value: after its delay, over its
 * duration (the series' spin duration when none is set), optionally changing the series' colour.
 */
public class DecoEvent {
    /**
     * This negative sentinel is the default duration, standing for "use the series' spin duration"
     * rather than a real length.
     */
    public static final long DURATION_OF_SERIES = -1;

    /**
     * The value the series moves to, the only setting the Builder constructor requires.
     */
    private final float endPosition;
    /**
     * Picks which series the event acts on; it defaults to 0, the first series.
     */
    private final int index;
    private final long delay;
    private final long duration;
    /**
     * Boxed so that an unset colour can stay null, unlike the primitive fields.
     */
    private final Integer color;
    /**
     * Stays null unless setListener was called, so callers must check before notifying.
     */
    private final ExecuteEventListener listener;

    private DecoEvent(Builder builder) {
        endPosition = builder.endPosition;
        index = builder.index;
        delay = builder.delay;
        duration = builder.duration;
        color = builder.color;
        listener = builder.listener;
    }

    public float getEndPosition() {
        return endPosition;
    }

    public int getIndex() {
        return index;
    }

    public long getDelay() {
        return delay;
    }

    public long getDuration() {
        return duration;
    }

    /** The new colour of the series, or null to keep it. */
    public Integer getColor() {
        return color;
    }

    public ExecuteEventListener getListener() {
        return listener;
    }

    /**
     * Lets a caller be told when this event begins and when it ends, each call receiving the event
     * itself.
     */
    public interface ExecuteEventListener {
        void onEventStart(DecoEvent event);

        void onEventEnd(DecoEvent event);
    }

    /**
     * All setters return the builder so calls can be chained before build().
     */
    public static class Builder {
        private final float endPosition;
        private int index = 0;
        private long delay = 0;
        private long duration = DURATION_OF_SERIES;
        private Integer color;
        private ExecuteEventListener listener;

        public Builder(float endPosition) {
            this.endPosition = endPosition;
        }

        public Builder setIndex(int index) {
            this.index = index;
            return this;
        }

        public Builder setDelay(long delay) {
            this.delay = delay;
            return this;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        /**
         * The int is boxed here; once this is called, getColor no longer returns null.
         */
        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setListener(ExecuteEventListener listener) {
            this.listener = listener;
            return this;
        }

        public DecoEvent build() {
            return new DecoEvent(this);
        }
    }
}
