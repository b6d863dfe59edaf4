/*
 * Checks how AccountRow.toAccountRecord chooses between ModernAccount, LegacyAccount and null
 * depending on which of its nine constructor values are filled in. It also checks that rebuilding
 * an account from its own row, through getExtra, gives an equal account.
 */
package com.yandex.passport.account;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Stored account rows: which kind of account they read back as, and that an account's row reads back as it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountRowTest {

    @Test
    public void rowWithUidAndUserInfoIsModernAndReadsBackEqual() {
        // This row has a serialized uid and a user-info JSON but no legacy values, which is the
        // combination the test expects to read back as a ModernAccount.
        AccountRow row = new AccountRow("ann", "token", "1:123",
                "{\"uid\":123,\"display_name\":\"Ann\",\"normalized_display_login\":\"ann\",\"primary_alias_type\":5}",
                null, null, null, null, null);
        MasterAccount account = row.toAccountRecord();
        assertTrue(account instanceof ModernAccount);
        assertEquals(123L, account.getUid().getValue());
        assertEquals("Ann", account.getPrimaryDisplayName());
        // With primary_alias_type 5 in its user info, the account must report itself as lite.
        assertTrue(account.isLite());
        // Round trip: the row the account produces must rebuild into an account equal to the
        // original.
        assertEquals(account, account.getExtra().toAccountRecord());
    }

    @Test
    public void legacyRowKeepsItsEnvironmentThroughItsRow() {
        // No serialized uid or user info here, only the last three legacy values. The environment
        // asserted below must come from these values.
        AccountRow row = new AccountRow("bob", "token", null, null, null, null, "login", "test",
                "{\"uid\":456,\"display_name\":\"Bob\"}");
        MasterAccount account = row.toAccountRecord();
        assertTrue(account instanceof LegacyAccount);
        assertSame(Environment.TESTING, account.getUid().getEnvironment());
        assertEquals(account, account.getExtra().toAccountRecord());
    }

    @Test
    public void rowWithoutUserInfoOrLegacyDataIsNoAccount() {
        // A uid alone is not enough to build an account: with no user info and no legacy values,
        // the result is null.
        assertNull(new AccountRow("x", "token", "1:1", null, null, null, null, null, null).toAccountRecord());
    }
}
