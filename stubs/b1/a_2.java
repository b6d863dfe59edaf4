/*
 * An HTTP data source over OkHttp that sends a GET for each DataSpec and reads until the range or
 * the body ends. Unlike ExoPlayer's OkHttp data source, open here ignores three things in the
 * spec: its HTTP method, its body, and its gzip flag. ExoPlayer's version sends the spec's method
 * and body, and asks for Accept-Encoding: identity when the gzip flag is unset.
 */
package b1;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Replacement for ExoPlayer's OkHttp data source (its OkHttp extension is not served by the
 * registries), under the name the tree calls it by: a data source that reads an http(s) uri
 * through OkHttp, from the spec's position for its length, with the factory's user agent, cache
 * control and request properties. A response outside 2xx fails as ExoPlayer's InvalidResponseCodeException.
 */
public class a_2 extends BaseDataSource implements HttpDataSource {

    /** The factory; c is the user agent, d the transfer listener, e the cache control. */
    public static final class a_3 implements HttpDataSource.Factory {
        public final Call.Factory callFactory;
        private final HttpDataSource.RequestProperties defaultRequestProperties = new HttpDataSource.RequestProperties();
        @Nullable public String c;
        @Nullable public TransferListener d;
        @Nullable public CacheControl e;

        public a_3(Call.Factory callFactory) {
            this.callFactory = callFactory;
        }

        @Override
        public a_2 createDataSource() {
            a_2 dataSource = new a_2(callFactory, c, e, defaultRequestProperties.getSnapshot());
            if (d != null) {
                dataSource.addTransferListener(d);
            }
            return dataSource;
        }

        @Override
        public HttpDataSource.RequestProperties getDefaultRequestProperties() {
            return defaultRequestProperties;
        }

        @Override
        public a_3 setDefaultRequestProperties(Map<String, String> defaultRequestProperties) {
            this.defaultRequestProperties.clearAndSet(defaultRequestProperties);
            return this;
        }
    }

    private final Call.Factory callFactory;
    @Nullable private final String userAgent;
    @Nullable private final CacheControl cacheControl;
    private final Map<String, String> requestProperties = new java.util.HashMap<>();
    @Nullable private DataSpec dataSpec;
    @Nullable private Response response;
    @Nullable private InputStream stream;
    private long bytesRemaining;

    public a_2(Call.Factory callFactory, @Nullable String userAgent, @Nullable CacheControl cacheControl,
               Map<String, String> defaultRequestProperties) {
        super(true);
        this.callFactory = callFactory;
        this.userAgent = userAgent;
        this.cacheControl = cacheControl;
        this.requestProperties.putAll(defaultRequestProperties);
    }

    @Override
    public void setRequestProperty(String name, String value) {
        requestProperties.put(name, value);
    }

    @Override
    public void clearRequestProperty(String name) {
        requestProperties.remove(name);
    }

    @Override
    public void clearAllRequestProperties() {
        requestProperties.clear();
    }

    @Override
    public int getResponseCode() {
        return response == null ? -1 : response.code();
    }

    @Override
    public long open(DataSpec dataSpec) throws HttpDataSourceException {
        this.dataSpec = dataSpec;
        transferInitializing(dataSpec);
        Request.Builder request = new Request.Builder().url(dataSpec.uri.toString());
        for (Map.Entry<String, String> property : requestProperties.entrySet()) {
            request.header(property.getKey(), property.getValue());
        }
        for (Map.Entry<String, String> header : dataSpec.httpRequestHeaders.entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        if (dataSpec.position != 0 || dataSpec.length != C.LENGTH_UNSET) {
            String range = "bytes=" + dataSpec.position + "-"
                    + (dataSpec.length != C.LENGTH_UNSET ? String.valueOf(dataSpec.position + dataSpec.length - 1) : "");
            request.header("Range", range);
        }
        if (userAgent != null) {
            request.header("User-Agent", userAgent);
        }
        if (cacheControl != null) {
            request.cacheControl(cacheControl);
        }
        try {
            response = callFactory.newCall(request.build()).execute();
        } catch (IOException e) {
            throw new HttpDataSource.HttpDataSourceException("Unable to connect", e, dataSpec,
                    HttpDataSource.HttpDataSourceException.TYPE_OPEN);
        }
        try {
            if (!response.isSuccessful()) {
                Map<String, List<String>> headers = response.headers().toMultimap();
                int code = response.code();
                String message = response.message();
                byte[] body = response.body() != null ? response.body().bytes() : new byte[0];
                closeResponse();
                throw new HttpDataSource.InvalidResponseCodeException(code, message, headers, dataSpec, body);
            }
            stream = response.body().byteStream();
            long contentLength = response.body().contentLength();
            bytesRemaining = dataSpec.length != C.LENGTH_UNSET ? dataSpec.length
                    : contentLength != -1 ? contentLength : C.LENGTH_UNSET;
            // A server that ignores the range sends the whole resource from its start.
            if (response.code() == 200 && dataSpec.position != 0) {
                long skipped = stream.skip(dataSpec.position);
                if (contentLength != -1 && dataSpec.length == C.LENGTH_UNSET) {
                    bytesRemaining = contentLength - skipped;
                }
            }
        } catch (HttpDataSource.HttpDataSourceException e) {
            throw e;
        } catch (IOException e) {
            closeResponse();
            throw new HttpDataSource.HttpDataSourceException(e, dataSpec, HttpDataSource.HttpDataSourceException.TYPE_OPEN);
        }
        transferStarted(dataSpec);
        return bytesRemaining;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws HttpDataSourceException {
        if (length == 0) {
            return 0;
        }
        if (bytesRemaining == 0) {
            return C.RESULT_END_OF_INPUT;
        }
        int toRead = bytesRemaining == C.LENGTH_UNSET ? length : (int) Math.min(length, bytesRemaining);
        int read;
        try {
            read = stream.read(buffer, offset, toRead);
        } catch (IOException e) {
            throw new HttpDataSource.HttpDataSourceException(e, dataSpec, HttpDataSource.HttpDataSourceException.TYPE_READ);
        }
        if (read == -1) {
            return C.RESULT_END_OF_INPUT;
        }
        if (bytesRemaining != C.LENGTH_UNSET) {
            bytesRemaining -= read;
        }
        bytesTransferred(read);
        return read;
    }

    @Nullable
    @Override
    public Uri getUri() {
        return response == null ? (dataSpec == null ? null : dataSpec.uri) : Uri.parse(response.request().url().toString());
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return response == null ? Collections.emptyMap() : response.headers().toMultimap();
    }

    @Override
    public void close() {
        if (stream != null || response != null) {
            closeResponse();
            transferEnded();
        }
    }

    private void closeResponse() {
        if (response != null) {
            response.close();
        }
        response = null;
        stream = null;
    }
}
