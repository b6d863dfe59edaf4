/*
 * Holds a film's player data, content, playback info and an enabled flag, all set once in the
 * constructor. The PlayerDataSource methods read them: one decides from the data whether playback
 * counts as live, and another packs three of them into Parcelables.
 */
package app.callbacks2;

import android.os.Parcelable;

import androidx.annotation.VisibleForTesting;

import ru.syreno.domain.model.FilmInfo;
import ru.syreno.domain.model.FromBlock;
import ru.syreno.domain.model.playerdata.FilmPlayerData;
import ru.syreno.domain.model.playerdata.PlayerData;
import ru.syreno.domain.player.VideoPlaybackInfo;

@VisibleForTesting(otherwise = 2)
public final class FilmPlayerParams implements PlayerDataSource {
    public final FilmInfo.Content content;
    public final boolean enabled;
    public final FilmPlayerData playerData;
    public final VideoPlaybackInfo playbackInfo;

    @Override
    public boolean isLive() {
        Integer overridePosition = this.playerData.getOverrideWatchProgressPosition();
        int position = overridePosition == null ? this.content.getPurchaseCount() : overridePosition.intValue();
        if (this.playerData.getFromBlock() == FromBlock.PAYMENT || this.playerData.getFromBlock() == FromBlock.CONTINUE_WATCHING || position <= 0 || this.content.isWatched(position) || this.playerData.getForceStartByWatchProgressPosition()) {
            return false;
        }
        return true;
    }

    @Override
    public boolean isPaused() {
        return this.enabled;
    }

    @Override
    public PlayerData getPlayerData() {
        return this.playerData;
    }

    public FilmPlayerParams(FilmPlayerData playerData, boolean enabled, @VisibleForTesting(otherwise = 2) VideoPlaybackInfo playbackInfo, FilmInfo.Content content) {
        this.playerData = playerData;
        this.enabled = enabled;
        this.playbackInfo = playbackInfo;
        this.content = content;
    }

    @Override
    public Parcelable[] toParcelables() {
        // The order is fixed: player data at 0, content at 1, playback info at 2. The enabled flag
        // is not included.
        Parcelable[] parcelableArr = new Parcelable[3];
        parcelableArr[0] = getPlayerData();
        parcelableArr[1] = this.content;
        parcelableArr[2] = this.playbackInfo;
        return parcelableArr;
    }
}
