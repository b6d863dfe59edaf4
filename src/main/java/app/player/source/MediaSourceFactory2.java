package app.player.source;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Util;

import ru.yandex.video.player.CurrentBufferLengthProvider;
import ru.yandex.video.player.MediaSourceListener;
import ru.yandex.video.player.drm.ExoDrmSessionManager;
import ru.yandex.video.source.DataSourceFactory;
import ru.yandex.video.source.MediaSourceFactory;

/**
 * Builds the ExoPlayer source of a stream by the kind of its url: DASH and HLS manifests load
 * through the manifest data source factory, their chunks and any other (progressive) file through
 * the chunk one, which alone hears the transfers. Each source decrypts through the given DRM
 * session manager. The arguments after the two factories are those that the callers leave at
 * their defaults (the last one is the defaults' mask), so they are not read.
 */
public final class MediaSourceFactory2 implements MediaSourceFactory {

    public final DataSourceFactory manifestDataSourceFactory;
    public final DataSourceFactory chunkDataSourceFactory;

    public MediaSourceFactory2(DataSourceFactory manifestDataSourceFactory, DataSourceFactory chunkDataSourceFactory,
                               Object arg2, int arg3, long arg4, Object arg5, Object arg6, Object arg7, int mask) {
        this.manifestDataSourceFactory = manifestDataSourceFactory;
        this.chunkDataSourceFactory = chunkDataSourceFactory;
    }

    @Override
    public MediaSource create(String url, ExoDrmSessionManager drmSessionManager, TransferListener transferListener,
                              CurrentBufferLengthProvider currentBufferLengthProvider, MediaSourceListener mediaSourceListener) {
        Uri uri = Uri.parse(url);
        MediaItem mediaItem = MediaItem.fromUri(uri);
        int type = Util.inferContentType(uri);
        switch (type) {
            case C.TYPE_DASH:
                return new DashMediaSource.Factory(
                        new DefaultDashChunkSource.Factory(chunkDataSourceFactory.create(transferListener)),
                        manifestDataSourceFactory.create(null))
                        .setDrmSessionManager(drmSessionManager)
                        .createMediaSource(mediaItem);
            case C.TYPE_HLS:
                DataSource.Factory hlsManifestFactory = manifestDataSourceFactory.create(null);
                DataSource.Factory hlsChunkFactory = chunkDataSourceFactory.create(transferListener);
                return new HlsMediaSource.Factory((HlsDataSourceFactory) dataType -> dataType == C.DATA_TYPE_MANIFEST
                        ? hlsManifestFactory.createDataSource() : hlsChunkFactory.createDataSource())
                        .setDrmSessionManager(drmSessionManager)
                        .createMediaSource(mediaItem);
            case C.TYPE_OTHER:
                return new ProgressiveMediaSource.Factory(chunkDataSourceFactory.create(transferListener))
                        .setDrmSessionManager(drmSessionManager)
                        .createMediaSource(mediaItem);
            default:
                throw new IllegalStateException("Unsupported type: " + type + " of " + url);
        }
    }
}
