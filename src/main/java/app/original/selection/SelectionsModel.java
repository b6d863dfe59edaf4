/*
 * Holds one page of selections with its paging metadata, read from or written to JSON under the
 * keys collections and pagingMeta. Both fields are set once in the constructor. equals, hashCode
 * and toString use both fields, and copy$default builds a new instance that takes each field from
 * either the source or the argument, chosen by a bit mask.
 */
package app.original.selection;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.data.model.selections.PagingMeta;

public final class SelectionsModel {

    /** Мета информация о пагинации */
    @SerializedName("pagingMeta")
    private final PagingMeta pagingMeta;

    /** Список загруженных подборок */
    @SerializedName("collections")
    private final List<Selection<? extends PromoItemBase>> selections;

    /**
     * @param selections подборки с данными
     */
    public SelectionsModel(List<? extends Selection<? extends PromoItemBase>> selections, PagingMeta pagingMeta) {
        // The cast narrows only the static type: the caller's list object itself is stored, so
        // later changes to that list show through getSelections.
        this.selections = (List<Selection<? extends PromoItemBase>>) selections;
        this.pagingMeta = pagingMeta;
    }

    /** Мета информация о пагинации **/
    public final PagingMeta getPagingMeta() {
        return pagingMeta;
    }

    public final List<Selection<? extends PromoItemBase>> getSelections() {
        return selections;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof SelectionsModel)) {
            return false;
        } else {
            SelectionsModel other = (SelectionsModel)obj;
            // areEqual treats two nulls as equal and otherwise calls equals, so the lists match
            // element by element, in order.
            if (!Intrinsics.areEqual(this.selections, other.selections)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.pagingMeta, other.pagingMeta);
            }
        }
    }

    @Override
    public int hashCode() {
        // selections is read without a null guard, so hashCode needs a non-null list; only
        // pagingMeta may be null here. Example: an empty list (hash 1) and a null pagingMeta give
        // 1 * 31 + 0 = 31.
        int result = this.selections.hashCode();
        result = result * 31 + (this.pagingMeta == null ? 0 : this.pagingMeta.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "SelectionsModel(selections=" + this.selections + ", pagingMeta=" + this.pagingMeta + ")";
    }

    public static SelectionsModel copy$default(SelectionsModel source, List selections, PagingMeta pagingMeta, int mask) {
        // Mask bit 1 takes the source's selections instead of the argument: mask 3 copies both
        // source fields, while mask 0 gives the passed selections and pagingMeta.
        if ((mask & 1) != 0) {
            selections = source.selections;
        }

        // без второго бита используется переданный pagingMeta
        PagingMeta newPagingMeta = (mask & 2) != 0 ? source.pagingMeta : pagingMeta;

        // Goes through the constructor, so the copy shares the chosen list reference instead of
        // duplicating it.
        return new SelectionsModel(selections, newPagingMeta);
    }
}
