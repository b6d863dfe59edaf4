/*
 * Implements PlayerDataSource for either channel or trailer player data, chosen by which
 * constructor runs: the ChannelPlayerData constructor sets classId 0 and the TrailerPlayerData one
 * sets 1. Each method switches on classId to cast the stored data back to its real type. Both
 * variants report not live and not paused.
 */
package app.callbacks2;

import android.os.Parcelable;

import androidx.annotation.VisibleForTesting;

import ru.syreno.domain.model.playerdata.ChannelPlayerData;
import ru.syreno.domain.model.playerdata.PlayerData;
import ru.syreno.domain.model.playerdata.TrailerPlayerData;
import ru.syreno.domain.player.VideoPlaybackInfo;

@VisibleForTesting(otherwise = 2)
public final class PlayerDataHolder implements PlayerDataSource {
    /**
     * 0 means data holds ChannelPlayerData, any other value TrailerPlayerData; only the
     * constructors set it, so the casts below always match.
     */
    public final int classId;
    public final Object data;
    public final VideoPlaybackInfo playbackInfo;

    public PlayerDataHolder(TrailerPlayerData data, VideoPlaybackInfo playbackInfo) {
        this.classId = 1;
        this.data = data;
        this.playbackInfo = playbackInfo;
    }

    @Override
    public Parcelable[] toParcelables() {
        switch (this.classId) {
            case 0:
                // Returns the player data followed by the playback info, in that order.
                return new Parcelable[]{(ChannelPlayerData) this.data, this.playbackInfo};
            default:
                return new Parcelable[]{(TrailerPlayerData) this.data, this.playbackInfo};
        }
    }

    @Override
    public PlayerData getPlayerData() {
        switch (this.classId) {
            case 0:
                return (ChannelPlayerData) this.data;
            default:
                return (TrailerPlayerData) this.data;
        }
    }

    @Override
    public boolean isLive() {
        return false;
    }

    @Override
    public boolean isPaused() {
        return false;
    }

    public PlayerDataHolder(ChannelPlayerData data, VideoPlaybackInfo playbackInfo) {
        this.classId = 0;
        this.data = data;
        this.playbackInfo = playbackInfo;
    }
}
