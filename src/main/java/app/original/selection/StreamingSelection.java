/*
 * Extends PromoItemBase and AnalyticsEvents with a StreamFeature list and a boxed, hence nullable,
 * isWatchable flag. It also redeclares getId, getSubtitle and getType.
 */
package app.original.selection;

import java.util.List;

import ru.syreno.data.model.selections.SelectionType;
import ru.syreno.data.model.stream.StreamFeature;
import watchoption.AnalyticsEvents;

public interface StreamingSelection extends PromoItemBase, AnalyticsEvents {
    List<StreamFeature> getStreams();

    Boolean isWatchable();

    @Override
    String getId();

    @Override
    String getSubtitle();

    @Override
    SelectionType getType();
}
