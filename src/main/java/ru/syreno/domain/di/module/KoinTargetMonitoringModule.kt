/*
 * Binds the monitoring project name as a Koin String singleton under its qualifier, built on first
 * request.
 */
package ru.syreno.domain.di.module

import org.koin.core.module.Module as DiModule
import org.koin.dsl.module

/**
 * Зависимости мониторинга целевой платформы.
 */
val targetMonitoringModule: DiModule = module(createdAtStart = false) {
    single<String >(monitoringProjectQualifier) {
        "ZeasnTV"
    }
}
