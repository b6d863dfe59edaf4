/*
 * Immutable artist model that can be played, built the same way as the album model. Its content
 * id, fixed at construction, is an artist id when an id is given and a tracks id built from the
 * artist otherwise. The optional decomposed part holds further Artist2 values, so equals and
 * hashCode recurse into those nested artists.
 */
package app.content3;

import androidx.room.util.d_2;
import com.yandex.music.sdk.mediadata.content.ContentAnalyticsOptions;
import com.yandex.music.sdk.mediadata.content.ContentId;
import com.yandex.music.sdk.mediadata.content.PlaybackDescription;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import playback2.MusicTrack;
import strings.StringBuilderFactory;

public final class Artist2 implements MediaContent {
    public final Boolean available;
    public final Decomposed2 decomposed;
    public final ContentId contentId;
    public final String coverUri;
    public final String id;
    public final Integer likesCount;
    public final String name;
    public final List<MusicTrack> tracks;
    public final Boolean various;

    /**
     * No argument is checked, so any field may be null.
     */
    public Artist2(String str, String str2, Boolean bool, Boolean bool2, Decomposed2 decomposed2, String str3, Integer num, List<MusicTrack> list) {
        this.id = str;
        this.name = str2;
        this.various = bool;
        this.available = bool2;
        this.decomposed = decomposed2;
        this.coverUri = str3;
        this.likesCount = num;
        this.tracks = list;
        ContentId.ArtistId artistId2 = str == null ? null : new ContentId.ArtistId(str);
        // this is passed only once all other fields are set; the VARIOUS type covers any artist
        // without an id.
        this.contentId = artistId2 == null ? TracksIds.toTracksId(this, ContentId.TracksId.Type.VARIOUS) : artistId2;
    }

    @Override
    public List<MusicTrack> getTracks() {
        // Returns the stored list itself, not a copy.
        return this.tracks;
    }

    @Override
    public PlaybackDescription createPlaybackDescription(ContentAnalyticsOptions contentAnalyticsOptions) {
        Intrinsics.checkNotNullParameter(contentAnalyticsOptions, "options");
        // The name, possibly null, becomes the description's title.
        return new PlaybackDescription(this.contentId, PlaybackDescription.Context.BASED_ON_ENTITY, this.name, contentAnalyticsOptions);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Artist2)) {
            return false;
        }
        Artist2 artist = (Artist2) obj;
        // decomposed compares through Decomposed2.equals, which in turn compares its nested
        // artists.
        return Intrinsics.areEqual(this.id, artist.id) && Intrinsics.areEqual(this.name, artist.name) && Intrinsics.areEqual(this.various, artist.various) && Intrinsics.areEqual(this.available, artist.available) && Intrinsics.areEqual(this.decomposed, artist.decomposed) && Intrinsics.areEqual(this.coverUri, artist.coverUri) && Intrinsics.areEqual(this.likesCount, artist.likesCount) && Intrinsics.areEqual(this.tracks, artist.tracks);
    }

    public int hashCode() {
        int i;
        String str = this.id;
        int i2 = 0;
        int hashCode = str == null ? 0 : str.hashCode();
        String str2 = this.name;
        int hashCode2 = str2 == null ? 0 : str2.hashCode();
        Boolean bool = this.various;
        int hashCode3 = bool == null ? 0 : bool.hashCode();
        Boolean bool2 = this.available;
        int hashCode4 = bool2 == null ? 0 : bool2.hashCode();
        // A null decomposed hashes to 0, so Decomposed2.hashCode, which dereferences its own
        // fields, runs only when a value is present.
        Decomposed2 decomposed2 = this.decomposed;
        int hashCode5 = decomposed2 == null ? 0 : decomposed2.hashCode();
        String str3 = this.coverUri;
        int hashCode6 = str3 == null ? 0 : str3.hashCode();
        Integer num = this.likesCount;
        if (num == null) {
            i = 0;
        } else {
            i = num.hashCode();
        }
        List<MusicTrack> list = this.tracks;
        if (list != null) {
            i2 = list.hashCode();
        }
        // This uses the same multiply-by-31 fold in the order of equals; if likesCount = 5 is the
        // only non-null field, the result is 5*31 + 0 = 155.
        return (((((((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + hashCode6) * 31) + i) * 31) + i2;
    }

    public String toString() {
        // The printed label is Artist, not the class name.
        StringBuilder a2 = StringBuilderFactory.create("Artist(id=");
        a2.append((Object) this.id);
        a2.append(", name=");
        a2.append((Object) this.name);
        a2.append(", various=");
        a2.append(this.various);
        a2.append(", available=");
        a2.append(this.available);
        a2.append(", decomposed=");
        a2.append(this.decomposed);
        a2.append(", coverUri=");
        a2.append((Object) this.coverUri);
        a2.append(", likesCount=");
        a2.append(this.likesCount);
        a2.append(", tracks=");
        return d_2.a(a2, this.tracks, ')');
    }
}
