/*
 * Generic contract for a selection of PromoItemBase items, with a default id and load check plus
 * SelectionUtil helpers that turn missing availability or data into usable defaults.
 */
package app.original.selection;

import java.util.List;

import kotlin.collections.EmptyList;

import ru.syreno.data.model.selections.SelectionType;

import watchoption.ItemContainer;

public interface Selection<T extends PromoItemBase> extends ItemContainer<T>, CoverHolder {

    @Override
    List<T> getItems();

    String getSelectionId();

    /**
     * The same id as getSelectionId, under the name the rows and analytics read.
     */
    default String getId() {
        return getSelectionId();
    }

    List<T> getData();

    void setData(List<? extends T> data);

    String getTitle();

    SelectionType getType();

    /**
     * Unless overridden, a selection counts as fully loaded exactly when SelectionUtil.isAvailable
     * returns true.
     */
    default boolean isFullyLoaded() {
        return SelectionUtil.isAvailable(this);
    }


    final class SelectionUtil {
        public static <T extends PromoItemBase> boolean isAvailable(Selection<T> selection) {
            // Without availability info, or with none set, a selection counts as available
            if (selection instanceof HasAvailability) {
                Availability availability = ((HasAvailability) selection).getAvailability();
                return availability == null || availability.isAvailable();
            }
            return true;
        }

        /**
         * Returns Kotlin's shared EmptyList when getData is null, so callers can iterate or take
         * the size without a null check.
         */
        public static <T extends PromoItemBase> List<T> getDataOrEmpty(Selection<T> selection) {
            List<T> data = selection.getData();
            return data != null ? data : EmptyList.INSTANCE;
        }
    }


}
