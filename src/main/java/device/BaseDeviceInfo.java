package device;

/**
 * What the device can play, as the comma-joined lists the backend and analytics take; null where
 * the device tells nothing.
 */
public interface BaseDeviceInfo {
    String getHdrModes();

    String getVideoCodecs();

    String getAudioCodecs();

    String getAudioFormats();
}
