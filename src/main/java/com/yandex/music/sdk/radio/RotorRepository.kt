package com.yandex.music.sdk.radio

import com.yandex.music.sdk.radio.currentstation.RadioStationId
import com.yandex.music.shared.radio.api.RotorException
import radio.station.FullStation

/**
 * Repository to load rotor content according [stationId].
 */
interface RotorRepository {

    /**
     * Load full station by [stationId].
     *
     * @return loaded station.
     */
    @Throws(RotorException::class)
    suspend fun loadRotorStation(stationId: RadioStationId): FullStation
}
