/*
 * Decides whether to show the user-subprofile selection and keeps a counter that the
 * ActionListener callbacks update. invoke returns false whenever the repository has no feature
 * flags. Otherwise it returns true only when there is no intent and no popup timestamp, the
 * profile-choice flag is on, the subscription is not empty and at least one subprofile exists.
 * When suppression is on, the counter must also be below the configured maximum. onCancel always
 * resets the counter to 0, and onConfirm resets or increments it.
 */
package app.android.res;

import android.content.Intent;

import app.config.FeatureFlags;
import app.featureflags.ProfileChoiceFlag;
import app.featureflags.ProfileChoiceSuppressionFlag;
import app.preferences.SelectUserProfileCountPreference;
import app.sources.RouterSource;
import app.utils2.AppHelpers;
import config2.InvalidatableConfigSource;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.data.model.user.UserSubprofile;
import subscription.ValueHolder;
import user.Subscription2.SubscriptionHelper;
import user.UserSubscription;

import java.util.List;

public final class PromoVisibilityChecker implements ShowSelectUserSubprofileRule, ActionListener {
    public final SelectUserProfileCountPreference counter;
    public final InvalidatableConfigSource featureFlags;
    public final ValueHolder currentPopup;
    public final RouterSource subscriptionRepository;

    public PromoVisibilityChecker(SelectUserProfileCountPreference counter, ValueHolder currentPopup, RouterSource subscriptionRepository, InvalidatableConfigSource featureFlags) {
        this.counter = counter;
        this.currentPopup = currentPopup;
        this.subscriptionRepository = subscriptionRepository;
        this.featureFlags = featureFlags;
    }

    @Override // app.android.res.ActionListener
    public void onConfirm() {
        // This reads suppression from the repository's FeatureFlags, while invoke reads it from
        // the config source.
        FeatureFlags featureFlags = this.subscriptionRepository.getFeatureFlags();
        boolean z = false;
        if (featureFlags != null && !featureFlags.isSelectProfileSuppressionEnabled()) {
            z = true;
        }
        // Flags present with suppression off reset to 0; missing flags or suppression on add one,
        // so a counter of 2 becomes 3.
        if (z) {
            this.counter.accept(0);
            return;
        }
        SelectUserProfileCountPreference selectUserProfileCountPreference = this.counter;
        selectUserProfileCountPreference.accept(((Number) selectUserProfileCountPreference.getItem()).intValue() + 1);
    }

    @Override // app.android.res.ActionListener
    public void onCancel() {
        this.counter.accept(0);
    }

    @Override
    public Boolean invoke(Intent intent, UserSubscription subscription, List<? extends UserSubprofile> userSubprofiles) {
        Intrinsics.checkNotNullParameter(subscription, "subscription");
        Intrinsics.checkNotNullParameter(userSubprofiles, "userSubprofiles");
        FeatureFlags it = this.subscriptionRepository.getFeatureFlags();
        boolean z = false;
        // Missing repository flags give false whatever the other inputs are.
        if (it != null) {
            boolean isSelectProfileSuppressionEnabled = AppHelpers.resolveValue(this.featureFlags, ProfileChoiceSuppressionFlag.INSTANCE);
            // Example with suppression on and a maximum of 3: counter values 0, 1 and 2 allow
            // showing, and 3 blocks it. With suppression off, the counter is not consulted.
            if (intent == null && this.currentPopup.getTimestamp() == null && AppHelpers.resolveValue(this.featureFlags, ProfileChoiceFlag.INSTANCE) && !SubscriptionHelper.isNullOrEmpty(subscription) && (!userSubprofiles.isEmpty()) && (!isSelectProfileSuppressionEnabled || (isSelectProfileSuppressionEnabled && ((Number) this.counter.getItem()).intValue() < it.getSelectProfileSuppressionMaxCount()))) {
                z = true;
            }
        }
        return Boolean.valueOf(z);
    }
}
