/*
 * Checks the parcel form of the track model. One helper builds a catalog track with fixed fields
 * and a chosen id, full album and warning; a generic helper writes any Parcelable and reads it
 * back through its Creator. The main test sends a track whose full album itself holds two tracks,
 * and checks that the nested album and its tracks come back. Two smaller tests cover the warning
 * strings and the authorizer's permission check.
 */
package music;

import android.app.Application;
import android.os.Parcel;

import com.yandex.music.sdk.authorizer.data.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import app.model3.Permissions;
import app.music.authorizer.AuthorizerState;
import ru.yandex.music.data.audio.Album;
import ru.yandex.music.data.audio.AlbumTrack;
import ru.yandex.music.data.audio.AvailableType;
import ru.yandex.music.data.audio.BaseArtist;
import ru.yandex.music.data.audio.StorageType;
import ru.yandex.music.data.audio.Track;
import ru.yandex.music.data.audio.WarningContent;
import ru.yandex.music.data.stores.CoverPath;
import ru.yandex.music.data.stores.WebPath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A radio track crosses a Parcel (to the player service and back) with its album and warning. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrackParcelTest {

    /**
     * Every field except the id, the full album and the warning is fixed, so tracks built here
     * differ only in those. The album place has album id "5" and index 3, which the round-trip
     * test asserts.
     */
    private static Track track(String id, Album fullAlbum, WarningContent warning) {
        CoverPath cover = new WebPath("avatars/%%", WebPath.Storage.AVATARS);
        BaseArtist artist = new BaseArtist("7", "Artist", "ARTIST", null, StorageType.YCATALOG, null);
        AlbumTrack place = new AlbumTrack("Album", "5", id, cover, 3, 1, true);
        return new Track(id, null, "Title", place, 180000L, StorageType.YCATALOG, new ArrayList<>(Collections.singletonList(artist)),
                "TITLE", false, AvailableType.OK, false, warning, true, new Track.LyricsInfo(true, false), cover,
                "music", "full", null, fullAlbum, null, null, null, null, null, new Date(0), null, null, null,
                false, true, false, 30000L, null);
    }

    /**
     * Writes the value with flags 0, then rewinds to position 0 so the creator reads from the
     * start; without the rewind the read would begin past the written data. The parcel is recycled
     * in finally even if reading throws.
     */
    private static <T> T roundTrip(android.os.Parcelable value, android.os.Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void trackWithAlbumAndItsTracksSurvivesAParcel() {
        Album album = new Album("5", StorageType.YCATALOG, "Album", Album.TrackOrder.Forward, true, null, null,
                WarningContent.EXPLICIT, Collections.emptyList(), "1999", Album.AlbumType.COMMON.stringValue(), null, 2,
                "rock", Collections.emptyList(), CoverPath.none(), null, 10, false, true, false);
        // The album's own tracks have no full album, which keeps the nesting one level deep; the
        // test later checks that the first one comes back with null.
        album.setTracks(Arrays.asList(track("1", null, WarningContent.NONE), track("2", null, WarningContent.CLEAN)));
        // The sent track has id "1" like the album's first track, but it carries the full album
        // and the EXPLICIT warning.
        Track sent = track("1", album, WarningContent.EXPLICIT);

        Track received = roundTrip(sent, Track.CREATOR);

        // Beyond equality, the fields below are checked one by one, including the nested album's
        // own values and its tracks.
        assertEquals(sent, received);
        assertEquals("5", received.getAlbum().getAlbumId());
        assertEquals(3, received.getAlbum().getIndex());
        assertEquals(WarningContent.EXPLICIT, received.getWarningContent());
        Album receivedAlbum = received.getFullAlbum();
        assertEquals("1999", receivedAlbum.getYear());
        assertEquals(WarningContent.EXPLICIT, receivedAlbum.getWarningContent());
        assertTrue(receivedAlbum.isAvailableForPremiumUsers());
        assertEquals(Arrays.asList("1", "2"), Arrays.asList(receivedAlbum.getTracks().get(0).getId(), receivedAlbum.getTracks().get(1).getId()));
        assertEquals(WarningContent.CLEAN, receivedAlbum.getTracks().get(1).getWarningContent());
        assertNull(receivedAlbum.getTracks().get(0).getFullAlbum());
    }

    @Test
    public void contentWarningStringsMapToTheirConstants() {
        assertEquals(WarningContent.EXPLICIT, WarningContent.fromString("explicit"));
        assertEquals(WarningContent.CLEAN, WarningContent.fromString("clean"));
        // An empty string and an unknown one both fall back to NONE rather than failing.
        assertEquals(WarningContent.NONE, WarningContent.fromString(""));
        assertEquals(WarningContent.NONE, WarningContent.fromString("unknown"));
    }

    @Test
    public void authorizerStateGrantsOnlyListedPermissions() {
        // Only FULL_TRACKS is granted, and the last list is empty.
        AuthorizerState state = new AuthorizerState(new Permissions(new Date(), Collections.singletonList(Permission.FULL_TRACKS), Collections.emptyList()));
        assertTrue(state.hasPermission(Permission.FULL_TRACKS));
        assertFalse(state.hasPermission(Permission.HIGH_QUALITY));
        // The DEFAULT state does not grant FULL_TRACKS either.
        assertFalse(AuthorizerState.DEFAULT.hasPermission(Permission.FULL_TRACKS));
    }
}
