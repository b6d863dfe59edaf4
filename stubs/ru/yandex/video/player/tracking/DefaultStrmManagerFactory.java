package ru.yandex.video.player.tracking;

import android.content.Context;
import android.media.AudioManager;
import android.util.Log;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

import app.playback.tracking.PlaybackTracker;

import kotlin.jvm.internal.DefaultConstructorMarker;
import okhttp3.OkHttpClient;
import player.logging.PlayerStateCollector;
import player.logging.PlayerTrackingObserver;
import player.logging.StrmTrackingApi;
import ru.yandex.video.player.YandexPlayer;
import ru.yandex.video.player.impl.tracking.StrmEventTracker;
import ru.yandex.video.player.impl.tracking.TrackingObserver;
import ru.yandex.video.player.impl.utils.SystemTimeProvider;
import ru.yandex.video.player.utils.JsonConverter;

/**
 * Stand-in for the player library's stream tracking factory (the library is not in the tree; the
 * tracking server is not rebuilt: the backend stand-in takes its events). It keeps the experiment
 * test ids that the app gives it. The callers' form takes context, client, converters, providers,
 * executors and user agent, and the arguments they leave at their defaults (the mask and marker of
 * a Kotlin default-arguments constructor) as given, unread.
 */
public final class DefaultStrmManagerFactory implements StrmManagerFactory {
    private final Context context;
    private final OkHttpClient okHttpClient;
    private final JsonConverter jsonConverter;
    private final ExecutorService executorService;
    private final String userAgent;
    private List<String> testIds = Collections.emptyList();

    public DefaultStrmManagerFactory(Context context, OkHttpClient okHttpClient, JsonConverter jsonConverter, Object accountProvider,
                                     Object valueProvider, Object dimensions, Object timestampSource, ExecutorService executorService,
                                     ScheduledExecutorService scheduledExecutorService, Object arg9, String userAgent, Object arg11,
                                     Object arg12, Object arg13, Object arg14, Object arg15, Object arg16, boolean arg17, int mask,
                                     DefaultConstructorMarker marker) {
        this.context = context;
        this.okHttpClient = okHttpClient;
        this.jsonConverter = jsonConverter;
        this.executorService = executorService;
        this.userAgent = userAgent;
    }

    public void setTestIds(List<String> testIds) {
        this.testIds = testIds;
    }

    @Override
    public List<String> getTestIds() {
        return testIds;
    }

    /**
     * The player's events go, each with the player's state, to the tracking server (strm/ under the
     * setting app.backend.url); the watched time counts while the content plays.
     */
    @Override
    public void track(YandexPlayer<?> player) {
        PlayerTrackingObserver watchedTime = new PlayerTrackingObserver(player, new PlaybackTracker.Timer());
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        PlayerStateCollector state = new PlayerStateCollector(player, new SystemTimeProvider(), new PlaybackTracker.Timer(),
                watchedTime, () -> audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        StrmTrackingApi api = new StrmTrackingApi(okHttpClient, jsonConverter, () -> userAgent,
                (tag, method, event, error) -> Log.w(tag, method, error), System.getProperty("app.backend.url", "") + "strm", executorService);
        player.addObserver(watchedTime);
        player.addObserver(new TrackingObserver(state, new StrmEventTracker(api)));
    }
}
