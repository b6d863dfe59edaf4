/*
 * Holds the result of a synced lyrics lookup as lyrics, a no-lyrics flag and an error type. A
 * bitmask constructor picks which arguments fall back to defaults. The other two constructors
 * route into it with masks 0 and 7.
 */
package contentcontrol.state;

import com.yandex.music.sdk.contentcontrol.ContentControlEventListener;

import java.util.Objects;

import lyrics.SyncLyrics2;

public final class SyncLyricsOrError {

    public final SyncLyrics2 syncLyrics;

    public final boolean noLyrics;

    public final ContentControlEventListener.ErrorType error;

    public SyncLyricsOrError(SyncLyrics2 syncLyrics, boolean noLyrics, ContentControlEventListener.ErrorType error, int defaults) {
        // Each set bit of defaults replaces the matching argument with its default value.
        this.syncLyrics = (defaults & 1) != 0 ? null : syncLyrics;
        this.noLyrics = (defaults & 2) != 0 ? false : noLyrics;
        this.error = (defaults & 4) != 0 ? null : error;
    }

    public SyncLyricsOrError(SyncLyrics2 syncLyrics, boolean noLyrics, ContentControlEventListener.ErrorType error) {
        // A mask of 0 keeps every argument as passed.
        this(syncLyrics, noLyrics, error, 0);
    }

    public SyncLyricsOrError() {
        // Mask 7 sets all three bits, so every field takes its default whatever the arguments are.
        this(null, false, null, 7);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof SyncLyricsOrError))
            return false;
        SyncLyricsOrError that = (SyncLyricsOrError) o;
        return Objects.equals(syncLyrics, that.syncLyrics) && noLyrics == that.noLyrics && error == that.error;
    }

    @Override
    public int hashCode() {
        int result = syncLyrics == null ? 0 : syncLyrics.hashCode();
        // The flag adds 1 or 0, so two instances that differ only in noLyrics hash differently.
        result = 31 * result + (noLyrics ? 1 : 0);
        result = 31 * result + (error == null ? 0 : error.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("SyncLyricsOrError(syncLyrics=");
        sb.append(syncLyrics);
        sb.append(", noLyrics=");
        sb.append(noLyrics);
        sb.append(", error=");
        sb.append(error);
        sb.append(')');
        return sb.toString();
    }
}
