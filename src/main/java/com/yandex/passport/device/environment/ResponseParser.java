/*
 * Turns OkHttp responses from the account backend into model objects or typed exceptions. Most
 * parsers follow one path. readBody pulls the body text and closes the response, and parseJson or
 * toJson builds a JSONObject. An error check then converts server error codes into exceptions,
 * using either getFirstError with checkOauthInvalid, throwIfNotAllowed and throwError, or
 * parseErrorList. Only after that are fields read, where getString and getInt make a missing field
 * fail with JSONException. The body can be read only once, so a parser that needs both the raw
 * text and the JSON calls readBody itself and then toJson. The injected tracker records token and
 * check events, and the clock stamps parsed user info.
 */
package com.yandex.passport.device.environment;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.collection.ArrayMap;

import com.yandex.passport.api.PassportPersonProfile;
import com.yandex.passport.api.PassportSocialConfiguration;
import com.yandex.passport.account.AccountLinkage;
import com.yandex.passport.account.AuthResult;
import com.yandex.passport.account.ClientToken;
import com.yandex.passport.account.Clock;
import com.yandex.passport.account.Environment;
import com.yandex.passport.account.MasterToken;
import com.yandex.passport.account.SocialConfiguration;
import com.yandex.passport.account.UserInfo;
import com.yandex.passport.analytics.AppAnalyticsTracker;
import com.yandex.passport.analytics.PassportEvents;
import com.yandex.passport.hosts.Preconditions;
import com.yandex.passport.internal.network.exceptions.ApiErrorException;
import com.yandex.passport.internal.network.exceptions.CodedApiException;
import com.yandex.passport.internal.network.exceptions.DescribedApiException;
import com.yandex.passport.internal.network.exceptions.ExtendedApiException;
import com.yandex.passport.internal.network.exceptions.InvalidTokenException;
import com.yandex.passport.internal.network.exceptions.OAuthApiException;
import com.yandex.passport.internal.network.exceptions.PaymentAuthRequiredException;
import com.yandex.passport.internal.network.exceptions.ServerErrorException;
import com.yandex.passport.internal.network.model.AccountOptions;
import com.yandex.passport.internal.network.response.AccountType;
import com.yandex.passport.internal.network.model.AuthArguments;
import com.yandex.passport.internal.network.response.AuthMethod;
import com.yandex.passport.internal.network.model.AuthorizationStartResponse;
import com.yandex.passport.internal.network.model.ExperimentsJsonContainer;
import com.yandex.passport.internal.network.model.FieldRequirement;
import com.yandex.passport.internal.network.model.FieldRequirements;
import com.yandex.passport.internal.network.response.LinkageStatus;
import com.yandex.passport.internal.network.model.LiteDataRequest;
import com.yandex.passport.internal.network.model.LoginResult;
import com.yandex.passport.internal.network.model.LoginSdkResult;
import com.yandex.passport.internal.network.model.MagicLinkResponse;
import com.yandex.passport.internal.network.model.PermissionsResult;
import com.yandex.passport.internal.network.model.PhoneConfirmationResult;
import com.yandex.passport.internal.network.model.SuggestedAccounts;
import com.yandex.passport.internal.network.model.TrackInfo;
import com.yandex.passport.internal.parcel.AccountInfo;
import com.yandex.passport.internal.parcel.JwtToken;
import com.yandex.passport.internal.parcel.PhoneNumberValidationResult;
import com.yandex.passport.internal.parcel.Profile;
import com.yandex.passport.ui.common.CommonErrors;
import com.yandex.passport.a.u.l.settings.AuthResultType;
import com.yandex.passport.a.u.l.settings.ExtAuthException;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no state besides the two final collaborators; every parse works only on locals and its own
 * Response, so one instance can serve many calls.
 */
public class ResponseParser {
    /**
     * Receives the getToken events from parseAccessToken and parseAccessTokenResult, the
     * caller-chosen event in parseTokenReported, and the success or failure results from
     * checkWithReport when an event is supplied.
     */
    @NonNull
    public final AppAnalyticsTracker reporter;
    /**
     * Supplies the int timestamp that parseCachedResponse and parseAuthResultWithCaptcha pass into
     * UserInfo.
     */
    @NonNull
    public final Clock clock;

    public ResponseParser(@NonNull AppAnalyticsTracker reporter,
                          @NonNull Clock clock) {
        this.reporter = reporter;
        this.clock = clock;
    }

    /**
     * Turns a code-sending response into a result. The one error code that means the phone is
     * already confirmed becomes a Confirmed result instead of an exception. Any other error is
     * thrown, and an error-free body yields CodeSent with the resend delay, code length and
     * calling template.
     */
    @NonNull
    public static PhoneConfirmationResult parseCodeSent(@NonNull Response response) throws IOException, JSONException, ApiErrorException {
        JSONObject json = parseJson(response);
        final String error = getFirstError(json, "errors");
        if (error != null) {
            // Server-class codes are checked first, so they become ServerErrorException even
            // before the confirmed-phone code is considered.
            throwIfNotAllowed(error);
            if ("phone.confirmed".equals(error)) {
                return new PhoneConfirmationResult.Confirmed();
            } else {
                throwError(error);
                // throwError always throws, but its void signature does not tell the compiler
                // that, so this statement closes the branch and is never reached.
                throw null;
            }
        } else {
            // deny_resend_until is in seconds and defaults to 0; for example 30 becomes 30000 ms,
            // and an absent field gives 0 ms.
            final long resendAfter = TimeUnit.SECONDS.toMillis(json.optInt("deny_resend_until", 0));
            // -1 marks an unknown code length when the field is absent; parseCodeWithDelay instead
            // defaults to 6.
            final int codeLength = json.optInt("code_length", -1);
            final String callingNumberTemplate = JsonUtils.getStringOrNull(json, "calling_number_template");
            return new PhoneConfirmationResult.CodeSent(resendAfter, callingNumberTemplate, codeLength);
        }
    }

    /**
     * Succeeds only when the errors array is absent or yields no first error. Server-class codes
     * are raised as ServerErrorException and any other code as ApiErrorException. No payload is
     * read.
     */
    public static void checkResponse(@NonNull Response response) throws IOException, JSONException, ApiErrorException {
        JSONObject json = parseJson(response);
        final String error = getFirstError(json, "errors");
        if (error != null) {
            throwIfNotAllowed(error);
            throwError(error);
        }
        checkErrors(json);
    }

    /**
     * Checks the errors array first, mapping the invalid-token code to InvalidTokenException and
     * anything else to ApiErrorException. The status field must then exist and match the expected
     * value, otherwise its text becomes the ApiErrorException message.
     */
    public static void checkStatus(@NonNull Response response) throws IOException, JSONException, ApiErrorException, InvalidTokenException {
        JSONObject jo = parseJson(response);
        final String error = getFirstError(jo, "errors");
        if (error != null) {
            checkOauthInvalid(error);
            throwError(error);
        }
        // getString makes status mandatory, so a body with no errors and no status fails with
        // JSONException rather than passing.
        final String status = jo.getString("status");
        if (!status.equals("")) {
            throw new ApiErrorException(status);
        }
    }

    /**
     * Starts an authorization track. Errors are mapped as in checkStatus, and track_id, account
     * and account.person are all required. First name, last name and state are optional; names may
     * be null, and state falls back to its default when absent.
     */
    @NonNull
    public static AuthorizationStartResponse parseTrackPersonInfo(@NonNull Response response) throws IOException, JSONException, ApiErrorException, InvalidTokenException {
        JSONObject json = parseJson(response);
        final String error = getFirstError(json, "errors");
        if (error != null) {
            checkOauthInvalid(error);
            throwError(error);
        }
        final String trackId = json.getString("track_id");
        final JSONObject account = json.getJSONObject("account"),
                person = account.getJSONObject("person");
        final String first = JsonUtils.getStringOrNull(person, "firstname"),
                last = JsonUtils.getStringOrNull(person, "lastname");
        final String status = json.optString("state", "");
        return new AuthorizationStartResponse(trackId, first, last, status);
    }

    /**
     * Only the errors array is inspected here; status and payload are ignored, so a body with no
     * errors always passes.
     */
    public static void checkForErrors(@NonNull Response response) throws IOException, JSONException, ApiErrorException, InvalidTokenException {
        JSONObject json = parseJson(response);
        final String error = getFirstError(json, "errors");
        if (error != null) {
            checkOauthInvalid(error);
            throwError(error);
        }
    }

    /**
     * Errors go through checkErrorCodes, so the invalid-token code surfaces as
     * InvalidTokenException. The returned value is then read as a required string field.
     */
    @NonNull
    public static String parseString(@NonNull Response response) throws IOException, JSONException, InvalidTokenException, ApiErrorException {
        JSONObject jo = parseJson(response);
        checkErrorCodes(jo);
        return jo.getString("");
    }

    /**
     * Returns the required track_id after checkErrorCodes has passed; a missing track_id raises
     * JSONException.
     */
    @NonNull
    public static String parseTrackId(@NonNull Response response) throws IOException, JSONException, InvalidTokenException, ApiErrorException {
        JSONObject jo = parseJson(response);
        checkErrorCodes(jo);

        final String trackId = jo.getString("track_id");
        return trackId;
    }

    /**
     * Uses the same order as checkStatus: first the errors array (invalid token, then a generic
     * error), then the mandatory status field, whose text is thrown when it does not match.
     */
    public static void checkResult(@NonNull Response response) throws IOException, JSONException, ApiErrorException, InvalidTokenException {
        JSONObject jo = parseJson(response);
        final String error = getFirstError(jo, "errors");
        if (error != null) {
            checkOauthInvalid(error);
            throwError(error);
        }
        final String status = jo.getString("status");
        if (!status.equals("")) {
            throw new ApiErrorException(status);
        }
    }

    /**
     * Reads a result whose success is signalled by a nested status object rather than an errors
     * array. A numeric status of 1 yields the MasterToken built from xtoken. Any other code throws
     * ExtAuthException, carrying the phrase and trace plus optional mail server settings and
     * provider.
     */
    @NonNull
    @VisibleForTesting
    public static MasterToken parseTokenResult(@NonNull JSONObject jo) throws JSONException, ExtAuthException {
        final JSONObject status = jo.getJSONObject("status");
        final int code = status.getInt("status");
        final AuthResultType authMethod;
        // Only the value 1 counts as success; phrase and trace are required on every other code,
        // so missing ones raise JSONException instead of ExtAuthException.
        if (code != 1) {
            final String message = status.getString("phrase");
            final String trace = status.getString("trace");
            final JSONObject hint = jo.optJSONObject("hint");
            final ExtAuthException.MailServers mailServers;
            if (hint != null) {
                final JSONObject imap = hint.optJSONObject("imap_server");
                final JSONObject smtp = hint.optJSONObject("smtp_server");
                // Mail server hints are attached only when both imap_server and smtp_server
                // objects are present; one without the other is dropped and mailServers stays
                // null.
                if (imap != null && smtp != null) {
                    mailServers = new ExtAuthException.MailServers(parseHostConfig(imap), parseHostConfig(smtp));
                } else {
                    mailServers = null;
                }
            } else {
                mailServers = null;
            }
            // optString yields an empty value when provider is absent, which leaves authMethod
            // null; otherwise the factory maps the provider text.
            final String authMethodString = jo.optString("provider");
            if (!authMethodString.equals("")) {
                authMethod = AuthResultType.factory.from(authMethodString);
            } else {
                authMethod = null;
            }
            // The message joins phrase and trace with one space, for example phrase "bad auth" and
            // trace "t1" give "bad auth t1".
            throw new ExtAuthException(message + ' ' + trace, mailServers, authMethod);
        }

        // Reached only with status code 1; xtoken is required and passed unchanged to the
        // MasterToken factory.
        final String xtoken = jo.getString("xtoken");
        return MasterToken.factory.from(xtoken);
    }

    /**
     * Maps the invalid-token code and other first errors as checkForErrors does. Only when no
     * first error was found does checkErrors run, which repeats the lookup with server-error
     * classification.
     */
    public static void checkFieldResponseErrors(@NonNull Response response) throws IOException, JSONException, ApiErrorException, InvalidTokenException {
        JSONObject json = parseJson(response);
        final String error = getFirstError(json, "errors");
        if (error != null) {
            checkOauthInvalid(error);
            throwError(error);
        } else {
            checkErrors(json);
        }
    }

    /**
     * Checks errors with server-error classification, then returns only the first entry of the
     * required country array. An empty array makes getString(0) throw JSONException.
     */
    @NonNull
    public static String parseCountry(@NonNull Response response) throws IOException, JSONException, ApiErrorException {
        final JSONObject json = parseJson(response);
        checkErrors(json);
        final JSONArray array = json.getJSONArray("country");
        return array.getString(0);
    }

    /**
     * Reads a device-code response whose failure is a single top-level error string rather than an
     * errors array. device_code, user_code, interval and expires_in are required, while
     * verification_url may be null.
     */
    @NonNull
    public static AccountInfo parseDeviceCode(@NonNull Response response) throws IOException, JSONException, ApiErrorException {
        JSONObject jo = parseJson(response);
        final String error = JsonUtils.getStringOrNull(jo, "error");
        if (error != null) {
            throwError(error);
        }

        return new AccountInfo(
                jo.getString("device_code"),
                jo.getString("user_code"),
                JsonUtils.getStringOrNull(jo, "verification_url"),
                jo.getInt("interval"),
                jo.getInt("expires_in")
        );
    }

    /**
     * Builds a Profile after the errors array and the mandatory status pass. account, display_name
     * and person objects are required, but every string inside them is optional. display_names
     * contributes only its keys; their values are not read.
     */
    @NonNull
    public static Profile parseAccountProfile(@NonNull Response response) throws IOException, JSONException, ApiErrorException, InvalidTokenException {
        JSONObject jo = parseJson(response);
        final String error = getFirstError(jo, "errors");
        if (error != null) {
            checkOauthInvalid(error);
            throwError(error);
        }

        final String status = jo.getString("status");
        if (!status.equals("")) {
            throw new ApiErrorException(status);
        }

        final JSONObject account = jo.getJSONObject("account");
        final JSONObject displayName = account.getJSONObject("display_name");
        final String displayNameName = JsonUtils.getStringOrNull(displayName, "name");
        final JSONObject person = account.getJSONObject("person");
        final String first = JsonUtils.getStringOrNull(person, "firstname");
        final String last = JsonUtils.getStringOrNull(person, "lastname");
        final String birthday = JsonUtils.getStringOrNull(person, "birthday");
        final String genderString = JsonUtils.getStringOrNull(person, "gender");
        final PassportPersonProfile.PassportGender gender;
        // Gender text is converted only when present, so an absent gender stays null rather than
        // reaching the Companion factory.
        if (genderString != null) {
            gender = PassportPersonProfile.PassportGender.Companion.from(genderString);
        } else {
            gender = null;
        }
        // When display_names is absent the list is null rather than empty, so callers can tell
        // "not sent" from "sent with no entries".
        final JSONObject displayNames = account.optJSONObject("display_names");
        final List<String> allDisplayNames;
        if (displayNames != null) {
            final Iterator<String> keys = displayNames.keys();
            allDisplayNames = new ArrayList<>();
            while (keys.hasNext()) {
                allDisplayNames.add(keys.next());
            }
        } else {
            allDisplayNames = null;
        }
        return new Profile(displayNameName, first, last, birthday, gender, allDisplayNames);
    }

    /**
     * Errors are checked with server-error classification first. The logins array is required, and
     * its strings are copied in array order into a list that callers cannot modify; an empty array
     * gives an empty list.
     */
    @NonNull
    public static List<String> parseLogins(@NonNull Response response) throws IOException, JSONException, ApiErrorException {
        final JSONObject json = parseJson(response);
        checkErrors(json);
        final JSONArray logins = json.getJSONArray("logins");
        final int len = logins.length();
        final List<String> result = new ArrayList<>();
        for (int i = 0; i < len; i++) {
            result.add(logins.getString(i));
        }
        return Collections.unmodifiableList(result);
    }

    /**
     * General errors are thrown first, then the first entry of validation_errors is returned, or
     * null when that array is absent, so null means the input passed validation.
     */
    @Nullable
    public static String parseValidationErrors(@NonNull Response response) throws IOException, JSONException, ApiErrorException {
        final JSONObject json = parseJson(response);
        checkErrors(json);
        return getFirstError(json, "validation_errors");
    }

    /**
     * Same nested-status check as parseTokenResult, but any failure becomes a plain
     * ApiErrorException with phrase and trace, and no mail-server or provider hints are read.
     */
    @NonNull
    public static MasterToken parseStatusToken(@NonNull Response response) throws IOException, JSONException, ApiErrorException {
        JSONObject jo = parseJson(response);
        final JSONObject status = jo.getJSONObject("status");
        final int code = status.getInt("status");
        if (code != 1) {
            final String message = status.getString("phrase");
            final String trace = status.getString("trace");
            throw new ApiErrorException(message + ' ' + trace);
        }
        final String xtoken = jo.getString("xtoken");
        return MasterToken.factory.from(xtoken);
    }

    /**
     * Thin wrapper that reads the body and delegates to parseTokenResult, so it can throw
     * ExtAuthException with mail-server hints.
     */
    @NonNull
    public static MasterToken parseTokenFromResponse(@NonNull Response response) throws JSONException, IOException, ExtAuthException {
        return parseTokenResult(parseJson(response));
    }

    /**
     * The event is tracked with an empty parameter map before parsing, so it is recorded whether
     * or not parseTokenWithGrant later throws.
     */
    @NonNull
    public MasterToken parseTokenReported(@NonNull Response response, @NonNull PassportEvents.EventName eventName) throws IOException, JSONException, DescribedApiException, ApiErrorException {
        Map<String, String> params = new ArrayMap<>();
        reporter.trackEvent(eventName, params);
        return parseTokenWithGrant(response);
    }

    /**
     * Throws the first error as ApiErrorException without token or server classification; the
     * token is then read from the required token field.
     */
    @NonNull
    public MasterToken parseToken(@NonNull Response response) throws IOException, JSONException, ApiErrorException {
        final JSONObject json = parseJson(response);
        final String error = getFirstError(json, "errors");
        if (error != null) {
            throwError(error);
        }
        final String authString = json.getString("token");
        return MasterToken.factory.from(authString);
    }

    /**
     * Error order matters here: the invalid-token code is checked first, then server-class codes,
     * then the generic ApiErrorException. After that the status must match. It always returns null
     * when it returns at all.
     */
    public Void checkAuthStatus(@NonNull Response response) throws IOException, JSONException, ApiErrorException, InvalidTokenException, ServerErrorException {
        final JSONObject json = parseJson(response);
        final String error = getFirstError(json, "errors");
        if (error != null) {
            checkOauthInvalid(error);
            throwIfNotAllowed(error);
            throwError(error);
        }
        final String status = json.getString("status");
        if (!status.equals("")) {
            throw new ApiErrorException(status);
        }
        return null;
    }


    /**
     * checkWithReport is given a null event, so it only checks errors and reports nothing.
     * track_id is required, while passport_host may be null.
     */
    @NonNull
    public TrackInfo parseTrackAndHost(@NonNull Response response) throws IOException, JSONException, InvalidTokenException, ApiErrorException {
        JSONObject jo = parseJson(response);
        checkWithReport(jo, null);
        final String trackId = jo.getString("track_id");
        final String host = JsonUtils.getStringOrNull(jo, "passport_host");
        return new TrackInfo(trackId, host);
    }

    /**
     * Checks errors via checkErrorCodes, then requires status to match. TextUtils.equals is used
     * for the comparison, and a mismatch throws the status text. It returns true only when both
     * checks pass.
     */
    public boolean checkSuccess(@NonNull Response response) throws IOException, JSONException, ApiErrorException, InvalidTokenException {
        final JSONObject json = parseJson(response);
        checkErrorCodes(json);
        final String status = json.getString("status");
        if (!TextUtils.equals(status, "")) {
            throw new ApiErrorException(status);

        }
        return true;
    }

    /**
     * Same two checks as checkSuccess: error codes with invalid-token mapping, then the mandatory
     * status, whose mismatch is thrown as ApiErrorException.
     */
    public boolean checkSuccessStatus(@NonNull Response response) throws IOException, JSONException, ApiErrorException, InvalidTokenException {
        final JSONObject json = parseJson(response);
        checkErrorCodes(json);

        final String status = json.getString("status");
        if (!TextUtils.equals(status, "")) {
            throw new ApiErrorException(status);
        }
        return true;
    }

    /**
     * Looks for an error array under the singular key error and throws its first entry directly as
     * ApiErrorException. The required language string is returned otherwise.
     */
    @NonNull
    public String parseLanguage(@NonNull Response response) throws IOException, JSONException, ApiErrorException {
        JSONObject json = parseJson(response);
        final String error = getFirstError(json, "error");
        if (error != null) {
            throw new ApiErrorException(error);
        }
        return json.getString("language");
    }

    /**
     * Errors are read from an array under the key error. phone_number.international is required,
     * while both call flags default to false when absent.
     */
    @NonNull
    public PhoneNumberValidationResult parsePhoneNumberValidation(@NonNull Response response) throws IOException, JSONException, ApiErrorException {
        final JSONObject json = parseJson(response);
        final String error = getFirstError(json, "error");
        if (error != null) {
            throw new ApiErrorException(error);
        }
        final String phoneNumber = json.getJSONObject("phone_number").getString("international");
        final boolean validForCall = json.optBoolean("valid_for_call", false);
        final boolean validForFlashCall = json.optBoolean("valid_for_flash_call", false);
        return new PhoneNumberValidationResult(phoneNumber, validForCall, validForFlashCall);
    }


    /**
     * Narrows the exceptions of parseAuthResultWithCaptcha: OAuthApiException and
     * CodedApiException are rethrown as ApiErrorException with the same message, losing the
     * captcha URL and user name they carried.
     */
    @NonNull
    public LoginResult parseAuthResultOrFail(@NonNull Response response, @NonNull String userName, @NonNull String clientSecret) throws IOException, JSONException, ApiErrorException {
        try {
            return parseAuthResultWithCaptcha(response, userName, clientSecret);
        } catch (OAuthApiException e) {
            throw new ApiErrorException(e.getMessage());
        } catch (CodedApiException e) {
            throw new ApiErrorException(e.getMessage());
        }
    }

    /**
     * Returns null for HTTP 304, meaning the cached user info is still current. Otherwise it keeps
     * the raw body, checks errors without reporting, and builds UserInfo from the JSON, the raw
     * text, the clock time and the ETag header. The ETag is null when the header is absent.
     */
    @Nullable
    public UserInfo parseCachedResponse(@NonNull Response response) throws IOException, JSONException, InvalidTokenException, ApiErrorException {
        if (response.code() == HttpURLConnection.HTTP_NOT_MODIFIED) {
            // skipped
            return null;
        } else {
            // The raw text is read once and reused, because the JSON alone is not enough for
            // UserInfo and the response body cannot be read twice.
            final String body = readBody(response);
            final JSONObject jo = toJson(body);
            checkWithReport(jo, null);
            final int clockTime = clock.currentTime();
            final String etag = response.header("ETag");
            return UserInfo.Factory.fromJson(jo, body, clockTime, etag);
        }
    }

    /**
     * Unlike most parsers, this one never throws for server errors: the errors array is collected
     * into AccountOptions for the caller to inspect. Every field is optional except the inner
     * phone attributes read by getNestedString.
     */
    @NonNull
    public AccountOptions parseAuthMethods(@NonNull Response response) throws IOException, JSONException {
        JSONObject jo = parseJson(response);
        final String trackId = jo.optString("track_id");

        final boolean canAuth = jo.optBoolean("can_authorize");
        final boolean canRegister = jo.optBoolean("can_register");
        final int primaryAliasType = jo.optInt("primary_alias_type", -1);
        final String maskedLogin = JsonUtils.getStringOrNull(jo, "masked_login");

        final JSONArray authMethodArray = jo.optJSONArray("auth_methods");
        final List<AuthMethod> authMethods = new ArrayList<>();
        if (authMethodArray != null) {
            for (int i = 0; i < authMethodArray.length(); i++) {
                final String authMethodStr = authMethodArray.getString(i);
                // Method names the factory does not recognise come back null and are skipped, so
                // unknown methods from the server never reach AccountOptions.
                final AuthMethod authMethod = AuthMethod.factory.from(authMethodStr);
                if (authMethod != null) {
                    authMethods.add(authMethod);
                }
            }
        }
        final List<String> errors = parseErrorList(jo, "errors");

        // Each outer object is optional, but once present its inner attribute is required; for
        // example a phone_number object without international raises JSONException.
        final String phoneNumber = getNestedString(jo, "phone_number", "international");
        final String securePhoneNumber = getNestedString(jo, "secure_phone_number", "masked_international");

        // account_type takes priority. Only when that name is absent or unknown is the type
        // derived from primary_alias_type, which is -1 when that field is missing as well.
        AccountType accountType = AccountType.factory.fromName(JsonUtils.getStringOrNull(jo, "account_type"));
        if (accountType == null) {
            accountType = AccountType.factory.fromAliasType(primaryAliasType);
        }

        final String maskedEmail = JsonUtils.getStringOrNull(jo, "magic_link_email");

        return new AccountOptions(
                canAuth, canRegister, trackId,
                authMethods, errors,
                phoneNumber, maskedLogin, accountType, maskedEmail, securePhoneNumber);
    }

    /**
     * Runs three checks in order: the errors array via checkErrorCodes, then a top-level code
     * string, then the mandatory status. A code of AuthorizationRequiredError becomes
     * InvalidTokenException, and any other non-empty code becomes ApiErrorException.
     */
    public boolean checkAuthResponse(@NonNull Response response) throws IOException, JSONException, ApiErrorException, InvalidTokenException {
        final JSONObject json = parseJson(response);
        checkErrorCodes(json);

        final String code = json.optString("code");
        if (!TextUtils.isEmpty(code)) {
            if (TextUtils.equals(code, "AuthorizationRequiredError")) {
                throw new InvalidTokenException();
            } else {
                throw new ApiErrorException(code);
            }
        }

        final String status = json.getString("status");
        if (!TextUtils.equals(status, "")) {
            throw new ApiErrorException(status);
        }

        return true;
    }

    /**
     * Converts a two-level object into scope items. Each key is a scope name whose value maps
     * permission names to objects with a required title. For example {"s":{"p":{"title":"T"}}}
     * gives one ScopeItem "s" holding PermissionItem("T", "p").
     */
    @NonNull
    public final List<PermissionsResult.ScopeItem> parseScopes(@NonNull JSONObject ja) throws JSONException {
        // Both lists are presized to the key counts of their objects, since each key produces
        // exactly one item.
        final List<PermissionsResult.ScopeItem> result = new ArrayList<>(ja.length());
        // коды разешений
        for (Iterator<String> scopeNameIter = ja.keys(); scopeNameIter.hasNext(); ) {
            final String scopeName = scopeNameIter.next();
            final JSONObject permissionsJson = ja.getJSONObject(scopeName);
            final List<PermissionsResult.PermissionItem> permissions = new ArrayList<>(permissionsJson.length());
            // описания разрешений
            for (Iterator<String> permissionNameIter = permissionsJson.keys(); permissionNameIter.hasNext(); ) {
                final String permissionName = permissionNameIter.next();
                final JSONObject permissionJson = permissionsJson.getJSONObject(permissionName);
                // A permission entry that is not an object, or lacks title, fails the whole parse
                // with JSONException.
                final PermissionsResult.PermissionItem permission = new PermissionsResult.PermissionItem(permissionJson.getString("title"), permissionName);
                permissions.add(permission);
            }
            result.add(new PermissionsResult.ScopeItem(scopeName, permissions));
        }
        return result;

    }

    /**
     * Returns access_token from an OAuth-style response whose failure is a single error string.
     * The getToken event is tracked with success 0 and the error, or success 1 and the uid.
     * invalid_grant becomes InvalidTokenException, the payment-pending code becomes
     * PaymentAuthRequiredException, and any other error becomes ApiErrorException.
     */
    @NonNull
    public String parseAccessToken(@NonNull Response response) throws IOException, JSONException, InvalidTokenException, PaymentAuthRequiredException, ApiErrorException {
        final JSONObject json = parseJson(response);
        Map<String, String> params = new ArrayMap<>();
        // The finally block sends the event on every path through the try, including the
        // exceptions thrown inside it. A body that is not valid JSON fails before the try and is
        // not reported.
        try {
            final String error = JsonUtils.getStringOrNull(json, "error");
            if (error != null) {
                params.put("success", "0");
                params.put("error", error);
                if (error.equals("invalid_grant")) {
                    throw new InvalidTokenException();
                }
                // Only the payment_auth_pending code triggers PaymentAuthRequiredException, built
                // from the payment fields of the same JSON; other codes fall through to
                // throwError.
                throwIfStatusMatches(error, json, "payment_auth_pending");
                throwError(error);
            }
            params.put("success", "1");
            params.put("uid", json.optString("uid"));
        } finally {
            reporter.trackEvent(PassportEvents.CoreEvent.getToken, params);
        }
        // Read after the event is already reported as success, so a missing access_token throws
        // JSONException even though analytics recorded success.
        return json.getString("access_token");
    }

    /**
     * Passes the server Date header, converted from milliseconds to whole seconds as a string,
     * along with the JSON to the experiments container. A response without the header gives a null
     * date.
     */
    @NonNull
    public ExperimentsJsonContainer parseSessionInfo(@NonNull Response response) throws IOException, JSONException {
        final Date responseDate = response.headers().getDate("Date");
        // Integer division truncates, so for example 5999 ms becomes "5".
        final String date = responseDate != null ? String.valueOf(responseDate.getTime() / 1000L) : null;
        final JSONObject json = parseJson(response);
        return ExperimentsJsonContainer.Factory.from(json, date);
    }

    /**
     * Builds a permissions request after checkErrorCodes. request_id, the client object and all
     * three scope objects are required. require_user_confirm defaults to false, and the client
     * icon and title may be null.
     */
    @NonNull
    public PermissionsResult parseClientInfo(@NonNull Response response) throws IOException, JSONException, InvalidTokenException, ApiErrorException {
        final JSONObject json = parseJson(response);
        checkErrorCodes(json);
        final String requestId = json.getString("request_id");
        final boolean interactive = json.optBoolean("require_user_confirm", false);
        final JSONObject client = json.getJSONObject("client");
        final String icon = JsonUtils.getStringOrNull(client, "icon_url");
        final String title = JsonUtils.getStringOrNull(client, "title");
        final List<PermissionsResult.ScopeItem> clientScopes = parseScopes(client.getJSONObject("scopes"));
        final List<PermissionsResult.ScopeItem> alreadyGranted = parseScopes(json.getJSONObject("already_granted_scopes"));
        final List<PermissionsResult.ScopeItem> requestedScopes = parseScopes(json.getJSONObject("requested_scopes"));
        return new PermissionsResult(requestId, title, icon, clientScopes, interactive, alreadyGranted, requestedScopes);
    }

    /**
     * Any first error is thrown straight as ApiErrorException, with no server or token
     * classification. Both the accounts array and allowed_registration_flows are required, and
     * every account must carry uid, login, avatar_url, display_name.name, primary_alias_type and
     * allowed_auth_flows.
     */
    @NonNull
    public SuggestedAccounts parseAccounts(@NonNull Response response) throws IOException, JSONException, ApiErrorException {
        final JSONObject json = parseJson(response);
        final String error = getFirstError(json, "errors");
        if (error != null) {
            throw new ApiErrorException(error);
        }
        final JSONArray accountsArray = json.getJSONArray("accounts");
        final List<SuggestedAccounts.SuggestedAccount> accounts = new ArrayList<>();
        for (int accountPosition = 0; accountPosition < accountsArray.length(); accountPosition++) {
            final SuggestedAccounts.SuggestedAccount suggestedAccount;
            final JSONObject acc = accountsArray.getJSONObject(accountPosition);

            final JSONObject numberObj = acc.optJSONObject("phone_number");
            // When phone_number exists but has no masked_international, optString yields an empty
            // value, not null; null means the whole object was absent.
            final String secureNumber = numberObj != null ? numberObj.optString("masked_international") : null;

            final JSONArray authFlowsArray = acc.getJSONArray("allowed_auth_flows");
            List<SuggestedAccounts.AuthFlow> authFlows = new ArrayList<>(authFlowsArray.length());
            for (int i = 0; i < authFlowsArray.length(); i++) {
                final String authFlow = authFlowsArray.getString(i);
                // Each flow string is passed to the factory and its result added as is, so one
                // entry is added per array element.
                authFlows.add(SuggestedAccounts.AuthFlow.factory.from(authFlow));
            }

            final JSONObject dispName = acc.getJSONObject("display_name"),
                    social = dispName.optJSONObject("social");
            PassportSocialConfiguration socialCfg = null;
            if (social != null) {
                final String provider = social.getString("provider");
                // A social block needs a provider string; the factory maps it to a configuration,
                // and accounts without the block keep a null configuration.
                socialCfg = SocialConfiguration.factory.fromProvider(provider);
            }
            suggestedAccount = new SuggestedAccounts.SuggestedAccount(
                    acc.getString("uid"),
                    acc.getString("login"),
                    acc.getString("avatar_url"),
                    dispName.getString("name"),
                    secureNumber,
                    authFlows,
                    acc.getInt("primary_alias_type"),
                    socialCfg,
                    acc.has("has_plus") && acc.getBoolean("has_plus"));
            accounts.add(suggestedAccount);
        }
        // The same flow handling as above applies, one registration flow per element.
        final JSONArray regFlowsArray = json.getJSONArray("allowed_registration_flows");
        List<SuggestedAccounts.RegistrationFlow> regFlows = new ArrayList<>(regFlowsArray.length());
        for (int i = 0; i < regFlowsArray.length(); i++) {
            final String authFlow = regFlowsArray.getString(i);
            regFlows.add(SuggestedAccounts.RegistrationFlow.factory.from(authFlow));
        }

        return new SuggestedAccounts(accounts, regFlows);
    }

    /**
     * checkWithReport checks errors and, when an event is given, reports success or failure before
     * rethrowing. code and expires_in are required and bundled with the caller's environment.
     */
    @NonNull
    public AuthResult parseCodeResponse(
            @NonNull Response response,
            @NonNull Environment environment,
            @Nullable PassportEvents.EventName event) throws IOException, JSONException, InvalidTokenException, ApiErrorException {
        JSONObject jo = parseJson(response);
        checkWithReport(jo, event);
        final String code = jo.getString("code");
        final int expiresIn = jo.getInt("expires_in");
        return new AuthResult(environment, code, expiresIn);
    }

    /**
     * When status does not match, the first entry of errors is thrown, or the status text itself
     * when errors is missing or empty. Otherwise the token string and a required long expires_in
     * build the JwtToken.
     */
    @NonNull
    public JwtToken parseAccountResult(@NonNull Response response) throws IOException, JSONException, ApiErrorException {
        final JSONObject jo = toJson(readBody(response));
        final String status = jo.getString("status");
        if (!"".equals(status)) {
            List<String> errors = parseErrorList(jo, "errors");
            if (errors != null && errors.size() > 0) {
                throw new ApiErrorException(errors.get(0));
            } else {
                throw new ApiErrorException(status);
            }
        }
        final String token = jo.getString("");
        final long expiresIn = jo.getLong("expires_in");
        return new JwtToken(token, expiresIn);
    }

    /**
     * Treats the whole body as the token, with expiry 0. HTTP 401 becomes InvalidTokenException,
     * and any other non-2xx code throws ApiErrorException whose message is the body text.
     */
    @NonNull
    public JwtToken parseBodyResult(@NonNull Response response) throws IOException, JSONException, ApiErrorException, InvalidTokenException {
        // The body is read before the status check so the error branch can put it in the
        // exception; readBody has already closed the response, and the code stays available on the
        // Response object.
        final String body = readBody(response);
        if (!response.isSuccessful()) {
            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                throw new InvalidTokenException();
            } else {
                throw new ApiErrorException(body);
            }
        }
        return new JwtToken(body, 0L);
    }

    /**
     * Throws the first error as ApiErrorException without mapping the invalid-token code, then
     * requires the status to match.
     */
    public boolean checkStatusOk(@NonNull Response response) throws IOException, JSONException, InvalidTokenException, ApiErrorException {
        JSONObject json = parseJson(response);
        final String error = getFirstError(json, "errors");
        if (error != null) {
            throwError(error);
        }
        final String status = json.getString("status");
        if (!TextUtils.equals(status, "")) {
            throw new ApiErrorException(status);
        }
        return true;
    }

    /**
     * The invalid linked-account token code becomes InvalidTokenException and other errors
     * ApiErrorException. The linkage status is then derived from two optional flags, and
     * offer_delays is an optional list of ints.
     */
    @NonNull
    public AccountLinkage parseOfferInfo(@NonNull Response response) throws IOException, JSONException, InvalidTokenException, ApiErrorException {
        final JSONObject json = parseJson(response);
        final String error = getFirstError(json, "errors");
        if (error != null) {
            if (error.equals("yandex_token.invalid")) {
                throw new InvalidTokenException();
            } else {
                throwError(error);
            }
        }
        final boolean isYandexAccountLinked = json.optBoolean("is_account_bound");
        final boolean isLinkingPossible = json.optBoolean("is_possible");
        // Being bound wins over being possible: bound true gives LINKED whatever is_possible says,
        // false with possible true gives ALLOWED, and both false or absent gives DENIED.
        final LinkageStatus status = isYandexAccountLinked ? LinkageStatus.LINKED
                : isLinkingPossible ? LinkageStatus.ALLOWED
                : LinkageStatus.DENIED;
        final List<Integer> offerDelays = new ArrayList<>();

        final JSONArray offerDelaysJsonArray = json.optJSONArray("offer_delays");
        if (offerDelaysJsonArray != null) {
            for (int i = 0; i < offerDelaysJsonArray.length(); i++) {
                offerDelays.add(offerDelaysJsonArray.getInt(i));
            }
        }
        return AccountLinkage.create(status, offerDelays);
    }

    /**
     * Reports the getToken event like parseAccessToken but reads errors from an errors array and
     * uses payment_auth.required as the payment code. It returns either a token result or, when no
     * usable token is present, an authorization code.
     */
    @NonNull
    public LoginSdkResult parseAccessTokenResult(@NonNull Response response) throws IOException, JSONException, InvalidTokenException, PaymentAuthRequiredException, ApiErrorException {
        final JSONObject json = parseJson(response);
        Map<String, String> params = new ArrayMap<>();
        final String accessToken;
        final String tokenType;

        try {
            final List<String> errors = parseErrorList(json, "errors");
            if (errors != null && errors.size() > 0) {
                params.put("success", "0");
                params.put("error", errors.get(0));
                if (errors.get(0).equals("invalid_grant")) {
                    throw new InvalidTokenException();
                }
                throwIfStatusMatches(errors.get(0), json, "payment_auth.required");
                throwError(errors.get(0));
            }
            params.put("success", "1");
            params.put("uid", json.optString("uid"));
        } finally {
            reporter.trackEvent(PassportEvents.CoreEvent.getToken, params);
        }

        accessToken = json.optString("access_token");
        tokenType = json.optString("token_type");
        final long expiresIn = json.optLong("expires_in");
        // A token result needs both access_token and token_type to be non-empty; expires_in
        // defaults to 0 when missing.
        if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(tokenType)) {
            return new LoginSdkResult(accessToken, tokenType, expiresIn);
        } else {
            final String code = json.optString("code");
            if (TextUtils.isEmpty(code)) {
                // Neither a complete token nor a code is treated as a malformed body, reported as
                // JSONException after analytics already recorded success.
                throw new JSONException("access_token or code should be in response");
            }
            return new LoginSdkResult(code);
        }
    }

    /**
     * The not-required code short-circuits into a dedicated result instead of an exception. Other
     * errors and a mismatched status throw. poll_interval and expires_in are passed on as nullable
     * strings for the factory to interpret.
     */
    @NonNull
    public MagicLinkResponse parsePollStatus(@NonNull Response response) throws IOException, JSONException, ApiErrorException {
        final JSONObject json = parseJson(response);
        final String error = getFirstError(json, "errors");
        if (error != null) {
            if ("action.not_required".equals(error)) {
                return MagicLinkResponse.Factory.notRequired();
            } else {
                throwError(error);
            }
        }
        final String status = json.getString("status");
        if (!status.equals("")) {
            throw new ApiErrorException(status);
        }
        final String pollInterval = JsonUtils.getStringOrNull(json, "poll_interval");
        final String expiresIn = JsonUtils.getStringOrNull(json, "expires_in");
        return MagicLinkResponse.Factory.from(pollInterval, expiresIn);
    }

    /**
     * After the usual error and status checks, combines the confirmation flag with the lite-data
     * field requirements of the same body.
     */
    @NonNull
    public LiteDataRequest parseMagicLinkStatus(@NonNull Response response) throws IOException, JSONException, ApiErrorException {
        final JSONObject json = parseJson(response);
        final String error = getFirstError(json, "errors");
        if (error != null) {
            throwError(error);
        }
        final String status = json.getString("status");
        if (!status.equals("")) {
            throw new ApiErrorException(status);
        }
        // optString converts a JSON boolean true to "true", so both boolean and string forms count
        // as confirmed; absent or any other value means false.
        final boolean magicLinkConfirmed = "true".equals(json.optString("magic_link_confirmed"));
        final FieldRequirements liteDataNecessity = parseLiteDataNecessity(json);
        return new LiteDataRequest(magicLinkConfirmed, liteDataNecessity);
    }

    /**
     * An absent lite_data_necessity object yields FieldRequirements.EMPTY. Otherwise each of the
     * three fields goes through the factory even when it is missing, so the factory also receives
     * null.
     */
    @NonNull
    public final FieldRequirements parseLiteDataNecessity(@NonNull JSONObject json) {
        final JSONObject jsonObject = json.optJSONObject("lite_data_necessity");
        if (jsonObject == null) {
            return FieldRequirements.EMPTY;
        } else {
            final FieldRequirement phoneNumber = FieldRequirement.factory.from(JsonUtils.getStringOrNull(jsonObject, "phone_number"));
            final FieldRequirement name = FieldRequirement.factory.from(JsonUtils.getStringOrNull(jsonObject, "name"));
            final FieldRequirement password = FieldRequirement.factory.from(JsonUtils.getStringOrNull(jsonObject, "password"));
            return new FieldRequirements(phoneNumber, name, password);
        }
    }

    /**
     * Reads an OAuth-style grant response. invalid_grant is raised as DescribedApiException
     * together with error_description, which is empty when absent, and any other error as
     * ApiErrorException. On success the required access_token becomes the MasterToken.
     */
    @NonNull
    public MasterToken parseTokenWithGrant(@NonNull Response response) throws IOException, JSONException, DescribedApiException, ApiErrorException {
        final JSONObject json = parseJson(response);
        final String error = JsonUtils.getStringOrNull(json, "error");
        if (error != null) {
            if (error.equals("invalid_grant")) {
                final String errorDescription = json.optString("error_description");
                throw new DescribedApiException(error, errorDescription);
            } else {
                throwError(error);
            }
        }
        final String authString = json.getString("access_token");
        return MasterToken.factory.from(authString);
    }

    /**
     * Reads the raw body directly and treats an error list containing only account.auth_passed as
     * success. When status does not match and no other error remains, or the errors array is
     * absent, the method returns normally instead of throwing.
     */
    public void checkPassedErrors(@NonNull Response response) throws IOException, JSONException, ApiErrorException {
        final JSONObject jo = toJson(readBody(response));
        // if passed response with errors
        final String status = jo.getString("status");
        if (!"".equals(status)) {
            // extract errors
            List<String> errors = parseErrorList(jo, "errors");
            if (errors != null) {
                // List.remove(Object) drops only the first occurrence, so a list holding that code
                // twice still throws it.
                errors.remove("account.auth_passed");
                // if any error exist throw it
                if (errors.size() > 0) {
                    throw new ApiErrorException(errors.get(0));
                }
            }
        }
    }

    /**
     * When status does not match, throws the first listed error, or the status text when the list
     * is missing or empty; a matching status returns silently.
     */
    public void checkErrorList(@NonNull Response response) throws IOException, JSONException, ApiErrorException {
        final JSONObject jo = toJson(readBody(response));
        final String status = jo.getString("status");
        if (!"".equals(status)) {
            List<String> errors = parseErrorList(jo, "errors");
            if (errors != null && errors.size() > 0) {
                throw new ApiErrorException(errors.get(0));
            } else {
                throw new ApiErrorException(status);
            }
        }
    }

    /**
     * All three keys are required, so a hint missing host, port or ssl turns the failure into
     * JSONException rather than ExtAuthException.
     */
    @NonNull
    public static ExtAuthException.HostConfig parseHostConfig(@NonNull JSONObject server) throws JSONException {
        return new ExtAuthException.HostConfig(
                server.getString("host"),
                server.getInt("port"),
                server.getBoolean("ssl")
        );
    }

    /**
     * On success it returns the master token, an optional client token tagged with tag, and user
     * info built from the remaining JSON. On failure it throws the first listed error, or the
     * status text when there are no errors.
     */
    @NonNull
    public LoginResult parseAuthWithToken(@NonNull Response response, @NonNull String tag) throws IOException, JSONException, ApiErrorException {
        final String body = readBody(response);
        final JSONObject jo = toJson(body);
        final String status = jo.getString("status");

        if ("".equals(status)) {
            final String xToken = jo.getString("x_token");
            final MasterToken authToken = MasterToken.factory.from(xToken);
            // x_token and access_token are removed before the JSON is serialized for UserInfo, so
            // the body passed there never contains either token.
            jo.remove("x_token");
            final String clientToken = JsonUtils.getStringOrNull(jo, "access_token");
            final ClientToken clientTokenInfo = clientToken == null ? null
                    : ClientToken.Factory.from(clientToken, tag);
            jo.remove("access_token");
            final UserInfo userInfo = UserInfo.Factory.fromBody(jo.toString(), null);
            return new LoginResult(authToken, userInfo, clientTokenInfo);
        }

        final List<String> errors = parseErrorList(jo, "errors");
        if (errors != null && errors.size() > 0) {
            throw new ApiErrorException(errors.get(0));
        } else {
            throw new ApiErrorException(status);
        }
    }

    /**
     * Runs checkErrorCodes and, when an event is given, reports success or failure through the
     * tracker. A null event makes this a plain error check.
     */
    public final void checkWithReport(@NonNull JSONObject jo, @Nullable PassportEvents.EventName event) throws JSONException, InvalidTokenException, ApiErrorException {
        final Map<String, String> result;
        try {
            checkErrorCodes(jo);
        } catch (Throwable throwable) {
            if (event != null) {
                result = PassportEvents.createResult(false, null);
                reporter.trackEvent(event, result);
            }
            // Rethrowing the caught Throwable compiles because checkErrorCodes can only throw the
            // checked exceptions this method declares, so the failure reaches the caller unchanged
            // after reporting.
            throw throwable;
        }
        if (event != null) {
            result = PassportEvents.createResult(true, null);
            reporter.trackEvent(event, result);
        }
    }

    /**
     * Same flow as parseAuthWithToken: tokens are stripped from the JSON before UserInfo is built
     * with a null time, and failures throw the first listed error or the status text.
     */
    @NonNull
    public LoginResult parseAuthResult(@NonNull Response response, @NonNull String tag) throws IOException, JSONException, ApiErrorException {
        final String body = readBody(response);
        final JSONObject jo = toJson(body);
        final String status = jo.getString("status");
        if ("".equals(status)) {
            final String xToken = jo.getString("x_token");
            final MasterToken authToken = MasterToken.factory.from(xToken);
            jo.remove("x_token");
            final String clientToken = JsonUtils.getStringOrNull(jo, "access_token");
            final ClientToken clientTokenInfo = clientToken == null ? null : ClientToken.Factory.from(clientToken, tag);
            jo.remove("access_token");
            final UserInfo userInfo = UserInfo.Factory.fromBody(jo.toString(), null);
            return new LoginResult(authToken, userInfo, clientTokenInfo);
        }
        final List<String> errors = parseErrorList(jo, "errors");
        if (errors != null && errors.size() > 0) {
            throw new ApiErrorException(errors.get(0));
        } else {
            throw new ApiErrorException(status);
        }
    }

    /**
     * Login parse that keeps extra context for the UI. Success adds the clock time to UserInfo and
     * attaches any payment arguments. Failure chooses among four exception types depending on the
     * error list and the state field, and each of them except ApiErrorException carries userName
     * so the login can be retried.
     */
    @NonNull
    public LoginResult parseAuthResultWithCaptcha(@NonNull Response response, @NonNull String userName, @NonNull String clientSecret) throws IOException, JSONException, OAuthApiException, ApiErrorException, CodedApiException {
        final String body = readBody(response);
        final JSONObject jo = toJson(body);
        final String status = jo.getString("status");
        if ("".equals(status)) {
            final String xToken = jo.getString("x_token");
            final MasterToken authToken = MasterToken.factory.from(xToken);
            jo.remove("x_token");
            final String clientToken = JsonUtils.getStringOrNull(jo, "access_token");
            // Here the client token is tagged with clientSecret, where the sibling parsers pass
            // their tag parameter.
            final ClientToken clientTokenInfo = clientToken == null ? null : ClientToken.Factory.from(clientToken, clientSecret);
            jo.remove("access_token");
            final int currentTime = clock.currentTime();
            final UserInfo userInfo = UserInfo.Factory.fromBody(jo.toString(), currentTime);
            // parsePaymentAuth runs on the stripped JSON and returns null unless both payment URL
            // and context id are present.
            return new LoginResult(authToken, userInfo, clientTokenInfo, parsePaymentAuth(jo));
        }
        final List<String> errors = parseErrorList(jo, "errors");
        final String state = JsonUtils.getStringOrNull(jo, "state");
        final String captchaUrl = jo.optString("captcha_image_url");
        // With no usable errors the status text itself is thrown as ApiErrorException, before
        // captcha or state are considered.
        if (errors == null || errors.size() <= 0) {
            throw new ApiErrorException(status);
        }
        // captcha.required takes precedence over every other error in the list; captcha_image_url
        // is optional and arrives empty when absent.
        if (errors.contains("captcha.required")) {
            throw new OAuthApiException("captcha.required", null, captchaUrl, userName);
        } else if (!"".equals(state)) {
            if (!errors.contains("") && !errors.contains("otp.empty")) {
                throw new ApiErrorException(errors.get(0));
            } else {
                throw new ExtendedApiException(errors.get(0), null, userName);
            }
        } else {
            throw new CodedApiException(errors.get(0), null, userName);
        }
    }


    /**
     * Unlike parseCodeSent, here the track id, deny_resend_until and number.international are all
     * required, and the code length defaults to 6. The resend delay is converted to milliseconds
     * and then corrected for clock skew before it is stored.
     */
    @NonNull
    public static PhoneConfirmationResult.PhoneSubmitResponse parseCodeWithDelay(@NonNull Response response) throws IOException, JSONException, ApiErrorException, InvalidTokenException {
        final JSONObject json = parseJson(response);
        final String error = getFirstError(json, "errors");
        if (error != null) {
            checkOauthInvalid(error);
            throwError(error);
        }
        final String track = json.getString("track_id");
        final long retryDelay = TimeUnit.SECONDS.toMillis(json.getInt("deny_resend_until"));
        final String maskedPhone = json.getJSONObject("number").
                getString("international");
        final int codeLength = json.optInt("code_length", 6);
        // getServerTimeOffset shifts the delay by the difference between the server Date header
        // and the local clock.
        return new PhoneConfirmationResult.PhoneSubmitResponse(
                track, maskedPhone, getServerTimeOffset(response, retryDelay), codeLength);
    }

    /**
     * Shared error check for parsers that must distinguish an invalid token: that code becomes
     * InvalidTokenException, and any other first error becomes ApiErrorException.
     */
    public static void checkErrorCodes(@NonNull JSONObject parent) throws JSONException, InvalidTokenException, ApiErrorException {
        final String error = getFirstError(parent, "errors");
        if (error != null) {
            checkOauthInvalid(error);
            throwError(error);
        }
    }

    /**
     * Reads the whole body as a string and closes the response. Because a response body can be
     * consumed once, callers must not read the body again after this. A missing body becomes
     * IOException instead of a null string.
     */
    @NonNull
    public static String readBody(@NonNull Response response) throws IOException {
        final ResponseBody responseBody = response.body();
        final String body = responseBody == null ? null : responseBody.string();
        // The response is closed even when the body was null, but an IOException thrown by
        // string() skips this line.
        response.close();
        if (body != null) {
            return body;
        } else {
            throw new IOException("empty response body");
        }
    }

    /**
     * Error check without token mapping: server-class codes become ServerErrorException, and other
     * codes become ApiErrorException.
     */
    public static void checkErrors(@NonNull JSONObject json) throws JSONException, ApiErrorException {
        final String error = getFirstError(json, "errors");
        if (error != null) {
            throwIfNotAllowed(error);
            throwError(error);
        }
    }

    /**
     * Fails with JSONException when the body is not a JSON object, for example when it is a
     * top-level array.
     */
    @NonNull
    public static JSONObject parseJson(@NonNull Response response) throws IOException, JSONException {
        return new JSONObject(readBody(response));
    }

    @NonNull
    public static JSONObject toJson(@NonNull String body) throws JSONException {
        return new JSONObject(body);
    }

    /**
     * Returns the text of the first entry of the named array, or null when the key is absent or
     * not an array. A present array is passed to getErrorText with index 0.
     */
    @Nullable
    public static String getFirstError(@NonNull JSONObject json, @Nullable String errors) throws JSONException {
        final JSONArray array = json.optJSONArray(errors);
        if (array == null) {
            return null;
        }
        return getErrorText(array, 0);
    }

    /**
     * Entries may be objects or plain strings. For an object, code and field are both required; an
     * empty field yields just the code, otherwise field and code are concatenated. A non-object
     * entry is returned through optString.
     */
    @Nullable
    public static String getErrorText(@NonNull JSONArray array, int index) throws JSONException {
        JSONObject err = array.optJSONObject(index);
        if (err != null) {
            final String code = err.getString("code");
            final String field = err.getString("field");
            return TextUtils.isEmpty(field) ? code : field + "" + code;
        } else {
            return array.optString(index);
        }
    }

    /**
     * Collects the text of every entry of the named array in order. The result is null when the
     * array is absent, when it is empty, or when any entry yields null, so callers only need to
     * test for null and non-empty.
     */
    @Nullable
    public static List<String> parseErrorList(
            @NonNull JSONObject jo, @Nullable String errorName) throws JSONException {
        JSONArray errorArray = jo.optJSONArray(errorName);
        if (errorArray == null) {
            return null;
        }
        List<String> errorList = new ArrayList<>();
        for (int i = 0, l = errorArray.length(); i < l; i++) {
            final String errorText = getErrorText(errorArray, i);
            if (errorText != null) {
                errorList.add(errorText);
            } else {
                return null;
            }
        }
        return errorList.size() > 0 ? errorList : null;
    }

    /**
     * When the error equals statusName, builds the payment arguments from the same JSON and throws
     * PaymentAuthRequiredException. The arguments are passed through Preconditions.checkNotNull
     * because parsePaymentAuth returns null when the URL or context id is missing.
     */
    public static void throwIfStatusMatches(
            @NonNull String status, @NonNull JSONObject jo, @NonNull String statusName
    ) throws JSONException, PaymentAuthRequiredException {
        if (status.equals(statusName)) {
            AuthArguments paymentAuth = parsePaymentAuth(jo);
            throw new PaymentAuthRequiredException(Preconditions.checkNotNull(paymentAuth));
        }
    }

    /**
     * Maps only the exact code oauth_token.invalid to InvalidTokenException; every other code
     * returns without effect.
     */
    public static void checkOauthInvalid(@NonNull String error) throws InvalidTokenException {
        if (error.equals("oauth_token.invalid")) {
            throw new InvalidTokenException();
        }
    }

    /**
     * Which codes count as server errors is decided entirely by CommonErrors.isServerError.
     */
    public static void throwIfNotAllowed(@NonNull String error) throws ServerErrorException {
        if (CommonErrors.isServerError(error)) {
            throw new ServerErrorException(error);
        }
    }

    /**
     * Always throws, wrapping the error text as the message. Parsers call it last in their error
     * branches, after the more specific mappings.
     */
    public static void throwError(@NonNull String error) throws ApiErrorException {
        throw new ApiErrorException(error);
    }

    // Corrects the delay by the difference between the server's "Date" header and the local clock.
    public static long getServerTimeOffset(@NonNull Response response, long retryDelay) {
        final Date responseDate = response.headers().getDate("Date");
        final long date = responseDate != null ? responseDate.getTime() : System.currentTimeMillis();
        // A missing Date header uses the local time, giving no correction. For example a delay of
        // 60000 ms with a server clock 2000 ms ahead of the device returns 58000 ms.
        return retryDelay - (date - System.currentTimeMillis());
    }

    /**
     * Payment arguments need both payment_auth_url and payment_auth_context_id; otherwise the
     * result is null. payment_auth_app_ids is optional and yields an empty list when absent.
     */
    @Nullable
    public static AuthArguments parsePaymentAuth(@NonNull JSONObject errorJson) throws JSONException {
        final String paymentAuthUrl = JsonUtils.getStringOrNull(errorJson, "payment_auth_url");
        final String paymentAuthContextId = JsonUtils.getStringOrNull(errorJson, "payment_auth_context_id");
        final List<String> paymentAuthAppIds = new ArrayList<>();

        final JSONArray paymentAuthAppIdsJsonArray = errorJson.optJSONArray("payment_auth_app_ids");
        if (paymentAuthAppIdsJsonArray != null) {
            for (int i = 0; i < paymentAuthAppIdsJsonArray.length(); i++) {
                paymentAuthAppIds.add(paymentAuthAppIdsJsonArray.getString(i));
            }
        }

        if (paymentAuthUrl != null && paymentAuthContextId != null) {
            return new AuthArguments(paymentAuthUrl, paymentAuthContextId, paymentAuthAppIds);
        }
        return null;
    }

    /**
     * The outer object is optional and gives null when missing, but once it exists its attr must
     * be present, or getString throws JSONException.
     */
    @Nullable
    public static String getNestedString(@NonNull JSONObject jo, @NonNull String key, @NonNull String attr) throws JSONException {
        final JSONObject phone = jo.optJSONObject(key);
        if (phone == null) {
            return null;
        }
        return phone.getString(attr);
    }
}
