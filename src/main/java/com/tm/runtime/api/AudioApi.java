package com.tm.runtime.api;

public interface AudioApi {
    int getMode();

    void setStreamVolume(int streamType, int index, int flags);

    /**
     * Current volume index of the media stream.
     */
    int audioLevel();
}
