/*
 * Holds a subscription name and its content packages, which Gson fills from JSON into final fields
 * that start as null. Equality and hash cover both fields, and isEmpty applies the shared
 * Subscription rule to the subscription string. The static empty instance has both fields null, so
 * its isEmpty is true.
 */
package user;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class UserSubscription implements Subscription2 {
    @SerializedName("contentPackages")
    private final List<ContentPackage> contentPackages = null;
    @SerializedName("subscription")
    private final String subscription = null;
    public static final Companion Defaults = new Companion(null);
    public static final UserSubscription empty = new UserSubscription(null, null, 3);

    public UserSubscription(String subscription, List contentPackages, int mask) {
    }

    public final List<ContentPackage> getContentPackages() {
        return this.contentPackages;
    }

    @Override // user.Subscription
    public String getSubscription() {
        return this.subscription;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserSubscription)) {
            return false;
        }
        UserSubscription userSubscription = (UserSubscription) other;
        return Intrinsics.areEqual(this.subscription, userSubscription.subscription) && Intrinsics.areEqual(this.contentPackages, userSubscription.contentPackages);
    }

    @Override
    public int hashCode() {
        String subscription = this.subscription;
        int packagesHash = 0;
        // Example: with both fields null the result is 0*31 + 0 = 0. The list's hash is built from
        // each ContentPackage hash in order, so two lists holding equal packages in the same order
        // hash alike.
        int subscriptionHash = (subscription == null ? 0 : subscription.hashCode()) * 31;
        List<ContentPackage> contentPackages = this.contentPackages;
        if (contentPackages != null) {
            packagesHash = contentPackages.hashCode();
        }
        return subscriptionHash + packagesHash;
    }

    @Override // user.Subscription
    public boolean isEmpty() {
        // Delegates to Subscription.DefaultImpls, so a null or "" subscription counts as empty
        // whatever the package list holds.
        return Subscription.DefaultImpls.isEmpty(this);
    }

    @Override
    public String toString() {
        return "UserSubscription(subscription=" + this.subscription + ", contentPackages=" + this.contentPackages + ")";
    }

    public UserSubscription() {
        this(null, null, 3);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
