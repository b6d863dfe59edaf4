/*
 * Collects playback positions from a flow and rebuilds the playback's available actions on each
 * emitted value. Skip and prev are copied unchanged from the current actions, and only the third
 * flag follows the position.
 */
package com.yandex.music.sdk.radio;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class PlaybackPositionCollector<T> implements FlowCollector {
    
    public final RadioPlaybackImpl playback;
    
    @Override
    public Object emit(Object value, Continuation continuation) {
        // Emitted values must be Numbers. A position of 3499 gives false for the third flag, and
        // 3500 or more gives true.
        long position = ((Number) value).longValue();
        RadioPlaybackImpl playback = this.playback;
        RadioPlaybackActions current = playback.getCurrentAvailableActions();
        // Position-dependent flag switches once playback passes 3500 ms.
        boolean pastThreshold = position >= 3500L;
        boolean nextAvailable = current.getSkip();
        boolean previousAvailable = current.getPrev();
        RadioPlaybackActions actions = new RadioPlaybackActions(nextAvailable, previousAvailable, pastThreshold);
        playback.setCurrentAvailableActions(actions);
        return Unit.INSTANCE;
    }
    
    public PlaybackPositionCollector(RadioPlaybackImpl playback) {
        this.playback = playback;
    }
}
