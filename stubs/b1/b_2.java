package b1;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.util.Map;

import okhttp3.CacheControl;
import okhttp3.Call;

/**
 * Replacement for the OkHttp extension's older factory form (see a_2): the user agent, transfer
 * listener and cache control given at once to the factory a_2.a_3.
 */
public final class b_2 implements HttpDataSource.Factory {
    private final a_2.a_3 factory;

    public b_2(Call.Factory callFactory, @Nullable String userAgent, @Nullable TransferListener listener,
               @Nullable CacheControl cacheControl) {
        factory = new a_2.a_3(callFactory);
        factory.c = userAgent;
        factory.d = listener;
        factory.e = cacheControl;
    }

    @Override
    public a_2 createDataSource() {
        return factory.createDataSource();
    }

    @Override
    public HttpDataSource.RequestProperties getDefaultRequestProperties() {
        return factory.getDefaultRequestProperties();
    }

    @Override
    public b_2 setDefaultRequestProperties(Map<String, String> defaultRequestProperties) {
        factory.setDefaultRequestProperties(defaultRequestProperties);
        return this;
    }
}
