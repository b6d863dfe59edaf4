/*
 * Value object pairing a first-page flag with a list of selections, with equals, hashCode and
 * toString over both fields in the manner of a Kotlin data class.
 */
package app.callbacks2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.original.selection.PromoItemBase;
import app.original.selection.Selection;

public final class SelectionWindowPageInfo {
    public final boolean isFirst;
    public final List<Selection<? extends PromoItemBase>> items;

    public SelectionWindowPageInfo(boolean isFirst, List<? extends Selection<? extends PromoItemBase>> items) {
        this.isFirst = isFirst;
        // The double cast through raw List only changes the static generic type; the caller's list
        // itself is stored.
        this.items = (List<Selection<? extends PromoItemBase>>) (List) items;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectionWindowPageInfo)) {
            return false;
        }
        SelectionWindowPageInfo selectionWindowPageInfo = (SelectionWindowPageInfo) obj;
        if (this.isFirst != selectionWindowPageInfo.isFirst) {
            return false;
        }
        if (!Intrinsics.areEqual(this.items, selectionWindowPageInfo.items)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int isFirstHash = this.isFirst ? 1 : 0;
        // isFirstHash is already 0 or 1, so the conditional leaves it unchanged; isFirst true
        // gives 31 plus the list hash, false gives just the list hash.
        int i = (isFirstHash != 0 ? 1 : isFirstHash) * 31;
        return this.items.hashCode() + i;
    }

    @Override
    public String toString() {
        return "SelectionWindowPageInfo(isFirst=" + this.isFirst + ", items=" + this.items + ")";
    }
}
