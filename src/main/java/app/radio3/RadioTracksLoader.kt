package app.radio3

/**
 * Loads the first tracks of a radio session for the given seeds.
 */
interface RadioTracksLoader {
    suspend fun fetchTracks(seeds: List<String>, radioSessionId: String?): RadioState.Ready
}
