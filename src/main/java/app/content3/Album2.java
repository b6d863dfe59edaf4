/*
 * Immutable album model that can be played: it exposes its tracks and builds a playback
 * description keyed by a content id that is fixed at construction. The content id is an album id
 * when a catalog id is present and otherwise a tracks id built from the album itself. equals,
 * hashCode and toString cover every constructor field but leave out the derived content id.
 */
package app.content3;

import androidx.room.util.d_2;
import com.yandex.music.sdk.mediadata.catalog.ContentWarning;
import com.yandex.music.sdk.mediadata.content.ContentAnalyticsOptions;
import com.yandex.music.sdk.mediadata.content.ContentId;
import com.yandex.music.sdk.mediadata.content.PlaybackDescription;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import playback2.MusicTrack;
import strings.StringBuilderFactory;

public final class Album2 implements MediaContent {
    public final List<Artist2> artists;
    public final Boolean available;
    public final Boolean availableForPremiumUsers;
    public final Boolean availablePartially;
    public final String catalogId;
    public final ContentWarning contentWarning;
    public final ContentId contentId;
    public final String coverUri;
    public final String title;
    public final List<MusicTrack> tracks;
    public final Integer year;

    /**
     * No argument is checked, so any field may be null.
     */
    public Album2(String str, String str2, ContentWarning contentWarning2, Integer num, String str3, List<Artist2> list, Boolean bool, Boolean bool2, Boolean bool3, List<MusicTrack> list2) {
        ContentWarning contentWarning3 = contentWarning2;
        String str4 = str;
        this.catalogId = str;
        this.title = str2;
        this.contentWarning = contentWarning3;
        this.year = num;
        this.coverUri = str3;
        this.artists = list;
        this.available = bool;
        this.availableForPremiumUsers = bool2;
        this.availablePartially = bool3;
        this.tracks = list2;
        ContentId.AlbumId albumId = str4 == null ? null : new ContentId.AlbumId(str4);
        // toTracksId receives this only after every other field is assigned, so it sees the full
        // album except contentId; the VARIOUS type is used for any album without a catalog id.
        this.contentId = albumId == null ? TracksIds.toTracksId(this, ContentId.TracksId.Type.VARIOUS) : albumId;
    }

    @Override
    public List<MusicTrack> getTracks() {
        return this.tracks;
    }

    @Override
    public PlaybackDescription createPlaybackDescription(ContentAnalyticsOptions contentAnalyticsOptions) {
        Intrinsics.checkNotNullParameter(contentAnalyticsOptions, "options");
        return new PlaybackDescription(this.contentId, PlaybackDescription.Context.BASED_ON_ENTITY, this.title, contentAnalyticsOptions);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Album2)) {
            return false;
        }
        Album2 album = (Album2) obj;
        // contentWarning is compared with == while the other fields use null-safe areEqual; the
        // artist and track lists compare element by element, so equal albums need equal lists in
        // the same order.
        return Intrinsics.areEqual(this.catalogId, album.catalogId) && Intrinsics.areEqual(this.title, album.title) && this.contentWarning == album.contentWarning && Intrinsics.areEqual(this.year, album.year) && Intrinsics.areEqual(this.coverUri, album.coverUri) && Intrinsics.areEqual(this.artists, album.artists) && Intrinsics.areEqual(this.available, album.available) && Intrinsics.areEqual(this.availableForPremiumUsers, album.availableForPremiumUsers) && Intrinsics.areEqual(this.availablePartially, album.availablePartially) && Intrinsics.areEqual(this.tracks, album.tracks);
    }

    public int hashCode() {
        int i;
        String str = this.catalogId;
        int i2 = 0;
        int hashCode = str == null ? 0 : str.hashCode();
        String str2 = this.title;
        int hashCode2 = str2 == null ? 0 : str2.hashCode();
        ContentWarning contentWarning2 = this.contentWarning;
        if (contentWarning2 == null) {
            i = 0;
        } else {
            i = contentWarning2.hashCode();
        }
        Integer num = this.year;
        int hashCode3 = num == null ? 0 : num.hashCode();
        String str3 = this.coverUri;
        int hashCode4 = str3 == null ? 0 : str3.hashCode();
        List<Artist2> list = this.artists;
        int hashCode5 = list == null ? 0 : list.hashCode();
        Boolean bool = this.available;
        int hashCode6 = bool == null ? 0 : bool.hashCode();
        Boolean bool2 = this.availableForPremiumUsers;
        int hashCode7 = bool2 == null ? 0 : bool2.hashCode();
        Boolean bool3 = this.availablePartially;
        int hashCode8 = bool3 == null ? 0 : bool3.hashCode();
        List<MusicTrack> list2 = this.tracks;
        if (list2 != null) {
            i2 = list2.hashCode();
        }
        // Each field's hash, or 0 for null, is folded left to right as running*31 plus the next
        // hash, in the same field order as equals. For an album whose only non-null field is
        // availablePartially = TRUE (hash 1231), the result is 1231*31 + 0 = 38161; larger values
        // wrap on int overflow.
        return (((((((((((((((((hashCode * 31) + hashCode2) * 31) + i) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + hashCode6) * 31) + hashCode7) * 31) + hashCode8) * 31) + i2;
    }

    public String toString() {
        // The printed label is Album, not the class name.
        StringBuilder a2 = StringBuilderFactory.create("Album(catalogId=");
        a2.append((Object) this.catalogId);
        a2.append(", title=");
        a2.append((Object) this.title);
        a2.append(", contentWarning=");
        a2.append(this.contentWarning);
        a2.append(", year=");
        a2.append(this.year);
        a2.append(", coverUri=");
        a2.append((Object) this.coverUri);
        a2.append(", artists=");
        a2.append(this.artists);
        a2.append(", available=");
        a2.append(this.available);
        a2.append(", availableForPremiumUsers=");
        a2.append(this.availableForPremiumUsers);
        a2.append(", availablePartially=");
        a2.append(this.availablePartially);
        a2.append(", tracks=");
        return d_2.a(a2, this.tracks, ')');
    }
}
