package common;

import app.android.res.SubprofileCheck;

import ru.syreno.data.model.user.UserSubprofile;

import user.Subscription2;
import user.UserSubscription;

/**
 * Lets a subprofile watch only under the account's subscription: with no subprofile active the
 * content passes, and a subprofile with no subscription or an empty one does not (its viewers get
 * the subprofile subscription dialog).
 */
public final class UserSubprofileSubscriptionChecker implements SubprofileCheck {
    public static final UserSubprofileSubscriptionChecker INSTANCE = new UserSubprofileSubscriptionChecker();

    @Override
    public Boolean invoke(UserSubprofile subprofile, UserSubscription subscription) {
        return subprofile == null || !Subscription2.SubscriptionHelper.isNullOrEmpty(subscription);
    }
}
