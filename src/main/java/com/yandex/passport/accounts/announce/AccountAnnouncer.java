/*
 * Records and broadcasts account changes. Every public method except announceAccountRemovedToSelf
 * calls announceBackup, which takes a backup diff from the backuper and broadcasts each resulting
 * AccountChange to the app's own package through SelfAnnouncer. When the diff has changes and the
 * flag is true, announceBackup also updates last-action records and starts an SSO announce. Most
 * methods then send a login-accounts-changed broadcast with a reason event through
 * AnnouncingHelper. Push subscription is scheduled only in announceReasonForUid, and
 * unsubscription only in announceMasterAccount.
 */
package com.yandex.passport.accounts.announce;

import com.yandex.passport.account.AccountsDiff;
import com.yandex.passport.account.Logger2;
import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.account.Uid;
import com.yandex.passport.internal.accounts.refresh.AccountsBackuper;
import com.yandex.passport.analytics.PassportEvents;
import com.yandex.passport.push.GcmSubscriberScheduler;
import com.yandex.passport.sso.core.task.SsoAccountsAnnouncer;
import com.yandex.passport.account.sync.AccountLastActionHelper;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AccountAnnouncer {
    /**
     * Collaborators are injected once, null-checked in the constructor and never reassigned.
     */
    public final AnnouncingHelper announcingHelper;
    public final AccountsBackuper accountsBackuper;
    public final GcmSubscriberScheduler gcmSubscriberScheduler;
    public final SelfAnnouncer selfAnnouncer;
    public final SsoAccountsAnnouncer ssoAnnouncer;
    public final AccountLastActionHelper accountLastActionHelper;

    public AccountAnnouncer(AnnouncingHelper announcingHelper, AccountsBackuper accountsBackuper,
                            GcmSubscriberScheduler gcmSubscriberScheduler, SelfAnnouncer selfAnnouncer,
                            SsoAccountsAnnouncer ssoAnnouncer, AccountLastActionHelper accountLastActionHelper) {
        Intrinsics.checkNotNullParameter(announcingHelper, "announcingHelper");
        Intrinsics.checkNotNullParameter(accountsBackuper, "accountsBackuper");
        Intrinsics.checkNotNullParameter(gcmSubscriberScheduler, "gcmSubscriberScheduler");
        Intrinsics.checkNotNullParameter(selfAnnouncer, "selfAnnouncer");
        Intrinsics.checkNotNullParameter(ssoAnnouncer, "ssoAnnouncer");
        Intrinsics.checkNotNullParameter(accountLastActionHelper, "accountLastActionHelper");
        this.announcingHelper = announcingHelper;
        this.accountsBackuper = accountsBackuper;
        this.gcmSubscriberScheduler = gcmSubscriberScheduler;
        this.selfAnnouncer = selfAnnouncer;
        this.ssoAnnouncer = ssoAnnouncer;
        this.accountLastActionHelper = accountLastActionHelper;
    }

    public final void announceReasonForUid(PassportEvents.EventName reason, Uid uid, boolean backup) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        Intrinsics.checkNotNullParameter(uid, "uid");
        // Push subscription is scheduled before the backup and the broadcast; uid is only
        // null-checked, not otherwise used.
        this.gcmSubscriberScheduler.scheduleSubscription(false);
        this.announceBackup(backup);
        this.announcingHelper.announceLoginAccountsChanged(reason);
    }

    /**
     * Unlike announceReasonForUid, uid is neither null-checked nor used, and push subscription is
     * not touched.
     */
    public final void announceReason(PassportEvents.EventName reason, Uid uid, boolean backup) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.announceBackup(backup);
        this.announcingHelper.announceLoginAccountsChanged(reason);
    }

    /**
     * Forces the full backup path, so an SSO announce follows whenever the backup diff has
     * changes.
     */
    public final void announceNoAccount() {
        this.announceBackup(true);
        this.announcingHelper.announceLoginAccountsChanged(PassportEvents.CoreEvent.stashUpdating);
    }

    public final void announceAccountsTerminated() {
        this.announceBackup(true);
        this.announcingHelper.announceLoginAccountsChanged(PassportEvents.CoreEvent.accountsRestoration);
    }

    /**
     * Always passes backup as true, so SSO and last-action updates run if the diff is non-empty.
     */
    public final void announceUidChange(PassportEvents.EventName reason, Uid uid) {
        this.announceReason(reason, uid, true);
    }

    /**
     * Order here differs from the other methods: unsubscribe the account's push, tell the own
     * package it was removed, broadcast accountRemoving, and only then back up.
     */
    public final void announceMasterAccount(MasterAccount masterAccount, boolean backup) {
        Intrinsics.checkNotNullParameter(masterAccount, "masterAccount");
        Uid uid = masterAccount.getUid();
        this.gcmSubscriberScheduler.scheduleUnsubscription(masterAccount);
        this.announceAccountRemovedToSelf(uid);
        this.announcingHelper.announceLoginAccountsChanged(PassportEvents.CoreEvent.accountRemoving);
        this.announceBackup(backup);
    }

    public final void announceReasonWithUid(PassportEvents.EventName reason, Uid uid) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        Intrinsics.checkNotNullParameter(uid, "uid");
        this.announceBackup(true);
        this.announcingHelper.announceLoginAccountsChanged(reason);
    }

    /**
     * A null uid is logged and ignored rather than thrown, so callers may pass an account without
     * a uid.
     */
    public final void announceAccountRemovedToSelf(Uid uid) {
        if (uid == null) {
            Logger2.warn("announceRemovingToSelf: uid is null, action ignored");
        } else {
            AccountChange accountChange = AccountChange.from("com.yandex.passport.client.ACCOUNT_REMOVED", uid);
            Intrinsics.checkNotNullExpressionValue(accountChange, "AccountChange.from(CLIEN\u2026ION_ACCOUNT_REMOVED, uid)");
            this.selfAnnouncer.sendAnnounce(accountChange);
        }
    }

    /**
     * Both announceAll and announceUid only run a forced backup and send no login-accounts-changed
     * broadcast.
     */
    public final void announceAll() {
        this.announceBackup(true);
    }

    public final void announceUid(Uid uid) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        this.announceBackup(true);
    }

    /**
     * Synchronized so that two backups and their broadcasts cannot interleave.
     */
    public final synchronized void announceBackup(boolean silentBackup) {
        AccountsDiff difference = this.accountsBackuper.backup();
        Intrinsics.checkNotNullExpressionValue(difference, "accountsBackuper.backup()");
        // Every change in the diff is broadcast to the own package, whatever silentBackup is; an
        // empty diff sends nothing.
        List<AccountChange> dal = AccountChange.from(difference);
        Intrinsics.checkNotNullExpressionValue(dal, "AccountChange.from(difference)");
        this.selfAnnouncer.announceList(dal);
        // Example: announceReasonForUid with backup false still sends the self broadcasts, but
        // skips the last-action update and the SSO announce even if accounts changed.
        if (difference.hasChanges() && silentBackup) {
            this.accountLastActionHelper.updateLastActions(difference);
            this.ssoAnnouncer.announce(SsoAccountsAnnouncer.Reason.BACKUP);
        }
    }
}
