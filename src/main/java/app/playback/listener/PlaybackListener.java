/*
 * Callbacks for playback activity changes and for events with string-keyed track data.
 */
package app.playback.listener;

import java.util.Map;

public interface PlaybackListener {
    void onActiveChanged(boolean active);

    void onEvent(Map<String, String> trackData, String id);
}
