package app.radio;

/**
 * Holds the station a radio playback is playing.
 */
public interface CurrentStationSource {
    RadioStation getStation();
}
