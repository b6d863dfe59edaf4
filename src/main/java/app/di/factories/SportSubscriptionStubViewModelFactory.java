/*
 * Builds SportSubscriptionStubViewModel from three collaborators given at construction, with no
 * fragment or arguments involved. create() only matches the requested class and passes the three
 * fields on; any other class falls through to NewInstanceFactory.
 */
package app.di.factories;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.sources.OptionsSource;
import checks.Checks;
import purchase.ContentListRequest;
import ru.syreno.domain.viewmodel.SportSubscriptionStubViewModel;
import storecheck.StoreAvailabilityChecker;

public final class SportSubscriptionStubViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public final OptionsSource settingsProvider;
    public final ContentListRequest subscriptionOptionsInteractor;
    public final StoreAvailabilityChecker inAppSettings;

    public SportSubscriptionStubViewModelFactory(
            OptionsSource settingsProvider,
            ContentListRequest subscriptionOptionsInteractor,
            StoreAvailabilityChecker inAppSettings
    ) {
        this.settingsProvider = settingsProvider;
        this.subscriptionOptionsInteractor = subscriptionOptionsInteractor;
        this.inAppSettings = inAppSettings;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Checks.checkNotNullParameter(modelClass, "modelClass");
        // Exact class match only; subclasses take the superclass path.
        if (Checks.areEqual(modelClass, SportSubscriptionStubViewModel.class)) {
            // The three fields are passed in declaration order, followed by the three trailing
            // arguments shown.
            return (T) new SportSubscriptionStubViewModel(
                    settingsProvider,
                    subscriptionOptionsInteractor,
                    inAppSettings,
                    hk.a_2.a(),
                    xk.a_2.c,
                    null
            );
        }
        // Non-matching classes are instantiated by NewInstanceFactory through a no-argument
        // constructor, and creation fails if the class has none.
        return (T) super.create(modelClass);
    }
}
