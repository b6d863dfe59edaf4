/*
 * Creates FilmPurchaseViewModel for the subscription-unavailable dialog. The purchase option is
 * taken from the activity's current intent at creation time; any other class falls back to
 * no-argument creation.
 */
package app.di4;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.callbacks2.FilmPurchaseViewModel;
import ru.syreno.tv.presentation.payment.SubscriptionUnavailableDialogActivity;
import ru.syreno.tv.utils.IntentExtras;

public final class SubscriptionUnavailableViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final SubscriptionUnavailableDialogActivity activity;

    public SubscriptionUnavailableViewModelFactory(SubscriptionUnavailableDialogActivity subscriptionUnavailableDialogActivity) {
        this.activity = subscriptionUnavailableDialogActivity;
    }

    @Override // androidx.lifecycle.ViewModelProvider.NewInstanceFactory, androidx.lifecycle.ViewModelProvider.Factory
    public <T extends ViewModel> T create(Class<T> modelClass) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Only an exact match with FilmPurchaseViewModel is built here. Every other class goes to
        // NewInstanceFactory.
        if (kotlin.jvm.internal.Intrinsics.areEqual(modelClass, FilmPurchaseViewModel.class)) {
            Activity subscriptionUnavailableDialogActivity = this.activity;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subscriptionUnavailableDialogActivity, "<this>");
            Intent intent = subscriptionUnavailableDialogActivity.getIntent();
            // A null intent throws here. Unlike the subprofile factory, there is no null fallback,
            // so the activity must hold an intent before the view model is first requested.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(intent, "intent");
            // The option is read through IntentExtras, so the extra key and format are defined
            // there rather than here.
            return (T) new FilmPurchaseViewModel(IntentExtras.getFilmPurchaseOption(intent));
        }
        return (T) super.create(modelClass);
    }
}
