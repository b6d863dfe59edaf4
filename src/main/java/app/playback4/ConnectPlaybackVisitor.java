/*
 * Visitor with one callback each for a radio session, no playback, or a playback controller.
 */
package app.playback4;

import playback.control2.PlaybackController;
import radio.RadioSession;

public interface ConnectPlaybackVisitor<T> {
    T onRadioPlayback(RadioSession radioSession);

    T onNoPlayback();

    T onPlayback(PlaybackController playbackController);
}
