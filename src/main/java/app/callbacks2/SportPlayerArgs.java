/*
 * Holds sport player data with its sport info and playback info, and exposes them through
 * PlayerDataSource. toParcelables returns all three as one array, and getPlayerData returns the
 * first.
 */
package app.callbacks2;

import android.os.Parcelable;

import androidx.annotation.VisibleForTesting;

import ru.syreno.domain.model.SportInfo;
import ru.syreno.domain.model.playerdata.PlayerData;
import ru.syreno.domain.model.playerdata.SportPlayerData;
import ru.syreno.domain.player.VideoPlaybackInfo;

@VisibleForTesting(otherwise = 2)
public final class SportPlayerArgs implements PlayerDataSource {
    public final SportPlayerData playerData;
    public final SportInfo sportInfo;
    public final VideoPlaybackInfo playbackInfo;

    public SportPlayerArgs(SportPlayerData playerData, @VisibleForTesting(otherwise = 2) SportInfo sportInfo,
            @VisibleForTesting(otherwise = 2) VideoPlaybackInfo playbackInfo) {
        this.playerData = playerData;
        this.sportInfo = sportInfo;
        this.playbackInfo = playbackInfo;
    }

    @Override
    public final Parcelable[] toParcelables() {
        return new Parcelable[]{this.playerData, this.sportInfo, this.playbackInfo};
    }

    @Override
    public final PlayerData getPlayerData() {
        return this.playerData;
    }

    @Override
    public final boolean isPaused() {
        return false;
    }

    @Override
    public final boolean isLive() {
        // It also never reports itself as live.
        return false;
    }
}
