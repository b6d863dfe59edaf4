/*
 * Holds lyric download details in five public mutable fields: an Integer id, an external id
 * string, a url string, a writers list and a nested MajorDto. The constructors store nothing, so
 * every field is null until assigned. equals, hashCode and toString cover all five fields in
 * declaration order and delegate to MajorDto and List for the nested values.
 */
package dto;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LyricsDownloadInfoDto {
    public Integer lyricId;
    public String externalLyricId;
    public String url;
    public List<String> writers;
    public MajorDto major;

    public LyricsDownloadInfoDto() {
        this(null, null, null, null, null, 0b11111);
    }

    // The arguments are ignored; all fields keep their null defaults.
    public LyricsDownloadInfoDto(
            Integer lyricId,
            String externalLyricId,
            String url,
            List<String> writers,
            MajorDto major,
            int mask) {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LyricsDownloadInfoDto)) {
            return false;
        }

        LyricsDownloadInfoDto that = (LyricsDownloadInfoDto) o;

        // Null-safe comparisons that stop at the first mismatch; writers compare in order, so the
        // same names in another order are unequal.
        if (!Intrinsics.areEqual(lyricId, that.lyricId)) {
            return false;
        }
        if (!Intrinsics.areEqual(externalLyricId, that.externalLyricId)) {
            return false;
        }
        if (!Intrinsics.areEqual(url, that.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(writers, that.writers)) {
            return false;
        }
        return Intrinsics.areEqual(major, that.major);
    }

    @Override
    public int hashCode() {
        // Example: lyricId 7 with everything else null gives 7, which is then multiplied by 31
        // four times with 0 added each time: 7 × 923521 = 6464647.
        int result = lyricId != null ? lyricId.hashCode() : 0;
        result = 0b11111 * result + (externalLyricId != null ? externalLyricId.hashCode() : 0);
        result = 0b11111 * result + (url != null ? url.hashCode() : 0);
        result = 0b11111 * result + (writers != null ? writers.hashCode() : 0);
        result = 0b11111 * result + (major != null ? major.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "LyricsDownloadInfoDto("
                + "lyricId=" + lyricId
                + ", externalLyricId=" + externalLyricId
                + ", url=" + url
                + ", writers=" + writers
                + ", major=" + major
                + ")";
    }
}
