package app.radio;

import com.yandex.music.sdk.api.media.data.Track;

import java.util.List;

/**
 * The tracks of a radio playback and the index of the current one.
 */
public interface RadioPlaybackQueue {
    List<Track> getTracks();

    int getIndex();
}
