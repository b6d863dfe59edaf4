/*
 * Starts building a change-password URL for an account and hands the work to a background task.
 * startPersonProfile builds ChangePasswordProperties from the uid, the return URI and the TLD for
 * the account's environment and locale, then raises loading. It runs a PersonProfileRunnable on
 * Task.runAsync and registers the subscription so it can be cancelled with the view model.
 * postError is the route for converting an exception through CommonErrors into the inherited
 * errors stream.
 */
package com.yandex.passport.auth.flow;

import android.net.Uri;

import com.yandex.passport.account.Uid;
import com.yandex.passport.async.AvatarSubscription;
import com.yandex.passport.async.Task;
import com.yandex.passport.account.sync.AccountOperations2;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.account.entities.ChangePasswordProperties;
import com.yandex.passport.ui.common.CommonErrors;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PersonProfileViewModel extends BaseViewModel2 {
    public final ClientChooser clientChooser;
    public final Function1<Uri, Unit> callback;
    public final AccountOperations2 personProfileHelper;
    public final CommonErrors errors2;

    public PersonProfileViewModel(ClientChooser clientChooser, AccountOperations2 personProfileHelper, CommonErrors commonErrors, Function1<? super Uri, Unit> callback) {
        this.clientChooser = clientChooser;
        this.personProfileHelper = personProfileHelper;
        this.errors2 = commonErrors;
        // The unchecked cast narrows the wildcard type; it is sound because the function only
        // consumes a Uri.
        this.callback = (Function1<Uri, Unit>) callback;
    }

    /**
     * Static so the runnable can report through this view model.
     */
    public static final void postError(PersonProfileViewModel personProfileViewModel, Exception exc) {
        personProfileViewModel.errors.postValue(personProfileViewModel.errors2.exceptionToError(exc));
    }

    public final void startPersonProfile(Uid uid, Locale locale, Uri uri) {
        // The TLD depends on both the uid's environment and the locale, so the same account can
        // get different frontend hosts.
        ChangePasswordProperties profile = new ChangePasswordProperties.ChangePasswordUrlBuilder().setUid(uid).setReturnUrl(uri.toString()).setTld(this.clientChooser.getFrontendClient(uid.getEnvironment()).getTld(locale)).build();
        this.loading.postValue(Boolean.TRUE);
        AvatarSubscription runAsync = Task.runAsync(new PersonProfileRunnable(this, profile));
        addCanceller(runAsync);
    }
}
