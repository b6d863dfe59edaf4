/*
 * Joins the Selection and Pageable contracts for promo item types, and gives implementers static
 * helpers that each forward to one Pageable.PagingDefaults or Selection.SelectionUtil method.
 */
package app.original.selection;

import java.util.List;

import watchoption.Pageable;

public interface OriginalSelectionInfo<T extends PromoItemBase> extends Selection<T>, Pageable<T> {
    /**
     * Helper names differ from their targets: getSize calls getItemCount, and hasData calls
     * isAvailable.
     */
    final class SelectionDefaults {
        public static <T extends PromoItemBase> boolean hasMore(OriginalSelectionInfo<T> selection) {
            return Pageable.PagingDefaults.hasMore(selection);
        }

        public static <T extends PromoItemBase> List<T> getItems(OriginalSelectionInfo<T> selection) {
            return Selection.SelectionUtil.getDataOrEmpty(selection);
        }

        public static <T extends PromoItemBase> int getSize(OriginalSelectionInfo<T> selection) {
            return Pageable.PagingDefaults.getItemCount(selection);
        }

        public static <T extends PromoItemBase> boolean hasData(OriginalSelectionInfo<T> selection) {
            return Selection.SelectionUtil.isAvailable(selection);
        }
    }
}
