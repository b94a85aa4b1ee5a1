/*
 * Wraps AudioManager behind AudioApi, looking the service up lazily and answering MODE_INVALID or
 * -1, or doing nothing, when it is missing.
 */
package com.tm.runtime;

import android.content.Context;
import android.media.AudioManager;

import com.tm.runtime.api.AudioApi;

public class AudioManagerWrapper implements AudioApi {
    private Context context;
    private AudioManager audioManager;

    AudioManagerWrapper(Context context) {
        this.context = context;
    }

    /**
     * Cached after the first successful lookup; a null result is retried on the next call.
     */
    private AudioManager getAudioManager() {
        if (audioManager == null) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }

        return audioManager;
    }

    @Override
    public int getMode() {
        // MODE_INVALID is returned when the audio service is unavailable.
        return getAudioManager() != null ? audioManager.getMode() : AudioManager.MODE_INVALID;
    }

    @Override
    public void setStreamVolume(int streamType, int index, int flags) {
        if (getAudioManager() != null) {
            // Without a service the volume change is silently dropped; the arguments are passed on
            // unchanged and not range-checked here.
            audioManager.setStreamVolume(streamType, index, flags);
        }
    }

    @Override
    public int audioLevel() {
        // Volume index of the media stream; -1 without an audio service.
        return getAudioManager() != null ? audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) : -1;
    }
}
