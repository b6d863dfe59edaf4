/*
 * Runs the Smart Lock step of the Domik flow with no screen of its own. It asks an
 * AccountActionHandler for saved credentials and turns the answer into a Prefill posted on
 * uiStateLiveData. When credentials for a finished login arrive, it deletes an older stored entry,
 * saves the new one and finishes auth. onCreate registers with the handler, then observes
 * progressLiveData once to start the read and pairLiveData once to receive credentials to save.
 * onDestroy removes both observers and cancels the handler.
 */
package com.yandex.passport.a.u.i.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.passport.internal.Logger;
import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.internal.di.ComponentProvider;
import com.yandex.passport.internal.di.component.PassportComponent;
import com.yandex.passport.actions.AccountActionHandler;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.SmartLockCredentials;
import com.yandex.passport.a.u.i.login.viewmodel.DomikLoginViewModel;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.util.UiUtil;

public class DomikSmartLockFragment extends BaseDomikFragment<DomikLoginViewModel, AuthTrack> implements AccountActionHandler.AccountActionListener {
    public static final String TAG = "com.yandex.passport.a.u.i.k.d";
    @Nullable
    public SmartLockCredentials pendingCredentials;
    public AccountActionHandler smartLockClient;
    /**
     * True from the moment a read is launched until its result or error arrives, and saved across
     * recreation.
     */
    public boolean smartLockRequested;

    // Removes the stored credential saved under the dotted form of the login, if it differs.
    public final void removeCredentialId(@NonNull MasterAccount masterAccount) {
        String sessionId = masterAccount.getSessionId();
        // For example, a-b becomes a.b and that entry is deleted. An id with no dash equals
        // itself, so nothing is deleted.
        String replaceAll = sessionId.replaceAll("-", "\\.");
        if (TextUtils.equals(sessionId, replaceAll)) {
            return;
        }
        this.smartLockClient.delete(replaceAll);
    }

    @Override
    @NonNull
    public DomikStatefulReporter.Screen getStatefulReporterScreen() {
        return DomikStatefulReporter.Screen.NONE;
    }

    @Override
    public void onActivityResult(int i2, int i3, Intent intent) {
        // Every activity result goes to the handler before the base class sees it.
        this.smartLockClient.onActivityResult(this, i2, i3, intent);
        super.onActivityResult(i2, i3, intent);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        if (bundle != null) {
            this.smartLockRequested = bundle.getBoolean("smartlock-requested", false);
        }
        this.pendingCredentials = (SmartLockCredentials) requireArguments().getParcelable("smartlock-requested");
        this.smartLockClient = ComponentProvider.getInstance().getAccountActionHandler();
        this.smartLockClient.launchForResult(requireActivity(), 0, this);
        this.commonViewModel.progressLiveData.observeOnce(this, this::requestSmartLock);
        this.commonViewModel.pairLiveData.observeOnce(this, this::onCredentialsLoaded);
    }

    @Override
    public void onDestroy() {
        this.commonViewModel.pairLiveData.removeObservers(this);
        this.commonViewModel.progressLiveData.removeObservers(this);
        this.smartLockClient.cancel(requireActivity(), this);
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putBoolean("smartlock-requested", this.smartLockRequested);
    }

    @NonNull
    public static DomikSmartLockFragment newInstance(@NonNull AuthTrack authTrack2) {
        return (DomikSmartLockFragment) BaseDomikFragment.newFragment(authTrack2, DomikSmartLockFragment::new);
    }

    @Override
    public DomikLoginViewModel createViewModel(@NonNull PassportComponent passportComponent) {
        return domikComponent().getDomikLoginViewModel();
    }

    private void requestSmartLock(Boolean bool) {
        if (!this.smartLockRequested) {
            // The first progress signal launches a read. A later one with the flag still set posts
            // an empty Prefill, so the login screen ends its wait.
            this.smartLockClient.launch(requireActivity(), this);
            this.smartLockRequested = true;
        } else {
            this.commonViewModel.uiStateLiveData.postValue(Prefill.Companion.empty());
        }
    }

    public final void onCredentialsLoaded(@NonNull Pair<SmartLockCredentials, AuthTrack> pair) {
        SmartLockCredentials smartLockCredentials = pair.first;
        AuthTrack authTrack2 = this.currentTrack;
        // A null track in the pair keeps the current track.
        if (pair.second != null) {
            authTrack2 = pair.second;
        }
        this.currentTrack = authTrack2;
        // Stored in the arguments so that a recreated fragment still has the credentials when
        // onFinished runs.
        requireArguments().putParcelable("smartlock-requested", smartLockCredentials);
        this.pendingCredentials = smartLockCredentials;
        // For a test-environment account, auth finishes immediately and nothing is saved.
        if (smartLockCredentials.getDomikResult().getMasterAccount().getUid().getEnvironment().isTestEnvironment()) {
            domikComponent().getDomikRouter().finishAuth(this.currentTrack, smartLockCredentials);
            return;
        }
        removeCredentialId(smartLockCredentials.getDomikResult().getMasterAccount());
        // The new entry is saved under the account's session id, with its password and avatar URL.
        AccountActionHandler.AccountInfo accountInfo = new AccountActionHandler.AccountInfo(smartLockCredentials.getMasterAccount().getSessionId(), smartLockCredentials.getPassword(), Uri.parse(smartLockCredentials.getMasterAccount().getAvatarUrl()));
        this.smartLockClient.launchWithInfo(requireActivity(), this, accountInfo);
    }

    @Override
    public void onResult(@NonNull AccountActionHandler.AccountInfo accountInfo, boolean z) {
        // Clearing the flag lets a later progress signal start another read.
        this.smartLockRequested = false;
        this.commonViewModel.uiStateLiveData.postValue(new Prefill(accountInfo.getUsername(), accountInfo.getDisplayName(), accountInfo.getAvatarUrl(), z));
    }

    @Override
    public void onError(@NonNull String str) {
        this.smartLockRequested = false;
        Logger.log("Failed to read credentials from Smart Lock: " + str);
        this.commonViewModel.uiStateLiveData.postValue(Prefill.Companion.empty());
    }

    @Override
    public void onFinished(boolean z) {
        String str;
        if (z) {
            str = "Credentials have been saved to Smart Lock";
        } else {
            str = "Failed to save credentials to Smart Lock";
        }
        Logger.log(str);
        // Without pending credentials, the save result goes to the event reporter and auth is not
        // finished here.
        if (this.pendingCredentials == null) {
            this.eventReporter.handleSmartLockResult(z, UiUtil.describe(this));
            return;
        }
        // Otherwise auth finishes with the held credentials, whether or not the save succeeded.
        domikComponent().getDomikRouter().finishAuth(this.currentTrack, this.pendingCredentials);
    }

    @Override
    public boolean isLoginSubmittable(@NonNull String str) {
        // Returns false, so this screen never submits a login.
        return false;
    }
}
