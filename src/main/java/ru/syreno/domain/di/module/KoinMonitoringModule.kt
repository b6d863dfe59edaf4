/*
 * Binds the monitoring service name and environment as qualified strings in a Koin module. Getters
 * let any KoinComponent read them back, along with the monitoring project, by the same qualifiers.
 */
package ru.syreno.domain.di.module

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module

val monitoringServiceNameQualifier: StringQualifier = named("MONITORING_SERVICE_NAME_QUALIFIER")
val monitoringEnvironmentQualifier: StringQualifier = named("MONITORING_ENVIRONMENT_QUALIFIER")

/** The names the QoS and API monitoring reporters send with each event. */
val monitoringModule: Module = module {
    single<String>(monitoringServiceNameQualifier) { "ott" }
    single<String>(monitoringEnvironmentQualifier) { "production" }
}

/**
 * This module does not bind the project's qualifier, so another module must bind it, or Koin's get
 * fails here at runtime.
 */
fun KoinComponent.getMonitoringProject(): String = get(monitoringProjectQualifier)

fun KoinComponent.getMonitoringServiceName(): String = get(monitoringServiceNameQualifier)

fun KoinComponent.getMonitoringEnvironment(): String = get(monitoringEnvironmentQualifier)
