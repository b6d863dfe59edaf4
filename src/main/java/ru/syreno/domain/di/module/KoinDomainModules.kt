package ru.syreno.domain.di.module

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.scope.Scope

/**
 * Every Koin module of the domain: App starts them together with its own modules.
 */
val domainModules: List<Module> = networkModule + targetDomainModule + targetMonitoringModule + monitoringModule + targetDeviceModule + deviceModule

/** The version name from the app's package info. */
fun Scope.appName(): String = androidContext().let { it.packageManager.getPackageInfo(it.packageName, 0).versionName }

fun Scope.providePackageVersionName(): String = get(appVersionQualifier)

fun Scope.providePackageVersionCode(): Int = get(appVersionCodeQualifier)
