/*
 * Value object wrapping the player data given to TvPlayerScreen, with equals, hashCode and
 * toString based on that one field.
 */
package app.navigation2;

import navigation.ArgsValue;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.domain.model.playerdata.PlayerData;

public final class TvPlayerArgs implements ArgsValue {

    public final PlayerData playerData;

    public TvPlayerArgs(PlayerData playerData) {
        this.playerData = playerData;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TvPlayerArgs)) {
            return false;
        } else {
            TvPlayerArgs that = (TvPlayerArgs) other;
            return Intrinsics.areEqual(this.playerData, that.playerData);
        }
    }

    public int hashCode() {
        // Calls hashCode on playerData with no null check, so a null value throws
        // NullPointerException, although equals accepts null through areEqual.
        return this.playerData.hashCode();
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("TvPlayerArgs(playerData=");
        builder.append(this.playerData);
        builder.append(")");
        return builder.toString();
    }
}
