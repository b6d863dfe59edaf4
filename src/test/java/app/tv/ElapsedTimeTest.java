/*
 * Checks the remaining-time label of a TV program against a current time passed in as
 * milliseconds, so no real clock is read. Only start, end and that time vary, and the label is
 * built with the Robolectric application context.
 */
package app.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import java.util.Collections;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.tv.model.TvProgram;
import app.tv.ui.TvScreenUtilsKt;

/** The channel grid shows a program's time left only while it runs, in hours and minutes, minutes, or under a minute. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ElapsedTimeTest {
    private static final long MINUTE = 60_000L;

    /**
     * Start and end are milliseconds from the epoch; only these two values change between the
     * programs built here.
     */
    private static TvProgram program(long start, long end) {
        return new TvProgram(1, "news", null, null, new Date(start), new Date(end), null, null, Collections.emptyList(), null);
    }

    @Test
    public void showsTheTimeLeftOnlyWhileTheProgramRuns() {
        Context context = RuntimeEnvironment.getApplication();
        TvProgram program = program(0, 200 * MINUTE);

        // At 65 min into a 200 min program, 135 min remain, shown as 2 h 15 min.
        assertEquals("2 h 15 min left", TvScreenUtilsKt.formatElapsedTime(program, context, 65 * MINUTE));
        assertEquals("45 min left", TvScreenUtilsKt.formatElapsedTime(program, context, 155 * MINUTE));
        // 30 seconds remain, which is below the one-minute unit.
        assertEquals("less than a minute left", TvScreenUtilsKt.formatElapsedTime(program, context, 200 * MINUTE - 30_000L));
        // Time 0 is before the program's 1-minute start, so there is no label.
        assertNull(TvScreenUtilsKt.formatElapsedTime(program(MINUTE, 200 * MINUTE), context, 0));
        // At exactly the end time the program counts as over.
        assertNull(TvScreenUtilsKt.formatElapsedTime(program, context, 200 * MINUTE));
    }
}
