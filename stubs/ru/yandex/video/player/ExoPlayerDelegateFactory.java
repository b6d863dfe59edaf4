package ru.yandex.video.player;

import android.content.Context;
import android.os.Looper;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import app.player.analytics2.PlayerAliveThreadFactory;
import codecs.LoggingMediaCodecSelector;
import drm.DummyExoDrmSessionManager;
import kotlin.jvm.internal.DefaultConstructorMarker;
import player.tracks.TrackSelectorFactory;
import player.wrapper.BandwidthMeterWrapper;
import ru.yandex.video.player.impl.ExoPlayerDelegate;
import ru.yandex.video.player.impl.utils.ExoPlayerProperThreadRunner;
import ru.yandex.video.player.utils.DefaultResourceProvider;
import ru.yandex.video.player.utils.ResourceProvider;
import ru.yandex.video.source.MediaSourceFactory;

/**
 * Stand-in for the player library's delegate factory over ExoPlayer (the library is not in the
 * tree). Each create() builds a SimpleExoPlayer on the main looper, so that views can show it,
 * with the given track selector, ExoPlayer's default renderers behind the logging codec selector
 * and a wrapped bandwidth meter, and hands it to a new ExoPlayerDelegate. Encrypted streams get
 * the session manager that refuses them, since no licence server is rebuilt.
 */
public final class ExoPlayerDelegateFactory implements PlayerDelegateFactory<Player> {

    private final Context context;
    private final MediaSourceFactory mediaSourceFactory;
    private final TrackSelectorFactory trackSelectorFactory;
    private final ResourceProvider resourceProvider;
    private boolean enableExpDoNotRecreateWrapper;

    /**
     * The callers' form: the arguments after context, media source factory and track selector
     * factory are the ones that they leave at their defaults (the mask and marker of a Kotlin
     * default-arguments constructor), so they are taken as given and not read.
     */
    public ExoPlayerDelegateFactory(Context context, Object analyticsListener, MediaSourceFactory mediaSourceFactory,
                                    Object drmSessionManagerFactory, Object loadControl, TrackSelectorFactory trackSelectorFactory,
                                    Object bandwidthMeterFactory, Object extension, boolean arg8, boolean arg9, int arg10,
                                    Object arg11, boolean arg12, boolean arg13, Object arg14, boolean arg15, int mask,
                                    DefaultConstructorMarker marker) {
        this.context = context;
        this.mediaSourceFactory = mediaSourceFactory;
        this.trackSelectorFactory = trackSelectorFactory;
        this.resourceProvider = new DefaultResourceProvider(context);
    }

    /** With the flag on, a delegate hands out one wrapper per YandexPlayer instead of a new one each time. */
    public void setEnableExpDoNotRecreateWrapper(boolean enable) {
        this.enableExpDoNotRecreateWrapper = enable;
    }

    @Override
    public ResourceProvider getResourceProvider() {
        return resourceProvider;
    }

    @Override
    public PlayerDelegate<Player> create() {
        Looper looper = Looper.getMainLooper();
        DefaultTrackSelector trackSelector = trackSelectorFactory != null
                ? trackSelectorFactory.create(context)
                : new DefaultTrackSelector(context);
        LoggingMediaCodecSelector codecSelector = new LoggingMediaCodecSelector();
        BandwidthMeterWrapper bandwidthMeter = new BandwidthMeterWrapper(new DefaultBandwidthMeter.Builder(context).build());
        SimpleExoPlayer exoPlayer = new SimpleExoPlayer.Builder(context,
                new DefaultRenderersFactory(context).setMediaCodecSelector(codecSelector))
                .setTrackSelector(trackSelector)
                .setBandwidthMeter(bandwidthMeter)
                .setLooper(looper)
                .build();
        ScheduledExecutorService progressExecutor = Executors.newSingleThreadScheduledExecutor(
                new PlayerAliveThreadFactory(Executors.defaultThreadFactory(), 0));
        return new ExoPlayerDelegate(
                exoPlayer,
                mediaSourceFactory,
                trackSelector,
                securityLevel -> new DummyExoDrmSessionManager(),
                progressExecutor,
                new ExoPlayerProperThreadRunner(looper),
                bandwidthMeter,
                new DummyAnalyticsListenerExtended(),
                () -> {
                    exoPlayer.clearVideoSurface();
                    progressExecutor.shutdown();
                },
                true,
                null,
                null,
                null,
                codecSelector,
                looper,
                null,
                enableExpDoNotRecreateWrapper,
                false);
    }
}
