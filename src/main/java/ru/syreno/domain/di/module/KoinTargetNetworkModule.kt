/*
 * Registers the platform's network singletons: service id, user agent, platform and subscription
 * source names, and a config version provider. None is created at start. The config version
 * provider is built from the algorithm version string in the domain module, so both modules must
 * be loaded together.
 */
package ru.syreno.domain.di.module

import android.os.Build
import configsource.ConfigVersion
import configsource.VersionedConfig
import org.koin.core.module.Module as DiModule
import org.koin.dsl.module

/**
 * Сетевые зависимости целевой платформы.
 */
val targetNetworkModule: DiModule = module(createdAtStart = false) {
    single(serviceIdQualifier) { 10 }
    // Example: release 9 on API 28 gives "ZeasnTV client (9 / api28),
    // ru.syreno.zeasn.tv/<versionName> (<versionCode>)".
    single(userAgentQualifier) {
        "ZeasnTV client " +
            "(${Build.VERSION.RELEASE} / api${Build.VERSION.SDK_INT}), " +
            "ru.syreno.zeasn.tv/${providePackageVersionName()} (${providePackageVersionCode()})"
    }
    single(platformQualifier) { "zeasn-tv" }
    single(subscriptionSourceQualifier) { "kinopoisk_zeasntv" }
    // Wraps the domain module's "2.0" string in ConfigVersion; Koin fails to resolve this if that
    // string is not registered.
    single<VersionedConfig>(configVersionProviderQualifier) { get<String>(contentStreamsAlgorithmVersionQualifier).let(::ConfigVersion) }
}
