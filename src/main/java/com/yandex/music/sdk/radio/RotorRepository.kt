package com.yandex.music.sdk.radio;

import com.yandex.music.sdk.radio.currentstation.RadioStationId;
import com.yandex.music.shared.radio.api.RotorException;
import kotlin.coroutines.Continuation;
import radio.station.FullStation;

/**
 * Repository to load rotor content according [stationId].
 */
public interface RotorRepository {
    
    /**
     * Load full station by [stationId].
     *
     * @return loaded station.
     */
    public abstract Object loadRotorStation(RadioStationId stationId, Continuation<? super FullStation> continuation) throws RotorException;
}
