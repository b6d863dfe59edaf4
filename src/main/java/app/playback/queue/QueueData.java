/*
 * Exposes a queue's tracks, their optional play order and its playback description.
 */
package app.playback.queue;

import com.yandex.music.sdk.mediadata.content.PlaybackDescription;

import java.util.List;

import playback2.BaseTrack;

public interface QueueData {
    List<BaseTrack> getTracks();
    List<Integer> getOrder();
    PlaybackDescription getDescription();
}
