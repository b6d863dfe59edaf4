/*
 * Declares string-named Koin qualifiers for network settings, binds several of them in one module,
 * and gives KoinComponent extension getters that look each value up by its qualifier.
 * `networkModule` is a list that joins this module with `featuresNetworkModule` and
 * `targetNetworkModule`. Qualifiers such as service id, user agent, platform or the config
 * providers are not bound here. A loaded module must bind them before their getter runs, or Koin
 * fails to resolve the definition.
 */
package ru.syreno.domain.di.module

import configsource.VersionedConfig
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Several values share the type Int or String, so only the qualifier name tells their definitions
 * apart.
 */
val ottApiVerQualifier: StringQualifier = named("OTT_API_VER_QUALIFIER")
val sportApiVerQualifier: StringQualifier = named("SPORT_API_VER_QUALIFIER")
val deepdiveApiVerQualifier: StringQualifier = named("DEEPDIVE_API_VER_QUALIFIER")
val qosApiVerQualifier: StringQualifier = named("QOS_API_VER_QUALIFIER")
val tvApiVerQualifier: StringQualifier = named("TV_API_VER_QUALIFIER")
val continueWatchingApiVerQualifier: StringQualifier =
    named("CONTINUE_WATCHING_API_VER_QUALIFIER")
val serviceIdQualifier: StringQualifier = named("SERVICE_ID_QUALIFIER")
val userAgentQualifier: StringQualifier = named("USER_AGENT_QUALIFIER")
val appVersionQualifier: StringQualifier = named("APP_VERSION_QUALIFIER")
val appVersionCodeQualifier: StringQualifier = named("APP_VERSION_CODE_QUALIFIER")
val platformQualifier: StringQualifier = named("PLATFORM_QUALIFIER")
val configVersionQualifier: StringQualifier = named("CONFIG_VERSION_QUALIFIER")
val configVersionProviderQualifier: StringQualifier = named("CONFIG_VERSION_PROVIDER_QUALIFIER")
val promotionsVersionProviderQualifier: StringQualifier =
    named("PROMOTIONS_VERSION_PROVIDER_QUALIFIER")
val templateTagQualifier: StringQualifier = named("TEMPLATE_TAG_QUALIFIER")
val subscriptionSourceQualifier: StringQualifier = named("SUBSCRIPTION_SOURCE_QUALIFIER")
val networkTimeoutQualifier: StringQualifier = named("NETWORK_TIMEOUT_QUALIFIER")

/**
 * Набор Di-модулей домена для работы с сетью.
 */
val networkModule: List<Module> = module {

    // Each API version is its own single keyed by its qualifier. OTT, sport and TV all give 13,
    // yet changing one number leaves the others unchanged.
    single<Int>(ottApiVerQualifier) { 13 }
    single<Int>(sportApiVerQualifier) { 13 }
    single<Int>(deepdiveApiVerQualifier) { 8 }
    single<Int>(qosApiVerQualifier) { 1 }
    single<Int>(tvApiVerQualifier) { 13 }
    single<Int>(continueWatchingApiVerQualifier) { 14 }

    // Because this is a single, `appName()` runs only once, on the first lookup, and later lookups
    // reuse that string.
    single<String>(appVersionQualifier) { appName() }

    single<String>(templateTagQualifier) { "smarttv/form" }

    // Seconds, as the API client's connect, read and write timeouts.
    single<Int>(networkTimeoutQualifier) { 30 }
} + featuresNetworkModule + targetNetworkModule

/**
 * Each getter's type argument is taken from its declared return type. The bound type must
 * therefore match it (Int versus String), or no definition is found.
 */
fun KoinComponent.getOttApiVer(): Int = get(ottApiVerQualifier)

fun KoinComponent.getSportApiVer(): Int = get(sportApiVerQualifier)

fun KoinComponent.getDeepdiveApiVer(): Int = get(deepdiveApiVerQualifier)

fun KoinComponent.getTvApiVer(): Int = get(tvApiVerQualifier)

fun KoinComponent.getContinueWatchingApiVer(): Int = get(continueWatchingApiVerQualifier)

fun KoinComponent.getServiceId(): Int = get(serviceIdQualifier)

fun KoinComponent.getUserAgent(): String = get(userAgentQualifier)

fun KoinComponent.getAppVersion(): String = get(appVersionQualifier)

fun KoinComponent.getPlatform(): String = get(platformQualifier)

fun KoinComponent.getTemplateTag(): String = get(templateTagQualifier)

fun KoinComponent.getNetworkTimeout(): Int = get(networkTimeoutQualifier)

fun KoinComponent.getSubscriptionSource(): String = get(subscriptionSourceQualifier)

/**
 * No VersionedConfig is bound in this file, so this getter depends on another loaded module.
 */
fun KoinComponent.getConfigVersionProvider(): VersionedConfig = get(configVersionProviderQualifier)

fun KoinComponent.getPromotionsVersionProvider(): VersionedConfig = get(promotionsVersionProviderQualifier)

fun KoinComponent.getAppVersionCode(): Int = get(appVersionCodeQualifier)
