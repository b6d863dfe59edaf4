/*
 * Checks DefaultGiftRules for the subscription promocode gift. The rules keep the last gift time
 * and the shown state in two preferences in ott_preferences, so recordGiftTime, resetGiftTime and
 * markPromoShown change what later calls to check and validateAll return. check takes the gift
 * type and optional start and end dates. validateAll also takes the new-users and
 * without-subscription flags, a profile and a subscription. A null argument in these cases imposes
 * no restriction.
 */
package app.gift;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.preferences.SubscriptionPromocodePreference;
import app.preferences.SubscriptionPromocodeShowDatePreference;
import ru.syreno.domain.gift.GiftType;
import user.UserProfile2;
import user.UserSubscription;

/** The rules of a subscription promocode gift: its dates, one gift a fortnight, shown once, new users and users without a subscription. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GiftRulesTest {
    private static final GiftType PROMOCODE = GiftType.SUBSCRIPTION_PROMOCODE;
    /**
     * Read once per test instance; the date rules are measured against this day.
     */
    private final LocalDate today = LocalDate.now();
    private DefaultGiftRules rules;

    @Before
    public void setUp() {
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("ott_preferences", Context.MODE_PRIVATE);
        rules = new DefaultGiftRules(new SubscriptionPromocodePreference(preferences), new SubscriptionPromocodeShowDatePreference(preferences));
    }

    private static UserProfile2 profileCreated(DateTime time) {
        // Builds a profile from JSON that sets only creationTime, in epoch milliseconds.
        return new Gson().fromJson("{\"creationTime\":" + time.getMillis() + "}", UserProfile2.class);
    }

    @Test
    public void aGiftIsValidOnlyWithinItsDates() {
        // Start and end both equal to today pass, so both bounds are inclusive.
        assertTrue(rules.check(PROMOCODE, today, today, null, null, null, null, null));
        // A start tomorrow or an end yesterday fails, and GiftType.NONE fails even with no dates
        // at all.
        assertFalse(rules.check(PROMOCODE, today.plusDays(1), null, null, null, null, null, null));
        assertFalse(rules.check(PROMOCODE, null, today.minusDays(1), null, null, null, null, null));
        assertFalse(rules.check(GiftType.NONE, null, null, null, null, null, null, null));
    }

    @Test
    public void aGivenPromocodeHoldsBackTheNextForAFortnight() {
        rules.recordGiftTime(PROMOCODE);
        // Right after a gift is recorded, the fortnight wait blocks the next check.
        assertFalse(rules.check(PROMOCODE, null, null, null, null, null, null, null));

        rules.resetGiftTime();
        // Clearing the recorded time lifts the wait.
        assertTrue(rules.check(PROMOCODE, null, null, null, null, null, null, null));
    }

    @Test
    public void aShownPromocodeIsNotOfferedAgain() {
        UserProfile2 profile = profileCreated(DateTime.now());
        assertTrue(rules.validateAll(PROMOCODE, null, null, null, null, null, profile, null));

        rules.markPromoShown(PROMOCODE);
        // Once the promo is marked shown, the same profile is refused.
        assertFalse(rules.validateAll(PROMOCODE, null, null, null, null, null, profile, null));
    }

    @Test
    public void newUsersOnlyRefusesAProfileMadeBeforeTheStart() {
        // The start is three days ago and newUsersOnly is true. A profile made a day before the
        // start is refused, and one made a day after it passes.
        LocalDate start = today.minusDays(3);
        assertFalse(rules.validateAll(PROMOCODE, start, null, true, null, null, profileCreated(start.toDateTimeAtStartOfDay().minusDays(1)), null));
        assertTrue(rules.validateAll(PROMOCODE, start, null, true, null, null, profileCreated(start.toDateTimeAtStartOfDay().plusDays(1)), null));
    }

    @Test
    public void withoutSubscriptionOnlyRefusesASubscriber() {
        // A user whose subscription field holds a value read from JSON.
        UserSubscription subscriber = new Gson().fromJson("{\"subscription\":\"YA_PLUS\"}", UserSubscription.class);
        UserProfile2 profile = profileCreated(DateTime.now());
        // With withoutSubscription true the subscriber is refused, while false lets the same
        // subscriber through.
        assertFalse(rules.validateAll(PROMOCODE, null, null, null, true, null, profile, subscriber));
        assertTrue(rules.validateAll(PROMOCODE, null, null, null, false, null, profile, subscriber));
    }
}
