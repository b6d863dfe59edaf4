/*
 * Checks formatDurationHoursDays, which turns a count of hours into text. As the cases show, the
 * first flag turns on splitting into days and the second keeps only the days part.
 */
package app.android.res;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The time left on a rental: hours split into days and hours, each with its plural. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceUtilsKtTest {

    @Test
    public void formatDurationHoursDaysSplitsDaysAndDropsEmptyHours() {
        Context context = RuntimeEnvironment.getApplication();
        // 50 = 2 × 24 + 2, so the text is 2 days and 2 hours. Only the start and the end are
        // checked, so the separator between them is not fixed.
        String both = ResourceUtilsKt.formatDurationHoursDays(context, 50, true, false);
        assertTrue(both, both.startsWith("2 days") && both.endsWith("2 hours"));
        // 48 hours is exactly 2 days, so the empty hours part is dropped.
        assertEquals("2 days", ResourceUtilsKt.formatDurationHoursDays(context, 48, true, false));
        assertEquals("2 days", ResourceUtilsKt.formatDurationHoursDays(context, 50, true, true));
        // Without the days flag the whole count stays in hours, and zero still gives 0 hours
        // rather than empty text.
        assertEquals("50 hours", ResourceUtilsKt.formatDurationHoursDays(context, 50, false, false));
        assertEquals("0 hours", ResourceUtilsKt.formatDurationHoursDays(context, 0, true, false));
    }
}
