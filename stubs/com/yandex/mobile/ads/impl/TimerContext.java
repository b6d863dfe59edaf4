package com.yandex.mobile.ads.impl;

/**
 * Stand-in for the ad SDK (com.yandex.mobile.ads), which is not rebuilt here: where a progress timer reads the playback position and duration, in ms.
 */
public interface TimerContext {

    long getPosition();

    long getDuration();
}
