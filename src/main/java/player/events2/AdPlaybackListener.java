/*
 * Turns the media player's raw callbacks into higher-level events for a set of PlayerDelegate
 * observers and for an analytics listener. Errors, state changes, position jumps and track changes
 * are each forwarded to the analytics listener, then compared with the state saved from the
 * previous callback to decide which observer events to fire. Three AtomicBoolean flags use
 * compareAndSet so each start, end, pause or resume is reported once per transition. startAd and
 * endAd pair up ad and ad-pod events and are driven from both onPlayerStateChanged and
 * onPositionDiscontinuity.
 */
package player.events2;

import android.net.Uri;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import app.errors.ErrorMapperKt;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;

import logging.Logger;

import player.wrapper.ExoPlayerEventForwarder;
import player.wrapper.TrackSelectionInfo;

import ru.yandex.video.data.Ad;
import ru.yandex.video.player.AnalyticsListenerExtended;
import ru.yandex.video.player.PlaybackException;
import ru.yandex.video.player.PlayerDelegate;
import ru.yandex.video.player.impl.utils.CurrentWindowStateProvider;
import ru.yandex.video.player.impl.utils.ExoAdInfoProvider;
import ru.yandex.video.player.impl.utils.ObserverDispatcher;
import ru.yandex.video.player.tracks.TrackType;


public final class AdPlaybackListener extends ExoPlayerEventForwarder {

    /**
     * Gets the previous playback state, the converted errors, seek context and track mapping
     * before any observer is notified.
     */
    public final AnalyticsListenerExtended analyticsListener;

    /**
     * Set when an ad is seen playing (READY or an automatic transition into an ad) and cleared
     * when playback leaves the ad, so startAd and endAd run once per ad.
     */
    public final AtomicBoolean adPlaying;

    /**
     * True from the first startAd of a pod until endAd, so onAdPodStart and onAdPodEnd stay
     * paired.
     */
    public final AtomicBoolean adPodStarted;

    public final AdGroupTracker currentAdProvider;

    /**
     * Records whether a resume was last reported, for ads as well as content, so pause and resume
     * events alternate instead of repeating.
     */
    public final AtomicBoolean contentPlaying;

    public final ExoAdInfoProvider adInfoProvider;

    public final ObserverDispatcher<PlayerDelegate.Observer> observers;

    public final CurrentWindowStateProvider windowStateProvider;

    public final DefaultTrackSelector trackSelector;

    /**
     * String.valueOf turns a missing URI into "null", so a missing item is compared like any other
     * value.
     */
    public String lastMediaUri;
    /**
     * Set on every BUFFERING state and cleared after every discontinuity, so a jump that follows
     * buffering can be reported as a seek.
     */
    public boolean seekPending;
    public TrackGroupArray lastTrackGroups;
    /**
     * Starts at -1, which matches none of the states 1 to 4, so the first callback never looks
     * like a repeat.
     */
    public int lastPlaybackState;
    public boolean lastPlayWhenReady;
    /**
     * Ad position of the open pod. -1 means none, and it is reset to -1 when the pod ends.
     */
    public int lastAdGroupIndex;
    public int lastAdIndexInGroup;

    public AdPlaybackListener(AnalyticsListenerExtended analyticsListener, DefaultTrackSelector trackSelector, ObserverDispatcher<PlayerDelegate.Observer> observers, CurrentWindowStateProvider windowStateProvider, ExoAdInfoProvider adInfoProvider, AdGroupTracker currentAdProvider) {
        this.analyticsListener = analyticsListener;
        this.trackSelector = trackSelector;
        this.observers = observers;
        this.windowStateProvider = windowStateProvider;
        this.adInfoProvider = adInfoProvider;
        this.currentAdProvider = currentAdProvider;
        this.lastPlaybackState = -1;
        this.contentPlaying = new AtomicBoolean(false);
        this.adPlaying = new AtomicBoolean(false);
        this.lastAdGroupIndex = -1;
        this.lastAdIndexInGroup = -1;
        this.adPodStarted = new AtomicBoolean(false);
        this.lastMediaUri = "";
    }

    /** Action applied to each observer. */
    private interface ObserverAction {
        void run(PlayerDelegate.Observer observer);
    }

    /** Runs the action on a snapshot of the observers, logging failures instead of propagating them. */
    private void notifyObservers(ObserverAction action) {
        Iterable<?> snapshot;
        synchronized (this.observers.getObservers()) {
            snapshot = CollectionsKt.toList(this.observers.getObservers());
        }
        for (Object observer : snapshot) {
            try {
                action.run((PlayerDelegate.Observer) observer);
            } catch (Throwable t) {
                Logger.tree.error(t, "notifyObservers");
            }
        }
    }

    public final void endAd() {
        // onAdPodEnd fires only if a pod is open, but onAdEnd fires on every call.
        if (this.adPodStarted.compareAndSet(true, false)) {
            notifyObservers(observer -> observer.onAdPodEnd());
            this.lastAdGroupIndex = -1;
            this.lastAdIndexInGroup = -1;
        }
        notifyObservers(observer -> observer.onAdEnd());
    }

    public final void startAd() {
        // onAdStart needs a known ad. Only the first start of a pod opens it and records its
        // indices for onPositionDiscontinuity to compare against.
        Ad currentAd = this.currentAdProvider.getCurrentAd();
        if (currentAd != null) {
            notifyObservers(observer -> observer.onAdStart(currentAd));
        }
        if (this.adPodStarted.compareAndSet(false, true)) {
            if (currentAd != null) {
                notifyObservers(observer -> observer.onAdPodStart(currentAd, this.adInfoProvider.getCurrentAdIndexInAdGroup()));
            }
            this.lastAdGroupIndex = this.adInfoProvider.getCurrentAdGroupIndex();
            this.lastAdIndexInGroup = this.adInfoProvider.getCurrentAdIndexInAdGroup();
        }
    }

    @Override
    public void onPlayerError(final ExoPlaybackException e) {
        // Maps the error once so analytics and observers get the same PlaybackException.
        final PlaybackException mapToPlaybackException = ErrorMapperKt.mapToPlaybackException(e);
        this.analyticsListener.onConvertedPlayerError(mapToPlaybackException);
        notifyObservers(observer -> observer.onError(mapToPlaybackException));
    }

    @Override
    public void onPlayerStateChanged(final boolean playWhenReady, final int playbackState) {
        Logger.tree.debug("oldPlayWhenReady=" + this.lastPlayWhenReady + " playWhenReady=" + playWhenReady + " isPlaying=" + this.contentPlaying + " playbackState=" + playbackStateName(playbackState));
        Logger.tree.debug("onPlayerStateChanged isAd=" + this.adInfoProvider.isPlayingAd() + " playWhenReady=" + playWhenReady + " playbackState=" + playbackStateName(playbackState));
        Logger.tree.debug("oldPlaybackState=" + playbackStateName(this.lastPlaybackState));
        Logger.tree.debug("isAdPlaying=" + this.adPlaying.get() + " isContentPlaying=" + this.contentPlaying.get());
        // Passes the old state before it is overwritten at the end of this method.
        this.analyticsListener.onPlaybackStateChanged(playWhenReady, playbackState, this.lastPlaybackState);
        if (this.lastPlayWhenReady != playWhenReady) {
            notifyObservers(observer -> observer.onWillPlayWhenReadyChanged(playWhenReady));
        }
        switch (playbackState) {
            case 1:
                // Going from READY to IDLE while play was requested means playback stopped, so a
                // pending resume is closed with a pause.
                if (playWhenReady && this.lastPlaybackState == 3 && this.contentPlaying.compareAndSet(true, false)) {
                    notifyObservers(observer -> observer.onPausePlayback());
                }
                break;
            case 2:
                this.seekPending = true;
                final Uri uri;
                MediaItem currentMediaItem = this.windowStateProvider.getCurrentMediaItem();
                MediaItem.PlaybackProperties properties;
                // Either a missing item or missing playback properties gives a null URI.
                if (currentMediaItem == null || (properties = currentMediaItem.playbackProperties) == null) {
                    uri = null;
                } else {
                    uri = properties.uri;
                }
                final String mediaUri = String.valueOf(uri);
                if (!mediaUri.equals(this.lastMediaUri)) {
                    Logger.tree.debug("onNewMediaItem playWhenReady=" + playWhenReady);
                    notifyObservers(observer -> observer.onNewMediaItem(mediaUri, playWhenReady));
                    this.lastMediaUri = mediaUri;
                }
                Logger.tree.debug("p f1=" + (this.windowStateProvider.getCurrentPosition() < this.windowStateProvider.getDuration()) + " f2=" + (this.windowStateProvider.getDuration() == -9223372036854775807L && this.lastPlaybackState != 2));
                // Buffering straight after READY with no ad playing means the ad just finished.
                if (!this.adInfoProvider.isPlayingAd() && this.lastPlaybackState == 3 && this.adPlaying.compareAndSet(true, false)) {
                    Logger.tree.debug("onAdEnd from onPlayerStateChanged");
                    endAd();
                }
                // Buffering is reported only before the end of the media, or when the duration is
                // ExoPlayer's unset-time value and the previous state was not already BUFFERING.
                // For example, position 10000 with duration 10000 reports nothing.
                if (this.windowStateProvider.getCurrentPosition() < this.windowStateProvider.getDuration() || (this.windowStateProvider.getDuration() == -9223372036854775807L && this.lastPlaybackState != 2)) {
                    notifyObservers(observer -> observer.onBufferingStart());
                }
                // A pause is reported if a resume was pending, or if play was requested on the
                // previous call and is now off.
                if (!playWhenReady && (this.contentPlaying.compareAndSet(true, false) || this.lastPlayWhenReady)) {
                    notifyObservers(observer -> observer.onPausePlayback());
                }
                break;
            case 3:
                if (this.lastPlaybackState == 2) {
                    notifyObservers(observer -> observer.onBufferingEnd());
                }
                // An ad reaching READY with play requested opens the ad once, reporting a resume
                // first if none was pending.
                if (this.adInfoProvider.isPlayingAd() && playWhenReady && this.adPlaying.compareAndSet(false, true)) {
                    if (this.contentPlaying.compareAndSet(false, true)) {
                        notifyObservers(observer -> observer.onResumePlayback());
                    }
                    Logger.tree.debug("onAdStart from onPlayerStateChanged");
                    startAd();
                }
                // Content reaching READY with play requested reports a resume. Otherwise, staying
                // READY after play is turned off reports a pause.
                if (!this.adInfoProvider.isPlayingAd() && playWhenReady && this.contentPlaying.compareAndSet(false, true)) {
                    notifyObservers(observer -> observer.onResumePlayback());
                } else if (!playWhenReady && this.lastPlaybackState == 3 && this.contentPlaying.compareAndSet(true, false)) {
                    notifyObservers(observer -> observer.onPausePlayback());
                }
                break;
            case 4:
                // ENDED is reported only when entering it, not on repeated ENDED callbacks.
                if (playWhenReady && this.lastPlaybackState != 4) {
                    if (this.contentPlaying.compareAndSet(true, false)) {
                        notifyObservers(observer -> observer.onPausePlayback());
                    }
                    notifyObservers(observer -> observer.onPlaybackEnded());
                }
                break;
            default:
                break;
        }
        // Saved last so every branch above compares against the previous call.
        this.lastPlayWhenReady = playWhenReady;
        this.lastPlaybackState = playbackState;
    }

    @Override
    public void onPositionDiscontinuity(final int reason) {
        Logger.tree.debug("onPositionDiscontinuity isAd=" + this.adInfoProvider.isPlayingAd() + " reason=" + (reason != 0 ? reason != 1 ? reason != 2 ? reason != 3 ? reason != 4 ? reason != 5 ? "Unknown" : "INTERNAL" : "REMOVE" : "SKIP" : "SEEK_ADJUSTMENT" : "SEEK" : "DISCONTINUITY_REASON_AUTO_TRANSITION"));
        Logger.tree.debug("onPositionDiscontinuity currentAdGroupIndex=" + this.adInfoProvider.getCurrentAdGroupIndex() + " currentAdIndexInAdGroup=" + this.adInfoProvider.getCurrentAdIndexInAdGroup());
        // Runs before seekPending is cleared, so analytics sees whether buffering came first.
        this.analyticsListener.onPositionDiscontinuity(this.seekPending, this.windowStateProvider.getCurrentPosition(), this.windowStateProvider.getLastObservedPosition());
        final int currentAdGroupIndex = this.adInfoProvider.getCurrentAdGroupIndex();
        final int currentAdIndexInAdGroup = this.adInfoProvider.getCurrentAdIndexInAdGroup();
        // A move to another ad while a pod is open closes the pod and reopens it at the new ad.
        // For example, group 0 index 0 moving to group 0 index 1 gives onAdPodEnd, then
        // onAdPodStart with index 1. The current ad is read once per observer.
        if (currentAdGroupIndex != -1 && currentAdIndexInAdGroup != -1 && this.adPodStarted.get() && (this.lastAdGroupIndex != currentAdGroupIndex || this.lastAdIndexInGroup != currentAdIndexInAdGroup)) {
            notifyObservers(observer -> {
                observer.onAdPodEnd();
                Ad currentAd = this.currentAdProvider.getCurrentAd();
                if (currentAd != null) {
                    observer.onAdPodStart(currentAd, currentAdIndexInAdGroup);
                }
            });
        }
        // Saved even when no pod is open, so the next jump compares against this position.
        this.lastAdGroupIndex = currentAdGroupIndex;
        this.lastAdIndexInGroup = currentAdIndexInAdGroup;
        // Reason 0 is an automatic transition, the only case that switches between ad and content
        // here.
        if (reason == 0) {
            if (this.adInfoProvider.isPlayingAd() && this.adPlaying.compareAndSet(false, true)) {
                Logger.tree.debug("onAdStart from onPositionDiscontinuity");
                startAd();
            }
            if (!this.adInfoProvider.isPlayingAd() && this.adPlaying.compareAndSet(true, false)) {
                Logger.tree.debug("onAdEnd from onPositionDiscontinuity");
                endAd();
            }
        }
        // A seek is reported only in content, only for a non-automatic jump, and only if buffering
        // came before it.
        if (!this.adInfoProvider.isPlayingAd() && reason != 0 && this.seekPending) {
            notifyObservers(observer -> observer.onSeek(this.windowStateProvider.getCurrentPosition(), this.windowStateProvider.getLastObservedPosition()));
        }
        this.seekPending = false;
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        // Analytics and onTracksChanged run on every call. The unsupported-track check runs only
        // when a different TrackGroupArray object arrives (reference comparison).
        this.analyticsListener.onTrackChangedSuccessfully(trackGroups, trackSelections, this.trackSelector.getCurrentMappedTrackInfo());
        notifyObservers(observer -> observer.onTracksChanged());
        if (trackGroups != this.lastTrackGroups) {
            MappingTrackSelector.MappedTrackInfo mappedTrackInfo = this.trackSelector.getCurrentMappedTrackInfo();
            if (mappedTrackInfo != null) {
                // Type 2 is video and type 1 is audio. Support value 1 means a renderer exists but
                // none of its tracks are supported.
                if (mappedTrackInfo.getTypeSupport(2) == 1) {
                    notifyObservers(observer -> observer.onNoSupportedTracksForRenderer(TrackType.Video, TrackSelectionInfo.of(this.trackSelector, trackSelections)));
                }
                if (mappedTrackInfo.getTypeSupport(1) == 1) {
                    notifyObservers(observer -> observer.onNoSupportedTracksForRenderer(TrackType.Audio, TrackSelectionInfo.of(this.trackSelector, trackSelections)));
                }
            }
            this.lastTrackGroups = trackGroups;
        }
    }

    /**
     * Labels the four playback states for the debug logs. Any other value, including the initial
     * -1, gives "Unknown".
     */
    public final String playbackStateName(int playbackState) {
        return playbackState != 1 ? playbackState != 2 ? playbackState != 3 ? playbackState != 4 ? "Unknown" : "ENDED" : "READY" : "BUFFERING" : "IDLE";
    }
}
