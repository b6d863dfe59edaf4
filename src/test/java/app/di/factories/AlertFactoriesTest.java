/*
 * Checks that the alert screen's view model factory throws NullPointerException when asked for an
 * AlertViewModel for a fragment that was created without arguments.
 */
package app.di.factories;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.syreno.domain.viewmodel.AlertViewModel;
import ru.syreno.tv.presentation.alert.AlertFragment;

/** The alert screen's view model factory refuses a fragment that has no screen arguments. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlertFactoriesTest {

    private static ViewModelProvider.Factory factoryFor(AlertFragment fragment) {
        // The fragment is handed over through a lambda. The object that get() returns is cast to
        // ViewModelProvider.Factory.
        return (ViewModelProvider.Factory) new AlertFragmentFactory(new AlertFragmentDependencies(), () -> fragment).get();
    }

    @Test(expected = NullPointerException.class)
    public void fragmentWithoutArgumentsGetsNoViewModel() {
        // new AlertFragment() has no arguments set, so create fails instead of returning a view
        // model.
        factoryFor(new AlertFragment()).create(AlertViewModel.class);
    }
}
