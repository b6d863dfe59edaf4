/*
 * Serves playback info for content ids, preferring a cached, still-fresh ContentInfo and otherwise
 * loading a new one through an RxJava chain that runs on the configured scheduler. It also records
 * the playback context of each started title, keyed by film id or episode id, so later calls can
 * read back a resume position. One lock object guards both maps, and CachedContentCall takes the
 * same lock when it reads the cache. Helpers look up a start offset for a parent content id and
 * write debug logs of stream lists. Each log has a header naming the title and, unless the flag
 * says to ignore it, the DRM requirement.
 */
package content.playback;

import androidx.annotation.WorkerThread;

import kotlin.jvm.internal.Intrinsics;

import app.player.drm.DrmStreamResolver;

import app.experiments.ExpRepository;

import app.functions.Function0;
import app.functions.Function1;
import kotlin.jvm.functions.Function2;

import purchase.ContentOptionsSyncRequest;

import io.reactivex.internal.operators.maybe.MaybeSwitchIfEmptySingle;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

import loading.LoadContentCall;

import logging.Logger;

import app.content4.ContentManifest;

import app.functions2.DispatchFunction;
import app.functions2.SwitchingFunction;


import io.reactivex.internal.operators.maybe.MaybeMap;

import app.player2.PlayerStream;

import app.reporting.ErrorReporter;

import app.android.res.OttVideoDataKt;
import app.android.res.PlaybackRepository;

import ru.syreno.data.interactor.GetContentManifestSyncInteractor;
import ru.syreno.domain.model.FromBlock;
import ru.syreno.domain.model.SeasonEpisodeModel;
import ru.syreno.domain.player.VideoPlaybackInfo;
import ru.syreno.lib.player.DrmRequirement;
import ru.yandex.video.ott.data.dto.OttVideoData;

import io.reactivex.Observable;
import io.reactivex.Scheduler;


import stream.model.ContentStream2;


import app.content.model.ContentTiming;
import app.content.model.ContentTimingsModel;

import app.utils.SecurityUtilsKt;

import utm.AnalyticsUtms;

public final class ContentManifestRepository implements PlaybackRepository {
    public final DrmStreamResolver contentSource;
    public final Function2<List<Pair<ContentStream2, PlayerStream>>, DrmRequirement, List<Pair<ContentStream2, PlayerStream>>> drmFilter;
    public final Function0<Boolean> ignoreDrmRequirementFlag;
    public final GetContentManifestSyncInteractor interactor;
    public final ContentOptionsSyncRequest manifestLoader;
    public final ExpRepository contentSettings;
    public final AnalyticsUtms platformInfo;
    public final String deviceId;
    public final String deviceModel;
    public final String platform;
    public final String osVersion;
    public final String deviceType;
    public final String appVersion;
    public final ErrorReporter trackingConfig;
    public final Scheduler scheduler;
    /**
     * Monitor for playbackContexts and contentCache. Both are plain LinkedHashMaps, so each access
     * to them in this class and in CachedContentCall holds this lock.
     */
    public final Object lock;
    /**
     * Keyed by PlaybackContext.getKey(): the film id for a movie, the episode content id for an
     * episode. Putting a new context under the same key replaces the old one.
     */
    public final Map<String, PlaybackContext> playbackContexts;
    /**
     * Maps a content id to its cached info and cache time. getFreshContent hides entries older
     * than three hours from every reader here.
     */
    public final Map<String, CachedContentInfo> contentCache;

    public ContentManifestRepository(
            DrmStreamResolver contentSource,
            Function2<List<Pair<ContentStream2, PlayerStream>>, DrmRequirement, List<Pair<ContentStream2, PlayerStream>>> drmFilter,
            Function0<Boolean> ignoreDrmRequirementFlag,
            GetContentManifestSyncInteractor interactor,
            ContentOptionsSyncRequest manifestLoader,
            ExpRepository contentSettings,
            AnalyticsUtms platformInfo,
            String deviceId,
            String deviceModel,
            String platform,
            String osVersion,
            String deviceType,
            String appVersion,
            ErrorReporter trackingConfig,
            Scheduler scheduler,
            int mask) {
        // Bit 0x20000 of the mask supplies the default scheduler; without it the scheduler argument is used.
        Scheduler selectedScheduler;
        if ((mask & 0x20000) != 0) {
            selectedScheduler = io.reactivex.schedulers.Schedulers.io();
            Intrinsics.checkNotNullExpressionValue(selectedScheduler, "");
        } else {
            selectedScheduler = scheduler;
        }
        Intrinsics.checkNotNullParameter(ignoreDrmRequirementFlag, "ignoreDrmRequirementFlag");
        Intrinsics.checkNotNullParameter(platform, "platform");
        Intrinsics.checkNotNullParameter(osVersion, "osVersion");
        Intrinsics.checkNotNullParameter(deviceType, "deviceType");
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        // The null check runs after selection, so when the mask bit is set a null scheduler
        // argument is accepted and replaced.
        Intrinsics.checkNotNullParameter(selectedScheduler, "scheduler");
        this.contentSource = contentSource;
        this.drmFilter = drmFilter;
        this.ignoreDrmRequirementFlag = ignoreDrmRequirementFlag;
        this.interactor = interactor;
        this.manifestLoader = manifestLoader;
        this.contentSettings = contentSettings;
        this.platformInfo = platformInfo;
        this.deviceId = deviceId;
        this.deviceModel = deviceModel;
        this.platform = platform;
        this.osVersion = osVersion;
        this.deviceType = deviceType;
        this.appVersion = appVersion;
        this.trackingConfig = trackingConfig;
        this.scheduler = selectedScheduler;
        this.lock = new Object();
        this.playbackContexts = new LinkedHashMap<>();
        this.contentCache = new LinkedHashMap<>();
    }

    public static final String orDash(String value) {
        // Turns null or an empty string into "-" for log output. Any other value, such as "abc",
        // is returned unchanged.
        return value == null || value.length() == 0 ? "-" : value;
    }

    public static void logContentManifest(
            ContentManifestRepository repository,
            List streams,
            String label,
            PlaybackContext playbackContext,
            ContentManifest manifest,
            Function2 formatter,
            int mask) {
        // Uses pair.getFirst() as the stream and pair.getSecond() as the value, with a null
        // formatter, so every track line ends in an empty label.
        repository.logTracks(
                streams,
                label,
                playbackContext,
                manifest,
                (Function1<Pair, ContentStream2>) pair -> (ContentStream2) pair.getFirst(),
                (Function1<Pair, Object>) Pair::getSecond,
                null);
    }

    @Override
    public Observable<Pair<VideoPlaybackInfo, OttVideoData>> loadPlaybackInfo(String contentId, boolean forceRegenerate) {
        Intrinsics.checkNotNullParameter(contentId, "contentId");
        // Nothing below runs until subscription. subscribeOn then moves the cache check, any load
        // and the final mapping onto this.scheduler.
        CachedContentCall cachedContentCall = new CachedContentCall(forceRegenerate, this, contentId);
        // Under Maybe.fromCallable, a null from CachedContentCall completes empty and a Pair emits
        // one value. With forceRegenerate true the call returns null at once, so the chain goes
        // straight to loading.
        io.reactivex.internal.operators.maybe.MaybeFromCallable cachedMaybe = new io.reactivex.internal.operators.maybe.MaybeFromCallable<>(cachedContentCall);
        SwitchingFunction switchingFunction = new SwitchingFunction(this, contentId);
        // SwitchingFunction is applied only to a cache hit.
        MaybeMap singleMapped2 = new MaybeMap<>(cachedMaybe, switchingFunction);
        LoadContentCall loadContentCall = new LoadContentCall(this, contentId);
        io.reactivex.internal.operators.single.SingleFromCallable singleFromBuilder = new io.reactivex.internal.operators.single.SingleFromCallable<>(loadContentCall);
        // An empty Maybe makes this subscribe to the LoadContentCall Single instead. On a cache
        // hit that Single is never run, so no loading happens.
        MaybeSwitchIfEmptySingle maybeOrDefaultIfEmpty = new MaybeSwitchIfEmptySingle<>(singleMapped2, singleFromBuilder);
        DispatchFunction dispatchFunction = new DispatchFunction(this);
        // DispatchFunction maps whichever value reached this point, from the cache or from
        // loading, into the Pair the Observable emits.
        return new io.reactivex.internal.operators.single.SingleMap<>(maybeOrDefaultIfEmpty, dispatchFunction).toObservable().subscribeOn(this.scheduler);
    }

    @Override
    public void logPlaybackEvent(FromBlock fromBlock, String id, Long timestamp, String title, SeasonEpisodeModel modifier) {
        Intrinsics.checkNotNullParameter(id, "contentId");
        Intrinsics.checkNotNullParameter(id, "filmId");
        PlaybackContext playbackContext;
        // A non-null season/episode model makes an episode context keyed by the episode's content
        // id. Otherwise a movie context keyed by id is built. The same id serves as film id in
        // both.
        if (modifier != null) {
            playbackContext = new PlaybackContext.EpisodePlaybackContext(fromBlock, id, timestamp, title, modifier);
        } else {
            playbackContext = new PlaybackContext.MoviePlaybackContext(fromBlock, id, timestamp, title);
        }
        // Replaces any earlier context with the same key, under the shared lock.
        synchronized (this.lock) {
            this.playbackContexts.put(playbackContext.getKey(), playbackContext);
        }
    }

    @Override
    public void releaseSession(String contentId) {
        Intrinsics.checkNotNullParameter(contentId, "contentId");
        // Only a fresh cached entry has its view counter raised. A missing or expired entry is
        // left untouched, and nothing is removed from the map.
        synchronized (this.lock) {
            CachedContentInfo cachedContentInfo = this.contentCache.get(contentId);
            if (cachedContentInfo != null) {
                ContentInfo contentInfo = cachedContentInfo.getFreshContent();
                if (contentInfo != null) {
                    contentInfo.viewCount++;
                }
            }
        }
    }

    public final long getWatchPosition(String contentId) {
        synchronized (this.lock) {
            // contentId must match a context key, so for an episode the caller passes the episode
            // content id. A missing context, or one without a position, gives 0.
            PlaybackContext playbackContext = this.playbackContexts.get(contentId);
            Long watchPosition = playbackContext == null ? null : playbackContext.getWatchPosition();
            return watchPosition == null ? 0L : watchPosition;
        }
    }

    public final String buildLanguageKey(ContentStream2 contentStream) {
        // Locale.ROOT keeps upper-casing independent of the device locale. For example, type
        // "dash" with DRM "widevine" gives "DASH:WIDEVINE"; with no DRM type the key is just
        // "DASH".
        String language = contentStream.getStreamType().toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(language, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        String drmType = contentStream.getDrmType();
        String drmSuffix = "";
        if (drmType != null) {
            String drm = drmType.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(drm, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            String prefixedDrm = ":" + drm;
            if (prefixedDrm != null) {
                drmSuffix = prefixedDrm;
            }
        }
        return language + drmSuffix;
    }

    public final String buildLogHeader(String contentId, PlaybackContext playbackContext, ContentManifest contentManifest) {
        // The DRM requirement appears in the header only while ignoreDrmRequirementFlag returns
        // false. The flag is read again on every call.
        String drmSuffix = !this.ignoreDrmRequirementFlag.invoke().booleanValue()
                ? " with " + contentManifest.getDrmRequirement()
                : "";
        return androidx.constraintlayout.motion.widget.a_2.a(contentId, " \"", playbackContext.getTitle(), "\"", drmSuffix);
    }

    @WorkerThread
    public final long getStartOffsetMillis(String parentContentId) {
        // Runs the timings request on the calling thread, which is why the method is marked for
        // worker threads only.
        ContentTimingsModel timingsModel = this.manifestLoader.invoke(SecurityUtilsKt.listOf(parentContentId));
        if (timingsModel != null) {
            Iterable<ContentTiming> timings = timingsModel.getTimings();
            if (timings != null) {
                ContentTiming contentTiming = null;
                // The first timing whose content id equals parentContentId wins, and later
                // duplicates are ignored.
                for (ContentTiming timing : timings) {
                    if (Intrinsics.areEqual(timing.getContentId(), parentContentId)) {
                        contentTiming = timing;
                        break;
                    }
                }
                if (contentTiming != null) {
                    Integer time = contentTiming.getTime();
                    if (time != null) {
                        // The timing is in seconds, so 90 becomes 90,000 ms. A null model, null
                        // list, no match or null time each give 0.
                        long seconds = time.intValue();
                        return TimeUnit.SECONDS.toMillis(seconds);
                    }
                }
            }
        }
        return 0L;
    }

    public final <S, T> void logTracks(
            List<? extends S> list,
            String label,
            PlaybackContext playbackContext,
            ContentManifest manifest,
            Function1<? super S, ContentStream2> function1,
            Function1<? super S, ? extends T> function12,
            Function2<? super ContentStream2, ? super T, String> function2) {
        // Writes one header line, then one line per element, then a closing brace, all at debug
        // level.
        Logger.tree.debug(buildLogHeader(label, playbackContext, manifest) + "");
        for (S it : list) {
            // function1 picks the stream whose language key heads the line. function12 picks the
            // value handed together with that stream to function2.
            ContentStream2 stream = function1.invoke(it);
            T invoke = function12.invoke(it);
            String formatted;
            String label2;
            // A null formatter, or a formatter that returns null, leaves the label empty.
            if (function2 == null
                    || (formatted = function2.invoke(stream, invoke)) == null
                    || (label2 = "" + formatted) == null) {
                label2 = "";
            }
            Logger.tree.debug(androidx.fragment.app.f_2.a("    [", buildLanguageKey(stream), "]", label2));
        }
        Logger.tree.debug("}");
    }

    @Override
    public Future loadVideoData(String contentId) {
        return OttVideoDataKt.toFuture(this, contentId);
    }
}
