/*
 * Binds the app version string and version code as singletons under their qualifiers, then appends
 * the target-app and flag modules.
 */
package ru.syreno.tv.di.module

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.syreno.domain.di.module.appVersionCodeQualifier
import ru.syreno.domain.di.module.appVersionQualifier

val modules: List<Module> = module {
    single(appVersionQualifier) {
        "2.45.4"
    }
    single(appVersionCodeQualifier) {
        26421
    }
} + targetAppModule + flagsModule
