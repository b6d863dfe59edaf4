package com.yandex.music.sdk.radio;

import radio.station.RadioStationInfo;

/**
 * Callback contract for radio state, with one method per kind of change, matching the three
 * RadioChange subclasses.
 */
public interface RadioListener {
    public abstract void onCurrentStationChanged(RadioStationInfo currentStation);
    
    public abstract void onQueueChanged(RadioPlaybackQueue queue);
    
    public abstract void onAvailableActionsChanged(RadioPlaybackActions availableActions);
}
