/*
 * Returns the audio codecs reported by AppEnvironment's device info provider on each call.
 */
package ru.syreno.domain.di.module

import environment.AppEnvironment

class ContentManifestSyncInteractorFactory : () -> Any? {
    override fun invoke(): Any? {
        return AppEnvironment.getDeviceInfoProvider().getAudioCodecs()
    }
}
