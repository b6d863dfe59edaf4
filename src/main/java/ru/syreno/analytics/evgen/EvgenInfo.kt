package ru.syreno.analytics.evgen

/**
 * The global params sent with every evgen event, in the order EvgenInfoProvider gathers them.
 */
class EvgenInfo(
    val experiments: Map<String, Map<String, String>>,
    val deviceId: String,
    val puid: String,
    val uid: String,
    val platform: PlatformName,
    val osVersion: String,
    val subprofileId: String,
    val subscriptionType: String,
    val auth: Auth,
    val childMode: Boolean,
    val cityName: String,
    val regionId: String,
    val regionSource: RegionSource,
    val utmSource: String,
    val utmMedium: String,
    val utmCampaign: String,
    val subscriptionFeatures: List<String>,
) {
    /** Enums are sent as their eventValue. */
    val params: Map<String, Any?>
        get() = mapOf(
            "experiments" to experiments,
            "deviceId" to deviceId,
            "puid" to puid,
            "uid" to uid,
            "platform" to platform.eventValue,
            "osVersion" to osVersion,
            "subprofileId" to subprofileId,
            "subscriptionType" to subscriptionType,
            "auth" to auth.eventValue,
            "childMode" to childMode,
            "cityName" to cityName,
            "regionId" to regionId,
            "regionSource" to regionSource.eventValue,
            "utmSource" to utmSource,
            "utmMedium" to utmMedium,
            "utmCampaign" to utmCampaign,
            "subscriptionFeatures" to subscriptionFeatures,
        )
}
