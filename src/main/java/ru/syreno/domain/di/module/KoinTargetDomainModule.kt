/*
 * Registers two Koin singletons that are built on first request, not at start: the content streams
 * algorithm version string and the promotion aspect ratio config version.
 */
package ru.syreno.domain.di.module

import configsource.ConfigVersion
import configsource.VersionedConfig
import org.koin.core.module.Module as DiModule
import org.koin.dsl.module

/**
 * Domain-зависимости целевой платформы.
 */
val targetDomainModule: DiModule = module(createdAtStart = false) {
    // The network module reads this string back to build its config version provider.
    single(contentStreamsAlgorithmVersionQualifier) { "2.0" }
    single<VersionedConfig>(promotionAspectRatioVersionQualifier) {
        ConfigVersion("3.0")
    }
}
