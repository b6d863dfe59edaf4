/*
 * Robolectric test that launches AlertActivity from an intent carrying AlertArgs and checks the
 * fragment it places in android.R.id.content. The custom Application supplies the
 * HasAndroidInjector the activity requires. Its injector fills the activity's fields and sets a
 * DispatchingAndroidInjector, which later injects AlertFragment with a view model built through
 * AlertFragmentFactory. Injection therefore runs in two steps: the application injects the
 * activity, then the activity's injector injects the fragment.
 */
package screens;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.HasAndroidInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.di.factories.AlertFragmentDependencies;
import app.di.factories.AlertFragmentFactory;
import ru.syreno.data.model.notification.NotificationModel;
import ru.syreno.domain.navigation.screens.AlertArgs;
import ru.syreno.domain.systemstate.SystemStateHandler;
import ru.syreno.domain.viewmodel.AlertViewModel;
import ru.syreno.tv.presentation.alert.AlertActivity;
import ru.syreno.tv.presentation.alert.AlertFragment;
import ru.syreno.zeasn.tv.R;

/** The alert screen opens from its args: AlertActivity puts AlertFragment in, which shows the close button. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AlertActivityTest.InjectingApp.class)
public class AlertActivityTest {

    /** Injects the activity as the graph does, and its fragment through the activity's injector. */
    public static class InjectingApp extends Application implements HasAndroidInjector {
        @Override
        public AndroidInjector<Object> androidInjector() {
            // The injector casts whatever instance it receives to AlertActivity, so only that
            // activity can be created under this application.
            return instance -> {
                AlertActivity activity = (AlertActivity) instance;
                activity.systemStateHandler = SystemStateHandler.Companion.getEmptyHandler();
                // The factory ignores its argument and returns an injector that sets viewModel
                // from a ViewModelProvider scoped to the fragment. AlertFragmentFactory is given a
                // supplier of that same fragment, and its result is cast to
                // ViewModelProvider.Factory.
                AndroidInjector.Factory<AlertFragment> fragmentInjector = fragment -> f -> f.viewModel =
                        new ViewModelProvider(f, (ViewModelProvider.Factory) new AlertFragmentFactory(new AlertFragmentDependencies(), () -> f).get()).get(AlertViewModel.class);
                // Only AlertFragment has an injector; the second, string-keyed map is empty.
                Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories = Collections.singletonMap(AlertFragment.class, () -> fragmentInjector);
                activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(factories, Collections.emptyMap());
            };
        }
    }

    @Test
    public void opensTheAlertWithItsCloseButton() {
        // The activity reads its args under "SCREEN_ARGS_EXTRA". The NotificationModel's first
        // argument is null, and the test expects that null back as the image url.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlertActivity.class)
                .putExtra("SCREEN_ARGS_EXTRA", new AlertArgs(new NotificationModel(null, true, false)));
        AlertActivity activity = Robolectric.buildActivity(AlertActivity.class, intent).setup().get();

        // The fragment is found by the container id android.R.id.content, where the activity adds
        // it.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        AlertFragment alert = (AlertFragment) fragment;
        assertEquals(null, alert.viewModel.getAlert().getImageUrl());
        // buttonGroup holds exactly one child, the close button.
        assertEquals(1, ((ViewGroup) alert.requireView().findViewById(R.id.buttonGroup)).getChildCount());
    }
}
