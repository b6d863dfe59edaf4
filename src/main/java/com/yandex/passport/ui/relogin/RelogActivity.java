/*
 * Runs the relogin in steps. onCreate builds the view model, registers its observers and opens the
 * web sign-in once. onActivityResult takes the session cookie from the page's result and starts
 * the cookie login. The view model's account or error then reaches the observers, which call back
 * through the static accessors into onReloginSuccess or onError. The cookie stays in a field after
 * the login starts, where the accessor can read it again.
 */
package com.yandex.passport.ui.relogin;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.passport.R;
import com.yandex.passport.account.Cookie;
import com.yandex.passport.account.Uid;
import com.yandex.passport.account.ViewModels;
import com.yandex.passport.analytics.EventReporter;
import com.yandex.passport.api.PassportTheme;
import com.yandex.passport.auth.webcase.WebCaseType;
import com.yandex.passport.internal.di.ComponentProvider;
import com.yandex.passport.internal.di.component.PassportComponent;
import com.yandex.passport.internal.ui.webview.WebViewActivity;
import com.yandex.passport.ui.common.BaseActivity2;
import com.yandex.passport.ui.common.EventError;

/**
 * Signs in again an account whose token the server no longer takes: the sign-in page opens in the
 * environment of the account's uid, and the session it leaves is exchanged for the account. The
 * activity ends with the uid of the account signed in; an error is shown with a retry, which
 * signs in with the same session again.
 */
public class RelogActivity extends BaseActivity2 {
    /**
     * Tags the web sign-in request, so onActivityResult ignores results of any other request.
     */
    private static final int REQUEST_WEB_LOGIN = 1;

    public EventReporter eventReporter;
    public RelogViewModel viewModel;
    /**
     * Null until the web page returns a session.
     */
    @Nullable
    public Cookie cookie;

    @NonNull
    public static Intent createIntent(@NonNull Context context, @NonNull Uid uid) {
        // The uid travels as extras, which onCreate reads back with the Uid factory.
        return new Intent(context, RelogActivity.class).putExtras(uid.toBundle());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PassportComponent component = ComponentProvider.getComponent();
        eventReporter = component.getEventReporter();
        viewModel = ViewModels.obtain(this, () -> new RelogViewModel(component.getLoginHelper(), eventReporter));
        // Both observers take the activity as lifecycle owner and are registered before any login
        // starts, so a result posted later reaches them.
        viewModel.getAccountLiveData().observe(this, new AccountChangedObserver<>(this));
        viewModel.getEvents().observe(this, new LoginResultObserver<>(this));
        // Only on a fresh start, so a recreated activity does not open a second web page.
        if (savedInstanceState == null) {
            Uid uid = Uid.Companion.getFactory().fromBundle(getIntent().getExtras());
            startActivityForResult(WebViewActivity.createIntent(uid.getEnvironment(), this, PassportTheme.LIGHT,
                    WebCaseType.WEB_LOGIN, null), REQUEST_WEB_LOGIN);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_WEB_LOGIN) {
            return;
        }
        // Needs both an OK result and its data; otherwise the activity ends with no result set,
        // which the caller gets as a cancel.
        if (resultCode == RESULT_OK && data != null) {
            cookie = Cookie.SessionTrackFactory.fromIntent(data);
            viewModel.getLoginProcess().authorizeByCookie(null, cookie);
        } else {
            finish();
        }
    }

    private void onReloginSuccess(@NonNull Uid uid) {
        // The caller gets the signed-in uid in the same bundle form that createIntent used.
        setResult(RESULT_OK, new Intent().putExtras(uid.toBundle()));
        finish();
    }

    private void onError(@NonNull EventError error) {
        // Declining or dismissing the dialog finishes the activity with no result set, so the
        // caller sees a cancel.
        new AlertDialog.Builder(this)
                .setMessage(viewModel.getAuthHelper().getMessage(error.getErrorCode()))
                .setPositiveButton(R.string.passport_reg_try_again, new ConfirmClickListener(this))
                .setNegativeButton(R.string.passport_delete_account_dialog_cancel_button, (dialog, which) -> finish())
                .setOnCancelListener(dialog -> finish())
                .show();
    }

    /**
     * Static accessors through which the observer and listener classes reach the activity's fields
     * and private methods.
     */
    public static EventReporter access$getEventReporter$p(RelogActivity activity) {
        return activity.eventReporter;
    }

    public static RelogViewModel access$getViewModel$p(RelogActivity activity) {
        return activity.viewModel;
    }

    @Nullable
    public static Cookie access$getCookie$p(RelogActivity activity) {
        return activity.cookie;
    }

    public static void access$onReloginSuccess(RelogActivity activity, Uid uid) {
        activity.onReloginSuccess(uid);
    }

    public static void access$onError(RelogActivity activity, EventError error) {
        activity.onError(error);
    }
}
