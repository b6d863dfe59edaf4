/*
 * Turns the purchase flow's listener callbacks into analytics events. Each callback gathers its
 * values, fills an insertion-ordered parameter map, adds `_meta` from the analytics object's
 * buildMeta as the last key and sends the map under a fixed event name. onError reports failures,
 * onInitPayment and onSelectOption report clicks on and shows of movie cards, and onStartPayment
 * reports a successful subscription. There the offer event is followed by a general success call
 * and then a trial or regular one, chosen by the option's trial flag.
 */
package app.analytics;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import app.dispatch.ErrorMapFiller;
import app.dispatch.KeyValueMapFactory;
import app.dispatch.MapBuilder;
import app.analytics.params.NestedIntMapWriter;
import app.analytics.params.StringIntParams;
import purchase.callback.PaymentActionListener;
import ru.syreno.analytics.evgen.EvgenAnalytics;
import ru.syreno.data.model.subscription.SubscriptionOption;
import ru.syreno.domain.model.PurchasePage;
import ru.syreno.zeasn.tv.R;
import ru.yandex.video.player.utils.ResourceProvider;

public final class PurchasesAnalytics implements PaymentActionListener {

    public final EvgenAnalytics analytics;

    public final ResourceProvider resourceProvider;

    public PurchasesAnalytics(EvgenAnalytics evgenAnalytics, ResourceProvider resourceProvider) {
        Intrinsics.checkNotNullParameter(evgenAnalytics, "evgenAnalytics");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        this.analytics = evgenAnalytics;
        this.resourceProvider = resourceProvider;
    }

    /**
     * Reports a purchase error as Purchases.ErrorRaised. A null mapped error type throws at the
     * check below, so no event is sent. Unlike the music-track error event, no content id comes
     * before the error fields.
     */
    @Override
    public void onError(Throwable th) {
        EvgenAnalytics evgenAnalytics = this.analytics;
        EvgenAnalytics.ErrorType errorType = ErrorMapper.toErrorType(th);
        String errorName = ErrorMapper.getErrorName(th);
        String errorMessage = ErrorMapper.getErrorMessage(th);
        Objects.requireNonNull(evgenAnalytics);
        Intrinsics.checkNotNullParameter(errorType, "errorType");
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        // ErrorMapFiller.fill gets the error type, the key names errorType and errorTitle, the
        // error name and this map; it runs before the meta step, so whatever it puts precedes
        // `_meta`.
        ErrorMapFiller.fill(errorType, map, "errorType", "errorTitle", errorName);
        // errorMessage and an empty requestId go to MapBuilder.putEntries with the map; its
        // returned map is what buildMeta receives.
        map.put("_meta", evgenAnalytics.buildMeta(1, MapBuilder.putEntries(map, "errorMessage", errorMessage, "requestId", "")));
        evgenAnalytics.sendEvent("Purchases.ErrorRaised", map);
    }

    /**
     * Reports a click on a movie card as Purchases.MovieImpression.Navigated. A null title becomes
     * an empty string, and the card index is sent as i + 1, so index 0 is reported as 1 and index
     * 4 as 5.
     */
    @Override
    public void onInitPayment(String uuid, String str, int i) {
        // A null uuid fails at this first check, reported under the name contentId, so the later
        // uuid check only ever sees a non-null value.
        Intrinsics.checkNotNullParameter(uuid, "contentId");
        EvgenAnalytics evgenAnalytics = this.analytics;
        if (str == null) {
            str = "";
        }
        int position = i + 1;
        Objects.requireNonNull(evgenAnalytics);
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(str, "title");
        LinkedHashMap map = KeyValueMapFactory.create("eventType", "impression", "eventSubtype", "listItem");
        map.put("actionType", "click");
        map.put("page", "PurchasesScreen");
        map.put("entityType", "MovieIcon");
        map.put("uuid", uuid);
        map.put("title", str);
        map.put("uuidType", "");
        // The fixed selection name Purchases and the one-based position go to
        // StringIntParams.putStringAndInt with the key names selectionName and cardPosition;
        // onSelectOption puts these same keys directly instead.
        StringIntParams.putStringAndInt(map, "selectionName", "Purchases", position, "cardPosition");
        HashMap meta = MapBuilder.putEntries(map, "", "movie_card_screen", "from", "purchases_screen");
        HashMap versionMap = new HashMap<>();
        // The Impression.ListItem version entry goes through NestedIntMapWriter, with one fresh
        // HashMap passed in both map positions, and this happens before buildMeta is handed meta.
        NestedIntMapWriter.putNestedIntMap(4, versionMap, "version", meta, "Impression.ListItem", versionMap);
        map.put("_meta", evgenAnalytics.buildMeta(1, meta));
        evgenAnalytics.sendEvent("Purchases.MovieImpression.Navigated", map);
    }

    /**
     * Reports a movie card shown as Purchases.MovieImpression.Showed. It follows onInitPayment,
     * except that actionType is show and the position and meta are built differently.
     */
    @Override
    public void onSelectOption(String uuid, String str, int i) {
        Intrinsics.checkNotNullParameter(uuid, "contentId");
        EvgenAnalytics evgenAnalytics = this.analytics;
        if (str == null) {
            str = "";
        }
        int position = i + 1;
        Objects.requireNonNull(evgenAnalytics);
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(str, "title");
        Map map = KeyValueMapFactory.create("eventType", "impression", "eventSubtype", "listItem");
        map.put("actionType", "show");
        map.put("page", "PurchasesScreen");
        map.put("entityType", "MovieIcon");
        map.put("uuid", uuid);
        map.put("title", str);
        map.put("uuidType", "");
        map.put("selectionName", "Purchases");
        // The position is put directly as its decimal string, so 3 becomes "3", and cardPosition
        // follows selectionName in the map.
        map.put("cardPosition", String.valueOf(position));
        // Here meta starts as an empty HashMap without the pairs that onInitPayment hands to
        // MapBuilder.putEntries, and it then goes to the same Impression.ListItem version call.
        HashMap meta = new HashMap<>();
        HashMap versionMap = new HashMap<>();
        NestedIntMapWriter.putNestedIntMap(4, versionMap, "version", meta, "Impression.ListItem", versionMap);
        map.put("_meta", evgenAnalytics.buildMeta(1, meta));
        evgenAnalytics.sendEvent("Purchases.MovieImpression.Showed", map);
    }

    /**
     * Reports a successful subscription purchase for the page it happened on. Only MY_FILMS, STORE
     * and CHILD_MODE send anything; a null page returns at once and other pages reach default. The
     * option is checked first, so a null option throws even when the page is null.
     */
    @Override
    public void onStartPayment(PurchasePage page, String str, SubscriptionOption subscriptionOption, String str2, String str3, int i, String str4) {
        Intrinsics.checkNotNullParameter(subscriptionOption, "subscriptionOption");
        if (page == null) {
            return;
        }
        // default sits between the cases, but switch labels match by value, not by position, so it
        // still only catches pages other than the three named ones.
        switch (page) {
            case MY_FILMS: {
                // Offer text and subtext are joined with nothing between them: "3 months" and "
                // free" give "3 months free".
                String offerTitle = subscriptionOption.getOfferText() + "" + subscriptionOption.getOfferSubtext();
                String buttonText = subscriptionOption.getButtonText();
                if (buttonText == null) {
                    buttonText = "";
                }
                String billingProductId = subscriptionOption.getBillingProductId();
                int i2 = i + 1;
                // Null title, selection id and window session id (str3, str2, str) become empty
                // strings before they reach the map or MapBuilder.putEntries.
                if (str3 == null) {
                    str3 = "";
                }
                if (str2 == null) {
                    str2 = "";
                }
                if (str == null) {
                    str = "";
                }
                boolean trialAvailable = subscriptionOption.isTrialAvailable();
                EvgenAnalytics evgenAnalytics = this.analytics;
                EvgenAnalytics.MyMoviesOfferEntityType myMoviesOfferEntityType = EvgenAnalytics.MyMoviesOfferEntityType.Upsale;
                Objects.requireNonNull(evgenAnalytics);
                Intrinsics.checkNotNullParameter(myMoviesOfferEntityType, "entityType");
                Intrinsics.checkNotNullParameter(offerTitle, "offerTitle");
                // A null billing product id throws here, before the offer event and the three
                // tracking calls, so nothing at all is reported for that purchase.
                Intrinsics.checkNotNullParameter(billingProductId, "billingProductId");
                LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                map.put("eventType", "offer");
                map.put("eventSubtype", "subscriptionWithContent");
                map.put("actionType", "successfulPurchase");
                map.put("page", "MyMoviesScreen");
                map.put("entityType", myMoviesOfferEntityType.getEventValue());
                map.put("offerTitle", offerTitle);
                map.put("buttonText", buttonText);
                map.put("monetizationModel", "SVOD");
                map.put("billingProductId", billingProductId);
                map.put("billingProductIds", "no-tarifficator");
                map.put("offerOptionNames", "no-tarifficator");
                StringIntParams.putStringAndInt(map, "offerTariffName", "no-tarifficator", i2, "position");
                map.put("title", str3);
                map.put("uuid", str4);
                // selectionId and windowSessionId go to MapBuilder.putEntries with the map; the
                // returned map is the meta that gets the Offer.Upsale version entry and then goes
                // to buildMeta.
                HashMap meta = MapBuilder.putEntries(map, "selectionId", str2, "windowSessionId", str);
                HashMap versionMap = new HashMap<>();
                NestedIntMapWriter.putNestedIntMap(3, versionMap, "version", meta, "Offer.Upsale", versionMap);
                map.put("_meta", evgenAnalytics.buildMeta(4, meta));
                evgenAnalytics.sendEvent("MyMovies.SubscriptionOffer.Succeed", map);
                // After the offer event the same page value is reported twice more, in this order:
                // a general subscription success, then exactly one trial or regular success,
                // chosen by the flag read earlier.
                EvgenAnalytics.MarketingSubscriptionPage subscriptionPage = EvgenAnalytics.MarketingSubscriptionPage.MyMoviesScreen;
                evgenAnalytics.trackSubscriptionSucceed(subscriptionPage);
                if (trialAvailable) {
                    evgenAnalytics.trackTrialSubsSucceed(subscriptionPage);
                    return;
                } else {
                    evgenAnalytics.trackRegularSubsSucceed(subscriptionPage);
                    return;
                }
            }
            default:
                return;
            // Same steps as MY_FILMS; only the shop entity-type enum, page, event name and
            // subscription page differ, so an edit to one branch needs checking against the other.
            case STORE: {
                String offerTitle2 = subscriptionOption.getOfferText() + "" + subscriptionOption.getOfferSubtext();
                String buttonText2 = subscriptionOption.getButtonText();
                if (buttonText2 == null) {
                    buttonText2 = "";
                }
                String billingProductId2 = subscriptionOption.getBillingProductId();
                int i3 = i + 1;
                if (str3 == null) {
                    str3 = "";
                }
                if (str2 == null) {
                    str2 = "";
                }
                if (str == null) {
                    str = "";
                }
                boolean trialAvailable2 = subscriptionOption.isTrialAvailable();
                EvgenAnalytics evgenAnalytics2 = this.analytics;
                EvgenAnalytics.ShopOfferEntityTypes shopOfferEntityTypes = EvgenAnalytics.ShopOfferEntityTypes.Upsale;
                Objects.requireNonNull(evgenAnalytics2);
                Intrinsics.checkNotNullParameter(shopOfferEntityTypes, "entityType");
                Intrinsics.checkNotNullParameter(offerTitle2, "offerTitle");
                Intrinsics.checkNotNullParameter(billingProductId2, "billingProductId");
                LinkedHashMap<String, Object> map2 = new LinkedHashMap<>();
                map2.put("eventType", "offer");
                map2.put("eventSubtype", "subscriptionWithContent");
                map2.put("actionType", "successfulPurchase");
                map2.put("page", "ShopScreen");
                map2.put("entityType", shopOfferEntityTypes.getEventValue());
                map2.put("offerTitle", offerTitle2);
                map2.put("buttonText", buttonText2);
                map2.put("monetizationModel", "SVOD");
                map2.put("billingProductId", billingProductId2);
                map2.put("billingProductIds", "no-tarifficator");
                map2.put("offerOptionNames", "no-tarifficator");
                StringIntParams.putStringAndInt(map2, "offerTariffName", "no-tarifficator", i3, "position");
                map2.put("title", str3);
                map2.put("uuid", str4);
                HashMap meta2 = MapBuilder.putEntries(map2, "selectionId", str2, "windowSessionId", str);
                HashMap versionMap2 = new HashMap<>();
                NestedIntMapWriter.putNestedIntMap(3, versionMap2, "version", meta2, "Offer.Upsale", versionMap2);
                map2.put("_meta", evgenAnalytics2.buildMeta(4, meta2));
                evgenAnalytics2.sendEvent("Shop.SubscriptionOffer.Succeed", map2);
                EvgenAnalytics.MarketingSubscriptionPage subscriptionPage2 = EvgenAnalytics.MarketingSubscriptionPage.ShopScreen;
                evgenAnalytics2.trackSubscriptionSucceed(subscriptionPage2);
                if (trialAvailable2) {
                    evgenAnalytics2.trackTrialSubsSucceed(subscriptionPage2);
                    return;
                } else {
                    evgenAnalytics2.trackRegularSubsSucceed(subscriptionPage2);
                    return;
                }
            }
            case CHILD_MODE: {
                // The title depends on which offer parts exist. With both text and subtext it is
                // name, colon, text, comma, subtext, so "Kids", "30 days", "free" give "Kids: 30
                // days, free". With text and no subtext it is "Kids30 days". With no text it is
                // the name alone.
                String offerText = (subscriptionOption.getOfferText() == null || subscriptionOption.getOfferSubtext() == null) ? (subscriptionOption.getOfferText() == null || subscriptionOption.getOfferSubtext() != null) ? subscriptionOption.getName() : subscriptionOption.getName() + "" + subscriptionOption.getOfferText() : subscriptionOption.getName() + ": " + subscriptionOption.getOfferText() + ", " + subscriptionOption.getOfferSubtext();
                // The button text is read from string resources rather than from the option; this
                // is the only use of the resource provider.
                String hdChildModeSubscriptionAccept = this.resourceProvider.getString(R.string.hd_child_mode_subscription_accept);
                String billingProductId3 = subscriptionOption.getBillingProductId();
                boolean trialAvailable3 = subscriptionOption.isTrialAvailable();
                EvgenAnalytics evgenAnalytics3 = this.analytics;
                Objects.requireNonNull(evgenAnalytics3);
                Intrinsics.checkNotNullParameter(offerText, "offerTitle");
                Intrinsics.checkNotNullParameter(hdChildModeSubscriptionAccept, "buttonText");
                Intrinsics.checkNotNullParameter(billingProductId3, "billingProductId");
                // Unlike the two upsale branches, this event has no title, uuid, position,
                // selection id or window session id, and its subtype is
                // subscriptionWithoutContent.
                LinkedHashMap<String, Object> map3 = new LinkedHashMap<>();
                map3.put("eventType", "offer");
                map3.put("eventSubtype", "subscriptionWithoutContent");
                map3.put("actionType", "successfulPurchase");
                map3.put("page", "LockedSubscriptionScreen");
                map3.put("entityType", "SubscriptionOption");
                map3.put("offerTitle", offerText);
                map3.put("billingProductIds", "no-tarifficator");
                map3.put("offerOptionNames", "no-tarifficator");
                map3.put("offerTariffName", "no-tarifficator");
                map3.put("buttonText", hdChildModeSubscriptionAccept);
                // monetizationModel and billingProductId go through MapBuilder.putEntries instead
                // of direct puts; its returned map is the meta for the
                // Offer.SubscriptionWithoutContent version entry and for buildMeta.
                HashMap meta3 = MapBuilder.putEntries(map3, "monetizationModel", "SVOD", "billingProductId", billingProductId3);
                HashMap versionMap3 = new HashMap<>();
                NestedIntMapWriter.putNestedIntMap(3, versionMap3, "version", meta3, "Offer.SubscriptionWithoutContent", versionMap3);
                map3.put("_meta", evgenAnalytics3.buildMeta(3, meta3));
                evgenAnalytics3.sendEvent("LockedSubscription.SubscriptionOffer.Succeed", map3);
                EvgenAnalytics.MarketingSubscriptionPage subscriptionPage3 = EvgenAnalytics.MarketingSubscriptionPage.LockedSubscriptionScreen;
                evgenAnalytics3.trackSubscriptionSucceed(subscriptionPage3);
                if (trialAvailable3) {
                    evgenAnalytics3.trackTrialSubsSucceed(subscriptionPage3);
                    return;
                } else {
                    evgenAnalytics3.trackRegularSubsSucceed(subscriptionPage3);
                    return;
                }
            }
        }
    }
}
