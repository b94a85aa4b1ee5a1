/*
 * Draws each added series as an arc on one shared ring, sized by how much of its min-to-max range
 * its current position covers. Series are kept as tracks indexed in the order added, and events
 * address a track by that index. Each event waits on a main-looper handler, then animates the
 * track's position with a ValueAnimator whose updates redraw the view. Pending runnables and each
 * track's running animator are held so reset and delete can stop them before changing tracks.
 * Drawing sizes the ring from the widest line and places every arc from a start angle set by the
 * total and rotate angles.
 */
package com.veldato.circularchart;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.veldato.circularchart.charts.SeriesItem;
import com.veldato.circularchart.charts.SeriesLabel;
import com.veldato.circularchart.events.DecoEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Arc chart: each series is drawn as an arc on one ring, from the start of the ring to the share of its range that
 * its current value covers. Events move a series to a new value, animated on the main thread.
 */
public class DecoView extends View {
    /**
     * The position in this list is the series index that addSeries returns; deleteAll clears it,
     * so indexes start again at 0.
     */
    private final List<Track> tracks = new ArrayList<>();
    /**
     * Posted event runnables that have not run yet, kept so cancelEvents can take them off the
     * handler.
     */
    private final List<Runnable> pendingEvents = new ArrayList<>();
    /**
     * Events are posted here so their animators start on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Square the ring is drawn in, recomputed on every draw.
     */
    private final RectF bounds = new RectF();
    private final RectF labelBounds = new RectF();
    private final Matrix gradientMatrix = new Matrix();
    /**
     * With the defaults the ring is a full circle with no gap.
     */
    private int totalAngle = 360;
    private int rotateAngle = 0;

    public DecoView(Context context) {
        super(context);
        init();
    }

    public DecoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Arcs are stroked rather than filled, with rounded ends.
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        // Label text is 12 units scaled by the display's font density.
        labelPaint.setTextSize(12f * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * @param totalAngle  degrees the ring spans; the gap, if any, is centred at the bottom
     * @param rotateAngle degrees the ring is turned clockwise from there
     */
    public void configureAngles(int totalAngle, int rotateAngle) {
        this.totalAngle = totalAngle;
        this.rotateAngle = rotateAngle;
        invalidate();
    }

    /** Adds a series at its initial value and returns its index, which events use to address it. */
    public int addSeries(SeriesItem seriesItem) {
        tracks.add(new Track(seriesItem));
        invalidate();
        // Index of the new track; for example, the third series added gets 2.
        return tracks.size() - 1;
    }

    public boolean isEmpty() {
        return tracks.isEmpty();
    }

    /** Runs the event after its delay, on the main thread. */
    public void addEvent(final DecoEvent event) {
        Runnable run = new Runnable() {
            @Override
            public void run() {
                // Removes itself first so the list holds only runnables still waiting.
                pendingEvents.remove(this);
                execute(event);
            }
        };
        pendingEvents.add(run);
        handler.postDelayed(run, event.getDelay());
    }

    /** Drops waiting and running events and puts every series back at its initial value and colours. */
    public void executeReset() {
        // Cancelling first keeps a late animator update from writing over the reset positions.
        cancelEvents();
        for (Track track : tracks) track.reset();
        invalidate();
    }

    /** Drops waiting and running events and removes every series. */
    public void deleteAll() {
        cancelEvents();
        tracks.clear();
        invalidate();
    }

    private void cancelEvents() {
        for (Runnable run : pendingEvents) handler.removeCallbacks(run);
        pendingEvents.clear();
        for (Track track : tracks) {
            // Cancelling ends the animator, and its end listener clears track.animator without
            // calling the event's end callback.
            if (track.animator != null) track.animator.cancel();
        }
    }

    private void execute(final DecoEvent event) {
        // The series may have been removed while the event waited.
        if (event.getIndex() < 0 || event.getIndex() >= tracks.size()) return;
        final Track track = tracks.get(event.getIndex());
        // A new event on a track cuts off the running one, whose end callback is then skipped as
        // cancelled.
        if (track.animator != null) track.animator.cancel();
        // A colour in the event replaces both colours, so the arc turns solid and loses any
        // gradient.
        if (event.getColor() != null) {
            track.color = event.getColor();
            track.secondaryColor = event.getColor();
        }
        // Starts from the track's current position, so an interrupted move continues from wherever
        // it stopped.
        final ValueAnimator animator = ValueAnimator.ofFloat(track.position, event.getEndPosition());
        // A negative event duration falls back to the series' spin duration; with the builder
        // default, -1 gives 5000 ms.
        animator.setDuration(event.getDuration() >= 0 ? event.getDuration() : track.item.getSpinDuration());
        if (track.item.getInterpolator() != null) animator.setInterpolator(track.item.getInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                track.position = (float) animation.getAnimatedValue();
                for (SeriesItem.SeriesItemListener listener : track.item.getListeners()) {
                    listener.onSeriesItemAnimationProgress(animation.getAnimatedFraction(), track.position);
                    // displayed() is clamped to 0..1, so listeners never see a share outside that
                    // range.
                    listener.onSeriesItemDisplayProgress(track.displayed());
                }
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // The end callback runs after a cancel too, so this flag tells a finished move from a
            // cancelled one.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Leaves the field alone if another animator has already taken this track.
                if (track.animator == animator) track.animator = null;
                if (!cancelled && event.getListener() != null) event.getListener().onEventEnd(event);
            }
        });
        // Stored before start so cancelEvents and later events can stop it.
        track.animator = animator;
        if (event.getListener() != null) event.getListener().onEventStart(event);
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float lineWidth = 0f;
        // The widest line decides the radius, so the thickest stroke still fits inside the
        // padding.
        for (Track track : tracks) lineWidth = Math.max(lineWidth, track.item.getLineWidth());
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The stroke is centred on the radius with half its width on each side; a 200x300 content
        // area with a 30 px line gives (200-30)/2 = 85.
        float radius = (Math.min(width, height) - lineWidth) / 2f;
        // Nothing is drawn when padding and line width leave no room.
        if (radius <= 0f) return;
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        bounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // Canvas angles run clockwise from the right, so 90 is the bottom, and adding half the gap
        // centres it there. For example, totalAngle 270 and rotate 0 give 135, so the ring runs
        // from 135 to 405 degrees and leaves the bottom quarter open.
        float startAngle = 90f + (360f - totalAngle) / 2f + rotateAngle;

        for (Track track : tracks) {
            // A track at half its range on a 270-degree ring sweeps 135 degrees.
            float sweep = totalAngle * track.displayed();
            // Skips empty arcs, which includes every series with a zero or negative range.
            if (sweep <= 0f) continue;
            if (!track.item.getSpinClockwise()) sweep = -sweep;
            // Counter-clockwise arcs start at the ring's far end and sweep back by a negative
            // angle.
            float from = track.item.getSpinClockwise() ? startAngle : startAngle + totalAngle;
            arcPaint.setStrokeWidth(track.item.getLineWidth());
            arcPaint.setColor(track.color);
            // A gradient is built only when the two colours differ, and it is rebuilt on every
            // draw.
            if (track.secondaryColor != track.color) {
                // Colour stops sit at 0 and at the ring's share of a full turn, so the secondary
                // colour is reached at the ring's end, for example 270/360 = 0.75.
                SweepGradient gradient = new SweepGradient(cx, cy, new int[]{track.color, track.secondaryColor},
                        new float[]{0f, totalAngle / 360f});
                // A sweep gradient starts at the right; rotating it by startAngle lines its first
                // stop up with the ring's start.
                gradientMatrix.setRotate(startAngle, cx, cy);
                gradient.setLocalMatrix(gradientMatrix);
                arcPaint.setShader(gradient);
            } else {
                // Clears any shader left on the shared paint by an earlier track.
                arcPaint.setShader(null);
            }
            canvas.drawArc(bounds, from, sweep, false, arcPaint);

            SeriesLabel label = track.item.getSeriesLabel();
            if (label != null) {
                // The label sits on the ring at the arc's end point.
                double end = Math.toRadians(from + sweep);
                float x = cx + radius * (float) Math.cos(end);
                float y = cy + radius * (float) Math.sin(end);
                float textHeight = labelPaint.getTextSize();
                // The pill is as wide as the text plus one text height, half a text height of
                // padding on each side.
                float halfWidth = labelPaint.measureText(label.getText()) / 2f + textHeight / 2f;
                // The pill is 1.6 text heights tall, centred on the end point.
                labelBounds.set(x - halfWidth, y - textHeight * 0.8f, x + halfWidth, y + textHeight * 0.8f);
                labelPaint.setColor(label.getColorBack());
                // A corner radius of half the pill's height gives fully rounded ends.
                canvas.drawRoundRect(labelBounds, textHeight * 0.8f, textHeight * 0.8f, labelPaint);
                labelPaint.setColor(label.getColorText());
                // The baseline is dropped by 0.35 of the text size to bring the text's middle near
                // the end point.
                canvas.drawText(label.getText(), x, y + textHeight * 0.35f, labelPaint);
            }
        }
    }

    /**
     * Mutable state for one series: its position, colours that events can change, and the animator
     * running on it, if any.
     */
    private static class Track {
        final SeriesItem item;
        /**
         * Held in the series' own units; displayed() turns it into a share of the range.
         */
        float position;
        int color;
        int secondaryColor;
        ValueAnimator animator;

        Track(SeriesItem item) {
            this.item = item;
            reset();
        }

        /** Back to the series' initial value and colours. */
        void reset() {
            position = item.getInitialValue();
            color = item.getColor();
            secondaryColor = item.getSecondaryColor();
        }

        /** Share of the range the arc covers, held to 0..1. */
        float displayed() {
            // For min 0, max 200 and position 50 this gives 0.25. Positions outside the range are
            // clamped, and a zero or negative range shows nothing.
            float range = item.getMaxValue() - item.getMinValue();
            if (range <= 0f) return 0f;
            return Math.max(0f, Math.min(1f, (position - item.getMinValue()) / range));
        }
    }
}
