/*
 * Lazily provides a cached installation id. A call made before any id has arrived registers
 * callbacks and returns null. Later calls return the id once the success callback has stored it,
 * and each miss registers the callbacks again.
 */
package ru.syreno.data.utils

import logging.Logger
import app.playback3.PlayerListener

class FirebaseInstallationIdProvider(
    private val installationIdSource: PlayerListener
) : () -> String? {

    /**
     * Volatile so that a value written from the callback's thread is seen by later callers.
     */
    @Volatile
    private var cachedInstallationId: String? = null

    override fun invoke(): String? = cachedInstallationId ?: run {
        installationIdSource.setCallbacks({ installationId ->
            cachedInstallationId = installationId
            Logger.log("Obtained Firebase IID: $installationId")
        }, { error ->
            Logger.error(error, "Failed to obtain Firebase IID")
        })
        null
    }
}
