/*
 * Source of player data that reports live and paused flags and can be flattened into an array of
 * Parcelables.
 */
package app.callbacks2;

import android.os.Parcelable;

import ru.syreno.domain.model.playerdata.PlayerData;

public interface PlayerDataSource {
    PlayerData getPlayerData();

    boolean isLive();

    boolean isPaused();

    Parcelable[] toParcelables();
}
