/*
 * Wraps the conversion of the radio dashboard DTO into a model as a function object, which
 * getRotorCatalog passes as the converter.
 */
package com.yandex.music.sdk.catalogsource

import music.rotor.RotorDashboard
import com.yandex.music.sdk.radio.rotor.converter.toRotorDashboard
import app.rotor.dto.RotorDashboardDto

internal object RotorDashboardConverter : (RotorDashboardDto) -> RotorDashboard {
    override fun invoke(it: RotorDashboardDto): RotorDashboard {
        return it.toRotorDashboard()
    }
}
