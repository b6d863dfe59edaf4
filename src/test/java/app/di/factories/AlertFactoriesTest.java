package app.di.factories;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.syreno.data.model.notification.NotificationModel;
import ru.syreno.domain.navigation.screens.AlertArgs;
import ru.syreno.domain.viewmodel.AlertViewModel;
import ru.syreno.tv.presentation.alert.AlertFragment;

/** The alert screen's view model, built as the graph builds it: AlertFragmentFactory, then its view model factory. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlertFactoriesTest {

    private static ViewModelProvider.Factory factoryFor(AlertFragment fragment) {
        return (ViewModelProvider.Factory) new AlertFragmentFactory(new AlertFragmentDependencies(), () -> fragment).get();
    }

    @Test
    public void viewModelShowsTheAlertOfTheFragmentArguments() {
        NotificationModel alert = new NotificationModel("https://img.example/alert.png", true, false);
        AlertFragment fragment = new AlertFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("SCREEN_ARGS_EXTRA", new AlertArgs(alert));
        fragment.setArguments(arguments);

        AlertViewModel viewModel = factoryFor(fragment).create(AlertViewModel.class);

        assertSame(alert, viewModel.getAlert());
        assertNull(viewModel.getNavigator());
    }

    @Test(expected = NullPointerException.class)
    public void fragmentWithoutArgumentsGetsNoViewModel() {
        factoryFor(new AlertFragment()).create(AlertViewModel.class);
    }
}
