/*
 * Adds the reporter's current session hash under "session_hash" to an event's parameters. When the
 * hash is null, the map is left as it was.
 */
package com.yandex.passport.analytics

import com.yandex.passport.internal.analytics.DomikStatefulReporter

class SessionHashEnricher(private val reporter: DomikStatefulReporter) : (MutableMap<String, String>) -> Unit {

    override fun invoke(data: MutableMap<String, String>) {
        addSessionHash(data)
    }

    private fun addSessionHash(data: MutableMap<String, String>) {
        // Read once into a local so that the null check and the write use the same value.
        val sessionHash = reporter.sessionHash
        if (sessionHash != null) {
            data["session_hash"] = sessionHash
        }
    }

}
