/*
 * Checks that a sign-in result survives the trip through a Bundle and a Parcel, as it would when
 * returning to a calling screen, and keeps its account, client token and login action; an empty
 * bundle yields no result.
 */
package com.yandex.passport.internal.ui.domik;

import android.app.Application;
import android.os.Bundle;
import android.os.Parcel;

import com.yandex.passport.account.AccountRow;
import com.yandex.passport.account.ClientToken;
import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.api.PassportLoginAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** A finished sign-in goes back to the screen that asked for it in the result's extras. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DomikResultTest {

    @Test
    public void resultCrossesToTheCallerWithItsAccountAndToken() {
        // A stored account row turned into a record; the third value is the uid text, and the JSON
        // texts hold user info and stash.
        MasterAccount account = new AccountRow("ann", "token", "1:123",
                "{\"uid\":123,\"display_name\":\"Ann\",\"primary_alias_type\":1}",
                "{\"timestamp\":5,\"freshness_token\":\"e1\"}", null, null, null, null).toAccountRecord();
        Bundle extras = DomikResult.create(account, new ClientToken("client-token", "client"), PassportLoginAction.PASSWORD).toBundle();

        // Writing to a Parcel and reading back forces real serialization, where a plain Bundle
        // could hand back the same objects.
        Parcel parcel = Parcel.obtain();
        extras.writeToParcel(parcel, 0);
        // Rewinds to the start; reading from the write position would find no data.
        parcel.setDataPosition(0);
        DomikResult result = DomikResult.fromBundle(Bundle.CREATOR.createFromParcel(parcel));

        assertEquals(account, result.getMasterAccount());
        assertEquals("client-token", result.getClientToken().getValue());
        assertEquals(PassportLoginAction.PASSWORD, result.getLoginAction());
        // A bundle without the result's extras gives null rather than throwing.
        assertNull(DomikResult.fromBundle(new Bundle()));
    }
}
