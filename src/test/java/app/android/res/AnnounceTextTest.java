/*
 * Checks AnnounceText.createAnnounceText, which builds the text for a coming title's card.
 * announce() wraps a period type, a watching-option type and a promise into AnnounceInfo.Announce
 * with a fixed date of 5 March 2024, 12:00. Each test reads which AnnounceText subtype comes back
 * and the text fields it took from the test application's resources.
 */
package app.android.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.joda.time.LocalDateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.syreno.data.model.base.AnnouncePeriodType;
import ru.syreno.data.model.base.AnnouncePromise;
import ru.syreno.data.model.base.WatchingOptionType;
import watchoption.AnnounceInfo;

/** The announce of a coming title on its card: only an intro period shows, a promise before a date. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnnounceTextTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private AnnounceText announce(AnnouncePeriodType period, WatchingOptionType type, AnnouncePromise promise) {
        AnnounceInfo info = new AnnounceInfo.Announce(period, type, promise, new LocalDateTime(2024, 3, 5, 12, 0));
        return AnnounceText.Companion.createAnnounceText(info, context);
    }

    @Test
    public void onlyTheIntroPeriodIsAnnounced() {
        // A PRE_ORDER period gives null, so nothing is shown even though a promise is set.
        assertNull(announce(AnnouncePeriodType.PRE_ORDER, WatchingOptionType.PAID, AnnouncePromise.SOON));
    }

    @Test
    public void aPromiseWithItsTextComesBeforeTheDate() {
        // With an INTRO period and the promise SOON, the promise variant is chosen. Its texts are
        // soon and, for PAID, to buy.
        AnnounceText text = announce(AnnouncePeriodType.INTRO, WatchingOptionType.PAID, AnnouncePromise.SOON);
        assertTrue(text instanceof AnnounceText.PromiseAnnounce);
        assertEquals("soon", ((AnnounceText.PromiseAnnounce) text).promiseText);
        assertEquals("to buy", ((AnnounceText.PromiseAnnounce) text).typeText);
    }

    @Test
    public void withoutAPromiseTextTheDateShowsAndAnUnknownTypeIsFree() {
        // The UNKNOWN promise has no text, so the date variant is used instead. With a null option
        // type, the type text falls back to free.
        AnnounceText text = announce(AnnouncePeriodType.INTRO, null, AnnouncePromise.UNKNOWN);
        assertTrue(text instanceof AnnounceText.DateAnnounce);
        AnnounceText.DateAnnounce date = (AnnounceText.DateAnnounce) text;
        // The day and month come from the fixed date: 5 without a leading zero, and the full month
        // name March.
        assertEquals("5", date.dayText);
        assertEquals("March", date.monthText);
        assertEquals("free", date.typeText);
    }
}
