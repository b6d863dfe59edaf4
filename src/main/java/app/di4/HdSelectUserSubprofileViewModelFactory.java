/*
 * Builds HdSelectUserSubprofileViewModel for the subprofile selection activity. The dependencies
 * come in through the constructor, and the screen arguments are read from the activity's launch
 * intent when create() runs. Any other view model class is passed to the default no-argument
 * creation of NewInstanceFactory.
 */
package app.di4;

import android.content.Intent;
import android.os.Parcelable;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import deeplink.DeepLinkHandler;
import deeplink.IntentHolder;
import app.android.res.ActionListener;
import purchase.SubprofileListSupplier;
import app.reporting.EventTracker;
import ru.syreno.domain.analytics.ProfileAnalytics;
import ru.syreno.domain.navigation.screens.SelectUserSubprofileArgs;
import ru.syreno.domain.viewmodel.HdSelectUserSubprofileViewModel;
import ru.syreno.tv.hd.presentation.auth.HdSelectUserSubprofileActivity;
import subscription.SubscriptionSource;
import subscription.ValueHolder;

public final class HdSelectUserSubprofileViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final HdSelectUserSubprofileActivity activity;
    public final SubscriptionSource userRepository;
    public final SubprofileListSupplier getUserSubprofilesInteractor;
    public final ValueHolder activeUserSubprofileRepository;
    public final ActionListener selectUserSubprofileHandler;
    public final EventTracker errorMetadata;
    public final ProfileAnalytics profileAnalytics;
    public final IntentHolder initialDeepLinkProvider;
    public final DeepLinkHandler deepLinkHandler;

    public HdSelectUserSubprofileViewModelFactory(HdSelectUserSubprofileActivity hdSelectUserSubprofileActivity, SubscriptionSource subscriptionSource, SubprofileListSupplier subprofileListSupplier, ValueHolder valueHolder, ActionListener actionListener, EventTracker eventTracker, ProfileAnalytics profileAnalytics, IntentHolder intentHolder, DeepLinkHandler deepLinkHandler) {
        this.activity = hdSelectUserSubprofileActivity;
        this.userRepository = subscriptionSource;
        this.getUserSubprofilesInteractor = subprofileListSupplier;
        this.activeUserSubprofileRepository = valueHolder;
        this.selectUserSubprofileHandler = actionListener;
        this.errorMetadata = eventTracker;
        this.profileAnalytics = profileAnalytics;
        this.initialDeepLinkProvider = intentHolder;
        this.deepLinkHandler = deepLinkHandler;
    }

    @Override // androidx.lifecycle.ViewModelProvider.NewInstanceFactory, androidx.lifecycle.ViewModelProvider.Factory
    public <T extends ViewModel> T create(Class<T> modelClass) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        if (kotlin.jvm.internal.Intrinsics.areEqual(modelClass, HdSelectUserSubprofileViewModel.class)) {
            // The intent is read when the view model is first created, not when this factory is
            // built. The arguments therefore reflect the intent the activity holds at that moment.
            Intent intent = this.activity.getIntent();
            SelectUserSubprofileArgs selectUserSubprofileArgs;
            if (intent == null) {
                selectUserSubprofileArgs = null;
            } else {
                // A missing extra, or a Parcelable of another type under "SCREEN_ARGS_EXTRA",
                // gives null arguments. Both derived values are then passed as null instead of
                // failing.
                Parcelable parcelableExtra = intent.getParcelableExtra("SCREEN_ARGS_EXTRA");
                selectUserSubprofileArgs = parcelableExtra instanceof SelectUserSubprofileArgs ? (SelectUserSubprofileArgs) parcelableExtra : null;
            }
            // The gift action and the action-and-communication id both come from the same args
            // object, and both are null when the args are absent. The stored ValueHolder is cast
            // here, so a holder of the wrong type throws ClassCastException at this point.
            return (T) new HdSelectUserSubprofileViewModel(selectUserSubprofileArgs == null ? null : selectUserSubprofileArgs.getGiftAction(), selectUserSubprofileArgs == null ? null : selectUserSubprofileArgs.getActionAndCommunicationId(), this.userRepository, this.getUserSubprofilesInteractor, (subscription.ActiveSubprofileHolder) this.activeUserSubprofileRepository, this.selectUserSubprofileHandler, this.errorMetadata, this.profileAnalytics, this.initialDeepLinkProvider, this.deepLinkHandler, hk.a_2.a(), xk.a_2.c, null);
        }
        return (T) super.create(modelClass);
    }
}
