/*
 * Splits each okhttp log message into pieces of at most 2048 characters and writes them, in order,
 * through the current okhttp Platform; one shared INSTANCE is provided.
 */
package app.di5;

import java.util.ArrayList;

import kotlin.collections.SlidingWindowKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import okhttp3.internal.platform.Platform;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ChunkedLogger implements HttpLoggingInterceptor.Logger {
    public static final ChunkedLogger INSTANCE = new ChunkedLogger();

    @Override
    public final void log(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(message, "<this>");
        Intrinsics.checkNotNullParameter(message, "<this>");
        Function1<CharSequence, String> transform = CharSequence::toString;
        Intrinsics.checkNotNullParameter(message, "<this>");
        Intrinsics.checkNotNullParameter(transform, "transform");
        SlidingWindowKt.checkWindowSizeStep(2048, 2048);
        // split the message into chunks of at most 2048 characters
        int length = message.length();
        int chunkCount = length / 2048;
        int remainder = length % 2048 == 0 ? 0 : 1;
        // Capacity rounds up: 5000 characters give 2 + 1 = 3 slots.
        ArrayList<String> chunks = new ArrayList<>(chunkCount + remainder);
        int end;
        // For 5000 characters the pieces are 0–2048, 2048–4096 and 4096–5000; an empty message
        // adds no piece and logs nothing.
        for (int start = 0; start >= 0 && start < length; start = end) {
            // A negative end means start + 2048 overflowed; the cut then falls back to length, and
            // the negative start ends the loop.
            end = start + 2048;
            chunks.add(transform.invoke(message.subSequence(start, end >= 0 && end <= length ? end : length)));
        }
        for (String chunk : chunks) {
            Platform.Companion companion = Platform.Companion;
            // Each piece goes out at level 4 with no throwable.
            companion.get().log(chunk, 4, null);
        }
    }
}
