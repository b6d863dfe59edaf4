/*
 * Reacts to a link-handling result by launching the authentication screen and closing the hosting
 * links activity. On each result it unpacks the card URI, the current account and the relevant
 * accounts. It then freezes the experiment state for the login theme, builds an auth intent from
 * all of these and starts it. The activity, component and login properties are fixed at
 * construction and reused for every change.
 */
package com.yandex.passport.accounts.listeners;

import android.content.Intent;
import android.net.Uri;

import com.yandex.passport.account.ContextUtils;
import com.yandex.passport.account.LoginProperties;
import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.internal.di.component.PassportComponent;
import com.yandex.passport.internal.preferences.ExperimentsSchema;
import com.yandex.passport.internal.preferences.FrozenExperiments;
import com.yandex.passport.ui.widget.ValueObserver;
import com.yandex.passport.internal.links.LinksHandlingActivity;
import com.yandex.passport.internal.ui.domik.DomikActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LinkHandlingObserver<T> implements ValueObserver<LinkHandlingResult> {
    public final LinksHandlingActivity activity;
    public final PassportComponent component;
    public final LoginProperties loginProperties;

    @Override
    public final void onChanged(LinkHandlingResult linkHandlingResult) {
        // Throws if a null result is delivered; the getters below then read its three fields.
        Intrinsics.checkNotNullParameter(linkHandlingResult, "<name for destructuring parameter 0>");
        Uri cardUri = linkHandlingResult.getCardUri();
        MasterAccount currentAccount = linkHandlingResult.getCurrentAccount();
        List<MasterAccount> relevantAccounts = linkHandlingResult.getRelevantAccounts();
        FrozenExperiments.Factory factory = FrozenExperiments.factory;
        ExperimentsSchema experimentsSchema = this.component.getExperimentsSchema();
        Intrinsics.checkNotNullExpressionValue(experimentsSchema, "component.experimentsSchema");
        ContextUtils contextUtils = this.component.getContextUtils();
        Intrinsics.checkNotNullExpressionValue(contextUtils, "component.contextUtils");
        // Experiments are frozen from the component's schema and context utilities, together with
        // the activity and the theme from the login properties, and the result is passed into the
        // auth intent.
        FrozenExperiments frozenExperiments = factory.create(experimentsSchema, contextUtils, this.activity, this.loginProperties.getTheme());
        LinksHandlingActivity linksHandlingActivity = this.activity;
        // The intent carries the card URI, the filtered accounts and the current account, which
        // may be null, alongside the frozen experiments.
        Intent intent = DomikActivity.createAuthIntent(linksHandlingActivity, this.loginProperties, cardUri, relevantAccounts, currentAccount, frozenExperiments);
        Intrinsics.checkNotNullExpressionValue(intent, "DomikActivity.createAuth…riments\n                )");
        linksHandlingActivity.startActivity(intent);
        // Finishing right after the launch removes the links activity from the back stack, so
        // going back from the auth screen does not return to it.
        this.activity.finish();
    }

    public LinkHandlingObserver(LinksHandlingActivity linksHandlingActivity, PassportComponent passportComponent, LoginProperties loginProperties) {
        this.activity = linksHandlingActivity;
        this.component = passportComponent;
        this.loginProperties = loginProperties;
    }
}
