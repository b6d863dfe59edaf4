package app.playback.control;

/**
 * Shuffle and repeat state, plus registration of flag, toggle and control listeners.
 */
public interface PlayerController {

    boolean isShuffleEnabled();

    boolean isRepeatEnabled();

    void addFlagListener(FlagListener listener);

    void addListener(ToggleListener listener);

    void addControlListener(ControlListener listener);

    void setRepeat(boolean enabled);

    void setShuffle(boolean enabled);

    /**
     * Tells the remote side whether playback is restricted; its toggle listeners then hear of it.
     */
    void setRestricted(boolean restricted);

    void removeFlagListener(FlagListener listener);

    void removeListener(ToggleListener listener);

}
