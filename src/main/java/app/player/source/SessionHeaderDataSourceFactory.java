package app.player.source;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cachestate.CachedContentAware;

import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.f_2;
import com.google.android.exoplayer2.util.Util;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.v_2;

import compare.g_2;

import ru.yandex.video.player.tracks.TrackType;

import tracks.TrackTypeAware;

import u2.l_2;

/**
 * Every data source created by this factory shares one sessionId. An id captured from one response
 * is sent on later requests from any of these sources.
 */
public final class SessionHeaderDataSourceFactory
        implements com.google.android.exoplayer2.upstream.d_2.a_2, TrackTypeAware {
    @NonNull
    public final HttpDataSource.b_2 dataSourceFactory;
    @Nullable
    public String sessionId = null;

    public SessionHeaderDataSourceFactory(@NonNull HttpDataSource.b_2 dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }

    @NonNull
    @Override
    public com.google.android.exoplayer2.upstream.d_2 a() {
        HttpDataSource dataSource = dataSourceFactory.a();
        g_2.e(dataSource, "dataSourceFactory.createDataSource()");
        return new SessionHeaderDataSource(dataSource);
    }

    @Override
    public void setTrackType(@NonNull TrackType trackType) {
        g_2.f(trackType, "trackType");
        HttpDataSource.b_2 upstream = dataSourceFactory;
        // Forwarded only when the upstream factory implements TrackTypeAware. Otherwise the call
        // is ignored.
        TrackTypeAware tracker = (upstream instanceof TrackTypeAware) ? (TrackTypeAware) upstream : null;
        if (tracker != null) tracker.setTrackType(trackType);
    }

    public final class SessionHeaderDataSource implements HttpDataSource, CachedContentAware {
        /**
         * Set on every open and cleared by the first read that finds a URI, so each response is
         * checked once.
         */
        public boolean sessionPending = true;
        public final HttpDataSource upstream;

        public SessionHeaderDataSource(HttpDataSource upstream) {
            this.upstream = upstream;
        }

        @Override
        public int read(byte[] target, int offset, int length) throws HttpDataSourceException {
            g_2.f(target, "target");
            // On the first read after opening, remember the session header of the response
            if (sessionPending) {
                Uri uri = p();
                // With no URI yet, the check stays pending and runs again on the next read.
                if (uri != null) {
                    if (Util.inferContentType(uri, null) == 0) {
                        List<String> receivedSessionId = a().get("X-Strm-Session");
                        if (receivedSessionId != null) {
                            String joinToString = CollectionsKt.a1(receivedSessionId, null, null, null, 0, null, null, 63);
                            // All header values are joined into one string. When the header is
                            // absent, the previous id is kept.
                            if (joinToString != null) SessionHeaderDataSourceFactory.this.sessionId = joinToString;
                        }
                    }
                    // Cleared even when the content type or header did not match, so later reads
                    // skip the check.
                    sessionPending = false;
                }
            }
            return upstream.read(target, offset, length);
        }

        @Override
        public boolean hasCachedContent() {
            CachedContentAware sourceWithCachedContent = null;
            HttpDataSource upstream = this.upstream;
            CachedContentAware cacheAware = upstream instanceof CachedContentAware ? (CachedContentAware) upstream : null;
            if (cacheAware != null) sourceWithCachedContent = cacheAware;
            // False when the upstream does not implement CachedContentAware.
            return sourceWithCachedContent != null && sourceWithCachedContent.hasCachedContent();
        }

        @Override
        public void q(@NonNull l_2 p0) {
            g_2.f(p0, "p0");
            upstream.q(p0);
        }

        @Override
        @Nullable
        public Uri p() {
            return upstream.p();
        }

        @Override
        public void close() throws HttpDataSourceException {
            upstream.close();
        }

        @Override
        public long c(@NonNull f_2 dataSpec) throws HttpDataSourceException {
            g_2.f(dataSpec, "dataSpec");
            // Each new open may take a fresh id from its response.
            sessionPending = true;
            f_2 modifiedDataSpec = dataSpec;
            // Send the remembered session header with the request
            if (Util.inferContentType(modifiedDataSpec.a_6, null) == 0) {
                // The first request goes without the header, because only a response can supply
                // the id.
                if (sessionId != null) {
                    f_2.b_2 mutableDataSpec = dataSpec.a();
                    Map<String, String> httpRequestHeaders = dataSpec.e;
                    g_2.e(httpRequestHeaders, "httpRequestHeaders");
                    // Headers are put into a new map, and a rebuilt spec carries them, so the
                    // caller's spec is left unchanged. Any existing session header value is
                    // overwritten.
                    Map mutableHttpRequestHeaders = v_2.a0(httpRequestHeaders);
                    mutableHttpRequestHeaders.put("X-Strm-Session", SessionHeaderDataSourceFactory.this.sessionId);
                    mutableDataSpec.e = mutableHttpRequestHeaders;
                    modifiedDataSpec = mutableDataSpec.a();
                }
            }
            return upstream.c(modifiedDataSpec);
        }

        @NonNull
        @Override
        public Map<String, List<String>> a() {
            return upstream.a();
        }
    }
}
