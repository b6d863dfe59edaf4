package playback.connect;

import com.yandex.music.sdk.connect.domain.passive.ConnectPlayerFacade;

/**
 * Stores the playing flag of the remote player in the player facade.
 */
public final class PlayingCollector<T> implements sn.d_2 {
    public final ConnectPlayerFacade facade;

    @Override
    public Object emit(Object value, gl.c_2 continuation) {
        // Unboxing needs a non-null Boolean; a null value throws NullPointerException.
        boolean playing = (Boolean) value;
        facade.playingState.setValue(playing);
        return kotlin.Unit.INSTANCE;
    }

    public PlayingCollector(ConnectPlayerFacade facade) {
        this.facade = facade;
    }
}
