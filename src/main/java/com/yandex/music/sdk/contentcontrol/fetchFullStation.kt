/*
 * Loads the full radio station for an id through the rotor repository held by the HTTP provider.
 */
package com.yandex.music.sdk.contentcontrol

import com.yandex.music.sdk.radio.currentstation.RadioStationId
import radio.station.FullStation

internal suspend fun ContentControl.fetchFullStation(radioId: RadioStationId): FullStation =
    httpProvider.rotorRepository.value.loadRotorStation(radioId)
