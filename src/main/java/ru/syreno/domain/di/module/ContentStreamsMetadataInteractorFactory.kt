/*
 * A single shared instance that asks AppEnvironment's device info provider for audio codecs
 * whenever invoked.
 */
package ru.syreno.domain.di.module

import environment.AppEnvironment

object ContentStreamsMetadataInteractorFactory : () -> Any? {
    override fun invoke(): Any? {
        return AppEnvironment.getDeviceInfoProvider().getAudioCodecs()
    }
}
