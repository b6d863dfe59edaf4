/*
 * Holds one Gson-mapped flag read from JSON and exposes it through a getter; equality, hashing and
 * the text form all depend on that flag alone.
 */
package app.deepdive;

import com.google.gson.annotations.SerializedName;

import com.yandex.music.sdk.helper.foreground.core.TextJoiner;

public final class DeepdiveIsTrackInPlaylistModel {

    /**
     * Gson sets this by reflection; with no setter or constructor, it stays false when the JSON
     * lacks the key.
     */
    @SerializedName("exists")
    private boolean exists;

    public final boolean getExists() {
        return exists;
    }

    public int hashCode() {
        boolean bl = this.exists;
        return bl ? 1 : 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DeepdiveIsTrackInPlaylistModel)) return false;
        DeepdiveIsTrackInPlaylistModel that = (DeepdiveIsTrackInPlaylistModel) other;
        if (exists != that.exists) return false;
        return true;
    }

    @Override
    public String toString() {
        return TextJoiner.join("DeepdiveIsTrackInPlaylistModel(exists=", exists, ")");
    }
}
