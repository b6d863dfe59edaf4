/*
 * Wraps an HTTP data source factory so that a stream session id carries from one request to the
 * next. On the first read after open, each source it creates copies the X-Strm-Session response
 * header into the factory's shared sessionId. On open, each source adds that id as a request
 * header, so an id from one response goes with the later requests of every source of the same
 * factory. Both steps apply only when the type inferred from the URI is 0. All other calls go
 * straight to the upstream HTTP source.
 */
package app.player.source;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cachestate.CachedContentAware;

import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Util;

import java.util.List;
import java.util.Map;


import kotlin.jvm.internal.Intrinsics;

import ru.yandex.video.player.tracks.TrackType;

import tracks.TrackTypeAware;


public final class SessionHeaderDataSourceFactory
        implements DataSource.Factory, TrackTypeAware {
    @NonNull
    public final HttpDataSource.Factory dataSourceFactory;
    /**
     * Shared by all sources of this factory. It stays null until a response carries the header,
     * then holds the latest id received.
     */
    @Nullable
    public String sessionId = null;

    public SessionHeaderDataSourceFactory(@NonNull HttpDataSource.Factory dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }

    @NonNull
    @Override
    public DataSource createDataSource() {
        HttpDataSource dataSource = dataSourceFactory.createDataSource();
        Intrinsics.checkNotNullExpressionValue(dataSource, "dataSourceFactory.createDataSource()");
        return new SessionHeaderDataSource(dataSource);
    }

    @Override
    public void setTrackType(@NonNull TrackType trackType) {
        Intrinsics.checkNotNullParameter(trackType, "trackType");
        HttpDataSource.Factory upstream = dataSourceFactory;
        // The track type is passed on only if the upstream factory accepts one; otherwise it is
        // dropped.
        TrackTypeAware tracker = (upstream instanceof TrackTypeAware) ? (TrackTypeAware) upstream : null;
        if (tracker != null) tracker.setTrackType(trackType);
    }

    /**
     * An inner, non-static class, so it can read and write the factory's sessionId.
     */
    public final class SessionHeaderDataSource implements HttpDataSource, CachedContentAware {
        /**
         * Set by every open, so the response header is read once per opened request.
         */
        public boolean sessionPending = true;
        public final HttpDataSource upstream;

        public SessionHeaderDataSource(HttpDataSource upstream) {
            this.upstream = upstream;
        }

        @Override
        public int read(byte[] target, int offset, int length) throws HttpDataSourceException {
            Intrinsics.checkNotNullParameter(target, "target");
            // On the first read after opening, remember the session header of the response
            if (sessionPending) {
                Uri uri = getUri();
                // With no URI yet, the flag stays set and a later read tries again.
                if (uri != null) {
                    if (Util.inferContentType(uri, null) == 0) {
                        List<String> receivedSessionId = getResponseHeaders().get("X-Strm-Session");
                        if (receivedSessionId != null) {
                            String joinToString = String.join(", ", receivedSessionId);
                            // Several header values are joined with a comma and space; for
                            // example, values a and b give "a, b".
                            if (joinToString != null) SessionHeaderDataSourceFactory.this.sessionId = joinToString;
                        }
                    }
                    // Cleared even when the type is not 0 or the header is absent, so the check
                    // runs only once per open.
                    sessionPending = false;
                }
            }
            return upstream.read(target, offset, length);
        }

        @Override
        public boolean hasCachedContent() {
            CachedContentAware sourceWithCachedContent = null;
            HttpDataSource upstream = this.upstream;
            // An upstream source without CachedContentAware counts as having no cached content.
            CachedContentAware cacheAware = upstream instanceof CachedContentAware ? (CachedContentAware) upstream : null;
            if (cacheAware != null) sourceWithCachedContent = cacheAware;
            return sourceWithCachedContent != null && sourceWithCachedContent.hasCachedContent();
        }

        @Override
        public void addTransferListener(@NonNull TransferListener p0) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            upstream.addTransferListener(p0);
        }

        @Override
        @Nullable
        public Uri getUri() {
            return upstream.getUri();
        }

        @Override
        public void close() throws HttpDataSourceException {
            upstream.close();
        }

        @Override
        public long open(@NonNull DataSpec dataSpec) throws HttpDataSourceException {
            Intrinsics.checkNotNullParameter(dataSpec, "dataSpec");
            // Reset so the first read of this new request picks up the session header again.
            sessionPending = true;
            DataSpec modifiedDataSpec = dataSpec;
            // Send the remembered session header with the request
            if (Util.inferContentType(modifiedDataSpec.uri, null) == 0) {
                // Until some response has supplied an id, requests go out unchanged.
                if (sessionId != null) {
                    DataSpec.Builder mutableDataSpec = dataSpec.buildUpon();
                    Map<String, String> httpRequestHeaders = dataSpec.httpRequestHeaders;
                    Intrinsics.checkNotNullExpressionValue(httpRequestHeaders, "httpRequestHeaders");
                    // The headers are copied into a new map so the caller's DataSpec stays as it
                    // was. An existing X-Strm-Session entry is overwritten by the remembered id.
                    Map<String, String> mutableHttpRequestHeaders = new java.util.LinkedHashMap<>(httpRequestHeaders);
                    mutableHttpRequestHeaders.put("X-Strm-Session", SessionHeaderDataSourceFactory.this.sessionId);
                    mutableDataSpec.setHttpRequestHeaders(mutableHttpRequestHeaders);
                    modifiedDataSpec = mutableDataSpec.build();
                }
            }
            return upstream.open(modifiedDataSpec);
        }

        @NonNull
        @Override
        public Map<String, List<String>> getResponseHeaders() {
            return upstream.getResponseHeaders();
        }

        @Override
        public void setRequestProperty(@NonNull String name, @NonNull String value) {
            upstream.setRequestProperty(name, value);
        }

        @Override
        public void clearRequestProperty(@NonNull String name) {
            upstream.clearRequestProperty(name);
        }

        @Override
        public void clearAllRequestProperties() {
            upstream.clearAllRequestProperties();
        }

        @Override
        public int getResponseCode() {
            return upstream.getResponseCode();
        }
    }
}
