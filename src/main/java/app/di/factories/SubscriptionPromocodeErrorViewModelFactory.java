/*
 * ViewModelProvider factory for SubscriptionPromocodeErrorViewModel that pulls the PromocodeError
 * to show out of the held fragment's arguments. The router, analytics, options interactor and
 * store checker are passed through unchanged; only the error is read at creation time, so the
 * fragment's arguments must already carry it when the view model is first requested.
 */
package app.di.factories;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.sources.KeySource;
import checks.Checks;
import configsource.ConfigRepository;
import purchase.ContentListRequest;
import ru.syreno.data.model.subscription.PromocodeError;
import ru.syreno.domain.viewmodel.SubscriptionPromocodeErrorViewModel;
import ru.syreno.tv.presentation.subscriptionpromocode.error.SubscriptionPromocodeErrorFragment;
import storecheck.StoreAvailabilityChecker;

public final class SubscriptionPromocodeErrorViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final SubscriptionPromocodeErrorFragment fragment;

    public final KeySource router;

    public final ConfigRepository analytics;

    public final ContentListRequest getSubscriptionOptionsInteractor;

    public final StoreAvailabilityChecker inAppSettings;

    public SubscriptionPromocodeErrorViewModelFactory(SubscriptionPromocodeErrorFragment fragment,
                                                      KeySource router, ConfigRepository analytics,
                                                      ContentListRequest getSubscriptionOptionsInteractor,
                                                      StoreAvailabilityChecker inAppSettings) {
        super();
        this.fragment = fragment;
        this.router = router;
        this.analytics = analytics;
        this.getSubscriptionOptionsInteractor = getSubscriptionOptionsInteractor;
        this.inAppSettings = inAppSettings;
    }

    @Override public <T extends ViewModel> T create(Class<T> modelClass) {
        Checks.checkNotNull(modelClass, "modelClass");
        if (Checks.areEqual(modelClass, SubscriptionPromocodeErrorViewModel.class)) {
            Fragment receiver = fragment;
            Checks.checkNotNull(receiver, "<this>");
            Bundle arguments = receiver.getArguments();
            // getArguments() is null when no Bundle was set, and getParcelable returns null when
            // the key is absent; both cases end as a null error.
            Parcelable parcelable = arguments == null ? null : arguments.getParcelable("PROMOCODE_ERROR_KEY");
            // A Parcelable of another type under the key is treated like a missing one: the
            // instanceof test turns it into null.
            PromocodeError promocodeError = (PromocodeError) (parcelable instanceof PromocodeError ? parcelable : null);
            if (promocodeError == null) {
                // Any of these cases throws IllegalArgumentException instead of building a view
                // model without an error; for example, arguments holding only an unrelated key
                // reach here with promocodeError null.
                throw new IllegalArgumentException(Intent.class.getSimpleName() + " must has " + "PromocodeError" + " extra by key " + "PROMOCODE_ERROR_KEY");
            }
            // Trailing nulls with the bit mask leave the remaining arguments at their defaults.
            return (T) new SubscriptionPromocodeErrorViewModel(promocodeError,
                    router,
                    analytics,
                    getSubscriptionOptionsInteractor,
                    inAppSettings,
                    hk.a_2.a(), xk.a_2.c, null);
        }
        // Other classes go to NewInstanceFactory.
        return super.create(modelClass);
    }
}
