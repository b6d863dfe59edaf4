/*
 * Gson wrapper for a JSON trailers array of Trailer entries, with equality and hashing delegated
 * to the list.
 */
package app.content.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.EmptyList;

import ru.syreno.data.model.content.Trailer;

public final class TrailersModel {

    @SerializedName("trailers")
    private final List<Trailer> trailers;

    public final List<Trailer> getTrailers() {
        return this.trailers;
    }

    /**
     * Defaults to the Kotlin empty list, so a response lacking the trailers key gives an empty
     * list instead of null.
     */
    public TrailersModel() {
        this.trailers = EmptyList.INSTANCE;
    }

    public String toString() {
        return "TrailersModel(trailers=" + this.trailers + ')';
    }

    public int hashCode() {
        return this.trailers.hashCode();
    }

    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof TrailersModel) && kotlin.jvm.internal.Intrinsics.areEqual(this.trailers, ((TrailersModel) obj).trailers));
    }
}
