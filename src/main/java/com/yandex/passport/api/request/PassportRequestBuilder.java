/*
 * Turns the arguments of each account operation into an OkHttp Request aimed at one base URL.
 * Every build method first runs Kotlin's checkNotNullParameter on its non-null reference
 * parameters. It then packs the values into a body object made for that operation. Most methods
 * hand the body, this builder and baseUrl to Checks.buildRequest; a few instead wrap the body with
 * this builder in WrappedBlockRequest or WrappedDataBlockRequest and call RequestFactory. The
 * fields are final and no build method writes to the builder, so the methods need no particular
 * call order.
 */
package com.yandex.passport.api.request;

import kotlin.Lazy;
import kotlin.LazyKt;
import com.yandex.passport.analytics.DeviceInfoProvider;
import com.yandex.passport.device.environment.RequestBuilder;
import com.yandex.passport.device.environment.RequestFactory;
import com.yandex.passport.internal.parcel.ConfirmMethod;
import com.yandex.passport.internal.parcel.Profile;
import com.yandex.passport.internal.ui.domik.UnsubscribeMailing;
import java.util.List;
import java.util.Map;
import network.Checks;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Request;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PassportRequestBuilder {
    /**
     * Root address handed to the request factory call of every build method; it is fixed at
     * construction and never changes afterwards.
     */
    public final String baseUrl;
    /**
     * Source of the value that addDeviceId writes as the "device_id" query parameter; the id is
     * read from it on each call rather than cached in this class.
     */
    public final DeviceInfoProvider analyticsHelper;
    /**
     * Kotlin Lazy whose initializer, a BaseUrlHostProvider given this builder, runs only when the
     * value is first read; with the default lazy mode that first run is synchronized, so
     * concurrent first readers share one result.
     */
    public final Lazy lazyApi;

    /**
     * Both arguments are checked before being stored, so a null fails at construction with the
     * parameter's name, not later when some request is built.
     */
    public PassportRequestBuilder(@NotNull String baseUrl, @NotNull DeviceInfoProvider analyticsHelper) {
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(analyticsHelper, "analyticsHelper");
        this.baseUrl = baseUrl;
        this.analyticsHelper = analyticsHelper;
        // The two assignments above come first, so baseUrl and analyticsHelper are already set
        // when the provider is constructed with this; lazy then defers running that provider until
        // the value is first requested.
        this.lazyApi = LazyKt.lazy(new BaseUrlHostProvider(this));
    }

    // Adds the device id of the given request builder as a query parameter.
    public static final void addDeviceId(PassportRequestBuilder requestBuilder, RequestBuilder builder) {
        // The builder arrives as an explicit argument because the method is static; getDeviceId()
        // is called at the moment of each call, and its result goes unchanged into
        // addQueryParameter under the fixed name "device_id".
        builder.addQueryParameter("device_id", requestBuilder.analyticsHelper.getDeviceId());
    }

    /**
     * Takes the upload path rather than Checks.buildRequest: the token and raw bytes go into an
     * AvatarBody, WrappedDataBlockRequest pairs it with this builder, and
     * RequestFactory.createUploadRequest builds the request against baseUrl.
     */
    @NotNull
    public final Request buildAvatarRequest(@NotNull String masterTokenValue, @NotNull byte[] avatarBody) {
        Intrinsics.checkNotNullParameter(masterTokenValue, "masterTokenValue");
        Intrinsics.checkNotNullParameter(avatarBody, "avatarBody");
        return RequestFactory.createUploadRequest(baseUrl, new WrappedDataBlockRequest(this, new AvatarBody(masterTokenValue, avatarBody)));
    }

    /**
     * Builds a ValidateLoginRequest holding trackId then login, in the same order as the
     * parameters; both values are required.
     */
    @NotNull
    public final Request buildLoginRequest(@NotNull String trackId, @NotNull String login) {
        Intrinsics.checkNotNullParameter(trackId, "trackId");
        Intrinsics.checkNotNullParameter(login, "login");
        return Checks.buildRequest(this, new ValidateLoginRequest(trackId, login), baseUrl);
    }

    /**
     * Same shape as buildRegisterLoginRequest but without a login parameter; all six strings are
     * required.
     */
    @NotNull
    public final Request buildRegisterRequest(@NotNull String masterTokenValue,
                                              @NotNull String trackId,
                                              @NotNull String language,
                                              @NotNull String password,
                                              @NotNull String firstName,
                                              @NotNull String lastName) {
        // Every check runs before the body is built, so a null fails here, naming the parameter,
        // instead of somewhere inside the body or the request factory.
        Intrinsics.checkNotNullParameter(masterTokenValue, "masterTokenValue");
        Intrinsics.checkNotNullParameter(trackId, "trackId");
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        // CommitSocialRequest takes language first, then the token and track id, unlike this
        // method's parameter order; since all six arguments are Strings, swapping two of them here
        // would still compile and send wrong values.
        return Checks.buildRequest(this, new CommitSocialRequest(language, masterTokenValue, trackId, password, firstName, lastName), this.baseUrl);
    }

    /**
     * Here unsubscribeMailing and the analytics map are both required; the map is only checked for
     * null, so an empty map passes.
     */
    @NotNull
    public final Request buildNameMailingRequest(@NotNull String trackId,
                                                 @NotNull String firstName,
                                                 @NotNull String lastName,
                                                 @NotNull UnsubscribeMailing unsubscribeMailing,
                                                 @NotNull Map<String, String> analyticalData) {
        Intrinsics.checkNotNullParameter(trackId, "trackId");
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(unsubscribeMailing, "unsubscribeMailing");
        Intrinsics.checkNotNullParameter(analyticalData, "analyticalData");
        // RegisterNeophonishRequest takes analyticalData first and unsubscribeMailing last;
        // trackId and the two names keep their relative order.
        return Checks.buildRequest(this, new RegisterNeophonishRequest(analyticalData, trackId, firstName, lastName, unsubscribeMailing), this.baseUrl);
    }

    /**
     * Identical parameter list to buildRegisterTokenRequest and buildRegistrationRequest; the
     * three differ only in the body class they build, so picking the wrong method yields a
     * different operation with the same data.
     */
    @NotNull
    public final Request buildRegisterLoginRequest(@NotNull String masterTokenValue,
                                                   @NotNull String trackId,
                                                   @NotNull String language,
                                                   @NotNull String login,
                                                   @NotNull String password,
                                                   @NotNull String firstName,
                                                   @NotNull String lastName) {
        Intrinsics.checkNotNullParameter(masterTokenValue, "masterTokenValue");
        Intrinsics.checkNotNullParameter(trackId, "trackId");
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(login, "login");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        // Language leads in CommitNeophonishRequest, ahead of token and track id; login, password
        // and names follow in parameter order.
        return Checks.buildRequest(this, new CommitNeophonishRequest(language, masterTokenValue, trackId, login, password, firstName, lastName), baseUrl);
    }

    /**
     * pkceVerifier is the only parameter not checked, so a null verifier is passed through as-is
     * to the body.
     */
    @NotNull
    public final Request buildAuthorizationCodeRequest(@NotNull String masterClientId,
                                                       @NotNull String masterClientSecret,
                                                       @NotNull String codeValue,
                                                       @Nullable String pkceVerifier,
                                                       @NotNull Map<String, String> analyticalData) {
        Intrinsics.checkNotNullParameter(masterClientId, "masterClientId");
        Intrinsics.checkNotNullParameter(masterClientSecret, "masterClientSecret");
        Intrinsics.checkNotNullParameter(codeValue, "codeValue");
        Intrinsics.checkNotNullParameter(analyticalData, "analyticalData");
        // AuthorizationCodeTokenRequest receives analyticalData first, then the client id and
        // secret, the code, and the possibly null verifier last.
        return Checks.buildRequest(this, new AuthorizationCodeTokenRequest(analyticalData, masterClientId, masterClientSecret, codeValue, pkceVerifier), baseUrl);
    }

    /**
     * The body built here is a RevokeTokenRequest, with the analytics map moved to the front and
     * the token last.
     */
    @NotNull
    public final Request buildOAuthCodeRequest(@NotNull String clientId,
                                               @NotNull String clientSecret,
                                               @NotNull String masterTokenValue,
                                               @NotNull Map<String, String> analyticalData) {
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        Intrinsics.checkNotNullParameter(clientSecret, "clientSecret");
        Intrinsics.checkNotNullParameter(masterTokenValue, "masterTokenValue");
        Intrinsics.checkNotNullParameter(analyticalData, "analyticalData");
        return Checks.buildRequest(this, new RevokeTokenRequest(analyticalData, clientId, clientSecret, masterTokenValue), baseUrl);
    }

    /**
     * Only trackId and language are checked; defaultLogin, firstName and lastName may be null and
     * reach LoginSuggestRequest in parameter order.
     */
    @NotNull
    public final Request buildPhonishLoginRequest(@NotNull String trackId,
                                                  @Nullable String defaultLogin,
                                                  @NotNull String language,
                                                  @Nullable String firstName,
                                                  @Nullable String lastName) {
        Intrinsics.checkNotNullParameter(trackId, "trackId");
        Intrinsics.checkNotNullParameter(language, "language");
        return Checks.buildRequest(this, new LoginSuggestRequest(trackId, defaultLogin, language, firstName, lastName), baseUrl);
    }

    /**
     * The body takes trackId before uid, the reverse of this method's order: a call with uid "u1"
     * and trackId "t1" builds AfterLoginRestoreRequest("t1", "u1", firstName, lastName).
     */
    @NotNull
    public final Request buildUidRegisterRequest(@NotNull String uid,
                                                 @NotNull String trackId,
                                                 @NotNull String firstName,
                                                 @NotNull String lastName) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(trackId, "trackId");
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        return Checks.buildRequest(this, new AfterLoginRestoreRequest(trackId, uid, firstName, lastName), baseUrl);
    }

    /**
     * DeviceCodeTokenRequest gets analyticalData first, followed by client id, client secret and
     * deviceCode in parameter order.
     */
    @NotNull
    public final Request buildClientTokenRequest(@NotNull String masterClientId,
                                                 @NotNull String masterClientSecret,
                                                 @NotNull String deviceCode,
                                                 @NotNull Map<String, String> analyticalData) {
        Intrinsics.checkNotNullParameter(masterClientId, "masterClientId");
        Intrinsics.checkNotNullParameter(masterClientSecret, "masterClientSecret");
        Intrinsics.checkNotNullParameter(deviceCode, "deviceCode");
        Intrinsics.checkNotNullParameter(analyticalData, "analyticalData");
        return Checks.buildRequest(this, new DeviceCodeTokenRequest(analyticalData, masterClientId, masterClientSecret, deviceCode), baseUrl);
    }

    /**
     * Same parameters as buildChildTokenRequest; only the body type differs,
     * DoesProfileExistByTokenRequest here.
     */
    @NotNull
    public final Request buildParentChildTokenRequest(@NotNull String parentMasterTokenValue,
                                                      @NotNull String childMasterTokenValue,
                                                      @NotNull String masterClientId,
                                                      @NotNull Map<String, String> analyticalData) {
        Intrinsics.checkNotNullParameter(parentMasterTokenValue, "parentMasterTokenValue");
        Intrinsics.checkNotNullParameter(childMasterTokenValue, "childMasterTokenValue");
        Intrinsics.checkNotNullParameter(masterClientId, "masterClientId");
        Intrinsics.checkNotNullParameter(analyticalData, "analyticalData");
        // The analytics map is slotted second, between the parent and child tokens, not last as in
        // the parameter list.
        return Checks.buildRequest(this, new DoesProfileExistByTokenRequest(parentMasterTokenValue, analyticalData, childMasterTokenValue, masterClientId), baseUrl);
    }

    /**
     * AuthorizeCommitRequest takes the three required strings in parameter order.
     */
    @NotNull
    public final Request buildRequestIdRequest(@NotNull String masterTokenValue,
                                               @NotNull String requestId,
                                               @NotNull String webViewRetpath) {
        Intrinsics.checkNotNullParameter(masterTokenValue, "masterTokenValue");
        Intrinsics.checkNotNullParameter(requestId, "requestId");
        Intrinsics.checkNotNullParameter(webViewRetpath, "webViewRetpath");
        return Checks.buildRequest(this, new AuthorizeCommitRequest(masterTokenValue, requestId, webViewRetpath), baseUrl);
    }

    /**
     * Same seven required strings as buildRegisterLoginRequest, in the same body order with
     * language first; only the body class, CommitLiteRequest, differs.
     */
    @NotNull
    public final Request buildRegisterTokenRequest(@NotNull String masterTokenValue,
                                                   @NotNull String trackId,
                                                   @NotNull String language,
                                                   @NotNull String login,
                                                   @NotNull String password,
                                                   @NotNull String firstName,
                                                   @NotNull String lastName) {
        Intrinsics.checkNotNullParameter(masterTokenValue, "masterTokenValue");
        Intrinsics.checkNotNullParameter(trackId, "trackId");
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(login, "login");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        return Checks.buildRequest(this, new CommitLiteRequest(language, masterTokenValue, trackId, login, password, firstName, lastName), baseUrl);
    }

    /**
     * The IMAP fields are all required, while the four SMTP strings may be null; the two ssl flags
     * are primitives and need no check.
     */
    @NotNull
    public final Request buildImapLoginRequest(@NotNull String masterClientId,
                                               @NotNull String masterClientSecret,
                                               @NotNull Map<String, String> analyticalData,
                                               @NotNull String email,
                                               @NotNull String imapLogin,
                                               @NotNull String imapPassword,
                                               @NotNull String imapHost,
                                               @NotNull String imapPort,
                                               boolean imapSsl,
                                               @Nullable String smtpLogin,
                                               @Nullable String smtpPassword,
                                               @Nullable String smtpHost,
                                               @Nullable String smtpPort,
                                               boolean smtpSsl) {
        Intrinsics.checkNotNullParameter(masterClientId, "masterClientId");
        Intrinsics.checkNotNullParameter(masterClientSecret, "masterClientSecret");
        Intrinsics.checkNotNullParameter(analyticalData, "analyticalData");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(imapLogin, "imapLogin");
        Intrinsics.checkNotNullParameter(imapPassword, "imapPassword");
        Intrinsics.checkNotNullParameter(imapHost, "imapHost");
        Intrinsics.checkNotNullParameter(imapPort, "imapPort");
        // Email moves from fourth parameter to last constructor argument; the IMAP group, then the
        // SMTP group, keep their parameter order in between.
        return Checks.buildRequest(this, new ImapLoginBody(masterClientId, masterClientSecret, analyticalData, imapLogin, imapPassword, imapHost, imapPort, imapSsl, smtpLogin, smtpPassword, smtpHost, smtpPort, smtpSsl, email), baseUrl);
    }

    /**
     * All five parameters are required, including the analytics map.
     */
    @NotNull
    public final Request buildEmailPasswordRequest(@NotNull String masterClientId,
                                                   @NotNull String masterClientSecret,
                                                   @NotNull String email,
                                                   @NotNull String password,
                                                   @NotNull Map<String, String> analyticalData) {
        Intrinsics.checkNotNullParameter(masterClientId, "masterClientId");
        Intrinsics.checkNotNullParameter(masterClientSecret, "masterClientSecret");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(analyticalData, "analyticalData");
        // ExternalPasswordAuthRequest takes password before email, the reverse of this method's
        // order, and the analytics map last.
        return Checks.buildRequest(this, new ExternalPasswordAuthRequest(masterClientId, masterClientSecret, password, email, analyticalData), baseUrl);
    }

    /**
     * BindPhoneCommitRequest takes token, track id and code in parameter order.
     */
    @NotNull
    public final Request buildTrackCodeRequest(@NotNull String masterTokenValue,
                                               @NotNull String trackId,
                                               @NotNull String code) {
        Intrinsics.checkNotNullParameter(masterTokenValue, "masterTokenValue");
        Intrinsics.checkNotNullParameter(trackId, "trackId");
        Intrinsics.checkNotNullParameter(code, "code");
        return Checks.buildRequest(this, new BindPhoneCommitRequest(masterTokenValue, trackId, code), baseUrl);
    }

    /**
     * PushUnsubscribeRequest takes the analytics map first, then token and uid.
     */
    @NotNull
    public final Request buildUidRequest(@NotNull String masterTokenValue,
                                         @NotNull String uid,
                                         @NotNull Map<String, String> analyticalData) {
        Intrinsics.checkNotNullParameter(masterTokenValue, "masterTokenValue");
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(analyticalData, "analyticalData");
        return Checks.buildRequest(this, new PushUnsubscribeRequest(analyticalData, masterTokenValue, uid), baseUrl);
    }

    /**
     * Goes through RequestFactory.createRequest instead of Checks.buildRequest: the
     * UserInfoAnonymizedRequest is wrapped with this builder in WrappedBlockRequest, and the
     * request is built against baseUrl.
     */
    @NotNull
    public final Request buildRedirectRequest(@NotNull String masterTokenValue,
                                              @NotNull String clientId,
                                              @NotNull String redirectUri) {
        Intrinsics.checkNotNullParameter(masterTokenValue, "masterTokenValue");
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        Intrinsics.checkNotNullParameter(redirectUri, "redirectUri");
        return RequestFactory.createRequest(baseUrl, new WrappedBlockRequest(this, new UserInfoAnonymizedRequest(masterTokenValue, clientId, redirectUri)));
    }

    /**
     * appId may be null and is not checked; like buildRedirectRequest this uses the
     * WrappedBlockRequest and RequestFactory.createRequest path.
     */
    @NotNull
    public final Request buildDeviceIdRequest(@NotNull String deviceId,
                                              @Nullable String appId,
                                              @NotNull Map<String, String> analyticalData) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(analyticalData, "analyticalData");
        return RequestFactory.createRequest(baseUrl, new WrappedBlockRequest(this, new ExperimentsByDeviceIdRequest(deviceId, appId, analyticalData)));
    }

    /**
     * resend is a primitive and so needs no check; CodeCheckBody takes it first, ahead of trackId
     * and code.
     */
    @NotNull
    public final Request buildCodeCheckRequest(@NotNull String trackId,
                                               @NotNull String code,
                                               boolean resend) {
        Intrinsics.checkNotNullParameter(trackId, "trackId");
        Intrinsics.checkNotNullParameter(code, "code");
        return Checks.buildRequest(this, new CodeCheckBody(resend, trackId, code), baseUrl);
    }

    /**
     * Same four required strings as buildUserCodeLanguageRequest; only the body, UserCodeBody
     * here, differs.
     */
    @NotNull
    public final Request buildUserCodeRequest(@NotNull String masterTokenValue,
                                              @NotNull String userCode,
                                              @NotNull String clientId,
                                              @NotNull String language) {
        Intrinsics.checkNotNullParameter(masterTokenValue, "masterTokenValue");
        Intrinsics.checkNotNullParameter(userCode, "userCode");
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        Intrinsics.checkNotNullParameter(language, "language");
        return Checks.buildRequest(this, new UserCodeBody(masterTokenValue, userCode, clientId, language), baseUrl);
    }

    /**
     * SubmitNeophonishRequest takes language first and the token second, the reverse of the
     * parameter order.
     */
    @NotNull
    public final Request buildLanguageTokenRequest(@NotNull String masterTokenValue, @NotNull String language) {
        Intrinsics.checkNotNullParameter(masterTokenValue, "masterTokenValue");
        Intrinsics.checkNotNullParameter(language, "language");
        return Checks.buildRequest(this, new SubmitNeophonishRequest(language, masterTokenValue), baseUrl);
    }

    /**
     * ForwardTrackExchangeRequest takes the analytics map first, then client id, secret and
     * trackId.
     */
    @NotNull
    public final Request buildTrackAuthRequest(@NotNull String masterClientId,
                                               @NotNull String masterClientSecret,
                                               @NotNull String trackId,
                                               @NotNull Map<String, String> analyticalData) {
        Intrinsics.checkNotNullParameter(masterClientId, "masterClientId");
        Intrinsics.checkNotNullParameter(masterClientSecret, "masterClientSecret");
        Intrinsics.checkNotNullParameter(trackId, "trackId");
        Intrinsics.checkNotNullParameter(analyticalData, "analyticalData");
        return Checks.buildRequest(this, new ForwardTrackExchangeRequest(analyticalData, masterClientId, masterClientSecret, trackId), baseUrl);
    }

    /**
     * captchaAnswer and retpath may be null and go unchecked; PasswordBody receives all five
     * values in parameter order.
     */
    @NotNull
    public final Request buildPasswordRequest(@NotNull String trackId,
                                              @NotNull String password,
                                              @Nullable String captchaAnswer,
                                              @Nullable String retpath,
                                              @NotNull String passwordSource) {
        Intrinsics.checkNotNullParameter(trackId, "trackId");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(passwordSource, "passwordSource");
        return Checks.buildRequest(this, new PasswordBody(trackId, password, captchaAnswer, retpath, passwordSource), baseUrl);
    }

    /**
     * userLogin may be null; LanguageBody takes language first and userLogin second, and the
     * request is built through WrappedBlockRequest and RequestFactory.createRequest.
     */
    @NotNull
    public final Request buildLanguageRequest(@Nullable String userLogin, @NotNull String language) {
        Intrinsics.checkNotNullParameter(language, "language");
        return RequestFactory.createRequest(baseUrl, new WrappedBlockRequest(this, new LanguageBody(language, userLogin)));
    }

    /**
     * All four parameters are required; PushTokenBody moves the analytics map to the front and
     * keeps the rest in order.
     */
    @NotNull
    public final Request buildPushTokenRequest(@NotNull String masterTokenValue,
                                               @NotNull String gcmPushToken,
                                               @NotNull Map<String, String> analyticalData,
                                               @NotNull String amVersion) {
        Intrinsics.checkNotNullParameter(masterTokenValue, "masterTokenValue");
        Intrinsics.checkNotNullParameter(gcmPushToken, "gcmPushToken");
        Intrinsics.checkNotNullParameter(analyticalData, "analyticalData");
        Intrinsics.checkNotNullParameter(amVersion, "amVersion");
        return Checks.buildRequest(this, new PushTokenBody(analyticalData, masterTokenValue, gcmPushToken, amVersion), baseUrl);
    }

    /**
     * MagicLinkInvalidateRequest places the analytics map between the token and trackId.
     */
    @NotNull
    public final Request buildTrackTokenRequest(@NotNull String masterTokenValue,
                                                @NotNull String trackId,
                                                @NotNull Map<String, String> analyticalData) {
        Intrinsics.checkNotNullParameter(masterTokenValue, "masterTokenValue");
        Intrinsics.checkNotNullParameter(trackId, "trackId");
        Intrinsics.checkNotNullParameter(analyticalData, "analyticalData");
        return Checks.buildRequest(this, new MagicLinkInvalidateRequest(masterTokenValue, analyticalData, trackId), baseUrl);
    }

    /**
     * scopes is only checked for null, so an empty list passes; state, codeChallenge and
     * clientDescription may be null.
     */
    @NotNull
    public final Request buildScopedTokenRequest(@NotNull String masterTokenValue,
                                                 @NotNull String clientId,
                                                 @NotNull List<String> scopes,
                                                 @NotNull String language,
                                                 @NotNull String responseType,
                                                 @Nullable String state,
                                                 @Nullable String codeChallenge,
                                                 @Nullable String clientDescription,
                                                 @NotNull Map<String, String> analyticalData) {
        Intrinsics.checkNotNullParameter(masterTokenValue, "masterTokenValue");
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        Intrinsics.checkNotNullParameter(scopes, "scopes");
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(responseType, "responseType");
        Intrinsics.checkNotNullParameter(analyticalData, "analyticalData");
        // ScopedTokenBody reorders heavily: scopes moves from third parameter to seventh argument,
        // after state and codeChallenge, and analyticalData ends the list.
        return Checks.buildRequest(this, new ScopedTokenBody(masterTokenValue, clientId, language, responseType, state, codeChallenge, scopes, clientDescription, analyticalData), baseUrl);
    }

    /**
     * SocialTaskBody takes client id, secret, socialTaskId and the analytics map in parameter
     * order.
     */
    @NotNull
    public final Request buildSocialTaskRequest(@NotNull String masterClientId,
                                                @NotNull String masterClientSecret,
                                                @NotNull String socialTaskId,
                                                @NotNull Map<String, String> analyticalData) {
        Intrinsics.checkNotNullParameter(masterClientId, "masterClientId");
        Intrinsics.checkNotNullParameter(masterClientSecret, "masterClientSecret");
        Intrinsics.checkNotNullParameter(socialTaskId, "socialTaskId");
        Intrinsics.checkNotNullParameter(analyticalData, "analyticalData");
        return Checks.buildRequest(this, new SocialTaskBody(masterClientId, masterClientSecret, socialTaskId, analyticalData), baseUrl);
    }

    /**
     * RestoreLoginRequest takes trackId and both names in parameter order.
     */
    @NotNull
    public final Request buildNameRequest(@NotNull String trackId,
                                          @NotNull String firstName,
                                          @NotNull String lastName) {
        Intrinsics.checkNotNullParameter(trackId, "trackId");
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        return Checks.buildRequest(this, new RestoreLoginRequest(trackId, firstName, lastName), baseUrl);
    }

    /**
     * Only clientId is checked: clientSecret may be null and isScope is a primitive.
     */
    @NotNull
    public final Request buildClientRequest(@NotNull String clientId,
                                            @Nullable String clientSecret,
                                            boolean isScope) {
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        return Checks.buildRequest(this, new ClientBody(clientId, clientSecret, isScope), baseUrl);
    }

    /**
     * Same seven required strings as buildRegisterLoginRequest and buildRegisterTokenRequest; the
     * body class, CommitSocialWithLoginRequest, is what sets this one apart.
     */
    @NotNull
    public final Request buildRegistrationRequest(@NotNull String masterTokenValue,
                                                  @NotNull String trackId,
                                                  @NotNull String language,
                                                  @NotNull String login,
                                                  @NotNull String password,
                                                  @NotNull String firstName,
                                                  @NotNull String lastName) {
        Intrinsics.checkNotNullParameter(masterTokenValue, "masterTokenValue");
        Intrinsics.checkNotNullParameter(trackId, "trackId");
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(login, "login");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        return Checks.buildRequest(this, new CommitSocialWithLoginRequest(language, masterTokenValue, trackId, login, password, firstName, lastName), baseUrl);
    }

    /**
     * captchaAnswer may be null; RfcOtpRequest gets trackId, otp and the answer in parameter
     * order.
     */
    @NotNull
    public final Request buildOtpRequest(@NotNull String trackId,
                                         @NotNull String otp,
                                         @Nullable String captchaAnswer) {
        Intrinsics.checkNotNullParameter(trackId, "trackId");
        Intrinsics.checkNotNullParameter(otp, "otp");
        return Checks.buildRequest(this, new RfcOtpRequest(trackId, otp, captchaAnswer), baseUrl);
    }

    /**
     * Same arguments in the same order as buildUserCodeRequest, but wrapped in
     * UserCodeLanguageBody.
     */
    @NotNull
    public final Request buildUserCodeLanguageRequest(@NotNull String masterTokenValue,
                                                      @NotNull String userCode,
                                                      @NotNull String clientId,
                                                      @NotNull String language) {
        Intrinsics.checkNotNullParameter(masterTokenValue, "masterTokenValue");
        Intrinsics.checkNotNullParameter(userCode, "userCode");
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        Intrinsics.checkNotNullParameter(language, "language");
        return Checks.buildRequest(this, new UserCodeLanguageBody(masterTokenValue, userCode, clientId, language), baseUrl);
    }

    /**
     * Same parameter layout as buildParentChildTokenRequest; BindYandexByTokenRequest also takes
     * the analytics map second, between parent and child tokens.
     */
    @NotNull
    public final Request buildChildTokenRequest(@NotNull String parentMasterTokenValue,
                                                @NotNull String childMasterTokenValue,
                                                @NotNull String masterClientId,
                                                @NotNull Map<String, String> analyticalData) {
        Intrinsics.checkNotNullParameter(parentMasterTokenValue, "parentMasterTokenValue");
        Intrinsics.checkNotNullParameter(childMasterTokenValue, "childMasterTokenValue");
        Intrinsics.checkNotNullParameter(masterClientId, "masterClientId");
        Intrinsics.checkNotNullParameter(analyticalData, "analyticalData");
        return Checks.buildRequest(this, new BindYandexByTokenRequest(parentMasterTokenValue, analyticalData, childMasterTokenValue, masterClientId), baseUrl);
    }

    /**
     * Takes only a track id, which becomes the sole argument of a CountrySuggestRequest.
     */
    @NotNull
    public final Request buildTrackConfirmRequest(@NotNull String trackId) {
        Intrinsics.checkNotNullParameter(trackId, "trackId");
        return Checks.buildRequest(this, new CountrySuggestRequest(trackId), baseUrl);
    }

    /**
     * Takes only a track id, wrapped in an SmsCodeRequest.
     */
    @NotNull
    public final Request buildTrackResendRequest(@NotNull String trackId) {
        Intrinsics.checkNotNullParameter(trackId, "trackId");
        return Checks.buildRequest(this, new SmsCodeRequest(trackId), baseUrl);
    }

    /**
     * clientIdCheckRequired is a nullable String, not a boolean, and is not checked.
     */
    @NotNull
    public final Request buildWebViewRequest(@NotNull String masterTokenValue,
                                             @NotNull String clientId,
                                             @NotNull String clientSecret,
                                             @NotNull String webViewRetpath,
                                             @Nullable String clientIdCheckRequired,
                                             @NotNull Map<String, String> analyticalData) {
        Intrinsics.checkNotNullParameter(masterTokenValue, "masterTokenValue");
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        Intrinsics.checkNotNullParameter(clientSecret, "clientSecret");
        Intrinsics.checkNotNullParameter(webViewRetpath, "webViewRetpath");
        Intrinsics.checkNotNullParameter(analyticalData, "analyticalData");
        // XTokenRequest gets the analytics map first and clientIdCheckRequired last; the other
        // four keep parameter order.
        return Checks.buildRequest(this, new XTokenRequest(analyticalData, masterTokenValue, clientId, clientSecret, webViewRetpath, clientIdCheckRequired), baseUrl);
    }

    /**
     * sessionToken may be null and is the only unchecked parameter.
     */
    @NotNull
    public final Request buildCookieAuthRequest(@NotNull String masterClientId,
                                                @NotNull String masterClientSecret,
                                                @Nullable String sessionToken,
                                                @NotNull String cookieProvider,
                                                @NotNull String cookies,
                                                @NotNull Map<String, String> analyticalData) {
        Intrinsics.checkNotNullParameter(masterClientId, "masterClientId");
        Intrinsics.checkNotNullParameter(masterClientSecret, "masterClientSecret");
        Intrinsics.checkNotNullParameter(cookieProvider, "cookieProvider");
        Intrinsics.checkNotNullParameter(cookies, "cookies");
        Intrinsics.checkNotNullParameter(analyticalData, "analyticalData");
        // SessionTokenRequest starts with cookieProvider and cookies, then the map, client id and
        // secret, with sessionToken moved from third parameter to last argument.
        return Checks.buildRequest(this, new SessionTokenRequest(cookieProvider, cookies, analyticalData, masterClientId, masterClientSecret, sessionToken), baseUrl);
    }

    /**
     * applicationId and both metadata strings may be null; trackId, unsubscribeMailing and the map
     * are required.
     */
    @NotNull
    public final Request buildSubscribeRequest(@NotNull String trackId,
                                               @Nullable String applicationId,
                                               @Nullable String metaData1,
                                               @Nullable String metaData2,
                                               @NotNull UnsubscribeMailing unsubscribeMailing,
                                               @NotNull Map<String, String> analyticalData) {
        Intrinsics.checkNotNullParameter(trackId, "trackId");
        Intrinsics.checkNotNullParameter(unsubscribeMailing, "unsubscribeMailing");
        Intrinsics.checkNotNullParameter(analyticalData, "analyticalData");
        // RegisterLiteRequest takes the analytics map first and unsubscribeMailing last.
        return Checks.buildRequest(this, new RegisterLiteRequest(analyticalData, trackId, applicationId, metaData1, metaData2, unsubscribeMailing), baseUrl);
    }

    /**
     * cookieClientId may be null; CodeForAmRequest receives the three values in parameter order.
     */
    @NotNull
    public final Request buildClientCredentialsRequest(@NotNull String masterTokenValue, @NotNull String returnUrl, @Nullable String cookieClientId) {
        Intrinsics.checkNotNullParameter(masterTokenValue, "masterTokenValue");
        Intrinsics.checkNotNullParameter(returnUrl, "returnUrl");
        return Checks.buildRequest(this, new CodeForAmRequest(masterTokenValue, returnUrl, cookieClientId), baseUrl);
    }

    /**
     * The two flags are primitives, so only the token is checked; the AccountInfoRequest is built
     * through WrappedBlockRequest and RequestFactory.createRequest.
     */
    @NotNull
    public final Request buildBooleanFlagsRequest(@NotNull String masterTokenValue,
                                                  boolean login,
                                                  boolean password) {
        Intrinsics.checkNotNullParameter(masterTokenValue, "masterTokenValue");
        return RequestFactory.createRequest(baseUrl, new WrappedBlockRequest(this, new AccountInfoRequest(masterTokenValue, login, password)));
    }

    /**
     * clientId may be null; like the other WrappedBlockRequest methods, this builds through
     * RequestFactory.createRequest rather than Checks.buildRequest.
     */
    @NotNull
    public final Request buildMasterTokenRequest(@NotNull String masterTokenValue, @Nullable String clientId) {
        Intrinsics.checkNotNullParameter(masterTokenValue, "masterTokenValue");
        return RequestFactory.createRequest(baseUrl, new WrappedBlockRequest(this, new MasterTokenBody(masterTokenValue, clientId)));
    }

    /**
     * primary goes first in PhoneConfirmRequest. phoneNumber and country may be null, while
     * language, packageName and confirmMethod are required.
     */
    @NotNull
    public final Request buildConfirmMethodRequest(@NotNull String trackId,
                                                   @Nullable String phoneNumber,
                                                   @NotNull String language,
                                                   @Nullable String country,
                                                   @NotNull String packageName,
                                                   @NotNull ConfirmMethod confirmMethod,
                                                   boolean primary) {
        // trackId is checked ahead of the three required values named above; primary is a
        // primitive boolean, so it has no check.
        Intrinsics.checkNotNullParameter(trackId, "trackId");
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(confirmMethod, "confirmMethod");
        return Checks.buildRequest(this, new PhoneConfirmRequest(primary, trackId, phoneNumber, language, country, packageName, confirmMethod), this.baseUrl);
    }

    /**
     * WebCaptchaRequest takes the token and trackId in parameter order.
     */
    @NotNull
    public final Request buildWebCaptchaRequest(@NotNull String masterTokenValue,
                                                @NotNull String trackId) {
        Intrinsics.checkNotNullParameter(masterTokenValue, "masterTokenValue");
        Intrinsics.checkNotNullParameter(trackId, "trackId");
        return Checks.buildRequest(this, new WebCaptchaRequest(masterTokenValue, trackId), baseUrl);
    }

    /**
     * overrides is the only parameter that may be null.
     */
    @NotNull
    public final Request buildSocialProviderRequest(@NotNull String masterClientId,
                                                    @NotNull String masterClientSecret,
                                                    @NotNull String token,
                                                    @NotNull String applicationId,
                                                    @NotNull String provider,
                                                    @Nullable String overrides,
                                                    @NotNull Map<String, String> analyticalData) {
        Intrinsics.checkNotNullParameter(masterClientId, "masterClientId");
        Intrinsics.checkNotNullParameter(masterClientSecret, "masterClientSecret");
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(applicationId, "applicationId");
        Intrinsics.checkNotNullParameter(provider, "provider");
        Intrinsics.checkNotNullParameter(analyticalData, "analyticalData");
        // ExternalTokenAuthRequest takes provider before applicationId, the reverse of this
        // method's order; overrides and the analytics map follow.
        return Checks.buildRequest(this, new ExternalTokenAuthRequest(masterClientId, masterClientSecret, token, provider, applicationId, overrides, analyticalData), baseUrl);
    }

    /**
     * Takes only a track id, wrapped in a MagicLinkRequest.
     */
    @NotNull
    public final Request buildMagicLinkRequest(@NotNull String trackId) {
        Intrinsics.checkNotNullParameter(trackId, "trackId");
        return Checks.buildRequest(this, new MagicLinkRequest(trackId), baseUrl);
    }

    /**
     * TrackInitRequest takes the token and the analytics map in parameter order.
     */
    @NotNull
    public final Request buildMasterTokenMapRequest(@NotNull String masterTokenValue, @NotNull Map<String, String> analyticalData) {
        Intrinsics.checkNotNullParameter(masterTokenValue, "masterTokenValue");
        Intrinsics.checkNotNullParameter(analyticalData, "analyticalData");
        return Checks.buildRequest(this, new TrackInitRequest(masterTokenValue, analyticalData), this.baseUrl);
    }

    /**
     * All seven parameters are required here, unlike the related registration methods that allow
     * some null fields.
     */
    @NotNull
    public final Request buildMailingRequest(@NotNull String trackId,
                                             @NotNull String login,
                                             @NotNull String password,
                                             @NotNull String firstName,
                                             @NotNull String lastName,
                                             @NotNull UnsubscribeMailing unsubscribeMailing,
                                             @NotNull Map<String, String> analyticalData) {
        Intrinsics.checkNotNullParameter(trackId, "trackId");
        Intrinsics.checkNotNullParameter(login, "login");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(unsubscribeMailing, "unsubscribeMailing");
        Intrinsics.checkNotNullParameter(analyticalData, "analyticalData");
        // RegisterRequest takes the analytics map first and unsubscribeMailing last, with the
        // credentials and names in between in parameter order.
        return Checks.buildRequest(this, new RegisterRequest(analyticalData, trackId, login, password, firstName, lastName, unsubscribeMailing), this.baseUrl);
    }

    /**
     * Takes only a track id, wrapped in a TrackCancelRequest.
     */
    @NotNull
    public final Request buildTrackCancelRequest(@NotNull String trackId) {
        Intrinsics.checkNotNullParameter(trackId, "trackId");
        return Checks.buildRequest(this, new TrackCancelRequest(trackId), baseUrl);
    }

    /**
     * Every field is required here, whereas buildConfirmMethodRequest lets phoneNumber and country
     * be null.
     */
    @NotNull
    public final Request buildCountryPhoneRequest(@NotNull String masterTokenValue,
                                                  @NotNull String phoneNumber,
                                                  @NotNull String language,
                                                  @NotNull String country,
                                                  @NotNull String trackId,
                                                  @NotNull String packageName) {
        Intrinsics.checkNotNullParameter(masterTokenValue, "masterTokenValue");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(trackId, "trackId");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        return Checks.buildRequest(this, new BindPhoneSubmitRequest(masterTokenValue, phoneNumber, language, country, trackId, packageName), baseUrl);
    }

    /**
     * trackId, countryCode and retpath may be null; the two flags are primitives.
     */
    @NotNull
    public final Request buildPaymentRequest(@NotNull String masterClientId,
                                             @NotNull String masterClientSecret,
                                             @Nullable String trackId,
                                             @Nullable String countryCode,
                                             @NotNull String identifier,
                                             boolean forceRegister,
                                             boolean isPhoneNumber,
                                             @NotNull Map<String, String> analyticalData,
                                             @NotNull String language,
                                             @NotNull String paymentAuthRetpath,
                                             @Nullable String retpath) {
        Intrinsics.checkNotNullParameter(masterClientId, "masterClientId");
        Intrinsics.checkNotNullParameter(masterClientSecret, "masterClientSecret");
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        Intrinsics.checkNotNullParameter(analyticalData, "analyticalData");
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(paymentAuthRetpath, "paymentAuthRetpath");
        // AuthStartRequest starts with identifier and the two flags, then client id, secret,
        // trackId, countryCode, language, paymentAuthRetpath and retpath, and ends with the
        // analytics map.
        return Checks.buildRequest(this, new AuthStartRequest(identifier, forceRegister, isPhoneNumber, masterClientId, masterClientSecret, trackId, countryCode, language, paymentAuthRetpath, retpath, analyticalData), baseUrl);
    }

    /**
     * PhoneBody takes trackId and phoneNumber in parameter order.
     */
    @NotNull
    public final Request buildPhoneNumberRequest(@NotNull String trackId, @NotNull String phoneNumber) {
        Intrinsics.checkNotNullParameter(trackId, "trackId");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        return Checks.buildRequest(this, new PhoneBody(trackId, phoneNumber), baseUrl);
    }

    /**
     * Builds a YandexLoginInfoRequest from the token alone, through WrappedBlockRequest and
     * RequestFactory.createRequest.
     */
    @NotNull
    public final Request buildMasterTokenOnlyRequest(@NotNull String masterTokenValue) {
        Intrinsics.checkNotNullParameter(masterTokenValue, "masterTokenValue");
        return RequestFactory.createRequest(baseUrl, new WrappedBlockRequest(this, new YandexLoginInfoRequest(masterTokenValue)));
    }

    /**
     * All four strings are required.
     */
    @NotNull
    public final Request buildCookieHostRequest(@NotNull String masterClientId,
                                                @NotNull String masterClientSecret,
                                                @NotNull String cookies,
                                                @NotNull String host) {
        Intrinsics.checkNotNullParameter(masterClientId, "masterClientId");
        Intrinsics.checkNotNullParameter(masterClientSecret, "masterClientSecret");
        Intrinsics.checkNotNullParameter(cookies, "cookies");
        Intrinsics.checkNotNullParameter(host, "host");
        // CookieHostBody takes cookies and host first, with the client id and secret moved after
        // them.
        return Checks.buildRequest(this, new CookieHostBody(cookies, host, masterClientId, masterClientSecret), this.baseUrl);
    }

    /**
     * AccountPersonRequest takes the token, then the profile, and trackId last, though trackId is
     * the first parameter.
     */
    @NotNull
    public final Request buildProfileRequest(@NotNull String trackId, @NotNull String masterTokenValue, @NotNull Profile profile) {
        Intrinsics.checkNotNullParameter(trackId, "trackId");
        Intrinsics.checkNotNullParameter(masterTokenValue, "masterTokenValue");
        Intrinsics.checkNotNullParameter(profile, "profile");
        return Checks.buildRequest(this, new AccountPersonRequest(masterTokenValue, profile, trackId), baseUrl);
    }

    /**
     * Takes only a track id, wrapped in a TrackCheckRequest.
     */
    @NotNull
    public final Request buildTrackCheckRequest(@NotNull String trackId) {
        Intrinsics.checkNotNullParameter(trackId, "trackId");
        return Checks.buildRequest(this, new TrackCheckRequest(trackId), baseUrl);
    }

    /**
     * MagicLinkSendRequest takes trackId and retpath in parameter order.
     */
    @NotNull
    public final Request buildRetpathRequest(@NotNull String trackId, @NotNull String retpath) {
        Intrinsics.checkNotNullParameter(trackId, "trackId");
        Intrinsics.checkNotNullParameter(retpath, "retpath");
        return Checks.buildRequest(this, new MagicLinkSendRequest(trackId, retpath), baseUrl);
    }

    /**
     * value may be null; TypedRequest places the analytics map between type and value.
     */
    @NotNull
    public final Request buildTypedRequest(@NotNull String type, @Nullable String value, @NotNull Map<String, String> analyticalData) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(analyticalData, "analyticalData");
        return Checks.buildRequest(this, new TypedRequest(type, analyticalData, value), baseUrl);
    }

    /**
     * codeChallenge is required here, unlike in buildScopedTokenRequest where it may be null.
     */
    @NotNull
    public final Request buildTaskRequest(@NotNull String taskId, @NotNull String codeChallenge, @NotNull String masterTokenValue) {
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        Intrinsics.checkNotNullParameter(codeChallenge, "codeChallenge");
        Intrinsics.checkNotNullParameter(masterTokenValue, "masterTokenValue");
        return Checks.buildRequest(this, new TaskCodeChallengeRequest(taskId, codeChallenge, masterTokenValue), baseUrl);
    }

    /**
     * ClientTokenByMasterTokenRequest takes the token, client id and secret in parameter order.
     */
    @NotNull
    public final Request buildClientTokenByMasterTokenRequest(@NotNull String masterTokenValue,
                                                              @NotNull String clientId,
                                                              @NotNull String clientSecret) {
        Intrinsics.checkNotNullParameter(masterTokenValue, "masterTokenValue");
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        Intrinsics.checkNotNullParameter(clientSecret, "clientSecret");
        return Checks.buildRequest(this, new ClientTokenByMasterTokenRequest(masterTokenValue, clientId, clientSecret), baseUrl);
    }

    /**
     * All five parameters are required.
     */
    @NotNull
    public final Request buildSecretRequest(@NotNull String masterTokenValue,
                                            @NotNull String trackId,
                                            @NotNull String language,
                                            @NotNull String secret,
                                            @NotNull Map<String, String> analyticalData) {
        Intrinsics.checkNotNullParameter(masterTokenValue, "masterTokenValue");
        Intrinsics.checkNotNullParameter(trackId, "trackId");
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(secret, "secret");
        Intrinsics.checkNotNullParameter(analyticalData, "analyticalData");
        // SecretCommitRequest places the analytics map second, right after the token; trackId,
        // language and secret follow in parameter order.
        return Checks.buildRequest(this, new SecretCommitRequest(masterTokenValue, analyticalData, trackId, language, secret), baseUrl);
    }
}
