/*
 * Gson-mapped holder for the seasons list of a piece of content, with value equality over that
 * list.
 */
package app.content.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import kotlin.collections.EmptyList;

import ru.syreno.data.model.content.Season;

public final class ContentChildren {

    @SerializedName("seasons")
    private final List<Season> seasons;

    /**
     * Gson uses this no-arg constructor before filling fields, so a response without a seasons key
     * leaves the empty list in place rather than null.
     */
    public ContentChildren() {
        EmptyList emptyList = EmptyList.INSTANCE;
        this.seasons = emptyList;
    }

    public final List<Season> getSeasons() {
        return this.seasons;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContentChildren)) {
            return false;
        }
        return Intrinsics.areEqual(this.seasons, ((ContentChildren) other).seasons);
    }

    @Override
    public int hashCode() {
        return this.seasons.hashCode();
    }

    @Override
    public String toString() {
        return "ContentChildren(seasons=" + this.seasons + ")";
    }
}
