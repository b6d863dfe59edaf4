/*
 * Gson wrapper for a JSON timings array of ContentTiming entries, with equals and hashCode
 * delegated to the list.
 */
package app.content.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.EmptyList;

public final class ContentTimingsModel {
    @SerializedName("timings")
    private final List<ContentTiming> timings;

    public final List<ContentTiming> getTimings() {
        return this.timings;
    }

    /**
     * Starts from the Kotlin empty list, so a response without the timings key yields an empty
     * list rather than null.
     */
    public ContentTimingsModel() {
        this.timings = EmptyList.INSTANCE;
    }

    public String toString() {
        return "ContentTimingsModel(timings=" + this.timings + ')';
    }

    public int hashCode() {
        return this.timings.hashCode();
    }

    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof ContentTimingsModel) && kotlin.jvm.internal.Intrinsics.areEqual(this.timings, ((ContentTimingsModel) obj).timings));
    }
}
