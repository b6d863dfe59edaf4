package ru.syreno.domain.di.module

import app.android.res.DisplayInfo2
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The device as the API's device headers describe it (vendor, model, video formats, codecs),
 * bound by targetDeviceModule.
 */
fun KoinComponent.getDeviceInfoProvider(): DisplayInfo2 = get()
