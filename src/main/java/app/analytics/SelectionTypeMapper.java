/*
 * Maps a selection type to the impression entity for selection analytics. Eighteen listed types
 * give MovieIcon and every other type gives null, which SelectionAnalytics treats as a reason to
 * send no event.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;
import ru.syreno.analytics.evgen.EvgenAnalytics;
import ru.syreno.data.model.selections.SelectionType;

public final class SelectionTypeMapper {
    /**
     * The input must be non-null; a null type throws at the check under the name <this> instead of
     * yielding null.
     */
    public static final EvgenAnalytics.SelectionImpressionEntity toEntity(SelectionType selectionType) {
        EvgenAnalytics.SelectionImpressionEntity selectionImpressionEntity;
        SelectionType type = selectionType;
        Intrinsics.checkNotNullParameter(type, "<this>");
        switch (type) {
            case UPSALE:
            case SELECTION:
            case MULTISELECTION:
            case FAVORITES:
            case GENRE:
            case ANNOUNCE:
            case CONTINUE_WATCHING:
            case ITEM_CONTENT:
            case ITEM_ANNOUNCE:
            case ITEM_SELECTION_WINDOW:
            case ITEM_GENRE:
            case ITEM_CONTINUE_WATCHING:
            case ORIGINAL:
            case NEW_YEAR_HOT:
            case ITEM_ORIGINAL:
            case ITEM_ORIGINAL_ANNOUNCE:
            case TOP10:
            case TOP_YEAR:
                selectionImpressionEntity = EvgenAnalytics.SelectionImpressionEntity.MovieIcon;
                break;
            // Any constant not listed above falls here and yields null.
            default:
                selectionImpressionEntity = null;
                break;
        }
        return selectionImpressionEntity;
    }
}
