/*
 * Lets a single function receive all radio events. Each RadioListener callback checks its argument
 * for null, wraps it in the matching RadioChange subclass and passes it to the stored callback
 * synchronously, on the caller's thread.
 */
package com.yandex.music.sdk.radio;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import radio.station.RadioStationInfo;

/**
 * Turns radio listener callbacks into [RadioChange] events.
 */
public final class RadioListenerAdapter implements RadioListener {
    
    public final Function1<RadioChange, Unit> callback;
    
    public RadioListenerAdapter(Function1<? super RadioChange, Unit> callback) {
        // The cast narrows the accepted callback type; this holds because the function only
        // consumes RadioChange values.
        this.callback = (Function1<RadioChange, Unit>)callback;
    }
    
    @Override
    public void onCurrentStationChanged(RadioStationInfo currentStation) {
        Intrinsics.checkNotNullParameter(currentStation, "currentStation");
        callback.invoke(new RadioChange.StationChange(currentStation));
    }
    
    @Override
    public void onQueueChanged(RadioPlaybackQueue queue) {
        Intrinsics.checkNotNullParameter(queue, "queue");
        callback.invoke(new RadioChange.QueueChange(queue));
    }
    
    @Override
    public void onAvailableActionsChanged(RadioPlaybackActions availableActions) {
        Intrinsics.checkNotNullParameter(availableActions, "availableActions");
        callback.invoke(new RadioChange.ActionsChange(availableActions));
    }
}
