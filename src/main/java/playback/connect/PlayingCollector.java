/*
 * Copies each boolean from the collected flow into the facade's playingState, so the facade holds
 * the latest playing flag of the remote player.
 */
package playback.connect;

import com.yandex.music.sdk.connect.domain.passive.ConnectPlayerFacade;

/**
 * Stores the playing flag of the remote player in the player facade.
 */
public final class PlayingCollector implements kotlinx.coroutines.flow.FlowCollector<Object> {
    public final ConnectPlayerFacade facade;

    @Override
    public Object emit(Object value, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // Unboxing assumes a non-null Boolean; a null value throws.
        boolean playing = (Boolean) value;
        facade.playingState.setValue(playing);
        return kotlin.Unit.INSTANCE;
    }

    public PlayingCollector(ConnectPlayerFacade facade) {
        this.facade = facade;
    }
}
