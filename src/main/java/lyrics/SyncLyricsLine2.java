/*
 * One timed lyrics line: a non-null text and its long time value, compared and hashed by both
 * fields.
 */
package lyrics;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilderFactory;

public final class SyncLyricsLine2 {

    public final long time;
    public final String line;

    public SyncLyricsLine2(long time, String line) {
        // A null line fails here, so hashCode can call line.hashCode() without a check.
        Intrinsics.checkNotNullParameter(line, "line");
        this.time = time;
        this.line = line;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SyncLyricsLine2)) {
            return false;
        }
        SyncLyricsLine2 other = (SyncLyricsLine2) o;
        return time == other.time && Intrinsics.areEqual(line, other.line);
    }

    public int hashCode() {
        long timeHash = time;
        // Example: time 1000 and line "a" give 1000 × 31 + 97 = 31097; the time is first folded to
        // 32 bits as in Long.hashCode.
        return (((int) (timeHash ^ (timeHash >>> 32))) * 31) + line.hashCode();
    }

    public String toString() {
        StringBuilder builder = StringBuilderFactory.create("SyncLyricsLine(time=");
        builder.append(time);
        builder.append(", line=");
        return androidx.constraintlayout.core.motion.a_2.a(builder, line, ')');
    }
}
