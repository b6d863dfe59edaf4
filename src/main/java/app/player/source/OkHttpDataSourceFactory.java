/*
 * Creates HTTP data source factories that share one OkHttp client. Each factory is wrapped in
 * SessionHeaderDataSourceFactory, so its requests carry the stream session header.
 */
package app.player.source;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.CacheControl;
import okhttp3.OkHttpClient;

import ru.yandex.video.source.DataSourceFactory;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

public final class OkHttpDataSourceFactory implements DataSourceFactory {

    public final OkHttpClient okHttpClient;

    public OkHttpDataSourceFactory(OkHttpClient okHttpClient) {
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        this.okHttpClient = okHttpClient;
    }

    @NonNull
    @Override
    public DataSource.Factory create(@Nullable TransferListener p0) {
        b1.a_2.a_3 factory = new b1.a_2.a_3(okHttpClient);
        factory.c = null;
        factory.d = p0;
        // This CacheControl asks for neither cached responses nor storing of responses.
        factory.e = new CacheControl.Builder()
                .noCache()
                .noStore()
                .build();
        // Each call returns a new wrapper, so every returned factory keeps its own session id.
        return new SessionHeaderDataSourceFactory(factory);
    }

    public OkHttpDataSourceFactory(OkHttpClient client, int i) {
        // Bit 0 of the mask asks for a newly built default client
        this((i & 1) != 0 ? new OkHttpClient.Builder().build() : client);
    }
}
