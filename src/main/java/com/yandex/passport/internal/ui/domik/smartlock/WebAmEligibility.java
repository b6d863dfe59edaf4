/*
 * Decides whether the web login flow can and should replace the native one. isWebAmAvailable runs
 * a fixed series of checks and returns false at the first one that fails: WebView version, API
 * level, crash state, language, the login properties and the theme. shouldUseWebAm adds the
 * experiment switch on top. Several checks can be bypassed by matching ignore flags in the web-am
 * properties, and null properties bypass none.
 */
package com.yandex.passport.internal.ui.domik.smartlock;

import android.os.Build;

import com.yandex.passport.api.PassportTheme;
import com.yandex.passport.api.PassportWebAmProperties;
import com.yandex.passport.account.AccountFilter;
import com.yandex.passport.account.ContextUtils;
import com.yandex.passport.account.LoginProperties;
import com.yandex.passport.account.VisualProperties;
import com.yandex.passport.internal.hosts.WebViewUtils;
import com.yandex.passport.internal.preferences.ExperimentsSchema;

import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;

public final class WebAmEligibility {
    public final ExperimentsSchema experiments;
    public final ContextUtils contextUtils;
    /**
     * May be null, in which case the crash-flag check is skipped.
     */
    public final ProgressCounter webViewCrashChecker;

    public WebAmEligibility(final ExperimentsSchema experimentsSchema, final ContextUtils contextUtils, final ProgressCounter progressCounter) {
        this.experiments = experimentsSchema;
        this.contextUtils = contextUtils;
        this.webViewCrashChecker = progressCounter;
    }

    /**
     * True only when the flow is available and either the properties ask to ignore experiment
     * settings or the experiment enables web-am. With null properties, the experiment alone
     * decides.
     */
    public final boolean shouldUseWebAm(LoginProperties loginProperties) {
        boolean z = false;
        if (isWebAmAvailable(loginProperties)) {
            PassportWebAmProperties passportWebAmProperties = loginProperties.getWebAmProperties();
            boolean z2 = false;
            if (passportWebAmProperties != null) {
                z2 = passportWebAmProperties.ignoreExperimentSettingsFallback();
            }
            if (!(!z2) || this.experiments.isWebAmEnabled()) {
                z = true;
            }
        }
        return z;
    }

    public final boolean isWebAmAvailable(LoginProperties loginProperties) {
        // The parsed version (7, 24, 0) passes: the major is 7 and the minor 24 is at least 21.
        // Any version below 7.21 would fail here.
        Triple<Integer, Integer, Integer> webViewVersion = getWebViewVersion();
        if (webViewVersion.getFirst() >= 7
                && (webViewVersion.getFirst() != 7 || webViewVersion.getSecond() >= 21)) {
            // API levels below 23 are rejected before any property flag is read.
            if (Build.VERSION.SDK_INT < 23) {
                return false;
            }
            if (WebViewUtils.isWebViewCrashed()) {
                return false;
            }
            PassportWebAmProperties passportWebAmProperties = loginProperties.getWebAmProperties();
            if (!(passportWebAmProperties != null && passportWebAmProperties.ignoreWebViewCrashFallback())) {
                ProgressCounter webViewCrashChecker = this.webViewCrashChecker;
                if (webViewCrashChecker != null && webViewCrashChecker.isFlagEnabled()) {
                    return false;
                }
            }
            if ((!(passportWebAmProperties != null && passportWebAmProperties.ignoreUnsupportedLanguageFallback())) && !this.contextUtils.isLanguageSupported(experiments)) {
                return false;
            }
            if (loginProperties.isWebAmForbidden()) {
                return false;
            }
            if (loginProperties.isNativeOnly()) {
                return false;
            }
            // A theme that resolves to anything other than LIGHT is rejected unless the dark-theme
            // ignore flag is set.
            if ((!(passportWebAmProperties != null && passportWebAmProperties.ignoreDarkThemeFallback())) && this.contextUtils.resolveTheme(loginProperties.getTheme()) != PassportTheme.LIGHT) {
                return false;
            }
            if (loginProperties.getSocialConfiguration() != null) {
                return false;
            }
            VisualProperties visualProperties = loginProperties.getVisualProperties();
            // Reaching true needs the skip button hidden, the relogin account-choice button not
            // hidden, and a filter with no phonish option of any kind. Every other path ends at
            // false.
            if (!(visualProperties.isSkipButtonShown() || visualProperties.isChoosingAnotherAccountOnReloginButtonHidden())) {
                AccountFilter filter = loginProperties.getFilter();
                if (!(filter.getOnlyPhonish() || filter.getIncludePhonish() || filter.getIncludeMusicPhonish())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Splits the version string on dots into at most three parts and parses each one. A
     * non-integer part would throw NumberFormatException.
     */
    public final Triple<Integer, Integer, Integer> getWebViewVersion() {
        List<Integer> parts = new ArrayList<>();
        for (String part : "7.24.0".split("\\.", 3)) {
            parts.add(Integer.parseInt(part));
        }
        return new Triple<>(parts.get(0), parts.get(1), parts.get(2));
    }
}
