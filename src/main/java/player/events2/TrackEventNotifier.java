package player.events2;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.j_2;
import com.google.android.exoplayer2.source.k_2;

import java.io.IOException;

import app.player.tracks.VideoSelections;
import app.text2.StringUtils;
import core.NoValue;
import loading.LoadData;
import loading.LoadEventDefaults;
import loading.LoadInfo;
import logging.Logger;
import mime.MimeTypeChecks;
import result.ResultFailures;

import kotlin.Result;
import kotlin.collections.CollectionsKt;

import ru.yandex.video.player.PlayerDelegate;
import ru.yandex.video.player.tracks.TrackType;

/**
 * Turns media load events into player observer calls. Cancelled loads and text or application
 * format events are reported, and the other load events go to LoadEventDefaults.
 */
public final class TrackEventNotifier implements k_2 {
    public final ru.yandex.video.player.impl.utils.ObserverDispatcher<ru.yandex.video.player.PlayerDelegate.Observer> dispatcher;
    public final player.events2.TrackEventNotifier.VideoTrackSelectionProvider videoTrackSelectionProvider;

    public TrackEventNotifier(ru.yandex.video.player.impl.utils.ObserverDispatcher<ru.yandex.video.player.PlayerDelegate.Observer> dispatcher, player.events2.TrackEventNotifier.VideoTrackSelectionProvider videoTrackSelectionProvider) {
        this.dispatcher = dispatcher;
        this.videoTrackSelectionProvider = videoTrackSelectionProvider;
    }

    @java.lang.Override
    public void a(int windowIndex, j_2.a_2 mediaPeriodId, LoadInfo loadEventInfo, LoadData mediaLoadData) {
        // Copy the observers under the lock, then notify each one and log its failure.
        Iterable observers;
        synchronized (this.dispatcher.getObservers()) {
            observers = CollectionsKt.w1(this.dispatcher.getObservers());
        }
        for (Object item : observers) {
            Object outcome;
            try {
                PlayerDelegate.Observer observer = (PlayerDelegate.Observer) item;
                int trackType = mediaLoadData.trackType;
                Integer formatValue = null;
                // Track type 1 maps to Audio and 2 to Video. Any other type reaches observers as
                // null.
                TrackType type = trackType != 1 ? trackType != 2 ? null : TrackType.Video : TrackType.Audio;
                Format format = mediaLoadData.trackFormat;
                if (format != null) {
                    formatValue = format.t;
                }
                // Either argument may be null, for an unmapped track type or a load without a
                // format.
                observer.onLoadCanceled(type, formatValue);
                outcome = NoValue.INSTANCE;
            } catch (Throwable e) {
                outcome = ResultFailures.createFailure(e);
            }
            Throwable error = Result.a(outcome);
            if (error == null) {
                continue;
            }
            Logger.INSTANCE.error(error, "notifyObservers");
        }
    }

    @java.lang.Override
    public void i(int windowIndex, j_2.a_2 mediaPeriodId, LoadData mediaLoadData) {
        // A load without a format cannot be classified, so nothing is reported.
        Format format = mediaLoadData.trackFormat;
        if (format == null) {
            return;
        }
        // The first of the two format fields that is set decides the type. If both are null, the
        // format counts as neither text nor application.
        java.lang.String resolveMimeType = format.n;
        if (resolveMimeType == null) {
            resolveMimeType = format.m;
        }
        // Only text or "application" formats count as a track change.
        boolean isTextOrApplication;
        if (MimeTypeChecks.isText(resolveMimeType)) {
            isTextOrApplication = true;
        } else if (resolveMimeType != null) {
            // Any type containing "application" qualifies, not only an exact match.
            isTextOrApplication = StringUtils.contains(resolveMimeType, "application", false, 2);
        } else {
            isTextOrApplication = false;
        }
        // Observers hear of a track change only while video selection is automatic. Any other
        // selection suppresses the notification.
        if (isTextOrApplication && this.videoTrackSelectionProvider.getVideoTrackSelection() instanceof VideoSelections.Selection.Auto) {
            Iterable observers;
            synchronized (this.dispatcher.getObservers()) {
                observers = CollectionsKt.w1(this.dispatcher.getObservers());
            }
            for (Object observer : observers) {
                Object outcome;
                try {
                    ((PlayerDelegate.Observer) observer).onTracksChanged();
                    outcome = NoValue.INSTANCE;
                } catch (Throwable e) {
                    outcome = ResultFailures.createFailure(e);
                }
                Throwable error = Result.a(outcome);
                if (error == null) {
                    continue;
                }
                Logger.INSTANCE.error(error, "notifyObservers");
            }
        }
    }

    /**
     * These load events need no player-specific handling and are passed on unchanged.
     */
    @java.lang.Override
    public void m(int windowIndex, j_2.a_2 mediaPeriodId, LoadInfo loadEventInfo, LoadData mediaLoadData) {
        LoadEventDefaults.onLoadCompleted(this, windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData);
    }

    @java.lang.Override
    public void h(int windowIndex, j_2.a_2 mediaPeriodId, LoadInfo loadEventInfo, LoadData mediaLoadData, IOException exception, boolean wasCanceled) {
        LoadEventDefaults.onLoadError(this, windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData, exception, wasCanceled);
    }

    @java.lang.Override
    public void f(int windowIndex, j_2.a_2 mediaPeriodId, LoadInfo loadEventInfo, LoadData mediaLoadData) {
        LoadEventDefaults.onLoadStarted(this, windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData);
    }

    @java.lang.Override
    public void e(int windowIndex, j_2.a_2 mediaPeriodId, LoadData mediaLoadData) {
        LoadEventDefaults.onUpstreamDiscarded(this, windowIndex, mediaPeriodId, mediaLoadData);
    }

    /**
     * Read on every format event, so the current selection is always used.
     */
    public interface VideoTrackSelectionProvider {
        VideoSelections.Selection getVideoTrackSelection();
    }
}
