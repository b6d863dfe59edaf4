/*
 * Robolectric test that starts a local BackendServer on the stub data and builds
 * UserAgreementActivity. Its view model is assembled in the injector from an agreement interactor,
 * a view-model factory and a navigator. It then waits for the text view behind the activity's
 * renderer to fill, sleeping and idling the main looper in turn, because the agreement arrives
 * through background work.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import app.android.res.NavigatorImpl;
import app.di4.EmptyModule;
import app.di4.UserAgreementViewModelFactory;
import app.di4.UserAgreementViewModelFactory2;
import backendstub.BackendServer;
import backendstub.StubApi;
import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.syreno.data.interactor.GetUserAgreementInteractor;
import ru.syreno.domain.systemstate.SystemStateHandler;
import ru.syreno.domain.viewmodel.UserAgreementViewModel;
import ru.syreno.tv.presentation.user.UserAgreementActivity;
import ru.syreno.tv.utils.DestinationIntents;
import ru.syreno.tv.utils.LogoutDestinationHandler;

/** The user agreement screen shows the agreement text that the backend (its stand-in) gives. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UserAgreementTest.InjectingApp.class)
public class UserAgreementTest {
    /**
     * The test starts it before building the activity, because the injector's StubApi reads it;
     * stop() shuts it down after the test.
     */
    static BackendServer server;

    /** Injects the screen as the graph would: the view model from its factories over the agreement interactor. */
    public static class InjectingApp extends Application implements HasAndroidInjector {
        @Override
        public AndroidInjector<Object> androidInjector() {
            return instance -> {
                UserAgreementActivity activity = (UserAgreementActivity) instance;
                activity.systemStateHandler = SystemStateHandler.Companion.getEmptyHandler();
                StubApi stub = new StubApi(server, activity);
                // The interactor fetches the agreement through StubApi's provider, processor,
                // error and logger objects.
                UserAgreementViewModelFactory models = new UserAgreementViewModelFactory(
                        new GetUserAgreementInteractor(stub.provider, 1, stub.processor, stub.errors, stub.logger));
                NavigatorImpl navigator = new NavigatorImpl(new ru.syreno.tv.utils.DeepLinkRouter(DestinationIntents.instance,
                        LogoutDestinationHandler.INSTANCE), activity);
                // The second factory builds the view model from the activity, the first factory
                // and the navigator, and the cast narrows its result to the activity's field type.
                activity.viewModel = (UserAgreementViewModel) new UserAgreementViewModelFactory2(new EmptyModule(), () -> activity,
                        () -> models, () -> navigator).get();
            };
        }
    }

    @After
    public void stop() {
        // Runs even when the assertion fails, so the server does not outlive the test.
        server.stop();
    }

    @Test
    public void showsTheAgreementText() throws Exception {
        server = BackendServer.start(0, "stubs/backendstub/backend-data.json");
        UserAgreementActivity activity = Robolectric.buildActivity(UserAgreementActivity.class).setup().get();
        // The cast assumes that the renderer's view is a TextView, and the agreement text is read
        // directly from it.
        TextView text = (TextView) activity.renderer.getView();
        // At most 500 rounds of 20 ms, about 10 s in all. Each round sleeps to let the request
        // progress, then idles the main looper so the posted text is applied, and the loop stops
        // as soon as text appears.
        for (int i = 0; i < 500 && text.getText().length() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The expected string is the agreement text held in the stub data file.
        assertEquals("By using the service you accept its terms.", text.getText().toString());
    }
}
