/*
 * Immutable value holding what the link-handling flow produced: the card URI, the current account
 * and the accounts relevant to the login. Equality, hash and string form are computed from these
 * three fields, so two results with equal fields compare equal.
 */
package com.yandex.passport.accounts.listeners;

import android.net.Uri;

import com.yandex.passport.account.MasterAccount;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LinkHandlingResult {
    public final Uri cardUri;
    public final MasterAccount currentAccount;
    public final List<MasterAccount> relevantAccounts;

    /**
     * The card URI and the account list must be non-null or the checks throw; a null current
     * account is accepted.
     */
    public LinkHandlingResult(Uri cardUri, MasterAccount currentAccount, List<? extends MasterAccount> relevantAccounts) {
        Intrinsics.checkNotNullParameter(cardUri, "cardUri");
        Intrinsics.checkNotNullParameter(relevantAccounts, "relevantAccounts");
        this.cardUri = cardUri;
        this.currentAccount = currentAccount;
        // The cast only narrows the generic type. The caller's list object itself is stored, so
        // later changes to that list show through this result.
        this.relevantAccounts = (List<MasterAccount>) relevantAccounts;
    }

    public final Uri getCardUri() {
        return this.cardUri;
    }

    public final MasterAccount getCurrentAccount() {
        return this.currentAccount;
    }

    public final List<MasterAccount> getRelevantAccounts() {
        return this.relevantAccounts;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LinkHandlingResult)) {
            return false;
        }
        LinkHandlingResult linkHandlingResult = (LinkHandlingResult) other;
        // Fields are compared with null-tolerant equality, so two results that both lack a current
        // account can still be equal.
        return Intrinsics.areEqual(this.cardUri, linkHandlingResult.cardUri) && Intrinsics.areEqual(this.currentAccount, linkHandlingResult.currentAccount) && Intrinsics.areEqual(this.relevantAccounts, linkHandlingResult.relevantAccounts);
    }

    public int hashCode() {
        Uri uri = this.cardUri;
        // Fields are combined with the multiplier 31, and a null field counts as 0. For example,
        // with a URI hash of 1, no current account and a list hash of 2, the result is (1*31 +
        // 0)*31 + 2 = 963.
        int hashCode = (uri != null ? uri.hashCode() : 0) * 31;
        MasterAccount masterAccount = this.currentAccount;
        int hashCode2 = (hashCode + (masterAccount != null ? masterAccount.hashCode() : 0)) * 31;
        List<MasterAccount> list = this.relevantAccounts;
        return hashCode2 + (list != null ? list.hashCode() : 0);
    }

    public String toString() {
        // Produces text such as LinkHandlingResult(cardUri=..., currentAccount=null,
        // relevantAccounts=[...]).
        StringBuilder sb = new StringBuilder();
        sb.append("LinkHandlingResult(cardUri=");
        sb.append(this.cardUri);
        sb.append(", currentAccount=");
        sb.append(this.currentAccount);
        sb.append(", relevantAccounts=");
        sb.append(this.relevantAccounts);
        sb.append(")");
        return sb.toString();
    }
}
