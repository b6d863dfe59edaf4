/*
 * Acts as an RxJava Consumer for two separate jobs, chosen by kind, which is set by the
 * constructor used. Kind 0 passes a loaded sport event to SportEventDeepLinkHandler.openEvent,
 * along with the captured navigator, replace flag, index and intent. Any other kind handles a
 * successful favourite change on a promo block item. It copies the item with the new favourite
 * flag, finds the item's card position in the promo selection, and sends one bookmark or
 * unbookmark analytics event chosen by the view model's selection window. Finally it stores the
 * copy on the view model, posts the flag to the item's pending-load live data and emits a no-op
 * event.
 */
package deeplink;

import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import app.callbacks2.NoOpCallback;
import app.livedata.ValueTrackingLiveData;
import app.android.res.EventSubject;
import app.android.res.Navigator;
import app.original.selection.PromoItem;
import app.original.selection.PromoSelection;
import app.original.selection.Selection;

import okhttp3.ResponseBody;

import ru.syreno.analytics.evgen.EvgenAnalytics;
import ru.syreno.data.model.PriceDetails;
import ru.syreno.data.model.selections.SelectionType;
import ru.syreno.data.model.sport.SportItem;
import ru.syreno.domain.evgen.EvgenHomePageSelectionWindowAnalytics;
import ru.syreno.domain.model.PromoblockItem;
import ru.syreno.domain.model.SelectionWindow;
import ru.syreno.domain.viewmodel.HdHomePageSelectionWindowViewModel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class SportEventActionConsumer implements io.reactivex.functions.Consumer {
    // 0: loaded sport event of a deep link, 1: response to a favourite toggle of a promo item
    public final int kind;
    /**
     * Kind 0: the SportEventDeepLinkHandler; other kinds: the HdHomePageSelectionWindowViewModel.
     * The untyped fields are cast back in accept according to kind.
     */
    public final Object position;
    /**
     * Kind 0: the Navigator; other kinds: the PromoblockItem as it was before the change.
     */
    public final Object target;
    /**
     * Kind 0: the replace flag for navigation; other kinds: the favourite state that is written
     * into the copied item and posted to its pending load.
     */
    public final boolean flag;
    /**
     * Kind 0: the deep-link Intent; other kinds: the PromoSelection that is searched for the item.
     */
    public final Object payload;
    /**
     * Kind 0: the navigation index passed through to openEvent; other kinds: the selection's
     * index, which is reported as selectionPosition.
     */
    public final int index;

    @Override
    public final void accept(Object obj) {
        // Only kind 0 is matched explicitly; every other value takes the promo path, and the
        // second constructor sets 1.
        switch (this.kind) {
            case 0: {
                SportEventDeepLinkHandler handler = (SportEventDeepLinkHandler) this.position;
                Navigator navigator = (Navigator) this.target;
                boolean replace = this.flag;
                int i = this.index;
                Intent intent = (Intent) this.payload;
                // The loader must emit a SportItem.Event, otherwise this cast throws before any
                // navigation.
                SportItem.Event event = (SportItem.Event) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handler, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "$navigator");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "$deepLink");
                // A null event fails here, so openEvent always receives a non-null event.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(event, "event");
                handler.openEvent(event, navigator, replace, i, intent);
                return;
            }
            default: {
                HdHomePageSelectionWindowViewModel platformProductViewModel = (HdHomePageSelectionWindowViewModel) this.position;
                PromoblockItem promoblockItem = (PromoblockItem) this.target;
                boolean favorite = this.flag;
                PromoSelection promoSelection = (PromoSelection) this.payload;
                int selectionIndex = this.index;
                ResponseBody responseBody = (ResponseBody) obj;
                Set<SelectionType> set = HdHomePageSelectionWindowViewModel.featureSelectionTypes;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(platformProductViewModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(promoblockItem, "$item");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(promoSelection, "$selection");
                // The copy keeps every field of the original item except the favourite flag, which
                // takes the value of flag.
                PromoblockItem updatedItem = promoblockItem.copy(promoblockItem.getFilmId(), promoblockItem.getKpId(), promoblockItem.getTitle(), promoblockItem.getCoverUrl(), promoblockItem.getCoverLogo(), promoblockItem.getShortDescription(), promoblockItem.getPromoblockType(), promoblockItem.getButtonTypes(), promoblockItem.getWatchingOption(),
                        promoblockItem.isMovie(), promoblockItem.getPurchaseOptions(), favorite, promoblockItem.getPriceText(), promoblockItem.getCashbackText(), promoblockItem.getAnnounce(), promoblockItem.getEpisodeNextToPlay(), promoblockItem.getSubscriptionText(), promoblockItem.getSubscriptionTrialText(), promoblockItem.getUpdateFavoriteLiveData(), promoblockItem.getUpdateHeaderTypeLiveData(), promoblockItem.getTitleLogo());
                // A linear search over the selection's items. The counter stops at the first
                // PromoItem whose subtitle equals the copy's film id. For example, a match on the
                // third item leaves 2, and an empty selection or no match leaves -1.
                Iterator iterator = Selection.SelectionUtil.getDataOrEmpty(promoSelection).iterator();
                int selectionPosition = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        selectionPosition = -1;
                        break;
                    }
                    // areEqual compares null-safely, so items with a null subtitle are skipped
                    // without an exception.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(((PromoItem) iterator.next()).getSubtitle(), updatedItem.getFilmId())) {
                        break;
                    }
                    selectionPosition++;
                }
                // An item that is not found is reported at the first position.
                if (selectionPosition < 0) {
                    selectionPosition = 0;
                }
                // Both branches build the same payloads from the same inputs; only actionType and
                // the event names differ, bookmarked here and unbookmarked below.
                if (updatedItem.isFavorite()) {
                    EvgenHomePageSelectionWindowAnalytics evgenHomePageSelectionWindowAnalytics = platformProductViewModel.getEvgenHomePageSelectionWindowAnalytics();
                    SelectionWindow selectionWindow = platformProductViewModel.getSelectionWindow();
                    // Always PROMO, so the entity lookups below map the promo selection type for
                    // the current window.
                    SelectionType selectionType = SelectionType.PROMO;
                    String selectionWindowId = platformProductViewModel.getSelectionWindowId();
                    String selectionId = promoSelection.getSelectionId();
                    String selectionTitle = promoSelection.getTitle();
                    String contentId = updatedItem.getFilmId();
                    String subscriptionTag = updatedItem.getTitle();
                    // The view model's paging cursor is what is sent as windowSessionId.
                    String windowSessionId = platformProductViewModel.getPagingCursor();
                    PriceDetails priceDetails = platformProductViewModel.priceDetails;
                    // A missing analytics helper fails here before any event is built; the checks
                    // that follow also fail on a null window, window id, selection id or film id.
                    Objects.requireNonNull(evgenHomePageSelectionWindowAnalytics);
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectionWindow, "selectionWindow");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectionType, "selectionType");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectionWindowId, "selectionWindowId");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectionId, "selectionId");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentId, "contentId");
                    // Only MY_FILMS and STORE send an event. Any other window skips analytics, but
                    // it still reaches the state updates after the if-else.
                    switch (selectionWindow) {
                        case MY_FILMS: {
                            EvgenAnalytics.MyMoviesImpressionEntityV2 myMoviesImpressionEntity = evgenHomePageSelectionWindowAnalytics.toMyMoviesImpressionEntity(selectionType);
                            // A null entity means this selection type has no My Movies mapping, so
                            // no event is sent.
                            if (myMoviesImpressionEntity == null) {
                                break;
                            }
                            EvgenAnalytics evgenAnalytics = evgenHomePageSelectionWindowAnalytics.getAnalytics();
                            // A null title, selection name or session id is sent as an empty
                            // string rather than left out.
                            String title = subscriptionTag == null ? "" : subscriptionTag;
                            String selectionName = selectionTitle == null ? "" : selectionTitle;
                            String sessionId = windowSessionId == null ? "" : windowSessionId;
                            Objects.requireNonNull(evgenAnalytics);
                            // A LinkedHashMap keeps the keys in the order they are put, so the
                            // payload fields go out in this sequence.
                            Map<String, Object> linkedHashMap = new LinkedHashMap<>();
                            linkedHashMap.put("eventType", "impression");
                            linkedHashMap.put("eventSubtype", "windowItem");
                            linkedHashMap.put("actionType", "bookmarked");
                            linkedHashMap.put("page", "MyMoviesScreen");
                            linkedHashMap.put("entityType", myMoviesImpressionEntity.getEventValue());
                            linkedHashMap.put("uuid", contentId);
                            linkedHashMap.put("title", title);
                            linkedHashMap.put("uuidType", "ott");
                            // My Movies positions are sent zero-based as computed: a match on the
                            // third card sends "2", and a selectionIndex of 4 sends "4".
                            linkedHashMap.put("cardPosition", String.valueOf(selectionPosition));
                            linkedHashMap.put("windowId", selectionWindowId);
                            linkedHashMap.put("selectionId", selectionId);
                            linkedHashMap.put("selectionName", selectionName);
                            linkedHashMap.put("selectionPosition", String.valueOf(selectionIndex));
                            linkedHashMap.put("windowSessionId", sessionId);
                            HashMap hashMap = new HashMap<>();
                            HashMap hashMap2 = new HashMap<>();
                            hashMap2.put("version", 1);
                            hashMap.put("Impression.MLWindowItem", hashMap2);
                            // buildMeta receives a map from schema name to its version map; here
                            // that is only Impression.MLWindowItem at version 1.
                            linkedHashMap.put("_meta", evgenAnalytics.buildMeta(1, hashMap));
                            evgenAnalytics.sendEvent("MyMovies.MovieImpression.Bookmarked", linkedHashMap);
                            break;
                        }
                        case STORE: {
                            EvgenAnalytics.ShopImpressionEntityV2 shopImpressionEntity = evgenHomePageSelectionWindowAnalytics.toShopImpressionEntity(selectionType);
                            // No Shop mapping for the selection type means no Shop event of either
                            // form.
                            if (shopImpressionEntity == null) {
                                break;
                            }
                            // With known price details the promo-offer event is sent; when
                            // priceDetails is null the plain Shop impression after this block is
                            // sent instead.
                            if (priceDetails != null) {
                                EvgenAnalytics evgenAnalytics = evgenHomePageSelectionWindowAnalytics.getAnalytics();
                                String title = subscriptionTag == null ? "" : subscriptionTag;
                                // The price is sent as the string of a double, so a value of 199
                                // becomes "199.0".
                                double doubleValue = priceDetails.getValue().doubleValue();
                                String currencyCode = priceDetails.getCurrencyCode();
                                // Shop positions are one-based. The third card (index 2) sends
                                // "3", and an item that was not found is clamped to 0 and sends
                                // "1".
                                int cardPosition = selectionPosition + 1;
                                String selectionName = selectionTitle == null ? "" : selectionTitle;
                                int position = selectionIndex + 1;
                                String sessionId = windowSessionId == null ? "" : windowSessionId;
                                Objects.requireNonNull(evgenAnalytics);
                                // A null currency code fails here, before the event map is built.
                                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currencyCode, "currency");
                                Map<String, Object> linkedHashMap = new LinkedHashMap<>();
                                linkedHashMap.put("eventType", "impression_promoOffer");
                                linkedHashMap.put("eventSubtype", "windowItemAndTransPromoOffer");
                                linkedHashMap.put("actionType", "bookmarked");
                                linkedHashMap.put("page", "ShopScreen");
                                linkedHashMap.put("entityType", shopImpressionEntity.getEventValue());
                                linkedHashMap.put("uuid", contentId);
                                linkedHashMap.put("title", title);
                                linkedHashMap.put("uuidType", "ott");
                                linkedHashMap.put("price", String.valueOf(doubleValue));
                                linkedHashMap.put("currency", currencyCode);
                                linkedHashMap.put("cardPosition", String.valueOf(cardPosition));
                                linkedHashMap.put("windowId", selectionWindowId);
                                linkedHashMap.put("selectionId", selectionId);
                                linkedHashMap.put("selectionName", selectionName);
                                linkedHashMap.put("selectionPosition", String.valueOf(position));
                                linkedHashMap.put("windowSessionId", sessionId);
                                HashMap hashMap = new HashMap<>();
                                HashMap hashMap2 = new HashMap<>();
                                hashMap2.put("version", 1);
                                hashMap.put("Impression.MLWindowItem", hashMap2);
                                HashMap hashMap3 = new HashMap<>();
                                hashMap3.put("version", 2);
                                // The promo-offer event declares a second schema,
                                // PromoOffer.WindowItem at version 2, next to the impression
                                // schema at version 1.
                                hashMap.put("PromoOffer.WindowItem", hashMap3);
                                linkedHashMap.put("_meta", evgenAnalytics.buildMeta(1, hashMap));
                                evgenAnalytics.sendEvent("Shop.MovieImpressionWithPrice.Bookmarked", linkedHashMap);
                                // Leaving the switch here ensures that the plain Shop event below
                                // is not also sent for the same change.
                                break;
                            }
                            // Reached only when priceDetails is null; this sends the same fields
                            // as above but without price and currency.
                            EvgenAnalytics evgenAnalytics = evgenHomePageSelectionWindowAnalytics.getAnalytics();
                            String title = subscriptionTag == null ? "" : subscriptionTag;
                            // One-based here too, matching the priced event.
                            int cardPosition = selectionPosition + 1;
                            String selectionName = selectionTitle == null ? "" : selectionTitle;
                            int position = selectionIndex + 1;
                            String sessionId = windowSessionId == null ? "" : windowSessionId;
                            Objects.requireNonNull(evgenAnalytics);
                            Map<String, Object> linkedHashMap = new LinkedHashMap<>();
                            linkedHashMap.put("eventType", "impression");
                            linkedHashMap.put("eventSubtype", "windowItem");
                            linkedHashMap.put("actionType", "bookmarked");
                            linkedHashMap.put("page", "ShopScreen");
                            linkedHashMap.put("entityType", shopImpressionEntity.getEventValue());
                            linkedHashMap.put("uuid", contentId);
                            linkedHashMap.put("title", title);
                            linkedHashMap.put("uuidType", "ott");
                            linkedHashMap.put("cardPosition", String.valueOf(cardPosition));
                            linkedHashMap.put("windowId", selectionWindowId);
                            linkedHashMap.put("selectionId", selectionId);
                            linkedHashMap.put("selectionName", selectionName);
                            linkedHashMap.put("selectionPosition", String.valueOf(position));
                            linkedHashMap.put("windowSessionId", sessionId);
                            HashMap hashMap = new HashMap<>();
                            HashMap hashMap2 = new HashMap<>();
                            hashMap2.put("version", 1);
                            hashMap.put("Impression.MLWindowItem", hashMap2);
                            linkedHashMap.put("_meta", evgenAnalytics.buildMeta(1, hashMap));
                            evgenAnalytics.sendEvent("Shop.MovieImpression.Bookmarked", linkedHashMap);
                            break;
                        }
                        default:
                            break;
                    }
                } else {
                    // Gathers the same inputs as the bookmark branch, so both paths report
                    // identical identifiers and positions.
                    EvgenHomePageSelectionWindowAnalytics evgenHomePageSelectionWindowAnalytics = platformProductViewModel.getEvgenHomePageSelectionWindowAnalytics();
                    SelectionWindow selectionWindow = platformProductViewModel.getSelectionWindow();
                    SelectionType selectionType = SelectionType.PROMO;
                    String selectionWindowId = platformProductViewModel.getSelectionWindowId();
                    String selectionId = promoSelection.getSelectionId();
                    String selectionTitle = promoSelection.getTitle();
                    String contentId = updatedItem.getFilmId();
                    String subscriptionTag = updatedItem.getTitle();
                    String windowSessionId = platformProductViewModel.getPagingCursor();
                    PriceDetails priceDetails = platformProductViewModel.priceDetails;
                    Objects.requireNonNull(evgenHomePageSelectionWindowAnalytics);
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectionWindow, "selectionWindow");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectionType, "selectionType");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectionWindowId, "selectionWindowId");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectionId, "selectionId");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentId, "contentId");
                    // As above, windows other than MY_FILMS and STORE send nothing.
                    switch (selectionWindow) {
                        case MY_FILMS: {
                            EvgenAnalytics.MyMoviesImpressionEntityV2 myMoviesImpressionEntity = evgenHomePageSelectionWindowAnalytics.toMyMoviesImpressionEntity(selectionType);
                            if (myMoviesImpressionEntity == null) {
                                break;
                            }
                            EvgenAnalytics evgenAnalytics = evgenHomePageSelectionWindowAnalytics.getAnalytics();
                            String title = subscriptionTag == null ? "" : subscriptionTag;
                            String selectionName = selectionTitle == null ? "" : selectionTitle;
                            String sessionId = windowSessionId == null ? "" : windowSessionId;
                            Objects.requireNonNull(evgenAnalytics);
                            Map<String, Object> linkedHashMap = new LinkedHashMap<>();
                            linkedHashMap.put("eventType", "impression");
                            linkedHashMap.put("eventSubtype", "windowItem");
                            // The only field value that differs from the bookmark payload.
                            linkedHashMap.put("actionType", "unbookmarked");
                            linkedHashMap.put("page", "MyMoviesScreen");
                            linkedHashMap.put("entityType", myMoviesImpressionEntity.getEventValue());
                            linkedHashMap.put("uuid", contentId);
                            linkedHashMap.put("title", title);
                            linkedHashMap.put("uuidType", "ott");
                            // Zero-based, the same as the bookmark case for My Movies.
                            linkedHashMap.put("cardPosition", String.valueOf(selectionPosition));
                            linkedHashMap.put("windowId", selectionWindowId);
                            linkedHashMap.put("selectionId", selectionId);
                            linkedHashMap.put("selectionName", selectionName);
                            linkedHashMap.put("selectionPosition", String.valueOf(selectionIndex));
                            linkedHashMap.put("windowSessionId", sessionId);
                            HashMap hashMap = new HashMap<>();
                            HashMap hashMap2 = new HashMap<>();
                            hashMap2.put("version", 1);
                            hashMap.put("Impression.MLWindowItem", hashMap2);
                            linkedHashMap.put("_meta", evgenAnalytics.buildMeta(1, hashMap));
                            evgenAnalytics.sendEvent("MyMovies.MovieImpression.Unbookmarked", linkedHashMap);
                            break;
                        }
                        case STORE: {
                            EvgenAnalytics.ShopImpressionEntityV2 shopImpressionEntity = evgenHomePageSelectionWindowAnalytics.toShopImpressionEntity(selectionType);
                            if (shopImpressionEntity == null) {
                                break;
                            }
                            // Without price details, control falls through to the plain unbookmark
                            // impression below.
                            if (priceDetails != null) {
                                EvgenAnalytics evgenAnalytics = evgenHomePageSelectionWindowAnalytics.getAnalytics();
                                String title = subscriptionTag == null ? "" : subscriptionTag;
                                double doubleValue = priceDetails.getValue().doubleValue();
                                String currencyCode = priceDetails.getCurrencyCode();
                                // One-based, for example index 0 sends "1".
                                int cardPosition = selectionPosition + 1;
                                String selectionName = selectionTitle == null ? "" : selectionTitle;
                                int position = selectionIndex + 1;
                                String sessionId = windowSessionId == null ? "" : windowSessionId;
                                Objects.requireNonNull(evgenAnalytics);
                                // A null currency code fails before any unbookmark event is sent.
                                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currencyCode, "currency");
                                Map<String, Object> linkedHashMap = new LinkedHashMap<>();
                                linkedHashMap.put("eventType", "impression_promoOffer");
                                linkedHashMap.put("eventSubtype", "windowItemAndTransPromoOffer");
                                linkedHashMap.put("actionType", "unbookmarked");
                                linkedHashMap.put("page", "ShopScreen");
                                linkedHashMap.put("entityType", shopImpressionEntity.getEventValue());
                                linkedHashMap.put("uuid", contentId);
                                linkedHashMap.put("title", title);
                                linkedHashMap.put("uuidType", "ott");
                                linkedHashMap.put("price", String.valueOf(doubleValue));
                                linkedHashMap.put("currency", currencyCode);
                                linkedHashMap.put("cardPosition", String.valueOf(cardPosition));
                                linkedHashMap.put("windowId", selectionWindowId);
                                linkedHashMap.put("selectionId", selectionId);
                                linkedHashMap.put("selectionName", selectionName);
                                linkedHashMap.put("selectionPosition", String.valueOf(position));
                                linkedHashMap.put("windowSessionId", sessionId);
                                HashMap hashMap = new HashMap<>();
                                HashMap hashMap2 = new HashMap<>();
                                hashMap2.put("version", 1);
                                hashMap.put("Impression.MLWindowItem", hashMap2);
                                HashMap hashMap3 = new HashMap<>();
                                hashMap3.put("version", 2);
                                hashMap.put("PromoOffer.WindowItem", hashMap3);
                                linkedHashMap.put("_meta", evgenAnalytics.buildMeta(1, hashMap));
                                evgenAnalytics.sendEvent("Shop.MovieImpressionWithPrice.Unbookmarked", linkedHashMap);
                                // Ends the case so that only the priced event is sent.
                                break;
                            }
                            // Reached only when priceDetails is null.
                            EvgenAnalytics evgenAnalytics = evgenHomePageSelectionWindowAnalytics.getAnalytics();
                            String title = subscriptionTag == null ? "" : subscriptionTag;
                            int cardPosition = selectionPosition + 1;
                            String selectionName = selectionTitle == null ? "" : selectionTitle;
                            int position = selectionIndex + 1;
                            String sessionId = windowSessionId == null ? "" : windowSessionId;
                            Objects.requireNonNull(evgenAnalytics);
                            Map<String, Object> linkedHashMap = new LinkedHashMap<>();
                            linkedHashMap.put("eventType", "impression");
                            linkedHashMap.put("eventSubtype", "windowItem");
                            linkedHashMap.put("actionType", "unbookmarked");
                            linkedHashMap.put("page", "ShopScreen");
                            linkedHashMap.put("entityType", shopImpressionEntity.getEventValue());
                            linkedHashMap.put("uuid", contentId);
                            linkedHashMap.put("title", title);
                            linkedHashMap.put("uuidType", "ott");
                            linkedHashMap.put("cardPosition", String.valueOf(cardPosition));
                            linkedHashMap.put("windowId", selectionWindowId);
                            linkedHashMap.put("selectionId", selectionId);
                            linkedHashMap.put("selectionName", selectionName);
                            linkedHashMap.put("selectionPosition", String.valueOf(position));
                            linkedHashMap.put("windowSessionId", sessionId);
                            HashMap hashMap = new HashMap<>();
                            HashMap hashMap2 = new HashMap<>();
                            hashMap2.put("version", 1);
                            hashMap.put("Impression.MLWindowItem", hashMap2);
                            linkedHashMap.put("_meta", evgenAnalytics.buildMeta(1, hashMap));
                            // The event name differs from the bookmark case only in its last
                            // segment.
                            evgenAnalytics.sendEvent("Shop.MovieImpression.Unbookmarked", linkedHashMap);
                            break;
                        }
                        default:
                            break;
                    }
                }
                // The view model now holds the copy with the new favourite flag; this code does
                // not change the original item object.
                platformProductViewModel.promoblockItem = updatedItem;
                // The lookup key is the original item's film id, which the copy carries over
                // unchanged. The cast expects a ValueTrackingLiveData, and when there is no entry,
                // nothing is posted.
                MutableLiveData<Boolean> favoritePendingLoading = (ValueTrackingLiveData<Boolean>) platformProductViewModel.getPendingLoads().get(promoblockItem.getFilmId());
                if (favoritePendingLoading != null) {
                    // postValue delivers the value on the main thread later, so observers see it
                    // after accept has returned.
                    favoritePendingLoading.postValue(Boolean.valueOf(favorite));
                }
                EventSubject eventSubject = platformProductViewModel.getEventDispatcher();
                NoOpCallback noOpCallback = NoOpCallback.instance;
                Objects.requireNonNull(eventSubject);
                // The NoOpCallback is pushed straight onto the dispatcher's subject so that its
                // subscribers are notified; a null dispatcher fails at requireNonNull first.
                eventSubject.subject.onNext(noOpCallback);
                return;
            }
        }
    }

    /**
     * Kind 0 constructor, created by SportEventDeepLinkHandler.handleUri for a successful event
     * load.
     */
    public SportEventActionConsumer(SportEventDeepLinkHandler sportEventDeepLinkHandler, Navigator navigator, boolean replace, int i, Intent intent) {
        this.kind = 0;
        this.position = sportEventDeepLinkHandler;
        this.target = navigator;
        this.flag = replace;
        this.index = i;
        this.payload = intent;
    }

    /**
     * Kind 1 constructor; the boolean passed as isLoading becomes the favourite state of the
     * copied item and the value that is posted.
     */
    public SportEventActionConsumer(HdHomePageSelectionWindowViewModel viewModel, PromoblockItem item, boolean isLoading, PromoSelection promoSelection, int i) {
        this.kind = 1;
        this.position = viewModel;
        this.target = item;
        this.flag = isLoading;
        this.payload = promoSelection;
        this.index = i;
    }
}
