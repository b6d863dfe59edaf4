package app.radio3;

import java.util.List;

/**
 * Boundary that turns a radio session request into a [RadioState.Ready] snapshot.
 */
public interface RadioTracksLoader {

    /**
     * Loads tracks for the given seeds.
     *
     * @param seeds sampling seeds.
     * @param radioSessionId radio session identifier.
     */
        Object fetchTracks(List<String> seeds, String radioSessionId, kotlin.coroutines.Continuation<? super RadioState.Ready> $completion);

        }
