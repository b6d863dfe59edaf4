/*
 * Declares three boolean checks on gift actions: validate takes a whole action, while check and
 * validateAll take its fields one by one. GiftValidationKt.validate shows how an action's fields
 * map onto validateAll's parameters.
 */
package app.gift;

import org.joda.time.LocalDate;

import ru.syreno.data.model.subscription.SubscriptionOption;
import ru.syreno.domain.gift.GiftType;
import ru.syreno.domain.gift.ValidGiftAction;

import user.UserProfile2;
import user.UserSubscription;

public interface GiftValidator {
    boolean check(GiftType giftType, LocalDate startDate, LocalDate endDate, Boolean newUsersOnly, Boolean withoutSubscriptionOnly, SubscriptionOption subscriptionOption, UserProfile2 userProfile, UserSubscription userSubscription);
    boolean validate(ValidGiftAction giftAction, UserProfile2 userProfile, UserSubscription userSubscription);
    boolean validateAll(GiftType type, LocalDate startDate, LocalDate endDate, Boolean newUsersOnly, Boolean withoutSubscriptionOnly, SubscriptionOption subscriptionOption, UserProfile2 userProfile, UserSubscription userSubscription);
}
