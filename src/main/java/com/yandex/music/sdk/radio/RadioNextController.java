/*
 * Carries next-track requests as events on a shared flow. request wraps a NextMode in a
 * NextModeEvent and emits it without suspending, and the collector of flow acts on it. NextEvent
 * has three shapes: a next mode, an index, and a singleton no-op.
 */
package com.yandex.music.sdk.radio;

import app.radio3.RadioPlayer;
import com.yandex.music.sdk.playerfacade.PlayerFacade2;
import com.yandex.music.shared.radio.api.playback.NextMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Controller to manage requests to next track in radio.
 */
public final class RadioNextController {
    
    public final RadioPlayer radioPlayback;
    
    public final PlayerFacade2 playerFacade;
    
    public final MutableSharedFlow<RadioNextController.NextEvent> flow;
    
    public final AtomicBoolean isRequested;
    
    public RadioNextController(RadioPlayer radioPlayback, PlayerFacade2 playerFacade) {
        Intrinsics.checkNotNullParameter(radioPlayback, "radioPlayback");
        Intrinsics.checkNotNullParameter(playerFacade, "playerFacade");
        this.radioPlayback = radioPlayback;
        this.playerFacade = playerFacade;
        // No replay and a one-slot buffer with DROP_OLDEST mean tryEmit never fails, and an event
        // emitted with no collector is lost. If a collector lags, a newer event replaces the one
        // still waiting, so only the latest request in a burst survives.
        flow = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
        isRequested = new AtomicBoolean(false);
    }
    
    public final void request(NextMode mode) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        // The result of tryEmit is ignored because, with this buffer policy, it is always true.
        flow.tryEmit(new RadioNextController.NextEvent.NextModeEvent(mode));
    }
    
    public interface NextEvent {
        
        final class IndexEvent implements RadioNextController.NextEvent {
            
            public final int index;
            
            public IndexEvent(int index) {
                this.index = index;
            }
        }
        
        final class NextModeEvent implements RadioNextController.NextEvent {
            
            public final NextMode mode;
            
            public NextModeEvent(NextMode mode) {
                this.mode = mode;
            }
        }
        
        final class NoopEvent implements RadioNextController.NextEvent {
            
            public static final RadioNextController.NextEvent.NoopEvent INSTANCE = new RadioNextController.NextEvent.NoopEvent();
        }
    }
}
