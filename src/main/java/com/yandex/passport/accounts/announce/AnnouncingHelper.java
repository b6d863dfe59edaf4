/*
 * Builds, sends and parses app-wide announcements. announceLoginAccountsChanged makes an
 * Announcement from a fixed action, the reason's event name, this package's name and the clock's
 * time since boot. It converts the Announcement to an Intent, broadcasts it restricted by a
 * permission, and then reports it to analytics. parseAnnouncement reads an incoming intent back
 * into an Announcement.
 */
package com.yandex.passport.accounts.announce;

import android.content.Context;
import android.content.Intent;

import com.yandex.passport.account.AnnouncementPermission;
import com.yandex.passport.account.Clock;
import com.yandex.passport.analytics.EventReporter;
import com.yandex.passport.analytics.PassportEvents;

import kotlin.jvm.internal.Intrinsics;

import util.Checks;

public final class AnnouncingHelper {
    public final Context applicationContext;
    public final Clock clock;
    public final EventReporter eventReporter;

    public AnnouncingHelper(Context applicationContext, Clock clock, EventReporter eventReporter) {
        Checks.checkParametersNotNull(applicationContext, "applicationContext", clock, "clock", eventReporter, "eventReporter");
        this.applicationContext = applicationContext;
        this.clock = clock;
        this.eventReporter = eventReporter;
    }

    public final void announceLoginAccountsChanged(PassportEvents.EventName reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        // The analytics event name becomes the announcement's reason string.
        Announcement announcement = this.createAnnouncement("com.yandex.accounts.LOGIN_ACCOUNTS_CHANGED", reason.getEventName());
        this.sendAnnouncement(announcement);
        // Reporting comes after sending, so if sendBroadcast throws, nothing is reported.
        this.eventReporter.reportAnnouncementSent(announcement);
    }

    public final Announcement createAnnouncement(String action, String reason) {
        // Stamps the sender's package name and the time since boot into the announcement.
        Announcement announcement = Announcement.from(action, reason, this.applicationContext.getPackageName(), this.clock.getElapsedSinceBoot());
        Intrinsics.checkNotNullExpressionValue(announcement, "Announcement.from(\n     \u2026lapsedSinceBoot\n        )");
        return announcement;
    }

    public final void sendAnnouncement(Announcement announcement) {
        Intent intent = announcement.toIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "announcement.toIntent()");
        // FLAG_INCLUDE_STOPPED_PACKAGES
        intent.setFlags(32);
        // Only receivers that hold the AnnouncementPermission permission get the broadcast.
        this.applicationContext.sendBroadcast(intent, AnnouncementPermission.NAME);
    }

    public final Announcement parseAnnouncement(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Passes the receiver's current time since boot along with the intent.
        return Announcement.from(intent, this.clock.getElapsedSinceBoot());
    }
}
