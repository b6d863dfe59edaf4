package com.yandex.music.shared.radio.domain.playback;

import async.ResultCallback;
import com.yandex.music.shared.radio.domain.queue.RadioPlaybackQueue;
import radio.session.RadioSessionTracks;

import java.util.List;

/**
 * Holds the radio session; start takes its values directly, while reading, refreshing and
 * restoring state report tracks through a callback.
 */
public interface PlaybackSession {
    Object getCurrentState(ResultCallback<? super RadioSessionTracks> callback);

    Object hasNextTrack(ResultCallback<? super Boolean> callback);

    Object refreshState(ResultCallback<? super RadioSessionTracks> callback);

    void reset();

    Object restoreState(String radioSessionId, RadioPlaybackQueue queue, ResultCallback<? super RadioSessionTracks> callback);

    void start(List<String> seeds, String radioSessionId, RadioPlaybackQueue queue);
}
