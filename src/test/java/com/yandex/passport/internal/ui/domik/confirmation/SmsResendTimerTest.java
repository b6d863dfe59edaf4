/*
 * Checks the resend timer of the SMS code screen. It reports a title and a busy flag to its
 * callback, counting down 30 seconds from the given start. Once the time is up it shows the plain
 * resend title, and notifyIfExpired calls the click action.
 */
package com.yandex.passport.internal.ui.domik.confirmation;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The resend button of the SMS code screen counts down and then offers a new code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmsResendTimerTest {

    @Test
    public void countsDownThenOffersResend() {
        List<String> titles = new ArrayList<>();
        int[] clicks = new int[1];
        // The callbacks are Kotlin functions, so the Java lambdas must return Unit.INSTANCE; the
        // one-element array is a counter the lambda can change.
        SmsResendTimer timer = new SmsResendTimer(RuntimeEnvironment.getApplication(), (title, busy) -> {
            titles.add(title + "|" + busy);
            return Unit.INSTANCE;
        }, SystemClock.elapsedRealtime(), () -> {
            clicks[0]++;
            return Unit.INSTANCE;
        });
        // The first title arrives during construction, before any time passes.
        assertEquals("Send the code again in 30 s|true", titles.get(0));
        timer.notifyIfExpired();
        assertEquals(0, clicks[0]);

        // Advances the paused main looper clock by 31 s, running the timer's posted ticks past the
        // 30 s mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("Send the code again|false", titles.get(titles.size() - 1));
        timer.notifyIfExpired();
        assertEquals(1, clicks[0]);
    }
}
