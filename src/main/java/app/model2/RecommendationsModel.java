/*
 * Gson model wrapping the list of RecommendationBlock sections. Equality, hashing and printing all
 * delegate to that list.
 */
package app.model2;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendationsModel {

    /**
     * Defaults to Kotlin's shared empty list and keeps it when the JSON key is absent, because
     * Gson runs the no-argument constructor.
     */
    @SerializedName("recommendations")
    private final List<RecommendationBlock> recommendations = EmptyList.INSTANCE;

    public RecommendationsModel() {
    }

    public final List<RecommendationBlock> getRecommendations() {
        return this.recommendations;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecommendationsModel)) {
            return false;
        }
        // Null-safe, so two models are equal exactly when their block lists are equal.
        return Intrinsics.areEqual(this.recommendations, ((RecommendationsModel) obj).recommendations);
    }

    @Override
    public int hashCode() {
        return this.recommendations.hashCode();
    }

    @Override
    public String toString() {
        return "RecommendationsModel(recommendations=" + this.recommendations + ")";
    }
}
