/*
 * Holds the state behind the suspicious sign-in screen and runs its background work. The
 * constructor wires two interactions, cookie login and change-password loading, each with its own
 * success and error handler objects. It then loads the map image, but only when the push has a map
 * address, and the account named by the push's uid. Results reach the fragment through LiveData:
 * mapBitmap and account as state, changePasswordData and accountLiveData as one-off events, with
 * the loading flag driving the spinner. Each started task's subscription is handed to
 * addCanceller.
 */
package com.yandex.passport.suspicious.enter;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.yandex.passport.account.ContextUtils;
import com.yandex.passport.account.Cookie;
import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.analytics.EventReporter;
import com.yandex.passport.async.AvatarSubscription;
import com.yandex.passport.async.Task;
import com.yandex.passport.account.sync.AccountOperations2;
import com.yandex.passport.account.sync.LoginHelper;
import com.yandex.passport.auth.flow.AuthByCookieViewModel;
import com.yandex.passport.auth.flow.ChangePasswordViewModel;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.api.request.BitmapLoader;
import com.yandex.passport.push.SuspiciousEnterPayload;
import com.yandex.passport.accounts.refresh.AccountsSource;
import com.yandex.passport.ui.common.CommonErrors;
import com.yandex.passport.internal.ui.fragment.BaseViewModel2;
import com.yandex.passport.ui.widget.SafeMutableLiveData;
import com.yandex.passport.ui.widget.SingleEventLiveData;
import com.yandex.passport.internal.ui.domik.BaseTrack;

import kotlin.jvm.internal.Intrinsics;

public final class SuspiciousEnterViewModel extends BaseViewModel2 {
    public final AccountsSource accountsRetriever;
    public final SuspiciousEnterPayload suspiciousEnterPush;
    public final EventReporter eventReporter;
    public final SafeMutableLiveData<Bitmap> mapBitmap;
    public final SafeMutableLiveData<MasterAccount> account;
    public final BitmapLoader imageLoadingClient;
    public final AuthByCookieViewModel<BaseTrack> loginController;
    /**
     * Loads the account for the password change; the outcome goes to the two change-password
     * handlers given in the constructor.
     */
    public final ChangePasswordViewModel masterAccountLoader;
    public final CommonErrors commonErrors;
    public final SingleEventLiveData<MasterAccount> accountLiveData;
    public final SingleEventLiveData<ChangePasswordData> changePasswordData;

    public SuspiciousEnterViewModel(BitmapLoader imageLoadingClient,
                                    AccountsSource accountsRetriever,
                                    AccountOperations2 personProfileHelper,
                                    ClientChooser clientChooser,
                                    ContextUtils contextUtils,
                                    SuspiciousEnterPayload suspiciousEnterPush,
                                    LoginHelper loginHelper,
                                    EventReporter eventReporter) {
        Intrinsics.checkNotNullParameter(imageLoadingClient, "imageLoadingClient");
        Intrinsics.checkNotNullParameter(accountsRetriever, "accountsRetriever");
        Intrinsics.checkNotNullParameter(personProfileHelper, "personProfileHelper");
        Intrinsics.checkNotNullParameter(clientChooser, "clientChooser");
        Intrinsics.checkNotNullParameter(contextUtils, "contextUtils");
        Intrinsics.checkNotNullParameter(suspiciousEnterPush, "suspiciousEnterPush");
        Intrinsics.checkNotNullParameter(loginHelper, "loginHelper");
        Intrinsics.checkNotNullParameter(eventReporter, "eventReporter");
        this.imageLoadingClient = imageLoadingClient;
        this.accountsRetriever = accountsRetriever;
        this.suspiciousEnterPush = suspiciousEnterPush;
        this.eventReporter = eventReporter;
        // mapBitmap and account start empty, so observers see nothing until a load posts a value.
        SafeMutableLiveData.Companion companion = SafeMutableLiveData.Companion;
        this.mapBitmap = companion.empty();
        this.account = companion.empty();
        this.changePasswordData = new SingleEventLiveData<>();
        this.commonErrors = new CommonErrors();
        this.accountLiveData = new SingleEventLiveData<>();
        // commonErrors has to exist before this line because it is passed to the cookie login
        // interaction; each handler receives this view model.
        this.loginController = addInteraction(new AuthByCookieViewModel<>(loginHelper, this.commonErrors, new CookieSuccessHandler(this), new CookieErrorHandler(this)));
        this.masterAccountLoader = addInteraction(new ChangePasswordViewModel(accountsRetriever, clientChooser, contextUtils, personProfileHelper, new ChangePasswordSuccessHandler(this), new ChangePasswordErrorHandler(this)));
        // TextUtils.isEmpty covers both null and empty, so a push without a map address loads no
        // map; checkNotNull then narrows the nullable value.
        if (!TextUtils.isEmpty(suspiciousEnterPush.getMapUrl())) {
            String mapUrl = suspiciousEnterPush.getMapUrl();
            Intrinsics.checkNotNull(mapUrl);
            loadMap(mapUrl);
        }
        // The account load starts in the constructor, so creating the view model is enough to fill
        // account or raise an error event.
        loadAccount(suspiciousEnterPush.getUid());
    }

    /**
     * Static accessors through which helper classes such as AccountLoader read these fields.
     */
    public static final AccountsSource getAccountsRetriever(SuspiciousEnterViewModel viewModel) {
        return viewModel.accountsRetriever;
    }

    public static final EventReporter getEventReporter(SuspiciousEnterViewModel viewModel) {
        return viewModel.eventReporter;
    }

    public static final SuspiciousEnterPayload getSuspiciousEnterPush(SuspiciousEnterViewModel viewModel) {
        return viewModel.suspiciousEnterPush;
    }

    public final SingleEventLiveData<MasterAccount> getAccountLiveData() {
        return this.accountLiveData;
    }

    public final void loadMasterAccount() {
        // The loading flag is posted first so the fragment shows the spinner while the account for
        // the push's uid is loaded.
        getLoading().postValue(Boolean.TRUE);
        this.masterAccountLoader.changePassword(this.suspiciousEnterPush.getUid());
    }

    public final void loadMap(String url) {
        // Fetches the bitmap through the cached loader as an executor task; success goes to
        // MapBitmapCallback and failure to the shared MapLoadErrorHandler, which only logs.
        AvatarSubscription subscription = imageLoadingClient.loadBitmapCached(url).toExecutorTask()
                .subscribe(new MapBitmapCallback<>(this), MapLoadErrorHandler.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(subscription, "imageLoadingClient.downl…rror loading map\", th) })");
        // The subscription is handed to addCanceller, as is the account load's below.
        addCanceller(subscription);
    }

    public final void loadAccount(long uid) {
        // AccountLoader runs as an async task and reports back by posting to account or to the
        // events stream.
        AvatarSubscription subscription = Task.runAsync(new AccountLoader(this, uid));
        Intrinsics.checkNotNullExpressionValue(subscription, "Task.executeAsync {\n    …(masterAccount)\n        }");
        addCanceller(subscription);
    }

    public final void loginWithCookie(Cookie cookie) {
        Intrinsics.checkNotNullParameter(cookie, "cookie");
        // Shows the spinner, then authorizes with the cookie from the password change page,
        // passing null as the first argument.
        getLoading().postValue(Boolean.TRUE);
        this.loginController.authorizeByCookie(null, cookie);
    }
}
