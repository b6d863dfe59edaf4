/*
 * Immutable value holding a track's time-synced lyrics: track info, lyric id, external lyrics id,
 * major info, writers, format and the list of SyncLyricsLine2 entries. Equality compares every
 * field, with format matched by reference. hashCode folds the fields in the same order with a
 * multiplier of 31. toString labels the object SyncLyrics.
 */
package lyrics;

import androidx.room.util.d_2;

import com.yandex.music.sdk.lyrics.LyricsFormat;
import com.yandex.music.sdk.lyrics.LyricsReportBundle;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import playback2.MajorInfo;

import strings.StringBuilderFactory;

public final class SyncLyrics2 {

    public final LyricsReportBundle.TrackInfo trackInfo;
    public final int lyricId;

    public final String externalLyricsId;
    public final MajorInfo major;
    public final List<String> writers;
    public final LyricsFormat format;
    public final List<SyncLyricsLine2> lyrics;

    public SyncLyrics2(LyricsReportBundle.TrackInfo trackInfo, int lyricId, String externalLyricsId, MajorInfo major, List<String> writers, LyricsFormat format, List<SyncLyricsLine2> lyrics) {
        // Only externalLyricsId and major are required to be non-null; the constructor throws
        // before assigning anything if either is null.
        Intrinsics.checkNotNullParameter(externalLyricsId, "externalLyricsId");
        Intrinsics.checkNotNullParameter(major, "major");
        this.trackInfo = trackInfo;
        this.lyricId = lyricId;
        this.externalLyricsId = externalLyricsId;
        this.major = major;
        this.writers = writers;
        this.format = format;
        this.lyrics = lyrics;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SyncLyrics2)) {
            return false;
        }
        SyncLyrics2 other = (SyncLyrics2) o;
        return Intrinsics.areEqual(trackInfo, other.trackInfo) && 
               lyricId == other.lyricId && 
               Intrinsics.areEqual(externalLyricsId, other.externalLyricsId) && 
               Intrinsics.areEqual(major, other.major) && 
               Intrinsics.areEqual(writers, other.writers) && 
               format == other.format && 
               Intrinsics.areEqual(lyrics, other.lyrics);
    }

    @Override
    public int hashCode() {
        // Example: a trackInfo hash of 1 and lyricId 2 give (1 × 31 + 2) × 31 = 1023 before
        // externalLyricsId is mixed in.
        int result = ((trackInfo.hashCode() * 31) + lyricId) * 31;
        int externalLyricsIdHash = androidx.room.util.c_2.a(externalLyricsId, result, 31);
        int majorHash = externalLyricsIdHash + major.hashCode();
        List<String> writers = this.writers;
        // A null writers list contributes 0; the other fields are hashed directly.
        int writersHash = writers == null ? 0 : writers.hashCode();
        int formatHash = (majorHash * 31) + writersHash;
        int linesHash = (formatHash * 31) + format.hashCode();
        return (linesHash * 31) + lyrics.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilderFactory.create("SyncLyrics(trackInfo=");
        sb.append(trackInfo);
        sb.append(", lyricId=");
        sb.append(lyricId);
        sb.append(", externalLyricsId=");
        sb.append(externalLyricsId);
        sb.append(", major=");
        sb.append(major);
        sb.append(", writers=");
        sb.append(writers);
        sb.append(", format=");
        sb.append(format);
        sb.append(", lyrics=");
        // d_2.a receives the builder, the lyrics list and ')', and its result is returned as the
        // string.
        return d_2.a(sb, lyrics, ')');
    }
}
