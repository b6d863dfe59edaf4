/*
 * One titled page of Recommendation items with a hasMore flag. PagedBlock's count, items and
 * hasMore queries read these Gson-filled fields directly, and equality and hashing use the same
 * three fields.
 */
package app.model2;

import java.util.List;

import app.model3.ListHashing;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import watchoption.PagedBlock;

public final class RecommendationBlock implements PagedBlock<Recommendation> {

    /**
     * The title comes from the blockTitle JSON key.
     */
    @SerializedName("blockTitle")
    private String title;
    @SerializedName("items")
    private List<Recommendation> items;
    @SerializedName("hasMore")
    private boolean hasMore;

    @Override
    public int getItemCount() {
        // Counts the same list that getItems returns, with no filtering.
        return items.size();
    }

    @Override
    public boolean hasMore() {
        return hasMore;
    }

    @Override
    public List<Recommendation> getItems() {
        return items;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecommendationBlock)) {
            return false;
        }
        RecommendationBlock recommendationBlock = (RecommendationBlock) obj;
        // Equality needs title, items and hasMore all to match; items compare element by element
        // through List.equals.
        return Intrinsics.areEqual(this.title, recommendationBlock.title) && Intrinsics.areEqual(items, recommendationBlock.items) && this.hasMore == recommendationBlock.hasMore;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public int hashCode() {
        // Title hash times 31 seeds ListHashing.combineHash over items with multiplier 31, and
        // hasMore then adds 1 when true, in the same title, items, flag order as equals.
        return ListHashing.combineHash(items, this.title.hashCode() * 31, 31) + (this.hasMore ? 1 : 0);
    }

    @Override
    public String toString() {
        String title = this.title;
        List<Recommendation> items = this.items;
        boolean hasMore = this.hasMore;
        // The printed label is Recommendations, not the class name.
        return androidx.appcompat.app.a_2.a(new StringBuilder().append("Recommendations(title=").append(title).append(", items=").append(items).append(", hasMore="), hasMore, ")");
    }
}
