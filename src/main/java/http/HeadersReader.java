/*
 * Reads one header block line by line from an okio source until the first empty line. Every line
 * is charged against a single headerLimit budget shared across calls, so an oversized block fails
 * rather than reading on without bound.
 */
package http;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Headers;

import okio.BufferedSource;

public final class HeadersReader {

    public final BufferedSource source;
    // Number of header bytes that may still be read.
    public long headerLimit = 262144;

    public HeadersReader(BufferedSource source) {
        Intrinsics.checkNotNullParameter(source, "source");
        this.source = source;
    }

    public final String readLine() throws IOException {
        // readUtf8LineStrict throws if no line end appears within the remaining limit; e.g. after
        // lines totalling 100 characters only 262044 remain for the rest of the block.
        String line = this.source.readUtf8LineStrict(this.headerLimit);
        long limit = this.headerLimit;
        this.headerLimit = limit - ((long) line.length());
        return line;
    }

    public final Headers readHeaders() throws IOException {
        Headers.Builder builder = new Headers.Builder();
        while (true) {
            String readLine = readLine();
            if (readLine.length() == 0) {
                return builder.build();
            }
            builder.addLenient$okhttp(readLine);
        }
    }
}
