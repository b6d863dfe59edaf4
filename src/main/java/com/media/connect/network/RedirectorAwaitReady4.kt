/*
 * Adds a suspending readiness step to Redirector that just calls connect on its service provider.
 */
package com.media.connect.network

import cyvitec.facade.Redirector

internal suspend fun Redirector.awaitReady4() {
    serviceProvider.connect()
}
