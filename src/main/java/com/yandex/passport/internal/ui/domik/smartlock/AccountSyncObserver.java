/*
 * On each emission, opens a debug dialog built from the process-wide version info, shown in the
 * context of the fragment this observer was created for.
 */
package com.yandex.passport.internal.ui.domik.smartlock;

import com.yandex.passport.internal.di.DaggerWrapper;
import com.yandex.passport.internal.di.component.PassportComponent;
import com.yandex.passport.hosts.DebugInfoHelper;
import com.yandex.passport.internal.hosts.VersionInfo;
import com.yandex.passport.ui.widget.ValueObserver;

import kotlin.Unit;

public final class AccountSyncObserver<T> implements ValueObserver<Unit> {
    public final AccountSelectionFragment fragment;

    public AccountSyncObserver(AccountSelectionFragment accountSelectionFragment) {
        this.fragment = accountSelectionFragment;
    }

    /**
     * The emitted Unit is ignored. requireContext throws IllegalStateException once the fragment
     * is detached, so emissions must only arrive while it is attached.
     */
    @Override
    public final void onChanged(Unit unit) {
        PassportComponent component = DaggerWrapper.getPassportProcessGlobalComponent();
        VersionInfo versionInfo = component.getVersionInfo();
        new DebugInfoHelper(versionInfo).showDebugDialog(this.fragment.requireContext());
    }
}
