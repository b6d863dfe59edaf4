/*
 * Yes-or-no switch that ResumeIfPlayingOnBuffer reads before recording state or resuming.
 */
package playback;

public interface PlaybackCondition {
    boolean isEnabled();
}
