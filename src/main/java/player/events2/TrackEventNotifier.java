/*
 * Relays media source events to the dispatcher's player observers. Cancelled loads are passed on
 * with a track type and height, and some downstream format changes become a track change. Each
 * notifying path copies the observer collection while holding its lock and then calls the
 * observers outside it. Each call is wrapped so a failure is logged and does not stop the other
 * observers. The format path asks the provider for the video selection each time it runs, so the
 * current selection decides whether observers hear of the change.
 */
package player.events2;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.util.MimeTypes;

import java.io.IOException;

import logging.Logger;

import kotlin.collections.CollectionsKt;

import ru.yandex.video.player.PlayerDelegate;
import ru.yandex.video.player.tracks.TrackType;

import tracks.TrackSelectionSource;

/**
 * Turns media load events into player observer calls. Cancelled loads and text or application
 * format events are reported, and the other load events go to the listener's defaults.
 */
public final class TrackEventNotifier implements MediaSourceEventListener {
    public final ru.yandex.video.player.impl.utils.ObserverDispatcher<ru.yandex.video.player.PlayerDelegate.Observer> dispatcher;
    /**
     * This is queried on every downstream format change that has a text or application MIME type.
     * Only an Auto selection lets that change reach observers.
     */
    public final player.events2.TrackEventNotifier.VideoTrackSelectionProvider videoTrackSelectionProvider;

    public TrackEventNotifier(ru.yandex.video.player.impl.utils.ObserverDispatcher<ru.yandex.video.player.PlayerDelegate.Observer> dispatcher, player.events2.TrackEventNotifier.VideoTrackSelectionProvider videoTrackSelectionProvider) {
        this.dispatcher = dispatcher;
        this.videoTrackSelectionProvider = videoTrackSelectionProvider;
    }

    @java.lang.Override
    public void onLoadCanceled(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        // Copy the observers under the lock, then notify each one and log its failure.
        Iterable observers;
        synchronized (this.dispatcher.getObservers()) {
            observers = CollectionsKt.toList(this.dispatcher.getObservers());
        }
        for (Object item : observers) {
            try {
                PlayerDelegate.Observer observer = (PlayerDelegate.Observer) item;
                // In ExoPlayer, 1 is the audio track type and 2 is video. A cancelled text load
                // (type 3) or any other type reaches observers with a null track type.
                int trackType = mediaLoadData.trackType;
                // Stays null when the load has no format. Otherwise the height is passed as is, so
                // an unknown height arrives as Format.NO_VALUE (-1).
                Integer formatValue = null;
                TrackType type = trackType != 1 ? trackType != 2 ? null : TrackType.Video : TrackType.Audio;
                Format format = mediaLoadData.trackFormat;
                if (format != null) {
                    formatValue = format.height;
                }
                observer.onLoadCanceled(type, formatValue);
            } catch (Throwable e) {
                Logger.INSTANCE.error(e, "notifyObservers");
            }
        }
    }

    @java.lang.Override
    public void onDownstreamFormatChanged(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        Format format = mediaLoadData.trackFormat;
        // A format change without a format has nothing to classify, so no observer is called.
        if (format == null) {
            return;
        }
        // The sample MIME type is preferred, and the container MIME type is only the fallback when
        // the sample type is absent.
        java.lang.String resolveMimeType = format.sampleMimeType;
        if (resolveMimeType == null) {
            resolveMimeType = format.containerMimeType;
        }
        // Only text or "application" formats count as a track change.
        boolean isTextOrApplication;
        if (MimeTypes.isText(resolveMimeType)) {
            isTextOrApplication = true;
        } else if (resolveMimeType != null) {
            // This is a plain substring test, so "application/ttml+xml" qualifies, as does any
            // other MIME type containing that word. When both MIME types are null, the result is
            // false.
            isTextOrApplication = resolveMimeType.contains("application");
        } else {
            isTextOrApplication = false;
        }
        // Both conditions must hold. A manual video selection, or an audio or video format, sends
        // no notification.
        if (isTextOrApplication && this.videoTrackSelectionProvider.getVideoTrackSelection() instanceof TrackSelectionSource.Selection.Auto) {
            Iterable observers;
            synchronized (this.dispatcher.getObservers()) {
                observers = CollectionsKt.toList(this.dispatcher.getObservers());
            }
            for (Object observer : observers) {
                try {
                    ((PlayerDelegate.Observer) observer).onTracksChanged();
                } catch (Throwable e) {
                    Logger.INSTANCE.error(e, "notifyObservers");
                }
            }
        }
    }

    @java.lang.Override
    public void onLoadCompleted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        // Calling only the super method behaves the same as not overriding it, and the same holds
        // for the three overrides below.
        MediaSourceEventListener.super.onLoadCompleted(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData);
    }

    @java.lang.Override
    public void onLoadError(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException exception, boolean wasCanceled) {
        MediaSourceEventListener.super.onLoadError(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData, exception, wasCanceled);
    }

    @java.lang.Override
    public void onLoadStarted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        MediaSourceEventListener.super.onLoadStarted(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData);
    }

    @java.lang.Override
    public void onUpstreamDiscarded(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        MediaSourceEventListener.super.onUpstreamDiscarded(windowIndex, mediaPeriodId, mediaLoadData);
    }

    /**
     * The selection is looked up when the event happens rather than fixed at construction. This
     * lets the Auto check follow changes made after the notifier is created.
     */
    public interface VideoTrackSelectionProvider {
        TrackSelectionSource.Selection getVideoTrackSelection();
    }
}
