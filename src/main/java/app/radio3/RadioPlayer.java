package app.radio3;

import com.yandex.music.shared.radio.api.playback.NextMode;

import java.util.List;

/**
 * Radio playback service.
 */
public interface RadioPlayer {

    /**
     * Observable radio session state.
     */
        kotlinx.coroutines.flow.StateFlow<RadioState> getState();

    /**
     * Seek within the current radio track.
     */
        void seekTo(long positionMs);

    /**
     * Start a radio session from the given seeds.
     */
        Object startRadio(String radioSessionId, List<String> seeds, String from, String mixSerializedJson, String sourceId, kotlin.coroutines.Continuation<? super kotlin.Unit> $completion);

    /**
     * Skip the current track and move one step in [mode].
     *
     * @param currentTrackId Track id the caller considers current.
     */
        Object moveNext(NextMode mode, long currentTrackId, kotlin.coroutines.Continuation<? super Boolean> $completion);

    /**
     * Jump directly to [targetIndex].
     *
     * @param currentTrackId Track id the caller considers current.
     */
        Object jumpToIndex(int targetIndex, long currentTrackId, kotlin.coroutines.Continuation<? super Boolean> $completion);

    /**
     * Treat the current track as skipped.
     *
     * @param currentTrackId Track id the caller considers current.
     */
        Object skipTrack(long currentTrackId, kotlin.coroutines.Continuation<? super Boolean> $completion);
}
