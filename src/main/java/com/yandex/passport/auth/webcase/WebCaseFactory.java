/*
 * Maps each WebCaseType to the WebCase that drives the web view for that flow. The factory keeps
 * one ClientChooser and passes it, with the environment and argument Bundle, to the cases that
 * call the backend. The social, mail and bind cases get the activity itself as a Context. The
 * restore-password case gets only the activity's package name. Some cases take just the Bundle, or
 * the environment and Bundle. A type with no branch throws NoWhenBranchMatchedException.
 */
package com.yandex.passport.auth.webcase;

import android.os.Bundle;

import preconditions.Checks;
import com.yandex.passport.account.Environment;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.internal.ui.webview.WebViewActivity;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class WebCaseFactory {
    public final ClientChooser clientChooser;

    public WebCaseFactory(ClientChooser clientChooser) {
        // Rejects a null chooser at construction, naming the parameter in the failure.
        Intrinsics.checkNotNullParameter(clientChooser, "clientChooser");
        this.clientChooser = clientChooser;
    }

    public final WebCase createWebCase(WebViewActivity activity, Environment env, WebCaseType webCaseType, Bundle data) {
        WebCase webCase;
        // Each argument is paired with its name for the check, so a null is reported before the
        // switch or any constructor sees it.
        Checks.requireNonNulls(activity, "activity", env, "env", webCaseType, "webCaseType", data, "data");
        switch (webCaseType) {
            case WEB_RESTORE_PASSWORD: {
                // This case needs no Context, only the package name string taken from the
                // activity.
                webCase = new WebRestorePasswordWebCase(env, this.clientChooser, data, activity.getPackageName());
                break;
            }
            case WEB_LOGIN: {
                // Login needs no arguments, so the data Bundle is not passed on.
                webCase = new WebLoginWebCase(env, this.clientChooser);
                break;
            }
            case SOCIAL_AUTH: {
                webCase = new SocialAuthWebCase(env, this.clientChooser, data, activity);
                break;
            }
            case MAIL_OAUTH: {
                webCase = new MailOAuthWebCase(env, this.clientChooser, data, activity);
                break;
            }
            case NATIVE_SOCIAL_AUTH: {
                webCase = new NativeSocialAuthWebCase(env, this.clientChooser, data, activity);
                break;
            }
            case BIND_SOCIAL_NATIVE: {
                webCase = new BindSocialNativeWebCase(env, this.clientChooser, data, activity);
                break;
            }
            case BIND_SOCIAL_WEB: {
                webCase = new BindSocialWebCase(env, this.clientChooser, data, activity);
                break;
            }
            case WEB_SHOW_AUTH_CODE: {
                // Showing an auth code needs neither backend nor environment, only the arguments.
                webCase = new PlainWebCase(data);
                break;
            }
            case WEB_EXTERNAL_ACTION: {
                webCase = new WebExternalActionWebCase(env, this.clientChooser, data);
                break;
            }
            case VIEW_LEGAL: {
                // Legal pages, like the auth-code case, are built from the Bundle alone, but with
                // a different class.
                webCase = new SimpleWebCase(data);
                break;
            }
            case CHANGE_PASSWORD: {
                // Changing the password gets the environment and arguments but not the client
                // chooser.
                webCase = new WebCaseWithReturnUrl(env, data);
                break;
            }
            case AUTH_ON_TV: {
                // Auth on TV and payment auth below both take environment, chooser and arguments.
                webCase = new AuthOnTvWebCase(env, this.clientChooser, data);
                break;
            }
            case PAYMENT_AUTH: {
                webCase = new FrontendWebCase(env, this.clientChooser, data);
                break;
            }
            default: {
                // Reached only by an enum constant not listed above.
                throw new NoWhenBranchMatchedException();
            }
        }
        return webCase;
    }

}
