/*
 * Decides from a version saved in preferences whether the SSO account bootstrap runs: migrate
 * compares it with the internal version from PackageInfoUtils and stores the newer one, unless the
 * sharing policy disables sharing, which resets the saved value to 0.
 */
package com.yandex.passport.account.sync;

import android.content.Context;

import com.yandex.passport.database.PreferencesHelper;
import com.yandex.passport.hosts.PackageInfoUtils;
import com.yandex.passport.model.AccountSharingPolicy;
import com.yandex.passport.model.SsoBootstrapper;

import util.Checks;

public final class VersionMigrator {
    public final Context context;
    public final PreferencesHelper preferencesHelper;
    public final SsoBootstrapper ssoBootstrapHelper;
    public final AccountSharingPolicy ssoDisabler;

    public VersionMigrator(Context context, PreferencesHelper preferencesHelper, SsoBootstrapper ssoBootstrapHelper, AccountSharingPolicy ssoDisabler) {
        Checks.checkNotNulls(context, "context", preferencesHelper, "preferencesHelper", ssoBootstrapHelper, "ssoBootstrapHelper", ssoDisabler, "ssoDisabler");
        this.context = context;
        this.preferencesHelper = preferencesHelper;
        this.ssoBootstrapHelper = ssoBootstrapHelper;
        this.ssoDisabler = ssoDisabler;
    }

    // Stores the current internal version; versions saved below 70000 trigger an SSO bootstrap first.
    public final void migrate() {
        // With sharing disabled the saved version is zeroed, so a later migrate with sharing
        // enabled sees 0 < 70000 and runs the bootstrap again.
        if (this.ssoDisabler.isSharingDisabled()) {
            this.preferencesHelper.setSavedVersion(0);
            return;
        }
        int savedVersion = this.preferencesHelper.getSavedVersion();
        int internalVersion = PackageInfoUtils.INSTANCE.getInternalVersion(this.context);
        // Equal or lower internal versions change nothing; e.g. saved 65000 and internal 71000
        // bootstraps then saves 71000, while saved 71000 and internal 72000 only saves 72000.
        if (savedVersion < internalVersion) {
            if (savedVersion < 70000) {
                this.ssoBootstrapHelper.syncAccounts();
            }
            this.preferencesHelper.setSavedVersion(internalVersion);
        }
    }
}
