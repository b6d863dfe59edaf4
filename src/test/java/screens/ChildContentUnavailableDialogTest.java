/*
 * Launches HdChildContentUnavailableDialogActivity with MovieDetailsArgs, then checks the view
 * model's content id and the fragment's title and exit texts. InjectingApp creates one
 * HdChildContentUnavailableDialogViewModel in the activity's ViewModelProvider. It hands that same
 * instance to the activity and, through a DispatchingAndroidInjector, to
 * HdChildContentUnavailableDialogFragment. The factory's two repository arguments are proxies from
 * none, whose every method returns null.
 */
package screens;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Proxy;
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

import app.di4.HdChildContentUnavailableDialogViewModelFactory;
import ru.syreno.domain.model.FilmId;
import ru.syreno.domain.navigation.screens.MovieDetailsArgs;
import ru.syreno.domain.systemstate.SystemStateHandler;
import ru.syreno.domain.viewmodel.HdChildContentUnavailableDialogViewModel;
import ru.syreno.tv.hd.presentation.child.content.HdChildContentUnavailableDialogActivity;
import ru.syreno.tv.hd.presentation.child.content.HdChildContentUnavailableDialogFragment;
import ru.syreno.zeasn.tv.R;
import subscription.SubscriptionSource;
import subscription.ValueHolder;

/** A film that a child profile may not watch opens the dialog, with its title and the hold-to-exit button. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ChildContentUnavailableDialogTest.InjectingApp.class)
public class ChildContentUnavailableDialogTest {

    /** Injects the activity and its fragment with the view model the factory makes from the screen's args. */
    public static class InjectingApp extends Application implements HasAndroidInjector {
        @Override
        public AndroidInjector<Object> androidInjector() {
            return instance -> {
                HdChildContentUnavailableDialogActivity activity = (HdChildContentUnavailableDialogActivity) instance;
                activity.systemStateHandler = SystemStateHandler.Companion.getEmptyHandler();
                // The view model comes from the activity's store, so any later request from the
                // activity for this class returns the same instance.
                HdChildContentUnavailableDialogViewModel viewModel = new ViewModelProvider(activity,
                        new HdChildContentUnavailableDialogViewModelFactory(activity, none(ValueHolder.class), none(SubscriptionSource.class)))
                        .get(HdChildContentUnavailableDialogViewModel.class);
                activity.viewModel = viewModel;
                // The fragment receives the very instance the activity holds, so both read one
                // state.
                AndroidInjector.Factory<HdChildContentUnavailableDialogFragment> fragmentInjector = fragment -> f -> f.viewModel = viewModel;
                Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories =
                        Collections.singletonMap(HdChildContentUnavailableDialogFragment.class, () -> fragmentInjector);
                activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(factories, Collections.emptyMap());
            };
        }
    }

    /** The repositories the view model keeps but the dialog never asks. */
    static <T> T none(Class<T> type) {
        // The proxy implements only the given type, which must be an interface or newProxyInstance
        // throws IllegalArgumentException. Each call returns null, so a method with a primitive
        // return type would throw NullPointerException on unboxing.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> null));
    }

    @Test
    public void opensWithTheFilmsIdAndTheExitButton() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HdChildContentUnavailableDialogActivity.class)
                .putExtra("SCREEN_ARGS_EXTRA", new MovieDetailsArgs(new FilmId("film-7"), null, null));
        HdChildContentUnavailableDialogActivity activity =
                Robolectric.buildActivity(HdChildContentUnavailableDialogActivity.class, intent).setup().get();

        // The content id is the FilmId's string, "film-7", read back from the intent's args.
        assertEquals("film-7", activity.viewModel.getContentId());
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The fragment is found at android.R.id.content. Its texts are compared with string
        // resources rather than literals, so the test follows the app's strings.
        TextView title = fragment.requireView().findViewById(R.id.title);
        assertEquals(activity.getString(R.string.hd_child_mode_content_unavailable_title), title.getText().toString());
        TextView exitText = fragment.requireView().findViewById(R.id.exitText);
        assertEquals(activity.getString(R.string.hd_child_mode_content_unavailable_exit), exitText.getText().toString());
    }
}
