/*
 * Wraps another okio sink so that the first IOException from write, flush or close goes to the
 * onError callback instead of reaching the caller. That failure sets failed, and from then on
 * close and flush return at once. After a failure write drains and discards the incoming bytes.
 * onError therefore runs at most once while failed stays set.
 */
package cache;

import java.io.EOFException;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import app.functions.Function1;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

public class FaultTolerantSink extends ForwardingSink {
    /**
     * Public and never reset by this class.
     */
    public boolean failed;
    public final Function1<IOException, Unit> onError;

    public FaultTolerantSink(Sink delegate, Function1<? super IOException, Unit> onError) {
        super(delegate);
        this.onError = (Function1<IOException, Unit>) onError;
    }

    @Override // okio.ForwardingSink, okio.Sink, java.io.Closeable, java.lang.AutoCloseable
    public void close() {
        if (this.failed) {
            return;
        }
        try {
            super.close();
        } catch (IOException e) {
            this.failed = true;
            this.onError.invoke(e);
        }
    }

    @Override // okio.ForwardingSink, okio.Sink, java.io.Flushable
    public void flush() {
        if (this.failed) {
            return;
        }
        try {
            super.flush();
        } catch (IOException e) {
            this.failed = true;
            this.onError.invoke(e);
        }
    }

    @Override // okio.ForwardingSink, okio.Sink
    public void write(Buffer source, long byteCount) throws EOFException {
        Intrinsics.checkNotNullParameter(source, "source");
        if (this.failed) {
            // Skipping the bytes keeps the caller's buffer draining as if the write had succeeded.
            // Skip throws EOFException if source holds fewer than byteCount bytes.
            source.skip(byteCount);
            return;
        }
        try {
            super.write(source, byteCount);
        } catch (IOException e) {
            this.failed = true;
            this.onError.invoke(e);
        }
    }
}
