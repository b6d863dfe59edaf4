/*
 * Immutable value pairing a message's data string with its origin, both nullable and compared by
 * value.
 */
package app.android.res;

import kotlin.jvm.internal.Intrinsics;

public final class WebMessage {

    public final String data;

    public final String origin;


    public WebMessage(final String data, final String origin) {
        this.data = data;
        this.origin = origin;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof WebMessage)) return false;

        final WebMessage that = (WebMessage) other;

        if (!Intrinsics.areEqual(data, that.data)) return false;
        return Intrinsics.areEqual(origin, that.origin);
    }

    @Override
    public int hashCode() {
        // A null field counts as 0, so data null with origin "x" hashes to 31·0 + 120 = 120.
        int result = data == null ? 0 : data.hashCode();
        result = 31 * result + (origin == null ? 0 : origin.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "WebMessage(data=" + data + ", origin=" + origin + ")";
    }
}
