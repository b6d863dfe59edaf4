/*
 * Checks that PassportLoginResult.Factory.from rebuilds the LoginResult that the sign-in screen
 * puts into its result intent, and that it refuses an intent without one.
 */
package com.yandex.passport.api;

import android.app.Application;
import android.content.Intent;

import com.yandex.passport.account.Environment;
import com.yandex.passport.account.LoginResult;
import com.yandex.passport.account.Uid;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** The sign-in screen's result reaches the app as the account and the way the user signed in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PassportLoginResultTest {

    @Test
    public void resultIntentCarriesAccountAndAction() {
        LoginResult result = new LoginResult(Uid.Companion.getFactory().create(Environment.TESTING, 4000123L), PassportLoginAction.SMS);
        // The result's Bundle is copied into the intent's extras, which is where Factory.from
        // reads it.
        Intent data = new Intent().putExtras(result.toBundle());
        // The rebuilt result must equal the original in both its uid and its
        // PassportLoginAction.SMS.
        assertEquals(result, PassportLoginResult.Factory.from(data));
    }

    @Test(expected = RuntimeException.class)
    public void intentWithoutResultIsRefused() {
        // An intent with no extras must throw; the expected RuntimeException also accepts any
        // subclass.
        PassportLoginResult.Factory.from(new Intent());
    }
}
