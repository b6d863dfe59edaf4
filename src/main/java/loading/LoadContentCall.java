/*
 * Fetches one content's manifest, turns it into a ContentInfo and caches it. The playback context
 * is read from the repository under its lock, and the manifest comes from the repository's
 * interactor. Each stream is resolved by contentSource, and the successful ones go through
 * drmFilter. The result is stored in contentCache with a timestamp, again under the lock, and
 * returned.
 */
package loading;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.content4.ContentManifest;
import app.player2.PlayerStream;
import app.player2.PlayerStreamResult;
import content.playback.CachedContentInfo;
import content.playback.ContentInfo;
import content.playback.ContentManifestRepository;
import content.playback.PlaybackContext;
import kotlin.Pair;
import kotlin.Triple;
import retrofit2.HttpException;
import retrofit2.Response;
import ru.syreno.lib.player.DrmRequirement;
import ru.yandex.video.ott.data.dto.Ott;
import stream.model.ContentStream2;

/**
 * Loads the content's manifest when nothing fresh is cached: resolves each stream to a player
 * stream, filters them by the manifest's DRM requirement and caches the resulting info.
 */
public final class LoadContentCall implements Callable<ContentInfo> {
    /**
     * Supplies the lock, the playback contexts, the fetch, stream resolution, the DRM filter, the
     * watch position and the cache.
     */
    public final ContentManifestRepository repository;
    public final String contentId;

    public LoadContentCall(ContentManifestRepository repository, String contentId) {
        this.repository = repository;
        this.contentId = contentId;
    }

    @Override
    public ContentInfo call() {
        PlaybackContext playbackContext;
        // The context map is read under the same lock that guards contentCache below.
        synchronized (repository.lock) {
            playbackContext = repository.playbackContexts.get(contentId);
        }
        // The context is stored by logPlaybackEvent, which runs before playback is requested.
        if (playbackContext == null) {
            throw new IllegalStateException("No playback context for " + contentId);
        }
        Response<ContentManifest> response = repository.interactor.invoke(contentId);
        ContentManifest manifest = response.body();
        // A failing response or an empty body ends the call with HttpException before anything is
        // cached.
        if (!response.isSuccessful() || manifest == null) {
            throw new HttpException(response);
        }
        DrmRequirement drmRequirement = manifest.getDrmRequirement();
        List<Pair<ContentStream2, PlayerStream>> resolved = new ArrayList<>();
        List<ContentStream2> manifestStreams = manifest.getStreams();
        if (manifestStreams != null) {
            for (ContentStream2 stream : manifestStreams) {
                // Streams whose result is not Success are dropped without an error; a null stream
                // list leaves resolved empty.
                PlayerStreamResult result = repository.contentSource.invoke(stream, drmRequirement);
                if (result instanceof PlayerStreamResult.Success) {
                    resolved.add(new Pair<>(stream, ((PlayerStreamResult.Success) result).stream));
                }
            }
        }
        // The filter gets the same DRM requirement that resolution used.
        List<Pair<ContentStream2, PlayerStream>> filtered = repository.drmFilter.invoke(resolved, drmRequirement);
        List<Triple<ContentStream2, PlayerStream, Ott.TrackingData>> streams = new ArrayList<>();
        for (Pair<ContentStream2, PlayerStream> pair : filtered) {
            // No tracking data is attached, so each third element is null.
            streams.add(new Triple<>(pair.getFirst(), pair.getSecond(), null));
        }
        // A null multiplex flag counts as false.
        ContentInfo contentInfo = new ContentInfo(playbackContext, null, null, repository.getWatchPosition(contentId),
                manifest.getSessionId(), Boolean.TRUE.equals(manifest.getMultiplex()), manifest.getPlayerRestrictionConfig(),
                manifest.getConcurrencyArbiterConfig(), streams);
        synchronized (repository.lock) {
            // The cached entry is stamped with the wall-clock time of this load.
            repository.contentCache.put(contentId, new CachedContentInfo(contentInfo, System.currentTimeMillis()));
        }
        return contentInfo;
    }
}
