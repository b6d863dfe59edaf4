/*
 * Wraps a VideoPlayerData as a PlayerDataSource, returning the same object both as the parcelable
 * payload and as the player data, and always reporting not live and not paused.
 */
package app.callbacks2;

import android.os.Parcelable;

import ru.syreno.domain.model.playerdata.PlayerData;
import ru.syreno.domain.model.playerdata.VideoPlayerData;

public final class PlayerDataHolder2 implements PlayerDataSource {

    public final VideoPlayerData videoData;

    public PlayerDataHolder2(VideoPlayerData videoData) {
        this.videoData = videoData;
    }

    @Override
    public Parcelable[] toParcelables() {
        // A single-element array holding the wrapped video data.
        return new Parcelable[]{videoData};
    }

    @Override
    public PlayerData getPlayerData() {
        return videoData;
    }

    @Override
    public boolean isLive() {
        return false;
    }

    @Override
    public boolean isPaused() {
        return false;
    }
}
