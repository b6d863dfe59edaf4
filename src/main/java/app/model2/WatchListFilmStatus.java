/*
 * Wraps a single boolean that Gson fills from the JSON key exists. equals and hashCode depend only
 * on that flag, so any two instances with the same value are equal.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

public final class WatchListFilmStatus {
    public final boolean getExists() {
        return this.exists;
    }

    /**
     * No constructor sets this field, so an instance made with new reads false until Gson fills
     * it.
     */
    @SerializedName("exists")
    private boolean exists;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WatchListFilmStatus)) {
            return false;
        }
        if (this.exists != ((WatchListFilmStatus) obj).exists) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        boolean exists = this.exists;
        // true hashes to 1 and false to 0.
        int hash = exists ? 1 : 0;
        return hash;
    }

    @Override
    public String toString() {
        return com.yandex.music.sdk.helper.foreground.core.b_2.a("WatchListFilmStatus(exists=", this.exists, ")");
    }
}
