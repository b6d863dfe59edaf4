/*
 * Wraps a ResponseBody by copying all of its bytes into an in-memory okio Buffer and closing the
 * original, then serves each later read from a fresh copy.
 */
package app.network2;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

// Reads the whole body into memory so that it can be read more than once
public final class CachedResponseBody extends ResponseBody {

    public final long length;
    public final MediaType contentType;
    public final Buffer buffer = new Buffer();

    public CachedResponseBody(ResponseBody body) throws IOException {
        this.contentType = body.contentType();
        try {
            // The length is the number of bytes actually read, and the finally block closes the
            // original even when reading fails.
            this.length = body.source().readAll(buffer);
        } finally {
            body.close();
        }
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public long contentLength() {
        return length;
    }

    @Override
    public BufferedSource source() {
        return buffer.clone();
    }

}
