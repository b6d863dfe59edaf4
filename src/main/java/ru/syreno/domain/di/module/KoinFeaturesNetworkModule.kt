package ru.syreno.domain.di.module

import configsource.VersionedConfig
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Versions of the feature configs that the network requests send: promotions use the aspect
 * ratio version that targetDomainModule binds.
 */
val featuresNetworkModule: Module = module {
    single<VersionedConfig>(promotionsVersionProviderQualifier) { get(promotionAspectRatioVersionQualifier) }
}
