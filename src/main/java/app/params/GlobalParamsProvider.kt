/*
 * Builds the flat string map of global attributes, reading the account and subprofile ids,
 * subscription state, experiment configs, display capabilities and UTM tags anew on every get().
 * Nothing is cached, so each call reflects the sources at that moment. Absent ids become -1 and
 * absent display values become null entries rather than missing keys.
 */
package app.params

import app.analytics.AnalyticsParams.getSubscriptionStatus
import app.android.res.DisplayInfo2
import app.experiments.ExpRepository
import app.reporting.AttributesProvider
import ui.selection2.ValueHolder
import com.google.gson.Gson
import com.yandex.passport.api.PassportUid
import ru.syreno.analytics.evgen.Auth
import ru.syreno.analytics.evgen.RegionSource
import subscription.SubscriptionSource
import utm.UtmProvider

/**
 * Collects the global parameters reported with analytics events.
 */
class GlobalParamsProvider(
    private val puidProvider: ValueHolder<PassportUid?>,
    private val subprofileIdProvider: ValueHolder<Long?>,
    private val subscriptionInfo: SubscriptionSource,
    private val experimentsSource: ExpRepository,
    private val globalParamsSource: UtmProvider,
    private val platform: String,
    private val deviceType: String,
    private val playbackFeaturesHolder: DisplayInfo2,
    private val gson: Gson,
) : AttributesProvider {

    /**
     * The capacity of 18 is only a sizing hint: 17 keys are fixed below, and the UTM tags add more
     * on top.
     */
    override fun get(): Map<String, String?> = buildMap<String, String?>(18) {
        with("GlobalParams.experiments") {
            val experiments = experimentsSource.configs ?: emptyList()
            // Each config is serialized to JSON and the pieces are joined inside one pair of
            // braces. Two configs give {json1,json2}, and a null or empty list gives {}.
            put(this, experiments.joinToString(separator = ",", prefix = "{", postfix = "}") { experiment -> gson.toJson(experiment) })
        }
        put("GlobalParams.puid", (puidProvider.item?.value ?: -1L).toString())
        put("GlobalParams.subprofileId", (subprofileIdProvider.item ?: -1L).toString())
        put("GlobalParams.subscriptionType", getSubscriptionStatus(subscriptionInfo))
        // Auth is decided only by whether a purchase state exists, not by the puid.
        put("GlobalParams.auth", (if (subscriptionInfo.purchaseState != null) Auth.Yes else Auth.No).toString())
        // Child mode is true whenever any subprofile id is held.
        put("GlobalParams.childMode", (subprofileIdProvider.item != null).toString())
        put("kp_uid", (subscriptionInfo.purchaseState?.id ?: -1L).toString())
        // City and region are always sent as null entries, and the region source is always the
        // default one.
        put("GlobalParams.cityName", null)
        put("GlobalParams.regionId", null)
        put("GlobalParams.regionSource", RegionSource.DefaultRegion.toString())
        put("os", platform)
        put("platformType", deviceType)
        put("supportedMaxDisplayWidth", playbackFeaturesHolder.screenSize?.x?.toString())
        put("supportedMaxDisplayHeight", playbackFeaturesHolder.screenSize?.y?.toString())
        put("supportedHdrModes", playbackFeaturesHolder.hdrModes)
        put("supportedVideoCodecs", playbackFeaturesHolder.videoCodecs)
        put("supportedAudioCodecs", playbackFeaturesHolder.audioCodecs)
        // This runs last, so a prefixed UTM key equal to one of the keys above would overwrite it.
        putAll(globalParamsSource.utms.map { utm -> "GlobalParams.${utm.tag.getKey()}" to utm.value })
    }
}
