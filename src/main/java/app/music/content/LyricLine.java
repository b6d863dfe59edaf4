/*
 * Models the entries of a lyrics list, each carrying a time in milliseconds. An entry is a timed
 * text line, a song-info entry holding the major and the writers, or the shared empty entry. Song
 * info reports the largest long as its time and the empty entry reports zero. Ordering by
 * getTimeMillis therefore puts the empty entry no later than any non-negative timed line, and song
 * info after all of them.
 */
package app.music.content;

import com.yandex.music.sdk.api.media.data.Major;

import java.util.List;

public abstract class LyricLine {
    public abstract long getTimeMillis();

    public LyricLine() {
    }

    public static final class SongInfo extends LyricLine {
        public final Major major;
        /**
         * Always Long.MAX_VALUE, set by the constructor, and therefore left out of equals and
         * hashCode.
         */
        public final long timeMillis;
        /**
         * May be null: hashCode counts a null list as 0, and equals treats two null lists as
         * equal.
         */
        public final List<String> writers;

        public SongInfo(Major major, List<String> writers) {
            super();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(major, "major");
            this.major = major;
            this.writers = writers;
            this.timeMillis = Long.MAX_VALUE;
        }

        @Override
        public final long getTimeMillis() {
            return this.timeMillis;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SongInfo)) {
                return false;
            }
            SongInfo songInfo = (SongInfo) other;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.major, songInfo.major) || !kotlin.jvm.internal.Intrinsics.areEqual(this.writers, songInfo.writers)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            int hashCode = this.major.hashCode();
            List<String> list = this.writers;
            return (hashCode * 31) + (list == null ? 0 : list.hashCode());
        }

        public final String toString() {
            Major major = this.major;
            List<String> list = this.writers;
            return "SongInfo(major=" + major + ", writers=" + list + ")";
        }
    }

    public static final class TimedLine extends LyricLine {
        public final String line;
        public final long timeMillis;

        public TimedLine(long timeMillis, String line) {
            super();
            // Line text must be non-null, since hashCode dereferences it; the time may be any
            // long, including negative values.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(line, "line");
            this.timeMillis = timeMillis;
            this.line = line;
        }

        @Override
        public final long getTimeMillis() {
            return this.timeMillis;
        }

        public final String getText() {
            return this.line;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TimedLine)) {
                return false;
            }
            TimedLine line = (TimedLine) other;
            if (this.timeMillis != line.timeMillis || !kotlin.jvm.internal.Intrinsics.areEqual(this.line, line.line)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            long j = this.timeMillis;
            // Folds the 64-bit time into an int the way Long.hashCode does, XORing the high and
            // low halves, then mixes in the text.
            return (((int) (j ^ (j >>> 32))) * 31) + this.line.hashCode();
        }

        public final String toString() {
            long j = this.timeMillis;
            String str = this.line;
            return "Line(timeMillis=" + j + ", line=" + str + ")";
        }
    }

    public static final class EmptyLine extends LyricLine {
        /**
         * Shared instance; EmptyLine does not override equals, so comparison is by identity and
         * any separately constructed EmptyLine differs from EMPTY.
         */
        public static final EmptyLine EMPTY = new EmptyLine();

        public EmptyLine() {
            super();
        }

        @Override
        public final long getTimeMillis() {
            return 0L;
        }
    }
}
