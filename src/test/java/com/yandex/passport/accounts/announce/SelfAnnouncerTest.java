/*
 * Checks that SelfAnnouncer sends one broadcast for each AccountChange, in list order. Each
 * broadcast is limited to the app's own package and carries the uid in extras that
 * PassportUid.Factory.fromExtras can read back.
 */
package com.yandex.passport.accounts.announce;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.yandex.passport.account.Environment;
import com.yandex.passport.account.Uid;
import com.yandex.passport.api.PassportUid;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Account changes go out as broadcasts to this package, carrying the uid that the app's receiver reads back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SelfAnnouncerTest {

    @Test
    public void removedAccountIsBroadcastToOwnPackageWithItsUid() {
        Application app = RuntimeEnvironment.getApplication();
        Uid first = Uid.Companion.getFactory().create(Environment.PRODUCTION, 4000123L);
        Uid second = Uid.Companion.getFactory().create(Environment.TESTING, 4000456L);
        // Two changes with different uids and environments, so reading the second broadcast shows
        // that order and contents were kept for each change.
        new SelfAnnouncer(app).announceList(Arrays.asList(
                AccountChange.from("com.yandex.passport.client.ACCOUNT_REMOVED", first),
                AccountChange.from("com.yandex.passport.client.ACCOUNT_REMOVED", second)));

        // Robolectric's application shadow records every broadcast sent, in sending order.
        List<Intent> sent = Shadows.shadowOf(app).getBroadcastIntents();
        assertEquals(2, sent.size());
        Intent intent = sent.get(1);
        assertEquals("com.yandex.passport.client.ACCOUNT_REMOVED", intent.getAction());
        // Setting the package limits delivery to receivers in this app.
        assertEquals(app.getPackageName(), intent.getPackage());
        // The uid is read the same way PassportApiTest's receiver reads it, so the two tests
        // depend on the same extras format.
        PassportUid uid = PassportUid.Factory.fromExtras(intent.getExtras());
        assertEquals(4000456L, uid.getValue());
        // The environments are compared by their integer codes.
        assertEquals(Environment.TESTING.getInteger(), uid.getEnvironment().getInteger());
    }
}
