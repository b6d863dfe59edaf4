/*
 * Gson model wrapping a list of UnseenFilm entries. Equality, hashing and printing all delegate to
 * that list, so two models with equal lists are interchangeable.
 */
package app.model2;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class ContinueWatchingNextEpisodeModel {

    /**
     * Defaults to Kotlin's shared empty list; Gson runs the no-argument constructor, so the
     * default stays when the JSON key is absent.
     */
    @SerializedName("unseenFilms")
    private final List<UnseenFilm> unseenFilms = EmptyList.INSTANCE;

    public ContinueWatchingNextEpisodeModel() {
    }

    public final List<UnseenFilm> getUnseenFilms() {
        return this.unseenFilms;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContinueWatchingNextEpisodeModel)) {
            return false;
        }
        // Intrinsics.areEqual is null-safe, so equality holds exactly when both lists are equal.
        return Intrinsics.areEqual(this.unseenFilms, ((ContinueWatchingNextEpisodeModel) obj).unseenFilms);
    }

    @Override
    public int hashCode() {
        return this.unseenFilms.hashCode();
    }

    @Override
    public String toString() {
        // The printed label is ContinueWatchingNextEpisode, not the full class name.
        return "ContinueWatchingNextEpisode(unseenFilms=" + this.unseenFilms + ")";
    }
}
