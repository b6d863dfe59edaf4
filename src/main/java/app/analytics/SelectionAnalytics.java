/*
 * Reports a film card impression on a selection screen and picks one of two events by whether a
 * price is found. trackSelectionImpression gets a price from the watching option through
 * PriceSelector and maps the selection type through SelectionTypeMapper; with no entity it sends
 * nothing. Without a price it sends Selection.MovieImpression.Navigated, otherwise
 * Selection.MovieImpressionWithPrice.Navigated with price and currency. Both paths build an
 * insertion-ordered map and add `_meta` from buildMeta last.
 */
package app.analytics;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import app.content.PriceSelector;
import app.dispatch.KeyValueMapFactory;
import app.dispatch.MapBuilder;
import app.analytics.params.NestedEventParams;
import app.analytics.params.NestedIntMapWriter;
import app.analytics.params.StringDoubleParams;
import app.analytics.params.StringIntParams;
import ru.syreno.analytics.evgen.EvgenAnalytics;
import ru.syreno.data.model.PriceDetails;
import ru.syreno.data.model.selections.SelectionType;
import ru.syreno.domain.model.SelectionInfo;
import watchoption.WatchingOption;

public final class SelectionAnalytics {

    public final EvgenAnalytics analytics;

    public SelectionAnalytics(EvgenAnalytics evgenAnalytics) {
        Intrinsics.checkNotNullParameter(evgenAnalytics, "evgenAnalytics");
        this.analytics = evgenAnalytics;
    }

    public final void trackSelectionImpression(SelectionInfo selectionInfo, WatchingOption watchingOption, String filmId, String str, int i) {
        PriceDetails selectPrice;
        EvgenAnalytics.SelectionImpressionEntity selectionImpressionEntity = null;
        Intrinsics.checkNotNullParameter(selectionInfo, "selectionInfo");
        Intrinsics.checkNotNullParameter(filmId, "filmId");
        // With no watching option there is no price, which selects the unpriced event below.
        if (watchingOption == null) {
            selectPrice = null;
        } else {
            selectPrice = PriceSelector.selectPrice(watchingOption);
        }
        SelectionType selectionType = selectionInfo.getType();
        if (selectionType != null) {
            selectionImpressionEntity = SelectionTypeMapper.toEntity(selectionType);
        }
        // A null selection type and a type the mapper leaves unmapped both end here, with no event
        // sent and no exception.
        if (selectionImpressionEntity == null) {
            return;
        }
        if (selectPrice == null) {
            EvgenAnalytics evgenAnalytics = this.analytics;
            String str2 = str == null ? "" : str;
            String id = selectionInfo.getId();
            String title = selectionInfo.getTitle();
            if (title == null) {
                title = "";
            }
            // Cards are reported one-based: index i = 0 becomes position 1.
            int position = i + 1;
            String windowId = selectionInfo.getSelectionWindowId();
            // createParams rejects a null selection id or window id under the names selectionId
            // and windowSessionId, and returns a map already holding eventType impression and
            // eventSubtype selectionItem.
            LinkedHashMap map = EventParamsBuilder.createParams(evgenAnalytics, id, "selectionId", windowId, "windowSessionId", "eventType", "impression", "eventSubtype", "selectionItem");
            map.put("actionType", "click");
            map.put("page", "SelectionScreen");
            map.put("entityType", selectionImpressionEntity.getEventValue());
            map.put("uuid", filmId);
            map.put("title", str2);
            map.put("uuidType", "");
            StringIntParams.putStringAndInt(map, "selectionName", title, position, "cardPosition");
            // selectionId and windowSessionId are put again after the position, which places them
            // last before `_meta` in the LinkedHashMap.
            map.put("selectionId", id);
            map.put("windowSessionId", windowId);
            HashMap meta = MapBuilder.putEntries(map, "", "movie_card_screen", "from", "selection_screen");
            HashMap versionMap = new HashMap<>();
            NestedIntMapWriter.putNestedIntMap(1, versionMap, "version", meta, "Impression.MLSelectionItem", versionMap);
            map.put("_meta", evgenAnalytics.buildMeta(3, meta));
            evgenAnalytics.sendEvent("Selection.MovieImpression.Navigated", map);
            return;
        }
        EvgenAnalytics evgenAnalytics2 = this.analytics;
        String str3 = str == null ? "" : str;
        String id2 = selectionInfo.getId();
        String title2 = selectionInfo.getTitle();
        if (title2 == null) {
            title2 = "";
        }
        int position2 = i + 1;
        String windowId2 = selectionInfo.getSelectionWindowId();
        // The price value is converted to a double for the event; a null value, or a null currency
        // code at the check below, fails before anything is sent.
        double price = selectPrice.getValue().doubleValue();
        String currencyCode = selectPrice.getCurrencyCode();
        Objects.requireNonNull(evgenAnalytics2);
        Intrinsics.checkNotNullParameter(currencyCode, "currency");
        // These are the same null checks that createParams makes on the unpriced path, done inline
        // here.
        Intrinsics.checkNotNullParameter(id2, "selectionId");
        Intrinsics.checkNotNullParameter(windowId2, "windowSessionId");
        LinkedHashMap map2 = KeyValueMapFactory.create("eventType", "impression_promoOffer", "eventSubtype", "selectionItemAndTransPromoOffer");
        map2.put("actionType", "click");
        map2.put("page", "SelectionScreen");
        map2.put("entityType", selectionImpressionEntity.getEventValue());
        map2.put("uuid", filmId);
        map2.put("title", str3);
        StringDoubleParams.putStringAndDouble(map2, "uuidType", "", price, "price");
        map2.put("currency", currencyCode);
        StringIntParams.putStringAndInt(map2, "selectionName", title2, position2, "cardPosition");
        map2.put("selectionId", id2);
        map2.put("windowSessionId", windowId2);
        HashMap meta2 = MapBuilder.putEntries(map2, "", "movie_card_screen", "from", "selection_screen");
        HashMap versionMap2 = new HashMap<>();
        // The two version entries are chained: the map that NestedEventParams.putNestedParams
        // returns for Impression.MLSelectionItem is the one handed to the PromoOffer.SelectionItem
        // call, both against meta2.
        HashMap promoVersionMap = NestedEventParams.putNestedParams(1, versionMap2, "version", meta2, "Impression.MLSelectionItem", versionMap2);
        NestedIntMapWriter.putNestedIntMap(2, promoVersionMap, "version", meta2, "PromoOffer.SelectionItem", promoVersionMap);
        map2.put("_meta", evgenAnalytics2.buildMeta(1, meta2));
        evgenAnalytics2.sendEvent("Selection.MovieImpressionWithPrice.Navigated", map2);
    }
}
