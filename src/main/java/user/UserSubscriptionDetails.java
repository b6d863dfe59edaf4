/*
 * Describes one subscription's state and billing details read from JSON: its name, billing product
 * id, title, charge and end dates, price details and a set of boxed Boolean flags. The constructor
 * keeps at most the subscription argument, so the other fields get values only through Gson's
 * reflective fill of the final fields. equals and hashCode cover all twelve fields in one order,
 * and isEmpty applies the shared Subscription rule to the subscription string alone.
 */
package user;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
import ru.syreno.data.model.PriceDetails;

public final class UserSubscriptionDetails implements Subscription2 {
    /**
     * The flags are boxed, so a key missing from the JSON leaves the field null.
     */
    @SerializedName("finished")
    private final Boolean finished;
    @SerializedName("nextChargeDate")
    private final Date nextChargeDate;
    @SerializedName("nonAutoRenewable")
    private final Boolean nonAutoRenewable;
    @SerializedName("priceDetails")
    private final PriceDetails priceDetails;
    @SerializedName("restartable")
    private final Boolean restartable;
    @SerializedName("subscriptionEndDate")
    private final Date subscriptionEndDate;
    @SerializedName("stoppable")
    private final Boolean stoppable;

    /**
     * This is the only field isEmpty reads and the only one the constructor can set.
     */
    @SerializedName("subscription")
    private final String subscription;

    @SerializedName("billingProductId")
    private final String billingProductId;

    @SerializedName("title")
    private final String title;

    @SerializedName("trial")
    private final Boolean trial;

    @SerializedName("inApp")
    private final Boolean inApp;
    /**
     * none is a null constant, unlike empty, which is a real instance whose fields are all null.
     */
    public static final UserSubscriptionDetails none = null;

    /**
     * 4095 & 1 is nonzero, so the subscription argument is dropped; this instance has every field
     * null and its isEmpty returns true.
     */
    public static final UserSubscriptionDetails empty = new UserSubscriptionDetails(null, null, null, null, null, null, null, null, null, null, null, null, 4095);

    public UserSubscriptionDetails(String subscription, String billingProductId, String title, Boolean trial, Date nextChargeDate, Date subscriptionEndDate, Boolean finished, PriceDetails priceDetails, Boolean inApp, Boolean nonAutoRenewable, Boolean stoppable, Boolean restartable, int mask) {
        // Only the subscription argument is taken; every other field starts out null.
        String resolvedSubscription = (mask & 1) != 0 ? null : subscription;
        // Example: mask 0 or 2 with subscription "x" keeps "x", while any odd mask, such as 1 or
        // 4095, leaves resolvedSubscription null.
        this.subscription = resolvedSubscription;
        this.billingProductId = null;
        this.title = null;
        this.trial = null;
        this.nextChargeDate = null;
        this.subscriptionEndDate = null;
        this.finished = null;
        this.priceDetails = null;
        this.inApp = null;
        this.nonAutoRenewable = null;
        this.stoppable = null;
        this.restartable = null;
    }

    public final String getTitle() {
        return this.title;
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
        if (!(other instanceof UserSubscriptionDetails)) {
            return false;
        }
        UserSubscriptionDetails userSubscriptionDetails = (UserSubscriptionDetails) other;
        // Boxed Booleans compare by value through Intrinsics.areEqual. A null flag differs from an
        // explicit false. Dates compare by their instant.
        return Intrinsics.areEqual(this.subscription, userSubscriptionDetails.subscription) && Intrinsics.areEqual(this.billingProductId, userSubscriptionDetails.billingProductId) && Intrinsics.areEqual(this.title, userSubscriptionDetails.title) && Intrinsics.areEqual(this.trial, userSubscriptionDetails.trial) && Intrinsics.areEqual(this.nextChargeDate, userSubscriptionDetails.nextChargeDate) && Intrinsics.areEqual(this.subscriptionEndDate, userSubscriptionDetails.subscriptionEndDate) && Intrinsics.areEqual(this.finished, userSubscriptionDetails.finished) && Intrinsics.areEqual(this.priceDetails, userSubscriptionDetails.priceDetails) && Intrinsics.areEqual(this.inApp, userSubscriptionDetails.inApp) && Intrinsics.areEqual(this.nonAutoRenewable, userSubscriptionDetails.nonAutoRenewable) && Intrinsics.areEqual(this.stoppable, userSubscriptionDetails.stoppable) && Intrinsics.areEqual(this.restartable, userSubscriptionDetails.restartable);
    }

    @Override
    public int hashCode() {
        String subscription = this.subscription;
        int restartableHash = 0;
        // Builds the same 31-multiplier chain in the order equals uses: each step adds one field's
        // hash, 0 for null, and multiplies by 31, and restartable is added last without the
        // multiply.
        int subscriptionHash = (subscription == null ? 0 : subscription.hashCode()) * 31;
        String billingProductId = this.billingProductId;
        int billingProductIdHash = (subscriptionHash + (billingProductId == null ? 0 : billingProductId.hashCode())) * 31;
        String title = this.title;
        int titleHash = (billingProductIdHash + (title == null ? 0 : title.hashCode())) * 31;
        Boolean trial = this.trial;
        // Boolean.hashCode gives 1231 for true and 1237 for false, so null (0), false and true
        // each shift the hash differently.
        int trialHash = (titleHash + (trial == null ? 0 : trial.hashCode())) * 31;
        Date nextChargeDate = this.nextChargeDate;
        // Date hashes from its millisecond time, so two dates at the same instant hash alike, as
        // equals requires.
        int nextChargeDateHash = (trialHash + (nextChargeDate == null ? 0 : nextChargeDate.hashCode())) * 31;
        Date subscriptionEndDate = this.subscriptionEndDate;
        int subscriptionEndDateHash = (nextChargeDateHash + (subscriptionEndDate == null ? 0 : subscriptionEndDate.hashCode())) * 31;
        Boolean finished = this.finished;
        int finishedHash = (subscriptionEndDateHash + (finished == null ? 0 : finished.hashCode())) * 31;
        PriceDetails priceDetails = this.priceDetails;
        // PriceDetails contributes its own hashCode, matching the comparison equals makes through
        // its equals.
        int priceDetailsHash = (finishedHash + (priceDetails == null ? 0 : priceDetails.hashCode())) * 31;
        Boolean inApp = this.inApp;
        int inAppHash = (priceDetailsHash + (inApp == null ? 0 : inApp.hashCode())) * 31;
        Boolean nonAutoRenewable = this.nonAutoRenewable;
        int nonAutoRenewableHash = (inAppHash + (nonAutoRenewable == null ? 0 : nonAutoRenewable.hashCode())) * 31;
        Boolean stoppable = this.stoppable;
        int stoppableHash = (nonAutoRenewableHash + (stoppable == null ? 0 : stoppable.hashCode())) * 31;
        Boolean restartable = this.restartable;
        if (restartable != null) {
            restartableHash = restartable.hashCode();
        }
        return stoppableHash + restartableHash;
    }

    @Override // user.Subscription
    public boolean isEmpty() {
        // An instance with a null or "" subscription is empty even when its title, dates or flags
        // are set.
        return Subscription.DefaultImpls.isEmpty(this);
    }

    @Override
    public String toString() {
        // Appends all twelve fields in equals order; Date fields print through Date.toString, and
        // nulls print as null.
        String subscription = this.subscription;
        String billingProductId = this.billingProductId;
        String title = this.title;
        Boolean trial = this.trial;
        Date nextChargeDate = this.nextChargeDate;
        Date subscriptionEndDate = this.subscriptionEndDate;
        Boolean finished = this.finished;
        PriceDetails priceDetails = this.priceDetails;
        Boolean inApp = this.inApp;
        Boolean nonAutoRenewable = this.nonAutoRenewable;
        Boolean stoppable = this.stoppable;
        Boolean restartable = this.restartable;
        StringBuilder builder = new StringBuilder();
        builder.append("UserSubscriptionDetails(subscription=");
        builder.append(subscription);
        builder.append(", billingProductId=");
        builder.append(billingProductId);
        builder.append(", title=");
        builder.append(title);
        builder.append(", trial=");
        builder.append(trial);
        builder.append(", nextChargeDate=");
        builder.append(nextChargeDate);
        builder.append(", subscriptionEndDate=");
        builder.append(subscriptionEndDate);
        builder.append(", finished=");
        builder.append(finished);
        builder.append(", priceDetails=");
        builder.append(priceDetails);
        builder.append(", inApp=");
        builder.append(inApp);
        builder.append(", nonAutoRenewable=");
        builder.append(nonAutoRenewable);
        builder.append(", stoppable=");
        builder.append(stoppable);
        builder.append(", restartable=");
        builder.append(restartable);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Passes mask 4095, so the no-arg instance equals empty, and Gson starts from all-null fields
     * before setting the keys it finds.
     */
    public UserSubscriptionDetails() {
        this(null, null, null, null, null, null, null, null, null, null, null, null, 4095);
    }
}
