/*
 * Tests how DecoView runs a queued DecoEvent on the main looper. After a 500 ms delay and a 1000
 * ms duration, the event moves its target series to 50. Its start and end listener is called in
 * order, and the series progress listener sees the final position.
 */
package com.veldato.circularchart

import android.app.Application
import com.veldato.circularchart.charts.SeriesItem
import com.veldato.circularchart.events.DecoEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DecoViewTest {
    @Test
    fun eventMovesItsSeriesToTheTargetAndCallsTheListeners() {
        val view = DecoView(RuntimeEnvironment.getApplication())
        // Configures the view's arc angles, 270 and 0, before any series is added.
        view.configureAngles(270, 0)
        // The first series is a full 0-100 series. The index that addSeries returns for the second
        // series is what the event targets.
        view.addSeries(SeriesItem.Builder(0).setRange(0f, 100f, 100f).build())
        // The second series runs from 0 to 200 and starts at 0, so the event's target of 50 lies
        // within its range.
        val series = SeriesItem.Builder(0xFF00FF00.toInt()).setRange(0f, 200f, 0f).setSpinDuration(3000).build()
        val index = view.addSeries(series)
        var position = -1f
        series.addArcSeriesItemListener(object : SeriesItem.SeriesItemListener {
            override fun onSeriesItemAnimationProgress(percentComplete: Float, currentPosition: Float) {
                position = currentPosition
            }

            override fun onSeriesItemDisplayProgress(percentComplete: Float) {}
        })
        val calls = mutableListOf<String>()
        view.addEvent(DecoEvent.Builder(50f).setIndex(index).setDelay(500).setDuration(1000)
            .setListener(object : DecoEvent.ExecuteEventListener {
                override fun onEventStart(event: DecoEvent) { calls += "start" }
                override fun onEventEnd(event: DecoEvent) { calls += "end" }
            }).build())

        // At 400 ms the 500 ms delay has not passed, so neither listener has run.
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertTrue(calls.isEmpty())
        // 400 + 1200 = 1600 ms, past the 500 ms delay plus the 1000 ms duration, which ends at
        // 1500 ms.
        ShadowLooper.idleMainLooper(1200, java.util.concurrent.TimeUnit.MILLISECONDS)

        assertEquals(listOf("start", "end"), calls)
        // The last progress callback reports the target 50, within 0.001.
        assertEquals(50f, position, 0.001f)
    }
}
