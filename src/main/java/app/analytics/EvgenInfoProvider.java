/*
 * Builds the global analytics parameters attached to events from the user, device, subscription,
 * experiment and UTM sources given to the constructor. Each getEvgenInfo call reads every source
 * afresh, so the result reflects the state at that moment. Missing identifiers become "-1" and
 * missing UTM values become "". The same SubscriptionSource is read several times: once for the
 * status string via AnalyticsParams, and again for the auth flag and the list of subscription
 * features.
 */
package app.analytics;

import ru.syreno.analytics.evgen.EvgenInfo;
import com.yandex.passport.api.PassportUid;

import app.utils.SecurityUtilsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import ru.syreno.analytics.evgen.Auth;
import ru.syreno.analytics.evgen.PlatformName;
import ru.syreno.analytics.evgen.RegionSource;
import ru.syreno.data.utm.UtmTag;

import app.analytics.params.GlobalParamsProvider;
import app.experiments.ExpInfo;
import app.experiments.ExpRepository;

import subscription.SubscriptionSource;
import subscription.SubscriptionState;

import ui.selection2.ValueHolder;

import user.ContentPackage;
import user.UserProfile2;
import user.UserSubscription;

import utm.UtmProvider;

public final class EvgenInfoProvider implements GlobalParamsProvider {
    /**
     * Both holders are read on each call, and an empty holder is reported as "-1".
     */
    public final ValueHolder<PassportUid> passportUidProvider;
    public final ValueHolder<Long> userIdProvider;
    public final SubscriptionSource subscriptionState;
    public final ExpRepository experimentFlags;
    public final UtmProvider utmParams;
    /**
     * Invoked on each getEvgenInfo call; a null result is reported as "-1".
     */
    public final Function0<String> deviceIdProvider;
    public final PlatformName platform;
    public final String osVersion;

    /**
     * Only osVersion is checked for null here; the other arguments are stored as given.
     */
    public EvgenInfoProvider(ValueHolder<PassportUid> passportUidProvider, ValueHolder<Long> userIdProvider, SubscriptionSource subscriptionState, ExpRepository experimentFlags, UtmProvider utmParams, Function0<String> deviceIdProvider, PlatformName platform, String osVersion) {
        Intrinsics.checkNotNullParameter(osVersion, "osVersion");
        this.passportUidProvider = passportUidProvider;
        this.userIdProvider = userIdProvider;
        this.subscriptionState = subscriptionState;
        this.experimentFlags = experimentFlags;
        this.utmParams = utmParams;
        this.deviceIdProvider = deviceIdProvider;
        this.platform = platform;
        this.osVersion = osVersion;
    }

    @Override // app.analytics.params.GlobalParamsProvider
    public EvgenInfo getEvgenInfo() {
        // Stays null unless a subscribed state has content packages; this decides between the
        // package list and the "NO_SUBSCRIPTIONS" marker below.
        ArrayList<String> arrayList = null;
        Iterable<ExpInfo> configs = this.experimentFlags.getConfigs();
        Map mapY = null;
        if (configs != null) {
            // Sizes the map from the config count with a floor of 16; the LinkedHashMap keeps the
            // configs in their original order.
            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(configs, 10));
            mapY = new LinkedHashMap(capacity < 16 ? 16 : capacity);
            for (ExpInfo expInfo : configs) {
                String name = expInfo.getName();
                String testId = expInfo.getTestId();
                String string = expInfo.getConfigJson().toString();
                // Each experiment name maps to a one-entry map from its test id to its config JSON
                // text, and a repeated name keeps only the last config.
                mapY.put(name, MapsKt.mapOf(new Pair(testId, string)));
            }
        }
        // A null config list is sent as an empty map, never as null.
        if (mapY == null) {
            mapY = MapsKt.emptyMap();
        }
        String strInvoke = this.deviceIdProvider.invoke();
        if (strInvoke == null) {
            strInvoke = "-1";
        }
        String str = strInvoke;
        PassportUid item = this.passportUidProvider.getItem();
        // Also serves as the default user id when the user id holder is empty.
        long value = -1L;
        String string2 = String.valueOf(item == null ? -1L : item.getValue());
        UserProfile2 purchaseState = this.subscriptionState.getPurchaseState();
        String strValueOf = "-1";
        // The normalized uid is "-1" when there is no purchase state or when it has no uid.
        if (purchaseState != null) {
            Long normalizedUid = purchaseState.getNormalizedUid();
            strValueOf = "-1";
            if (normalizedUid != null) {
                strValueOf = normalizedUid.toString();
            }
        }
        String str2 = strValueOf;
        PlatformName platformName = this.platform;
        String str3 = this.osVersion;
        Long item2 = this.userIdProvider.getItem();
        if (item2 != null) {
            value = item2.longValue();
        }
        String string3 = String.valueOf(value);
        String subscriptionStatus = AnalyticsParams.getSubscriptionStatus(this.subscriptionState);
        // Auth depends only on whether purchase state exists, not on the subscription status.
        Auth auth = this.subscriptionState.getPurchaseState() != null ? Auth.Yes : Auth.No;
        // True when a user id is present at the time of this second read of the holder.
        boolean z = this.userIdProvider.getItem() != null;
        RegionSource regionSource = RegionSource.DefaultRegion;
        // Each missing UTM tag is sent as an empty string.
        String valueFor = this.utmParams.getValueFor(UtmTag.SOURCE);
        if (valueFor == null) {
            valueFor = "";
        }
        String str4 = valueFor;
        String valueFor2 = this.utmParams.getValueFor(UtmTag.MEDIUM);
        if (valueFor2 == null) {
            valueFor2 = "";
        }
        String str5 = valueFor2;
        String valueFor3 = this.utmParams.getValueFor(UtmTag.CAMPAIGN);
        if (valueFor3 == null) {
            valueFor3 = "";
        }
        // Non-empty package names of the active subscription, or a marker of the subscription state.
        SubscriptionSource subscriptionSource = this.subscriptionState;
        SubscriptionState currentState = subscriptionSource.getSubscriptionStatus();
        List subscriptionFeatures;
        if (currentState instanceof SubscriptionState.Subscribed) {
            UserSubscription userSubscription = subscriptionSource.getSubscriptionState();
            Iterable<ContentPackage> contentPackages = userSubscription == null ? null : userSubscription.getContentPackages();
            if (contentPackages != null) {
                arrayList = new ArrayList<>();
                for (ContentPackage contentPackage : contentPackages) {
                    String packageName = contentPackage.getBillingFeatureName();
                    // Null or empty feature names are skipped, so packages named "a", "" and null
                    // yield ["a"].
                    if (packageName == null || packageName.length() == 0) {
                        continue;
                    }
                    arrayList.add(packageName);
                }
            }
            // A missing subscription or package list gives ["NO_SUBSCRIPTIONS"], while a list
            // whose names were all skipped stays empty.
            subscriptionFeatures = arrayList == null ? SecurityUtilsKt.listOf("NO_SUBSCRIPTIONS") : arrayList;
        } else {
            // Pending and Failed are compared by equality with their singletons, and any other
            // non-subscribed state yields an empty list.
            subscriptionFeatures = Intrinsics.areEqual(currentState, SubscriptionState.Pending.INSTANCE) ? SecurityUtilsKt.listOf("UNAUTHORIZED")
                    : Intrinsics.areEqual(currentState, SubscriptionState.Failed.INSTANCE) ? SecurityUtilsKt.listOf("NO_SUBSCRIPTIONS") : EmptyList.INSTANCE;
        }
        // Arguments are positional and must follow the EvgenInfo constructor order; the two empty
        // strings fill the slots between the user-id flag and the region source.
        return new EvgenInfo(mapY, str, string2, str2, platformName, str3, string3, subscriptionStatus, auth, z, "", "", regionSource, str4, str5, valueFor3, subscriptionFeatures);
    }
}
