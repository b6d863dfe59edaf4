/*
 * Reports a click on an item inside a selection as an "A:SelectionItemClick" event. The seven
 * parameters are collected as pairs, filtered, and turned into the map passed to the reporter.
 */
package ru.syreno.domain.stat;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import app.android.res.PairListKt;
import app.reporting.EventReporter;
import app.utils.SecurityUtilsKt;
import ru.syreno.data.model.selections.SelectionType;

public final class SelectionStat {

    public final EventReporter reporter;

    public SelectionStat(EventReporter reporter) {
        this.reporter = reporter;
    }

    /**
     * getTypeName is called on selectionType, so it must be non-null. itemPosition is shifted by
     * one, so position 0 is sent as 1, while itemViews is sent unchanged. Nullable strings such as
     * selectionTitle or filmId are dropped rather than sent, so the event can carry fewer than
     * seven keys.
     */
    public final void reportSelectionItemClick(SelectionType selectionType, String selectionId, String selectionTitle,
                                               String itemTitle, int itemPosition, String filmId, int itemViews) {
        // pairs with a null value are dropped before the map is built
        reporter.reportEvent(
                "A:SelectionItemClick",
                MapsKt.toMap(
                        PairListKt.filterPairsWithNonNullSecond(
                                SecurityUtilsKt.<Pair<String, Object>>listOf(
                                        new Pair("selection_type", selectionType.getTypeName()),
                                        new Pair("selection_id", selectionId),
                                        new Pair("selection_title", selectionTitle),
                                        new Pair("item_title", itemTitle),
                                        new Pair("film_id", filmId),
                                        new Pair("item_position", Integer.valueOf(itemPosition + 1)),
                                        new Pair("item_views", Integer.valueOf(itemViews))))));
    }
}
