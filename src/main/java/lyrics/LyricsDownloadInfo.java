/*
 * Immutable value describing a lyrics download: a numeric id, an external id, a URL, the writers
 * and the major info. Equality compares all five fields, hashCode mixes them in declaration order,
 * and toString prints each one.
 */
package lyrics;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import playback2.MajorInfo;

import strings.StringBuilderFactory;

public final class LyricsDownloadInfo {

    public final int downloadId;
    public final String externalId;
    public final String url;
    public final List<String> writers;
    public final MajorInfo major;

    public LyricsDownloadInfo(int downloadId, String externalId, String url, List<String> writers, MajorInfo major) {
        this.downloadId = downloadId;
        this.externalId = externalId;
        this.url = url;
        this.writers = writers;
        this.major = major;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LyricsDownloadInfo)) {
            return false;
        }
        LyricsDownloadInfo other = (LyricsDownloadInfo) o;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so null
        // reference fields compare without throwing.
        return downloadId == other.downloadId
                && Intrinsics.areEqual(externalId, other.externalId)
                && Intrinsics.areEqual(url, other.url)
                && Intrinsics.areEqual(writers, other.writers)
                && Intrinsics.areEqual(major, other.major);
    }

    @Override
    public int hashCode() {
        // Starts from downloadId × 31; for example, id 2 gives 62 before the external id is folded
        // in.
        int hash = downloadId * 31;
        int hash2 = androidx.room.util.c_2.a(externalId, hash, 31);
        int hash3 = androidx.room.util.c_2.a(url, hash2, 31);
        List<String> writers = this.writers;
        // A null writers list contributes 0.
        int hash4 = hash3 + (writers == null ? 0 : writers.hashCode());
        return (hash4 * 31) + major.hashCode();
    }

    @Override
    public String toString() {
        // The label printed for downloadId is "id".
        StringBuilder builder = StringBuilderFactory.create("LyricsDownloadInfo(id=");
        builder.append(downloadId);
        builder.append(", externalId=");
        builder.append(externalId);
        builder.append(", url=");
        builder.append(url);
        builder.append(", writers=");
        builder.append(writers);
        builder.append(", major=");
        builder.append(major);
        builder.append(')');
        return builder.toString();
    }
}
