/*
 * Bootstraps SSO state by syncing accounts from one application per group and then announcing the
 * bootstrap. Within a group, applications are tried in order until one sync succeeds. Each failure
 * is logged and the next application is tried.
 */
package com.yandex.passport.model

import com.yandex.passport.account.Logger2
import com.yandex.passport.sso.core.task.SsoAccountsAnnouncer
import com.yandex.passport.sso.core.task.SsoAccountsSyncHelper

class SsoBootstrapper(
    private val ssoResolver: SsoAccountsProvider,
    private val ssoAnnouncer: SsoAccountsAnnouncer,
    private val ssoAccountsSyncHelper: SsoAccountsSyncHelper
) {

    fun syncAccounts() {
        for (group in ssoResolver.groups) {
            for (application in group.applications) {
                try {
                    ssoAccountsSyncHelper.sync(application.packageName, SsoAccountsSyncHelper.Action.BOOTSTRAP)
                    // One successful sync per group is enough.
                    break
                } catch (e: Exception) {
                    Logger2.log("Failed to sync acction with " + application.packageName, e)
                }
            }
        }

        // This runs even when every sync failed, because failures are only logged.
        ssoAnnouncer.announce(SsoAccountsAnnouncer.Reason.BOOTSTRAP)
    }

    companion object
}
