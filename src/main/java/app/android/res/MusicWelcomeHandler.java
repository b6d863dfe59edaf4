/*
 * Decides whether to open the music welcome screen, at most once. showWelcome returns false
 * without navigating when the feature flag is off, the welcome is marked as shown, or any
 * first-launch value is stored. Otherwise it reads the subscription state and navigates to
 * "MUSIC_WELCOME" only when that state passes the check below, then records the welcome as shown.
 */
package app.android.res;

import android.content.Intent;
import kotlin.jvm.functions.Function0;
import subscription.SubscriptionSource;
import ui.selection2.ValueHolder;
import user.Subscription2;
import user.UserSubscription;

public final class MusicWelcomeHandler implements WelcomeNavigator {

    public final Function0<Boolean> enabledProvider;
    public final SubscriptionSource userProvider;
    public final ValueHolder<Boolean> welcomeShownStore;
    public final ValueHolder<Long> firstLaunchStore;

    public MusicWelcomeHandler(
            Function0<Boolean> enabledProvider,
            SubscriptionSource userProvider,
            ValueHolder<Boolean> welcomeShownStore,
            ValueHolder<Long> firstLaunchStore
    ) {
        this.enabledProvider = enabledProvider;
        this.userProvider = userProvider;
        this.welcomeShownStore = welcomeShownStore;
        this.firstLaunchStore = firstLaunchStore;
    }

    @Override
    public boolean showWelcome(Navigator context, Intent intent) {
        if (!enabledProvider.invoke() || welcomeShownStore.getItem() || firstLaunchStore.getItem() != null) {
            return false;
        }
        UserSubscription user = userProvider.getSubscriptionState();
        // Shown only when a subscription state exists and Subscription2.SubscriptionHelper.isNullOrEmpty
        // returns false for it.
        boolean shouldShow = user != null && !Subscription2.SubscriptionHelper.isNullOrEmpty(user);
        if (shouldShow) {
            NavigationHelper.navigate(context, "MUSIC_WELCOME", true, false, 0, null, intent, new Object[0]);
            // Storing true here makes the welcomeShownStore check above return false on every
            // later call.
            welcomeShownStore.accept(true);
            return true;
        }
        return false;
    }
}
