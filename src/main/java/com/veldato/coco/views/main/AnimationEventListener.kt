/*
 * Implements both DecoEvent callbacks with empty bodies, so start and end events are ignored.
 */
package com.veldato.coco.views.main

import com.veldato.circularchart.events.DecoEvent

class AnimationEventListener : DecoEvent.ExecuteEventListener {
    override fun onEventEnd(event: DecoEvent) {
    }
    override fun onEventStart(event: DecoEvent) {
    }
}
