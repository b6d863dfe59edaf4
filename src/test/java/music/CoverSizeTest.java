/*
 * Checks WebPath.Storage.pathForSize, which fills in or rewrites a cover path with a size bucket.
 */
package music;

import org.junit.Test;

import ru.yandex.music.data.stores.WebPath;

import static org.junit.Assert.assertEquals;

/** Cover uris of the music catalog: the "%%" placeholder takes the size bucket a view asks for. */
public class CoverSizeTest {

    @Test
    public void avatarsRoundUpToTheNextSquareBucket() {
        // 250 rounds up to 300x300; AVATARS_NO_CROP adds an m prefix, and 5000 is capped at
        // 1000x1000.
        assertEquals("avatars/300x300", WebPath.Storage.AVATARS.pathForSize("avatars/%%", 250));
        assertEquals("avatars/m300x300", WebPath.Storage.AVATARS_NO_CROP.pathForSize("avatars/%%", 250));
        assertEquals("avatars/1000x1000", WebPath.Storage.AVATARS.pathForSize("avatars/%%", 5000));
    }

    @Test
    public void originalAfishaUrisResizeLikeTemplates() {
        assertEquals("img/800x450", WebPath.Storage.AFISHA.pathForSize("img/orig", 700));
        assertEquals("https://cover-mobile-small", WebPath.Storage.MOBILE.pathForSize("cover-%%", 599));
    }
}
