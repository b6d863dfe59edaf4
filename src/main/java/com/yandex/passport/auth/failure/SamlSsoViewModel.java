/*
 * Drives a browser-based SSO login in steps. startAuth appends a redirect URL and posts an
 * IntentRoute for the fragment to start for a result. onActivityResult reads track_id from the
 * returned URI, and onTrackIdReceived builds a frontend URL, stores the track and posts the URL to
 * open. onCookiesReceived then turns the finished page's cookies into a Cookie and hands it, with
 * the stored track, to authByCookieViewModel. authUrlParams is the state shared by the last two
 * steps, so onCookiesReceived must come after onTrackIdReceived.
 */
package com.yandex.passport.auth.failure;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.yandex.passport.account.ContextUtils;
import com.yandex.passport.account.Cookie;
import com.yandex.passport.account.Environment;
import com.yandex.passport.account.LoginProperties;
import com.yandex.passport.internal.Logger;
import com.yandex.passport.auth.flow.AuthByCookieViewModel;
import com.yandex.passport.account.sync.LoginHelper;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.ui.common.CommonErrors;
import com.yandex.passport.internal.ui.browser.BrowserUtils;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;
import com.yandex.passport.internal.ui.fragment.IntentRoute;
import com.yandex.passport.ui.widget.SingleEventLiveData;
import com.yandex.passport.hosts.UrlParser;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class SamlSsoViewModel extends DomikBaseViewModel {
    public final ClientChooser clientChooser;
    public final AuthByCookieViewModel<AuthTrack> authByCookieViewModel;
    /**
     * Carries the browser intent route that the fragment starts for a result.
     */
    public final SingleEventLiveData<IntentRoute> startActivityLiveData;
    /**
     * Carries each outcome: either the URI to open, or one of the failure kinds posted in this
     * class.
     */
    public final SingleEventLiveData<AuthResult> authResultLiveData;
    public final LoginProperties loginProperties;
    public final Locale locale;
    public Uri authUri;
    public AuthTrack authUrlParams;

    public final void onActivityResult(int i, int i2, Intent intent) {
        String str;
        // 1505 is the request code of the browser auth started by createAuthRequest
        if (i == 1505) {
            // -1 is Activity.RESULT_OK. A non-OK return, or an OK return with no intent, falls
            // through to BrowserAuthFailed.
            if (i2 == -1) {
                if (intent != null) {
                    str = null;
                    Uri data = intent.getData();
                    if (data != null) {
                        // For example, a return URI ending in ?track_id=abc passes "abc" on.
                        // Without that parameter, TrackIdMissing is posted instead.
                        str = data.getQueryParameter("track_id");
                    }
                    if (str != null) {
                        onTrackIdReceived(str);
                        return;
                    } else {
                        this.authResultLiveData.postValue(AuthResult.TrackIdMissing.INSTANCE);
                        return;
                    }
                }
            }
            this.authResultLiveData.postValue(AuthResult.BrowserAuthFailed.INSTANCE);
        }
    }

    public final SingleEventLiveData<AuthResult> getAuthResult() {
        return this.authResultLiveData;
    }

    public final Environment getEnvironment() {
        // The filter's primary environment selects both the frontend client and the cookie's
        // environment.
        return this.loginProperties.getFilter().getPrimaryEnvironment();
    }

    public final SingleEventLiveData<IntentRoute> getStartActivityLiveData() {
        return this.startActivityLiveData;
    }

    public final void startAuth(Context context, String str) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "authUrl");
        Uri uri;
        try {
            // The redirect_url value comes from BrowserUtils.getRedirectUrl. Parameters already in
            // authUrl are kept, and this one is appended after them.
            uri = Uri.parse(str).buildUpon().appendQueryParameter("redirect_url", BrowserUtils.getRedirectUrl(context)).build();
        } catch (UnsupportedOperationException e) {
            Logger.error("can't create auth url", e);
            // On failure, the original string is reported and no route is posted, so the browser
            // is not opened.
            this.authResultLiveData.postValue(new AuthResult.MalformedUrlError(str));
            return;
        }
        SingleEventLiveData singleEventLiveData = this.startActivityLiveData;
        Intrinsics.checkNotNullExpressionValue(uri, "authUri");
        singleEventLiveData.postValue(createAuthRequest(context, uri));
    }

    public final IntentRoute createAuthRequest(Context context, Uri uri) {
        // This request code must match the 1505 check in onActivityResult, or the browser's return
        // would be ignored.
        return new IntentRoute(new AuthIntentFactory(context, uri), 1505);
    }

    public final void onTrackIdReceived(String str) {
        // The track id and the locale's top-level domain build the frontend URL, and keep_track=1
        // is appended as a query parameter to that URL.
        Uri build = this.clientChooser.getFrontendClient(getEnvironment()).buildUrl(str, this.clientChooser.getFrontendClient(getEnvironment()).getTld(this.locale)).buildUpon().appendQueryParameter("keep_track", "1").build();
        this.authUri = build;
        // The track copies the login properties and adds the received id. onCookiesReceived later
        // passes it to the cookie authorization.
        this.authUrlParams = AuthTrack.Companion.create(this.loginProperties).withTrackId(str);
        this.authResultLiveData.postValue(new AuthResult.AuthUriResult(build));
    }

    /**
     * Cookies are parsed from the url argument, which also appears in the error log.
     */
    public final void onCookiesReceived(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "url");
        Intrinsics.checkNotNullParameter(str2, "returnUrl");
        String parseCookies = UrlParser.parseCookies(str);
        // A parse failure is only logged: no result is posted and no authorization starts.
        if (parseCookies == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("Cookies parse error, url: ");
            sb.append(str);
            Logger.error(sb.toString());
            return;
        }
        // The cookie combines the current environment, the return URL from str2, and the cookie
        // string parsed from the page URL.
        this.authByCookieViewModel.authorizeByCookie(this.authUrlParams, Cookie.create(getEnvironment(), str2, parseCookies));
    }

    public SamlSsoViewModel(LoginProperties loginProperties, ContextUtils contextUtils, ClientChooser clientChooser, LoginHelper loginHelper, SamlSsoAuthListener samlSsoAuthListener) {
        Intrinsics.checkNotNullParameter(loginProperties, "loginProperties");
        Intrinsics.checkNotNullParameter(contextUtils, "contextUtils");
        Intrinsics.checkNotNullParameter(clientChooser, "clientChooser");
        Intrinsics.checkNotNullParameter(loginHelper, "loginHelper");
        Intrinsics.checkNotNullParameter(samlSsoAuthListener, "samlSsoAuthListener");
        this.loginProperties = loginProperties;
        this.clientChooser = clientChooser;
        // Account and failure outcomes of cookie authorization go to MasterAccountHandler and
        // FailureObserver, and the child view model is registered through addCanceller.
        this.authByCookieViewModel = addCanceller(new AuthByCookieViewModel<>(loginHelper, new CommonErrors(), new MasterAccountHandler(samlSsoAuthListener), new FailureObserver(this)));
        this.startActivityLiveData = new SingleEventLiveData<>();
        this.authResultLiveData = new SingleEventLiveData<>();
        // The locale is read once here, so the domain chosen in onTrackIdReceived reflects the
        // locale at construction.
        this.locale = contextUtils.getLocale();
    }
}
