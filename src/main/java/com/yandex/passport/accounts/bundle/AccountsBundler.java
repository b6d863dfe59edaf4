/*
 * Answers account queries from other applications. It checks a caller's package against a resource
 * list of package-name and SHA-1 fingerprint pairs, and it flattens master accounts into a Bundle
 * of primitive values keyed by index. createAccountsBundle takes a snapshot through
 * AccountsSource, which runs migration first. It then passes the snapshot's master accounts
 * through the LoginProperties builder's filterAccounts with auto-login off and hands the result to
 * the static accountsToBundle. Signature checks go through SignatureVerifier, and a missing
 * package or digest algorithm counts as a mismatch rather than an error.
 */
package com.yandex.passport.accounts.bundle;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.yandex.passport.R;
import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.accounts.refresh.AccountsSource;
import com.yandex.passport.internal.parcel.SignatureVerifier;
import com.yandex.passport.account.LoginProperties;

import java.security.NoSuchAlgorithmException;
import java.util.List;

public class AccountsBundler {

    @NonNull
    public final AccountsSource accountsProvider;

    public enum BundleMethod {
        GetAccounts;
    }

    public AccountsBundler(@NonNull AccountsSource accountsProvider) {
        this.accountsProvider = accountsProvider;
    }

    public boolean isTrustedApplication(@NonNull Context context, @NonNull String applicationPackageName) {
        String[] trustedApplicationFingerprints = context.getResources().getStringArray(R.array.passport_trusted_application_fingerprints);
        // Each entry has the form "packageName:fingerprint"
        for (String entry: trustedApplicationFingerprints) {
            // The && short-circuits, so the fingerprint part is read only when the package name
            // matches. Entries are tried in resource order and the first match returns true; an
            // empty array gives false.
            String[] fingerprintArray = entry.split(":");
            boolean isTrusted = TextUtils.equals(fingerprintArray[0], applicationPackageName) &&
                    verifyPackageSignature(context.getPackageManager(), applicationPackageName, fingerprintArray[1]);
            if (isTrusted) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns false instead of throwing when the package is not installed or the digest algorithm
     * is unavailable, so callers treat both cases as a failed signature check.
     */
    public final boolean verifyPackageSignature(@NonNull PackageManager packageManager, @NonNull String packageName,
            @NonNull String sha1Fingerprint) {
        try {
            return SignatureVerifier.INSTANCE
                    .forPackage(packageManager, packageName)
                    .verify(sha1Fingerprint);
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            return false;
        }
    }

    @NonNull
    public Bundle createAccountsBundle() {
        return accountsToBundle(LoginProperties.builder
                .setAutoLogin(false)
                .filterAccounts(accountsProvider.bootstrapAndRetrieve().getMasterAccounts()));
    }

    @NonNull
    public static Bundle accountsToBundle(@NonNull List<MasterAccount> masterAccounts) {
        Bundle bundle = new Bundle();
        // Readers need this count to know how many indexed key groups follow. For two accounts the
        // keys run account-0-… and account-1-…, and an empty list yields a bundle holding only a
        // count of 0.
        bundle.putInt("com.yandex.auth.ACCOUNTS_COUNT", masterAccounts.size());

        for (int i = 0; i < masterAccounts.size(); i++) {
            MasterAccount masterAccount = masterAccounts.get(i);
            bundle.putLong("account-" + i + "-com.yandex.auth.UID_VALUE",
                    masterAccount.getUid().getValue());

            bundle.putString("account-" + i + "-com.yandex.auth.PRIMARY_DISPLAY_NAME",
                    masterAccount.getPrimaryDisplayName());
            bundle.putString("account-" + i + "-com.yandex.auth.SECONDARY_DISPLAY_NAME",
                    masterAccount.getSecondaryDisplayName());
            bundle.putBoolean("account-" + i + "-com.yandex.auth.IS_AVATAR_EMPTY",
                    masterAccount.isAvatarEmpty());
            bundle.putString("account-" + i + "-com.yandex.auth.AVATAR_URL",
                    masterAccount.getAvatarUrl());
        }

        return bundle;
    }
}
