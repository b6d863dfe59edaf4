/*
 * Holds a lyrics report status as a value object. Equality and hashing depend only on the status
 * string, with two null statuses equal and a null status hashing to 0. toString renders it as
 * LyricsReportResultDto(status=...).
 */
package music.lyrics;

import content.TextUtils2;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilderFactory;

public final class LyricsReportResult {
    /**
     * Starts null from either constructor; only direct assignment to this public field ever sets
     * it.
     */
    public String status = null;

    public LyricsReportResult() {
    }

    // Both arguments are ignored
    public LyricsReportResult(String status, int mask) {
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LyricsReportResult)) {
            return false;
        }
        LyricsReportResult other = (LyricsReportResult) obj;
        return Intrinsics.areEqual(this.status, other.status);
    }

    public int hashCode() {
        String str = this.status;
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    public String toString() {
        return TextUtils2.appendWithSeparator(StringBuilderFactory.create("LyricsReportResultDto(status="), this.status, ')');
    }
}
