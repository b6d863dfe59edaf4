/*
 * Playback data source that also meets two other repository contracts by routing their methods
 * onto its own three abstract ones. Implementers supply loadPlaybackInfo, logPlaybackEvent and
 * releaseSession, and the defaults map prefetch, loadManifest and invalidate onto them.
 */
package app.android.res;

import kotlin.Pair;
import ru.syreno.domain.model.FromBlock;
import ru.syreno.domain.model.SeasonEpisodeModel;
import ru.syreno.domain.player.VideoPlaybackInfo;
import ru.yandex.video.ott.data.dto.OttVideoData;
import ru.yandex.video.ott.data.repository.ManifestRepository;

public interface PlaybackRepository extends ManifestRepository<OttVideoData>, core.ContentManifestRepository {
    io.reactivex.Observable<Pair<VideoPlaybackInfo, OttVideoData>> loadPlaybackInfo(String str, boolean z);

    void logPlaybackEvent(FromBlock fromBlock, String str, Long l, String str2, SeasonEpisodeModel seasonEpisodeModel);

    void releaseSession(String str);

    /** The TV player's name for logPlaybackEvent: the content is registered before its manifest loads. */
    @Override
    default void prefetch(String parentId, String contentId, Long startPosition, Integer seasonNumber, Integer episodeNumber) {
        // Only contentId and startPosition are forwarded; parentId and the season and episode
        // numbers are dropped, and the block, the second string and the episode model are passed
        // as null.
        logPlaybackEvent(null, contentId, startPosition, null, null);
    }

    /** The TV player's name for loadPlaybackInfo. */
    @Override
    @SuppressWarnings("unchecked")
    default io.reactivex.Observable<Object> loadManifest(String contentId, boolean infinitelyTry) {
        // The raw cast widens the element type to Object; each emitted item is still a Pair of
        // VideoPlaybackInfo and OttVideoData, and infinitelyTry goes through as the boolean flag.
        return (io.reactivex.Observable) loadPlaybackInfo(contentId, infinitelyTry);
    }

    /** The TV player's name for releaseSession. */
    @Override
    default void invalidate(String contentId) {
        releaseSession(contentId);
    }
}
