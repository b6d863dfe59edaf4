/*
 * Reacts to each ChangePasswordData value by opening the web view screen on the change-password
 * case with a light theme. The environment, URL and return URL all come from that value. Once the
 * intent has been started, it finishes the host's activity if one is still attached.
 */
package com.yandex.passport.auth.qr;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.yandex.passport.api.PassportTheme;
import com.yandex.passport.account.Environment;
import com.yandex.passport.suspicious.enter.ChangePasswordData;
import com.yandex.passport.ui.widget.ValueObserver;
import com.yandex.passport.auth.webcase.WebCaseType;
import com.yandex.passport.auth.webcase.WebCaseWithReturnUrl;
import com.yandex.passport.internal.ui.webview.WebViewActivity;

public final class ChangePasswordObserver<T> implements ValueObserver<ChangePasswordData> {
    public final ShowAuthCodeFragment host;

    public ChangePasswordObserver(ShowAuthCodeFragment host) {
        this.host = host;
    }

    @Override
    public final void onChanged(ChangePasswordData it) {
        Environment environment = it.getEnvironment();
        FragmentActivity requireActivity = this.host.requireActivity();
        this.host.startActivity(WebViewActivity.createIntent(environment, requireActivity, PassportTheme.LIGHT, WebCaseType.CHANGE_PASSWORD, WebCaseWithReturnUrl.Companion.createBundle(it.getUrl(), it.getReturnUrl())));
        // getActivity is checked for null rather than required, so finishing is skipped quietly
        // instead of throwing when no activity is attached at this point.
        Activity activity = this.host.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
