/*
 * Logs in to a mail account by password through MailPasswordLoginActivity, started under request
 * code 103 and given the display name of an optional existing account. On RESULT_OK the result
 * extras carry a Uid. That Uid is looked up in the account list returned by
 * passwordInteractor.bootstrapAndRetrieve(). A found account succeeds and a missing one fails,
 * while every non-OK result cancels. The intent is built through createIntentOf so the throwing
 * createIntent can run inside the route's lambda.
 */
package com.yandex.passport.a.u.l.loginmethods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.passport.account.Uid;
import com.yandex.passport.account.LoginProperties;
import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.account.SocialConfiguration;
import com.yandex.passport.analytics.SocialReporter;
import com.yandex.passport.accounts.refresh.AccountsSource;
import com.yandex.passport.internal.ui.fragment.IntentRoute;
import com.yandex.passport.internal.ui.social.MailPasswordLoginActivity;

public class NativeMailPasswordMethod extends BaseSocialAction {

    @NonNull
    public final AccountsSource passwordInteractor;

    @Nullable
    public final MasterAccount account;

    public NativeMailPasswordMethod(@NonNull LoginProperties loginProperties,
                                    @NonNull SocialConfiguration socialConfiguration,
                                    @NonNull AccountsSource passwordInteractor,
                                    @Nullable MasterAccount account,
                                    @NonNull SocialReporter reporter,
                                    @Nullable Bundle startSavedState,
                                    boolean startFresh) {
        super(loginProperties, socialConfiguration, reporter, startSavedState, startFresh);
        this.passwordInteractor = passwordInteractor;
        this.account = account;
    }

    @NonNull
    @Override
    public String getName() {
        return "native_mail_password";
    }

    @Override
    public void onFirstStart() {
        super.onFirstStart();
        // 103 is the only request code whose result this class handles.
        startRoute(new IntentRoute(context -> createIntentOf(this, context), 103));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        socialReporter.reportActivityResult(socialConfiguration, requestCode, resultCode);
        if (requestCode == 103) {
            if (resultCode == Activity.RESULT_OK) {
                // Missing data and missing extras both fail rather than cancel, since the uid
                // needed for the lookup cannot be read.
                if (data == null) {
                    onFailure(new RuntimeException("Intent data null"));
                    return;
                }
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    onFailure(new RuntimeException("No extras in bundle"));
                    return;
                }
                // The Uid is rebuilt from the whole extras bundle through the companion factory.
                Uid bindUid = Uid.Companion.getFactory().fromBundle(bundle);
                // The lookup runs directly on the calling thread inside onActivityResult, not on a
                // background Task.
                MasterAccount newAccount = passwordInteractor.bootstrapAndRetrieve().findByUid(bindUid);
                if (newAccount != null) {
                    onSuccess(newAccount);
                } else {
                    // The uid is put into the message so the failure shows which account was not
                    // found.
                    onFailure(new RuntimeException("Account with uid " + bindUid + " not found"));
                }
            } else {
                // Any result other than RESULT_OK counts as cancellation, whatever data came back.
                onCanceled();
            }
        }
    }

    private Intent createIntent(Context context) throws Exception {
        LoginProperties loginProperties = this.loginProperties;
        String displayName;
        // A null account yields a null display name, and no other field of the account is read.
        if (account == null) {
            displayName = null;
        } else {
            displayName = account.getPrimaryDisplayName();
        }
        return MailPasswordLoginActivity.createIntent(context, loginProperties, displayName);
    }

    public static Intent createIntentOf(NativeMailPasswordMethod method, Context context) {
        try {
            return method.createIntent(context);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it, for use from lambdas.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the throwable propagates as it is.
        throw (T) thrown;
    }
}
