/*
 * Gson model holding the list of ContinueWatchingTitle entries. Equality, hashing and printing all
 * delegate to that list.
 */
package app.model2;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class ContinueWatchingResponse {

    /**
     * Maps from the continueWatchingTitles key; Gson runs the no-argument constructor, so the list
     * stays empty when that key is absent.
     */
    @SerializedName("continueWatchingTitles")
    private final List<ContinueWatchingTitle> titles = EmptyList.INSTANCE;

    public ContinueWatchingResponse() {
    }

    public final List<ContinueWatchingTitle> getTitles() {
        return this.titles;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContinueWatchingResponse)) {
            return false;
        }
        // Null-safe comparison, so two responses are equal exactly when their lists are equal.
        return Intrinsics.areEqual(this.titles, ((ContinueWatchingResponse) obj).titles);
    }

    @Override
    public int hashCode() {
        return this.titles.hashCode();
    }

    @Override
    public String toString() {
        // The printed label is ContinueWatching, not the class name.
        return "ContinueWatching(titles=" + this.titles + ")";
    }
}
