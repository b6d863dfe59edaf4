package app.player.source;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;

import cachesource.UpstreamDataSourceFactory;

import compare.g_2;

import okhttp3.CacheControl;
import okhttp3.OkHttpClient;

import ru.yandex.video.source.DataSourceFactory;

import u2.l_2;

public final class CachedDataSourceFactory implements DataSourceFactory {
    @SuppressWarnings("UnstableApiUsage")
    public final Cache cache;
    public final OkHttpClient okHttpClient;

    @SuppressWarnings("UnstableApiUsage")
    public CachedDataSourceFactory(@NonNull Cache cache, @NonNull OkHttpClient okHttpClient) {
        g_2.f(cache, "cache");
        g_2.f(okHttpClient, "okHttpClient");
        this.cache = cache;
        this.okHttpClient = okHttpClient;
    }

    @NonNull
    @Override
    public com.google.android.exoplayer2.upstream.d_2.a_2 create(@Nullable l_2 p0) {
        // The no-cache and no-store settings keep OkHttp's own HTTP cache from serving or storing
        // these responses.
        b1.b_2 httpDataSourceFactory = new b1.b_2(okHttpClient, null, p0, new CacheControl.Builder()
                .noCache()
                .noStore()
                .build());
        com.google.android.exoplayer2.upstream.cache.a_2.c_2 factory = new com.google.android.exoplayer2.upstream.cache.a_2.c_2();
        factory.a = cache;
        // Network reads go through UpstreamDataSourceFactory, which gets this factory as well as
        // the HTTP factory.
        factory.f = new UpstreamDataSourceFactory(this, httpDataSourceFactory);
        factory.b = new FileDataSource.a_2();
        CacheDataSink.a_2 cacheSinkFactory = new CacheDataSink.a_2();
        cacheSinkFactory.a = cache;
        // 20 * 1024 = 20,480.
        cacheSinkFactory.c = 20 * 1024;
        // 5 * 1024 * 1024 = 5,242,880 (5 MiB). The L suffixes make this product long arithmetic.
        cacheSinkFactory.b = 5 * 1024L * 1024L;
        factory.c = cacheSinkFactory;
        factory.e = false;
        factory.g = 3;
        return factory;
    }
}
