/*
 * On click, opens the URL returned by frontendClient.getMordaUrl in a browser, using the
 * fragment's activity.
 */
package com.yandex.passport.domik.lite;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.yandex.passport.api.backend.FrontendClient;
import com.yandex.passport.internal.ui.browser.BrowserUtils;

public final class MordaUrlClickListener implements View.OnClickListener {
    public final LiteMessageSentFragment fragment;
    public final FrontendClient frontendClient;

    @Override
    public final void onClick(View it) {
        BrowserUtils browserUtils = BrowserUtils.INSTANCE;
        // requireActivity throws IllegalStateException if the fragment is not attached when the
        // click arrives.
        FragmentActivity activity = this.fragment.requireActivity();
        // The URL is fetched again on each click rather than stored at construction.
        String mordaUrl = this.frontendClient.getMordaUrl();
        browserUtils.openUrl(activity, mordaUrl);
    }

    public MordaUrlClickListener(LiteMessageSentFragment fragment, FrontendClient frontendClient) {
        this.fragment = fragment;
        this.frontendClient = frontendClient;
    }
}
