package music;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.common.collect.ImmutableMap;

import java.util.Collections;

import app.android.res.NavigatorImpl;
import app.di.factories.HdMusicWelcomeModule;
import app.di.factories.HdMusicWelcomeViewModelFactory2;
import app.di.factories.MusicWelcomePresenterFactory;
import app.loaders.DrawableLoader;
import app.player.analytics.WelcomeMusicAnalytics;
import app.reporting.EventReporter;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.HasAndroidInjector;
import deeplink.IntentHolderFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.syreno.domain.navigation.screens.HomeArgs;
import ru.syreno.domain.presentation.PageType;
import ru.syreno.domain.systemstate.SystemStateHandler;
import ru.syreno.domain.viewmodel.music.HdMusicWelcomeViewModel;
import ru.syreno.tv.hd.presentation.home.HdHomeActivity;
import ru.syreno.tv.hd.presentation.music.HdMusicWelcomeActivity;
import ru.syreno.tv.hd.presentation.music.HdMusicWelcomeFragment;
import ru.syreno.tv.utils.DestinationIntents;
import ru.syreno.tv.utils.LogoutDestinationHandler;
import ru.syreno.zeasn.tv.R;

/** The music welcome screen: with no welcome settings it shows its own texts, and OK opens home on the music page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MusicWelcomeTest.InjectingApp.class)
public class MusicWelcomeTest {

    /** Injects the fragment as the graph would: its view model from the module's factories, the navigator over the app's router. */
    public static class InjectingApp extends Application implements HasAndroidInjector {
        @Override
        public AndroidInjector<Object> androidInjector() {
            return instance -> {
                HdMusicWelcomeActivity activity = (HdMusicWelcomeActivity) instance;
                activity.systemStateHandler = SystemStateHandler.Companion.getEmptyHandler();
                EventReporter events = new EventReporter() {
                    public void reportEvent(String event, java.util.Map<String, ?> attributes) { }
                    public void reportEventWithPairs(String event, kotlin.Pair<String, ?>... attributes) { }
                };
                AndroidInjector.Factory<HdMusicWelcomeFragment> factory = fragment -> f -> {
                    MusicWelcomePresenterFactory models = new MusicWelcomePresenterFactory(new HdMusicWelcomeModule(), () -> () -> null,
                            () -> new DrawableLoader(activity), () -> new WelcomeMusicAnalytics(events), IntentHolderFactory.InstanceHolder.INSTANCE::get);
                    NavigatorImpl navigator = new NavigatorImpl(new ru.syreno.tv.utils.DeepLinkRouter(DestinationIntents.instance,
                            LogoutDestinationHandler.INSTANCE), activity);
                    f.viewModel = (HdMusicWelcomeViewModel) new HdMusicWelcomeViewModelFactory2(new HdMusicWelcomeModule(), () -> f,
                            () -> (ViewModelProvider.Factory) models.get(), () -> navigator).get();
                };
                activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(
                        Collections.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>singletonMap(HdMusicWelcomeFragment.class, () -> factory), ImmutableMap.of());
            };
        }
    }

    @Test
    public void okOpensHomeOnTheMusicPage() {
        HdMusicWelcomeActivity activity = Robolectric.buildActivity(HdMusicWelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.hd_music_welcome_screen_title_default), ((TextView) activity.findViewById(R.id.title)).getText().toString());

        ViewGroup buttons = activity.findViewById(R.id.buttonGroup);
        buttons.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HdHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PageType.MUSIC, ((HomeArgs) next.getParcelableExtra("SCREEN_ARGS_EXTRA")).getPageType());
    }
}
