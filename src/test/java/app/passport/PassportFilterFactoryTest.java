/*
 * Checks the account filter that PassportFilterFactory builds for
 * PassportEnvironment.Factory.from(1), which the first assertion requires to be production, and
 * its round trip through a Parcel. Two rules of the Passport library are pinned as well: a filter
 * builder needs an environment, and a uid's environment follows its value unless one is given.
 */
package app.passport;

import android.app.Application;
import android.os.Parcel;

import com.yandex.passport.account.AccountFilter;
import com.yandex.passport.account.Environment;
import com.yandex.passport.api.PassportEnvironment;
import com.yandex.passport.api.PassportFilter;
import com.yandex.passport.api.PassportUid;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The account list shows the accounts of the app's environment and the kinds its filter takes in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PassportFilterFactoryTest {

    @Test
    public void filterTakesTheEnvironmentAndThePhoneAndMailAccounts() {
        // AccountFilter.from converts the public filter into the account type whose getters are
        // checked below.
        AccountFilter filter = AccountFilter.from(new PassportFilterFactory().createFilter(PassportEnvironment.Factory.from(1)));
        assertSame(Environment.PRODUCTION, filter.getPrimaryEnvironment());
        assertTrue(filter.getIncludeMailish() && filter.getIncludePhonish() && filter.getIncludeMusicPhonish());
        // All three restricting flags must be off, so social and lite accounts stay in the list
        // and there is no phone-only filtering.
        assertFalse(filter.getOnlyPhonish() || filter.getExcludeSocial() || filter.getExcludeLite());

        // Writing, rewinding to position 0 and reading back must give an equal filter; without
        // setDataPosition(0) the read would start at the end of the written data.
        Parcel parcel = Parcel.obtain();
        filter.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(filter, AccountFilter.CREATOR.createFromParcel(parcel));
        parcel.recycle();
    }

    @Test(expected = IllegalStateException.class)
    public void filterNeedsAnEnvironment() {
        // Calling includePhonish without setting any environment makes build throw
        // IllegalStateException.
        PassportFilter.Builder.Factory.createBuilder().includePhonish().build();
    }

    @Test
    public void uidEnvironmentFollowsTheUidRange() {
        // The first two uids fall in different value ranges and get different environments. The
        // third names TESTING explicitly, and the result is TESTING for the value 42.
        assertSame(Environment.TEAM_TESTING, PassportUid.Factory.from(1_105_000_000_000_000L).getEnvironment());
        assertSame(Environment.PRODUCTION, PassportUid.Factory.from(1_115_000_000_000_000L).getEnvironment());
        assertSame(Environment.TESTING, PassportUid.Factory.from(Environment.TESTING, 42).getEnvironment());
    }
}
