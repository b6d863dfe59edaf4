/*
 * Builds, for each transfer listener, a caching ExoPlayer data source factory. Reads are served
 * from files in the given cache, and misses go upstream through an OkHttp-backed HTTP factory
 * wrapped in UpstreamDataSourceFactory. Fetched data is written back into the same cache through a
 * chunked cache sink.
 */
package app.player.source;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;

import cachesource.UpstreamDataSourceFactory;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.CacheControl;
import okhttp3.OkHttpClient;

import ru.yandex.video.source.DataSourceFactory;

import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

public final class CachedDataSourceFactory implements DataSourceFactory {
    @SuppressWarnings("UnstableApiUsage")
    public final Cache cache;
    public final OkHttpClient okHttpClient;

    @SuppressWarnings("UnstableApiUsage")
    public CachedDataSourceFactory(@NonNull Cache cache, @NonNull OkHttpClient okHttpClient) {
        Intrinsics.checkNotNullParameter(cache, "cache");
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        this.cache = cache;
        this.okHttpClient = okHttpClient;
    }

    @NonNull
    @Override
    public CacheDataSource.Factory create(@Nullable TransferListener p0) {
        // The CacheControl built here forbids both using cached HTTP responses and storing them.
        b1.b_2 httpDataSourceFactory = new b1.b_2(okHttpClient, null, p0, new CacheControl.Builder()
                .noCache()
                .noStore()
                .build());
        CacheDataSource.Factory factory = new CacheDataSource.Factory();
        factory.setCache(cache);
        factory.setUpstreamDataSourceFactory(new UpstreamDataSourceFactory(this, httpDataSourceFactory));
        factory.setCacheReadDataSourceFactory(new FileDataSource.Factory());
        CacheDataSink.Factory cacheSinkFactory = new CacheDataSink.Factory();
        cacheSinkFactory.setCache(cache);
        // Writes are buffered 20480 bytes at a time, and cache files are split at 5242880 bytes (5
        // MiB). For example, a 12 MiB stream is stored as fragments of 5, 5 and 2 MiB.
        cacheSinkFactory.setBufferSize(20 * 1024);
        cacheSinkFactory.setFragmentSize(5 * 1024L * 1024L);
        factory.setCacheWriteDataSinkFactory(cacheSinkFactory);
        // FLAG_BLOCK_ON_CACHE makes a read wait when the needed cache span is locked.
        // FLAG_IGNORE_CACHE_ON_ERROR makes the request bypass the cache after a cache error.
        factory.setFlags(CacheDataSource.FLAG_BLOCK_ON_CACHE | CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
        return factory;
    }
}
