/*
 * Gson-filled pair of an UnseenFilm and a WatchingOption. Both fields drive equality, hashing and
 * printing, and they can be read but not set from outside.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import watchoption.WatchingOption;

public final class ContinueWatchingTitle {

    /**
     * No constructor or initializer is declared, so these fields stay null when their JSON keys
     * are absent.
     */
    @SerializedName("unseenFilm")
    private UnseenFilm unseenFilm;
    @SerializedName("watchingOption")
    private WatchingOption watchingOption;

    public final UnseenFilm getUnseenFilm() {
        return this.unseenFilm;
    }

    public final WatchingOption getWatchingOption() {
        return this.watchingOption;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContinueWatchingTitle)) {
            return false;
        }
        ContinueWatchingTitle continueWatchingTitle = (ContinueWatchingTitle) obj;
        // Null-safe equality on both fields, and the two must match.
        return Intrinsics.areEqual(this.unseenFilm, continueWatchingTitle.unseenFilm) && Intrinsics.areEqual(this.watchingOption, continueWatchingTitle.watchingOption);
    }

    @Override
    public int hashCode() {
        // unseenFilm carries the factor of 31: hashes 2 and 5 give 2*31 + 5 = 67, while swapping
        // them gives 5*31 + 2 = 157.
        return this.watchingOption.hashCode() + (this.unseenFilm.hashCode() * 31);
    }

    @Override
    public String toString() {
        UnseenFilm unseenFilm = this.unseenFilm;
        WatchingOption watchingOption = this.watchingOption;
        // Fields are copied to locals and then concatenated, so a null field prints as null.
        return "ContinueWatchingTitle(unseenFilm=" + unseenFilm + ", watchingOption=" + watchingOption + ")";
    }
}
