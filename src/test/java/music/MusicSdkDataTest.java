/*
 * Three separate checks of the music SDK's data: CompositeTrackId parsing and formatting, a
 * HostTrack written to a Parcel and read back, and quality and explicit-content preferences stored
 * per user in the app's storage. The preference test builds new preference objects to show that
 * the values outlive the instance that wrote them.
 */
package music;

import android.app.Application;
import android.os.Parcel;

import com.yandex.music.sdk.api.media.data.Artist;
import com.yandex.music.sdk.api.media.data.Track;
import com.yandex.music.sdk.authorizer.data.User;
import com.yandex.music.sdk.engine.frontend.data.HostArtist;
import com.yandex.music.sdk.engine.frontend.data.HostTrack;
import com.yandex.music.sdk.mediadata.content.CompositeTrackId;
import com.yandex.music.sdk.storage.preferences.ExplicitPreferences;
import com.yandex.music.sdk.storage.preferences.QualityPreferences;
import com.yandex.music.sdk.yxoplayer.catalog.quality.Quality;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The music SDK's track ids, the tracks it sends between its processes, and the user's stored choices. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MusicSdkDataTest {

    @Test
    public void trackIdsDropLeadingZerosAndJoinTheAlbumOnlyToNumericIds() {
        // The leading zeros go from 0042, and the album after the colon, 17, is kept over the
        // second argument 99.
        CompositeTrackId parsed = CompositeTrackId.CREATOR.parse("0042:17", "99");
        assertEquals("42:17", parsed.getFullId());
        assertEquals(new CompositeTrackId("42", "17"), parsed);

        // An album argument of 0 leaves no album, so the full id is the bare track id.
        CompositeTrackId noAlbum = CompositeTrackId.CREATOR.parse("42", "0");
        assertNull(noAlbum.albumId);
        assertEquals("42", noAlbum.getFullId());
        // A non-numeric id gets no album joined, even with album 7.
        assertEquals("abc", new CompositeTrackId("abc", "7").getFullId());
    }

    @Test
    public void aTrackCrossesTheProcessBoundaryWhole() {
        HostArtist artist = new HostArtist("5", "Artist", false, true, null, null, null);
        HostTrack track = new HostTrack(7, "Title", 180000L, 30000L, "42", null,
                Collections.singletonList(artist), true, null, null, null, null, "host/cover/%%");

        Parcel parcel = Parcel.obtain();
        track.writeToParcel(parcel, 0);
        // Rewinding is needed before reading, since writing left the position at the end.
        parcel.setDataPosition(0);
        Track copy = HostTrack.CREATOR.createFromParcel(parcel);
        // The parcel is recycled only after the copy is made.
        parcel.recycle();

        assertEquals(track, copy);
        assertEquals("42", copy.getId());
        // The album id comes through as null in the copy.
        assertNull(copy.getAlbumId());
        assertEquals(30000L, copy.getPreviewDuration());
        Artist copiedArtist = copy.getArtists().get(0);
        assertEquals("Artist", copiedArtist.name());
        assertEquals("https://host/cover/200x200/", copy.getCoverUri(150));
    }

    @Test
    public void qualityAndExplicitChoicesAreKeptPerUser() {
        Application app = RuntimeEnvironment.getApplication();
        // The two users differ only in id, so any difference below follows from the id.
        User first = new User("1", true, true, true, true, null, 225);
        User second = new User("2", true, true, true, true, null, 225);

        QualityPreferences quality = new QualityPreferences(app);
        quality.setPreferredQuality(first, Quality.HIGH);
        // A fresh instance reads HIGH back, so the choice is stored, not held in the object.
        assertEquals(Quality.HIGH, new QualityPreferences(app).getPreferredQuality(first));
        // The second user has no stored choice and gets NORMAL.
        assertEquals(Quality.NORMAL, quality.getPreferredQuality(second));

        ExplicitPreferences explicit = new ExplicitPreferences(app, true);
        // The constructor's true is the default for a user with no stored choice.
        assertTrue(explicit.getExplicitForbidden(second));
        explicit.setExplicitForbidden(second, false);
        assertFalse(explicit.getExplicitForbidden(second));
        // The first user never set a value, so a fresh instance built with false answers false.
        assertFalse(new ExplicitPreferences(app, false).getExplicitForbidden(first));
    }
}
