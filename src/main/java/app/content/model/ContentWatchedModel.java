/*
 * Gson-mapped flag telling whether content was watched, read from the watched key, with value
 * equality on that one boolean.
 */
package app.content.model;

import com.google.gson.annotations.SerializedName;

public final class ContentWatchedModel {
    public static final Companion COMPANION = new Companion(null);
    /**
     * Mask 1 forces the false default, so this shared instance always reports not watched.
     */
    public static final ContentWatchedModel EMPTY = new ContentWatchedModel(false, 1);

    @SerializedName("watched")
    private final boolean watched;

    public final boolean getWatched() {
        return this.watched;
    }

    public ContentWatchedModel() {
        this(false, 1);
    }

    // Bit 0 of the mask selects the default value (false) instead of the argument.
    public ContentWatchedModel(boolean watched, int mask) {
        // For example, (true, 1) stores false because 1 & 1 is nonzero, while (true, 0) stores
        // true.
        this.watched = (mask & 1) != 0 ? false : watched;
    }

    public String toString() {
        return com.yandex.music.sdk.helper.foreground.core.b_2.a("ContentWatchedModel(watched=", this.watched, ")");
    }

    /**
     * The hash is 1 for true and 0 for false; the second check is reached only when the value is
     * false.
     */
    public int hashCode() {
        boolean value = this.watched;
        if (value) {
            return 1;
        }
        return value ? 1 : 0;
    }

    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof ContentWatchedModel) && this.watched == ((ContentWatchedModel) obj).watched);
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }
}
