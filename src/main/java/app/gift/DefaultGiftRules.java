/*
 * Decides whether a gift offer may be shown, and keeps two held values: when a promocode gift was
 * last given and whether its promo has been shown. check is the entry point: it applies the
 * offer's date window, then the full rules of validateAll when a profile is present, then a 14-day
 * cool-down since the last recorded gift. validateAll adds the new-user, subscription and
 * shown-once rules. recordGiftTime, resetGiftTime and markPromoShown write the values these checks
 * read, so their calls decide whether later offers pass.
 */
package app.gift;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

import ru.syreno.data.model.subscription.SubscriptionOption;
import ru.syreno.domain.gift.DefaultGiftRulesCheckSubscription;
import ru.syreno.domain.gift.GiftType;
import ru.syreno.domain.gift.ValidGiftAction;

import ui.selection2.ValueHolder;

import user.UserProfile2;
import user.UserSubscription;

public final class DefaultGiftRules implements GiftValidator, GiftStateListener {
    public final ValueHolder<Long> lastGiftMillis;
    public final ValueHolder<Boolean> promoShownFlag;
    /**
     * Cool-down after a recorded promocode gift: 14 days, which is 1,209,600,000 milliseconds.
     */
    public static final long TRIAL_PERIOD_MILLIS = TimeUnit.DAYS.toMillis(14);

    public DefaultGiftRules(ValueHolder<Boolean> valueHolder, ValueHolder<Long> valueHolder2) {
        this.promoShownFlag = valueHolder;
        this.lastGiftMillis = valueHolder2;
    }

    /**
     * True when there is no end, or now lies before the day after the end; since the end is a
     * start-of-day time, the whole end date counts. For an end date whose midnight is E, E plus 23
     * hours passes and E plus 24 hours fails.
     */
    public final boolean isWithinPeriod(DateTime dateTime, DateTime dateTime2) {
        return dateTime2 == null || dateTime.isBefore(dateTime2.plusDays(1));
    }

    @Override // app.gift.GiftStateListener
    public void recordGiftTime(GiftType giftType) {
        Intrinsics.checkNotNullParameter(giftType, "giftType");
        // Only promocode gifts start the cool-down that check enforces; other types leave the
        // stored time unchanged.
        if (giftType == GiftType.SUBSCRIPTION_PROMOCODE) {
            this.lastGiftMillis.accept(Long.valueOf(System.currentTimeMillis()));
        }
    }

    @Override // app.gift.GiftStateListener
    public void resetGiftTime() {
        // With zero stored, the cool-down test in check, 0 + 1,209,600,000 >= now, is false for
        // any present-day clock, so the next check is not held back.
        this.lastGiftMillis.accept(0L);
    }

    @Override // app.gift.GiftStateListener
    public void markPromoShown(GiftType giftType) {
        Intrinsics.checkNotNullParameter(giftType, "giftType");
        if (giftType == GiftType.SUBSCRIPTION_PROMOCODE) {
            // Once this flag is true, validateAll rejects every promocode gift.
            this.promoShownFlag.accept(Boolean.TRUE);
        }
    }

    /**
     * Requires a non-null userProfile for promocode gifts, because that branch reads the profile's
     * creation time.
     */
    @Override // app.gift.GiftValidator
    public boolean validateAll(GiftType giftType, LocalDate startDate, LocalDate endDate, Boolean newUsersOnly, Boolean withoutSubscriptionOnly, SubscriptionOption subscriptionOption, UserProfile2 userProfile, UserSubscription userSubscription) {
        Intrinsics.checkNotNullParameter(giftType, "giftType");
        DateTime dateTimeH = startDate != null ? startDate.toDateTimeAtStartOfDay() : null;
        DateTime dateTimeH2 = endDate != null ? endDate.toDateTimeAtStartOfDay() : null;
        DateTime dateTime = new DateTime();
        // A start date still in the future rejects the gift; a null start date sets no lower
        // bound.
        if (dateTimeH != null) {
            if (dateTime.isBefore(dateTimeH)) {
                return false;
            }
        }
        if (!isWithinPeriod(dateTime, dateTimeH2)) {
            return false;
        }
        switch (giftType) {
            // Types with nothing to offer are never valid.
            case NONE:
            case CANCEL:
                return false;
            case SUBSCRIPTION_PROMOCODE:
                DefaultGiftRulesCheckSubscription checkSubscription = new DefaultGiftRulesCheckSubscription(withoutSubscriptionOnly, userSubscription);
                Long creationTime = userProfile.getCreationTime();
                // With a start date and newUsersOnly set, a profile with no creation time, or one
                // created before the start day, is rejected; for a start at midnight S, creation
                // at S minus one hour fails and creation at S passes.
                if (dateTimeH != null && Intrinsics.areEqual(newUsersOnly, Boolean.TRUE) && (creationTime == null || new DateTime(creationTime.longValue()).isBefore(dateTimeH))) {
                    return false;
                }
                // The helper built above from withoutSubscriptionOnly and the user's subscription
                // must yield true, and the shown flag must still be false.
                if (!((Boolean) checkSubscription.invoke()).booleanValue() || this.promoShownFlag.getItem().booleanValue()) {
                    return false;
                }
                break;
            default:
                // Any other gift type reaching this switch throws instead of returning a result.
                throw new NoWhenBranchMatchedException();
        }
        return true;
    }

    /**
     * Uses the same date window as validateAll, but runs the profile rules only when a profile is
     * given, and adds the cool-down after a recent promocode gift.
     */
    @Override // app.gift.GiftValidator
    public boolean check(GiftType giftType, LocalDate startDate, LocalDate endDate, Boolean newUsersOnly, Boolean withoutSubscriptionOnly, SubscriptionOption subscriptionOption, UserProfile2 userProfile, UserSubscription userSubscription) {
        Intrinsics.checkNotNullParameter(giftType, "giftType");
        DateTime dateTimeH = startDate != null ? startDate.toDateTimeAtStartOfDay() : null;
        DateTime dateTimeH2 = endDate != null ? endDate.toDateTimeAtStartOfDay() : null;
        DateTime dateTime = new DateTime();
        if (dateTimeH != null) {
            if (dateTime.isBefore(dateTimeH)) {
                return false;
            }
        }
        if (!isWithinPeriod(dateTime, dateTimeH2)) {
            return false;
        }
        switch (giftType) {
            case NONE:
            case CANCEL:
                return false;
            case SUBSCRIPTION_PROMOCODE:
                // With a null profile the new-user, subscription and shown-once rules are skipped,
                // and only the dates and the cool-down decide.
                if (userProfile != null && !validateAll(giftType, startDate, endDate, newUsersOnly, withoutSubscriptionOnly, subscriptionOption, userProfile, userSubscription)) {
                    return false;
                }
                // A gift stored at time T blocks offers until the clock passes T + 1,209,600,000
                // ms.
                if (((Number) this.lastGiftMillis.getItem()).longValue() + TRIAL_PERIOD_MILLIS >= System.currentTimeMillis()) {
                    return false;
                }
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return true;
    }

    @Override // app.gift.GiftValidator
    public boolean validate(ValidGiftAction giftAction, UserProfile2 userProfile, UserSubscription userSubscription) {
        // Delegates to a shared helper that receives this validator along with the action and the
        // user data.
        return GiftValidationKt.validate(this, giftAction, userProfile, userSubscription);
    }
}
