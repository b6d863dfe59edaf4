/*
 * Holds the list of TV categories read from the categories JSON key and defaults it to an empty
 * list.
 */
package app.tv.model;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class TvCategoriesModel {

    @SerializedName("categories")
    private final List<TvCategory> categories;

    /**
     * Starts from Kotlin's shared EmptyList singleton, so a model built here, or by a mapper that
     * finds no categories key, returns an empty list rather than null. The unchecked cast only
     * changes the element type.
     */
    @SuppressWarnings("unchecked")
    public TvCategoriesModel() {
        List<TvCategory> emptyList = (List) EmptyList.INSTANCE;
        Intrinsics.checkNotNullParameter(emptyList, "categories");
        this.categories = emptyList;
    }

    public final List<TvCategory> getCategories() {
        return categories;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TvCategoriesModel)) {
            return false;
        }
        TvCategoriesModel tvCategoriesModel = (TvCategoriesModel) o;
        if (!Intrinsics.areEqual(categories, tvCategoriesModel.categories)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Calls hashCode on categories directly, so it relies on the field being non-null, as the
        // constructor sets it up.
        return categories.hashCode();
    }

    @Override
    public String toString() {
        return "TvCategoriesModel(categories=" + categories + ")";
    }
}
