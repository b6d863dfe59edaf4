/*
 * Immutable value holding the password change page address, the address that page returns to, and
 * the environment. SuspiciousEnterFragment.startChangePassword reads all three to build the web
 * page intent when the view model emits one on changePasswordData.
 */
package com.yandex.passport.suspicious.enter;

import common.Checks;

import android.net.Uri;

import com.yandex.passport.account.Environment;

import kotlin.jvm.internal.Intrinsics;

public final class ChangePasswordData {

    public final String url;
    public final Uri returnUrl;
    public final Environment environment;

    public ChangePasswordData(final String url, final Uri returnUrl, final Environment environment) {
        // All three fields are rejected if null, so a constructed object always has them set.
        Checks.checkNotNullFields(url, "url", returnUrl, "returnUrl", environment, "environment");
        this.url = url;
        this.returnUrl = returnUrl;
        this.environment = environment;
    }

    public final Environment getEnvironment() {
        return this.environment;
    }

    public final Uri getReturnUrl() {
        return this.returnUrl;
    }

    public final String getUrl() {
        return this.url;
    }

    @Override
    public boolean equals(final Object o) {
        // Same reference is equal at once; otherwise the other object must be a ChangePasswordData
        // whose three fields all compare equal, with Intrinsics.areEqual treating two nulls as
        // equal.
        if (this != o) {
            if (o instanceof ChangePasswordData) {
                final ChangePasswordData changePasswordData = (ChangePasswordData) o;
                if (Intrinsics.areEqual(this.url, changePasswordData.url) && Intrinsics.areEqual(this.returnUrl, changePasswordData.returnUrl) && Intrinsics.areEqual(this.environment, changePasswordData.environment)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final String url = this.url;
        int n = 0;
        int hashCode;
        if (url != null) {
            hashCode = url.hashCode();
        } else {
            hashCode = 0;
        }
        final Uri returnUrl = this.returnUrl;
        int hashCode2;
        if (returnUrl != null) {
            hashCode2 = returnUrl.hashCode();
        } else {
            hashCode2 = 0;
        }
        final Environment environment = this.environment;
        if (environment != null) {
            n = environment.hashCode();
        }
        // The three field hashes are folded with multiplier 31, and a null field counts as 0; for
        // field hashes 1, 2 and 3 this gives (1*31+2)*31+3 = 1026.
        return (hashCode * 31 + hashCode2) * 31 + n;
    }

    @Override
    public String toString() {
        // Output has the form ChangePasswordData(url=..., returnUrl=..., environment=...).
        final StringBuilder builder = Checks.startBuilder("ChangePasswordData(url=");
        builder.append(this.url);
        builder.append(", returnUrl=");
        builder.append(this.returnUrl);
        builder.append(", environment=");
        builder.append(this.environment);
        builder.append(")");
        return builder.toString();
    }
}
