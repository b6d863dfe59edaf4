/*
 * Unpacks a gift action into its type, start and end dates, new-user and no-subscription flags
 * and, for subscription gifts only, its subscription option. It then returns whatever the given
 * validator's validateAll answers for those values together with the user's profile and
 * subscription.
 */
package app.gift;

import org.joda.time.LocalDate;

import ru.syreno.data.model.subscription.SubscriptionOption;
import ru.syreno.domain.gift.GiftType;
import ru.syreno.domain.gift.SubscriptionGiftAction;
import ru.syreno.domain.gift.ValidGiftAction;

import user.UserProfile2;
import user.UserSubscription;

public final class GiftValidationKt {
    public static boolean validate(final GiftValidator validator, final ValidGiftAction validGiftAction, final UserProfile2 userProfile, final UserSubscription userSubscription) {
        final GiftType type = validGiftAction.getType();
        final LocalDate startDate = validGiftAction.startDateOrNull();
        final LocalDate endDate = validGiftAction.getEndDate();
        final Boolean newUsersOnly = validGiftAction.getNewUsersOnly();
        final Boolean withoutSubscriptionOnly = validGiftAction.getWithoutSubscriptionOnly();
        SubscriptionOption subscriptionOption;
        // Any action that is not a SubscriptionGiftAction reaches validateAll with a null
        // subscription option, so validateAll must accept null there.
        if (validGiftAction instanceof SubscriptionGiftAction) {
            subscriptionOption = ((SubscriptionGiftAction)validGiftAction).getSubscriptionOption();
        }
        else {
            subscriptionOption = null;
        }
        return validator.validateAll(type, startDate, endDate, newUsersOnly, withoutSubscriptionOnly, subscriptionOption, userProfile, userSubscription);
    }
}
