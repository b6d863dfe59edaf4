package download.mapping;

import android.net.Uri;

import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.StreamKey;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadProgress;

import ru.yandex.video.data.Offline;

public final class DownloadMappingsKt {

    /**
     * Builds an item from a Download. Identity, MIME type and URI come from the request;
     * timestamps, length and progress come from the Download itself.
     */
    public static final Offline.DownloadItem toDownloadItem(Download download) {
        DownloadRequest request = download.request;
        String id = request.id;
        String requestMimeType = request.mimeType;
        // A request without a MIME type gets "video/x-unknown", so the item never carries a null
        // MIME type.
        String mimeType = requestMimeType == null ? "video/x-unknown" : requestMimeType;
        String manifestUrl = request.uri.toString();
        Offline.DownloadState state = toDownloadState(download.state);
        long contentLength = download.contentLength;
        long startTimeMs = download.startTimeMs;
        long updateTimeMs = download.updateTimeMs;
        long bytesDownloaded = download.getBytesDownloaded();
        float percentDownloaded = download.getPercentDownloaded();
        Iterable<StreamKey> streamKeys = download.request.streamKeys;
        Intrinsics.checkNotNullExpressionValue(streamKeys, "request.streamKeys");
        // The list is sized to the stream-key count when the keys form a Collection, and otherwise
        // starts with room for 10.
        ArrayList<Offline.TrackKey> trackKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(streamKeys, 10));
        for (StreamKey streamKey : streamKeys) {
            trackKeys.add(new Offline.TrackKey(streamKey.periodIndex, streamKey.groupIndex, streamKey.trackIndex));
        }
        // These checks throw with the quoted expression name when the id or the URI string is
        // null, before the item is built.
        Intrinsics.checkNotNullExpressionValue(id, "id");
        Intrinsics.checkNotNullExpressionValue(manifestUrl, "toString()");
        return new Offline.DownloadItem(id, mimeType, manifestUrl, state, contentLength, bytesDownloaded, percentDownloaded, startTimeMs, updateTimeMs, trackKeys);
    }

    /**
     * Maps ExoPlayer integer states to the enum. For example, 3 gives Completed and 7 gives
     * Restarting. Any code not listed, such as 6, also falls through to Restarting.
     */
    public static final Offline.DownloadState toDownloadState(int state) {
        if (state == 0) {
            return Offline.DownloadState.Queued;
        }
        if (state == 1) {
            return Offline.DownloadState.Stopped;
        }
        if (state == 2) {
            return Offline.DownloadState.Downloading;
        }
        if (state == 3) {
            return Offline.DownloadState.Completed;
        }
        if (state == 4) {
            return Offline.DownloadState.Failed;
        }
        if (state == 5) {
            return Offline.DownloadState.Removing;
        }
        if (state == 7) {
            return Offline.DownloadState.Restarting;
        }
        return Offline.DownloadState.Restarting;
    }

    /**
     * Rebuilds a Download from an item. The stop and failure reasons cannot be read back from the
     * item, so they are derived from the state further down.
     */
    public static final Download toDownloadInfo(Offline.DownloadItem item) {
        Intrinsics.checkNotNullParameter(item, "<this>");
        String id = item.getId();
        // The stored manifest string is parsed back into a Uri for the request builder.
        Uri uri = Uri.parse(item.getManifestUrl());
        String mimeType = item.getMimeType();
        Iterable trackKeys = item.getTrackKey();
        ArrayList<StreamKey> streamKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(trackKeys, 10));
        for (Offline.TrackKey trackKey : (Iterable<Offline.TrackKey>) trackKeys) {
            streamKeys.add(new StreamKey(trackKey.getPeriodIndex(), trackKey.getGroupIndex(), trackKey.getTrackIndex()));
        }
        DownloadRequest downloadRequest = new DownloadRequest.Builder(id, uri).setMimeType(mimeType).setStreamKeys(streamKeys).build();
        int state;
        switch (item.getState()) {
            case Queued:
                state = 0;
                break;
            case Stopped:
                state = 1;
                break;
            case Downloading:
                state = 2;
                break;
            case Completed:
                state = 3;
                break;
            case Failed:
                state = 4;
                break;
            case Removing:
                state = 5;
                break;
            case Restarting:
                state = 7;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        long startTimeMs = item.getStartTimeMs();
        long updateTimeMs = item.getUpdateTimeMs();
        long contentLength = item.getContentLength();
        // Stopped items carry stop reason 1000, failed items failure reason 1; all others 0.
        int stopReason = item.getState() == Offline.DownloadState.Stopped ? 1000 : 0;
        int failureReason = item.getState() == Offline.DownloadState.Failed ? 1 : 0;
        // A fresh DownloadProgress holds only the byte count and percentage taken from the item.
        DownloadProgress progress = new DownloadProgress();
        progress.bytesDownloaded = item.getBytesDownloaded();
        progress.percentDownloaded = item.getPercentDownloaded();
        // The arguments follow the constructor order: request, state, start, update, length, stop
        // reason, failure reason, progress.
        return new Download(downloadRequest, state, startTimeMs, updateTimeMs, contentLength, stopReason, failureReason, progress);
    }
}
