/*
 * Rethrows whatever error it receives, so it never returns a dashboard.
 */
package com.yandex.music.sdk.catalogsource

import music.rotor.RotorDashboard

internal object RotorErrorRethrower : (Throwable) -> RotorDashboard {

    override fun invoke(e: Throwable): RotorDashboard {
        throw e
    }

}
