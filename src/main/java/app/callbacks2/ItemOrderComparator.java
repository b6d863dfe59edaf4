/*
 * Orders PurchaseGroup items in descending order of a sort key. A time-interval group's key is its
 * interval's ordinal plus ordinalOffset, and a year group's key is its year. The key of t2 is
 * compared against the key of t, so larger keys sort first.
 */
package app.callbacks2;

import app.content.PurchaseGroup;
import java.util.Comparator;
import kotlin.NoWhenBranchMatchedException;

public final class ItemOrderComparator<T> implements Comparator<T> {
    /**
     * Shifts interval keys relative to year keys. Between two interval groups the offset cancels
     * out. For example, with offset 3000, ordinal 1 becomes 3001 and sorts before year 2023.
     */
    public final int ordinalOffset;

    public ItemOrderComparator(int i) {
        this.ordinalOffset = i;
    }

    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        int ordinal;
        int ordinal2;
        Integer numValueOf = Integer.valueOf(this.ordinalOffset);
        PurchaseGroup item = (PurchaseGroup) t2;
        if (item instanceof PurchaseGroup.TimeIntervalGroup) {
            ordinal = ((PurchaseGroup.TimeIntervalGroup) item).timeInterval.ordinal() + numValueOf.intValue();
        } else {
            if (!(item instanceof PurchaseGroup.YearGroup)) {
                // Any other subtype, or a null item, fails the instanceof checks and stops the
                // sort with this exception.
                throw new NoWhenBranchMatchedException();
            }
            ordinal = ((PurchaseGroup.YearGroup) item).year;
        }
        Integer numValueOf2 = Integer.valueOf(ordinal);
        PurchaseGroup item2 = (PurchaseGroup) t;
        if (item2 instanceof PurchaseGroup.TimeIntervalGroup) {
            ordinal2 = ((PurchaseGroup.TimeIntervalGroup) item2).timeInterval.ordinal() + numValueOf.intValue();
        } else {
            if (!(item2 instanceof PurchaseGroup.YearGroup)) {
                throw new NoWhenBranchMatchedException();
            }
            ordinal2 = ((PurchaseGroup.YearGroup) item2).year;
        }
        return kotlin.comparisons.ComparisonsKt.compareValues(numValueOf2, Integer.valueOf(ordinal2));
    }
}
