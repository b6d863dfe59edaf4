package ru.syreno.domain.di.module

import app.android.res.DeviceFeatures
import app.android.res.DeviceInfoProvider
import app.android.res.DisplayInfo2
import app.android.res.GridPosition
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module
import platform.provideContext
import ru.syreno.domain.utils.BuildPropsImpl

val deviceTypeQualifier: StringQualifier = named("DEVICE_TYPE_QUALIFIER")

/** This device's specs, which targetDeviceModule reads, and its type as analytics and the API name it. */
val deviceModule: Module = module {
    single<GridPosition> { DeviceInfoProvider(BuildPropsImpl(provideContext())) }
    single(deviceTypeQualifier) { "tv" }
    // The player screens' device features: a known profile matches when each of its specs has the device's value.
    single { DeviceFeatures({ device, profile ->
        profile.deviceSpecs.all { (spec, value) -> device.getSpec(spec) == value } }, get()) }
}

/**
 * The device as the API's device headers describe it (vendor, model, video formats, codecs),
 * bound by targetDeviceModule.
 */
fun KoinComponent.getDeviceInfoProvider(): DisplayInfo2 = get()

fun KoinComponent.getDeviceType(): String = get(deviceTypeQualifier)

fun KoinComponent.getDeviceVendor(): String = getDeviceInfoProvider().brand

fun KoinComponent.getDeviceModel(): String = getDeviceInfoProvider().model

fun KoinComponent.getOsVersion(): String = getDeviceInfoProvider().osVersion
