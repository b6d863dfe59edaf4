/*
 * Static helper whose describeContents returns 0 for any TrailerPlayerData.
 */
package player.ui.state;

import ru.syreno.domain.model.playerdata.TrailerPlayerData;

public final class TrailerPlayerDataKt {
    public static int describeContents(TrailerPlayerData playerData) {
        return 0;
    }
}
