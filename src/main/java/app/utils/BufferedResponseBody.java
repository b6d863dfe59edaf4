/*
 * Drains an OkHttp response body into memory once so it can be read repeatedly. The constructor
 * copies the bytes and closes the original, and each source() call hands out a separate copy of
 * the stored bytes.
 */
package app.utils;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

public final class BufferedResponseBody extends ResponseBody {

	public final okio.Buffer buffer;
	public final MediaType contentType;
	public final long length;

	public BufferedResponseBody(ResponseBody response) throws IOException {
		this.buffer = new okio.Buffer();
		this.contentType = response.contentType();
		try {
			this.length = response.source().readAll(this.buffer);
		} finally {
			// Runs even when readAll throws, so the original response is released before the
			// exception leaves the constructor.
			response.close();
		}
	}

	@Override
	public long contentLength() {
		return this.length;
	}

	@Override
	public MediaType contentType() {
		return this.contentType;
	}

	@Override
	public okio.BufferedSource source() {
		// Cloning gives each caller its own read position, so consuming one source leaves the
		// bytes intact for the next.
		return this.buffer.clone();
	}
}
