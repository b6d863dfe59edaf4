package music.connect;

/**
 * The host's handle on connect: turns playback control from other devices on and off.
 */
public interface ConnectControl {
    void setEnabled(boolean enabled);
}
