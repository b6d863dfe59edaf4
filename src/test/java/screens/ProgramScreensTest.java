/*
 * Runs the whole app under Robolectric against a local BackendServer and a SignInServer, both
 * started for every test from a JSON data file. Each test opens a screen from the launcher intent,
 * a deep link or an explicit intent, follows the activities the app starts, and polls until texts,
 * views or the focus reach the expected state. The OwnProcess runner gives every test method its
 * own sandbox and can split the tests across several processes. device() prepares the device
 * before each test and stop() shuts the servers down after it. restartWith swaps the backend's
 * data mid-test, and the static helpers click, press keys, type on the on-screen keyboard and walk
 * view trees.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.MicrophoneInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

import app.android.res.NavigatorImpl;
import app.animation.DividerDecoration;
import app.preferences.MusicWelcomeShownPreference;
import app.preferences.PassportUidPreference;
import backendstub.BackendServer;
import com.yandex.passport.account.Environment;
import com.yandex.updater.lib.download.ApkDownloadService;
import com.yandex.passport.account.Uid;
import com.yandex.passport.account.impl.PassportApiImpl;
import com.yandex.passport.a.u.authresult.LoginFlowViewModel;
import com.yandex.passport.auth.flow.LoginValidationViewModel;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.CommonViewModel;
import com.yandex.passport.internal.ui.domik.DomikActivity;
import com.yandex.passport.internal.ui.domik.RegTrack;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.ui.domik.error.ChooseLoginFragment;
import com.yandex.passport.ui.domik.error.RegRouterViewModel;
import com.yandex.passport.account.AccountFilter;
import com.yandex.passport.account.LoginProperties;
import passportstub.SignInServer;
import start.DeviceAccount;
import start.ProgramStart;
import start.ServiceBinding;
import start.StartRunner;
import ru.syreno.tv.hd.presentation.base.view.snippet.HdContentSnippetDecorator;
import ru.syreno.tv.hd.presentation.content.BaseHdContentCardFragment;
import ru.syreno.tv.hd.presentation.music.HdMusicNewPlayerFragment;
import ru.syreno.tv.hd.presentation.music.view.HdMusicPlayerControlButton;
import ru.syreno.tv.hd.presentation.selection.SelectionFragment;
import ru.syreno.tv.presentation.auth.AuthActivity;
import ru.syreno.tv.presentation.other.ErrorFragment;
import ru.syreno.tv.presentation.player.NewPlayerControlsView;
import ru.syreno.tv.presentation.tv.TvPlayerFragment;
import ru.syreno.tv.utils.DeepLinkRouter;
import ru.syreno.tv.utils.DestinationIntents;
import ru.syreno.tv.utils.LogoutDestinationHandler;
import ru.syreno.data.model.content.Episode;
import ru.syreno.data.model.partner.PartnerUser;
import ru.syreno.data.model.subscription.SubscriptionOption;
import ru.syreno.domain.model.FilmId;
import ru.syreno.domain.model.FromBlock;
import ru.syreno.domain.model.PurchasePage;
import ru.syreno.domain.model.SeasonEpisodeModel;
import ru.syreno.zeasn.tv.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ActivityReflector;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The screens that open from the program's start: App from the manifest, the launcher's intent or a deep link, against the backend stand-in. */
@RunWith(ProgramScreensTest.OwnProcess.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi", shadows = ServiceBinding.class)
public class ProgramScreensTest {
    /** The start's runner, with a sandbox of its own for each test: App keeps its SDKs' set-up in statics, once a process, as on a device. */
    public static class OwnProcess extends StartRunner {
        public OwnProcess(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        /**
         * Robolectric keeps one sandbox per instrumentation configuration, so adding a class name
         * built from the method name makes every test's configuration unequal and gives each test
         * a fresh sandbox with its own statics.
         */
        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquireClass("process." + method.getName()).build();
        }

        /** The tests of the slice that the build names (k/n: each n-th from the k-th), so that n processes share them; all without one. */
        @Override
        protected List<FrameworkMethod> getChildren() {
            // The property has the form k/n, with k counted from 1; without it, every test is
            // kept.
            String slice = System.getProperty("screens.slice");
            List<FrameworkMethod> children = new ArrayList<>(super.getChildren());
            if (slice != null) {
                // A value without a slash or with a non-number part throws here, while the runner
                // collects its children.
                int k = Integer.parseInt(slice.split("/")[0]);
                int n = Integer.parseInt(slice.split("/")[1]);
                // Walking backwards keeps the indices still to visit valid after a removal. Index
                // i stays when i % n equals k - 1: with seven tests, slice 1/3 keeps 0, 3 and 6,
                // slice 2/3 keeps 1 and 4, and slice 3/3 keeps 2 and 5, so the three slices
                // together cover each test once.
                for (int i = children.size() - 1; i >= 0; i--) {
                    if (i % n != k - 1) {
                        children.remove(i);
                    }
                }
            }
            return children;
        }
    }

    /**
     * Controllers of every activity that launch() built in this test, oldest first. await scans
     * them for the screen, and tests reach the newest with started.get(started.size() - 1) to hand
     * it a new intent.
     */
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    /**
     * Reassigned by restartWith and by tests that restart the server, so code must read this field
     * each time rather than keep an earlier reference.
     */
    private BackendServer backend;
    private SignInServer signIn;

    /** The device as the start sets it up: the stand-in servers, the app's providers, Ethernet, an ANDROID_ID, room in the cache. */
    @Before
    public void device() throws Exception {
        // Restarts pass backend.port() back in, so the addresses written into the system
        // properties below stay valid for the whole test.
        backend = BackendServer.start(0, "stubs/backendstub/backend-data.json");
        signIn = SignInServer.start(0);
        // These properties carry the local servers' addresses: the loopback host and the backend's
        // port for the DNS settings, the backend's URL, and the sign-in server's base URL.
        System.setProperty("app.dns.host", "127.0.0.1");
        System.setProperty("app.dns.port", String.valueOf(backend.port()));
        System.setProperty("app.backend.url", backend.url());
        System.setProperty("passport.backend.url", signIn.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        // Each content provider that the manifest declares for the app's own process, where
        // processName equals the package name, is built from its class name and created with its
        // ProviderInfo; providers of other processes are skipped.
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            if (provider.processName.equals(app.getPackageName())) {
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
            }
        }
        // The active network's capabilities are replaced with Ethernet plus internet, so code that
        // asks ConnectivityManager finds a wired connection with internet access.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        // A fixed ANDROID_ID, so code reading the secure setting gets the same non-null value in
        // every test.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5eed");
        // The cache directory reports 1 << 20 blocks in total, with 1 << 19 free and 1 << 19
        // available, that is half of it, so free-space checks on the cache find room.
        ShadowStatFs.registerStats(app.getCacheDir(), 1 << 20, 1 << 19, 1 << 19);
    }

    @After
    public void stop() {
        // Stops whichever servers the fields hold now, including ones a restart put there, so the
        // next test's device() can start new ones.
        backend.stop();
        signIn.stop();
    }

    /** Sends the launcher's intent (link null) or the link, follows the activities started until the screen shows the texts. */
    private Activity open(String link, String screen, String... texts) throws Exception {
        // The expected texts become a readiness check: the screen is ready once every text is
        // among its visible TextViews, in any order.
        return open(link, screen, shown -> texts(shown).containsAll(List.of(texts)));
    }

    /** Sends the launcher's intent (link null) or the link, follows the activities started until the screen is ready. */
    private Activity open(String link, String screen, Predicate<Activity> ready) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A null link means the launcher's MAIN intent with the LAUNCHER category; otherwise a
        // VIEW intent carrying the link as its data. setPackage keeps resolution inside the app,
        // and launch picks the component.
        Intent intent = link == null ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.setPackage(app.getPackageName());
        launch(app, intent);
        return await(screen, ready);
    }

    /** Follows the activities started until the screen is ready. */
    private Activity await(String screen, Predicate<Activity> ready) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The deadline is 40 s. Each round sleeps 50 ms so work on other threads can move on, then
        // calls ProgramStart.idle(50) before it looks at the activities.
        long end = System.currentTimeMillis() + 40_000;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(50);
            ProgramStart.idle(50);
            Activity shown = null;
            // Matching is by class name suffix. Finishing activities are skipped, and the last
            // match in the list wins, so the newest live instance of the screen is the one tested.
            for (ActivityController<? extends Activity> controller : started) {
                Activity activity = controller.get();
                if (activity.getClass().getName().endsWith(screen) && !activity.isFinishing()) {
                    shown = activity;
                }
            }
            if (shown != null && ready.test(shown)) {
                return shown;
            }
            // Once the screen is there, what it opens next is not followed.
            Intent next = shown == null ? shadowOf(app).getNextStartedActivity() : null;
            if (next != null) {
                launch(app, next);
            }
        }
        // On timeout, the error lists every started activity with its finishing flag and its
        // visible texts, showing where the flow stopped.
        StringBuilder out = new StringBuilder();
        for (ActivityController<? extends Activity> controller : started) {
            Activity activity = controller.get();
            out.append(activity.getClass().getName()).append(activity.isFinishing() ? " (finishing) " : " ").append(texts(activity)).append('\n');
        }
        throw new AssertionError(out.toString());
    }

    private void launch(Application app, Intent intent) throws Exception {
        // A copy, so resolving a component below does not change the intent the caller passed in.
        Intent resolved = new Intent(intent);
        if (intent.getComponent() == null) {
            // Intents without a component, such as the launcher intent or a VIEW link, are
            // resolved through the package manager. If nothing matches, resolveActivity returns
            // null and this line fails with a NullPointerException.
            resolved.setClassName(app, app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        }
        // setup()'s lifecycle with visible() made without its idle, as the start does: an endless animation would hold that idle.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(Class.forName(resolved.getComponent().getClassName())
                .asSubclass(Activity.class), resolved).create().start().postCreate(null).resume();
        // Activity.makeVisible adds the activity's decor field to the window manager, and the
        // framework normally sets that field while it handles the resume, so it is filled from the
        // window first.
        reflector(ActivityReflector.class, controller.get()).setDecor(controller.get().getWindow().getDecorView());
        reflector(ActivityReflector.class, controller.get()).makeVisible();
        // topActivityResumed(true) marks the activity as the top resumed one, as the newest
        // activity on a device would be; its controller joins started, where await and the tests
        // find it.
        started.add(controller.topActivityResumed(true));
    }

    /** Follows the activities started until one starts the screen, which is not opened; its intent. */
    private Intent awaitStart(String screen) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        long end = System.currentTimeMillis() + 40_000;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(50);
            ProgramStart.idle(50);
            // The first intent whose component class name ends with the screen is returned without
            // being launched. Every other intent started meanwhile, including ones without a
            // component, is launched so the flow keeps moving. The caller then either launches the
            // returned intent or hands it to the activity in front with newIntent.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().endsWith(screen)) {
                return next;
            } else if (next != null) {
                launch(app, next);
            }
        }
        throw new AssertionError(screen + " was not started");
    }

    /** Clicks the first view that shows the text, or the view around it that takes clicks. */
    private static void click(Activity activity, String text) {
        click(viewWithText(activity, text));
    }

    private static void click(View view) {
        // Climbs from the view to the nearest ancestor with a click listener and stops when the
        // parent is no longer a View, so the root itself is clicked if no view on the way has a
        // listener.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View viewWithText(Activity activity, String text) {
        ArrayList<View> views = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        // FIND_VIEWS_WITH_TEXT matches any text that contains the string, ignoring case, so
        // "remove" also finds "Remove" and "1111" finds a masked card number. The first match in
        // traversal order is used, and no match at all throws IndexOutOfBoundsException.
        return views.get(0);
    }

    /**
     * Visible, non-empty texts of the whole window in depth-first order; most checks only test
     * containment, so the order matters only where a test compares whole lists.
     */
    private static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static List<String> focusedTexts(Activity activity) {
        List<String> out = new ArrayList<>();
        // Only the texts inside the focused view, or an empty list when nothing has focus, for
        // checks about where the focus is.
        View focused = activity.getWindow().getDecorView().findFocus();
        if (focused != null) {
            collect(focused, out);
        }
        return out;
    }

    private static void collect(View view, List<String> out) {
        // isShown requires the view and every ancestor to be visible and attached, so texts on
        // hidden pages or collapsed containers are left out, and so are empty texts.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void theLauncherOpensHomeWithTheBackendsSelections() throws Exception {
        // Home counts as loaded once both row titles from the data file show; the home button's
        // presence then confirms home's own layout is in the tree.
        Activity home = open(null, "HdHomeActivity", "New releases", "Drama");

        assertNotNull(home.findViewById(R.id.homeButton));
    }

    @Test
    public void withTheBackendDownTheStartShowsItsErrorAndRefreshGoesOnOnceItIsUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With the backend down the start fails, and open stops at the router activity, which
        // shows the server-unavailable title.
        backend.stop();

        Activity router = open(null, "DeepLinkRouterActivity", app.getString(R.string.error_server_unavailable_title));
        // The server comes back on its old port, which the configured addresses still name, before
        // refresh is clicked.
        backend = BackendServer.start(backend.port(), "stubs/backendstub/backend-data.json");
        click(router, app.getString(R.string.button_title_refresh));

        await("HdHomeActivity", shown -> texts(shown).containsAll(List.of("New releases", "Drama")));
    }

    @Test
    public void theSplashsRefreshThatFailsAgainShowsOneError() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        launch(app, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName()));
        // The splash's intent is caught rather than launched, so the backend can be stopped before
        // the splash makes its first request.
        Intent splash = awaitStart("SplashActivity");
        backend.stop();
        launch(app, splash);
        // The splash's first load fails and shows refresh; clicking it makes a second attempt
        // against the stopped backend, which fails too.
        click(await("SplashActivity", shown -> texts(shown).contains(app.getString(R.string.button_title_refresh))), app.getString(R.string.button_title_refresh));

        // The second failure's error stands alone: the first attempt's end listener has left the fade-out.
        FragmentActivity shown = (FragmentActivity) await("SplashActivity", activity -> texts(activity).contains(app.getString(R.string.button_title_refresh)));
        // Three seconds of idling let pending transactions and animations finish, so an
        // ErrorFragment that arrives late would still be counted.
        ProgramStart.idle(3_000);
        // The count must be exactly one among the fragments of the splash's manager.
        assertEquals(1, shown.getSupportFragmentManager().getFragments().stream().filter(ErrorFragment.class::isInstance).count());
    }

    @Test
    public void dpadDownMovesTheFocusToTheNextRowAndTheHeaderFollowsIt() throws Exception {
        Activity home = open(null, "HdHomeActivity", "Orbit", "New releases", "Drama");
        // The Drama row's film is absent before the key, so its appearance afterwards comes from
        // the focus moving down.
        assertFalse(texts(home).contains("The River"));

        // press reports whether the activity consumed the key-down, so this assertion fails if no
        // view took DOWN.
        assertTrue(press(home, KeyEvent.KEYCODE_DPAD_DOWN));

        // The Drama row's first film.
        await("HdHomeActivity", shown -> texts(shown).containsAll(List.of("The River", "A ferryman carries strangers across a river for one last summer.")));
        // The row's focus is reported to the analytics SDK, whose stand-in records it: the second row, counted from 1.
        await("HdHomeActivity", shown -> com.yandex.metrica.MetricaRecorder.entries().stream().anyMatch(entry -> entry.kind.equals("event")
                && entry.name.equals("A:SelectionView") && "Drama".equals(entry.values.get("selection_title")) && Integer.valueOf(2).equals(entry.values.get("selection_index"))));
    }

    @Test
    public void centerOnTheFocusedSnippetOpensItsFilmsCard() throws Exception {
        // CENTER acts on whichever snippet holds the focus when home opens; the card that follows
        // is Orbit's, so the first focus sits on Orbit.
        assertTrue(press(open(null, "HdHomeActivity", "Orbit", "New releases"), KeyEvent.KEYCODE_DPAD_CENTER));

        await("HdContentCardActivity", card -> texts(card).containsAll(List.of("Orbit", "2021, Science fiction, drama")));
    }

    /** Presses and releases the key; true when the screen took it. */
    private static boolean press(Activity activity, int code) {
        // Only the key-down's result is returned; the key-up is still sent, so no key stays held
        // into later presses or long-press detection.
        boolean taken = activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        return taken;
    }

    @Test
    public void thePanelsStoreButtonShowsEveryWindowsSelections() throws Exception {
        Activity home = open(null, "HdHomeActivity", "New releases", "Drama");
        // "For the whole family" is absent before the click, so its appearance afterwards shows
        // that the store lists more windows than home.
        assertFalse(texts(home).contains("For the whole family"));

        home.findViewById(R.id.storeButton).performClick();

        await("HdHomeActivity", shown -> texts(shown).containsAll(List.of("New releases", "Drama", "For the whole family")));
    }

    @Test
    public void signInWithNoAccountOnTheDeviceGoesOnToTheQrSignIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A current WebView package, version name 120, is set on ShadowWebView. The test that
        // follows sets none and gets the no-WebView error, so this package is what lets the
        // sign-in go on to its web page.
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.android.webview";
        webView.versionName = "120";
        ShadowWebView.setCurrentWebViewPackage(webView);

        // AuthActivity is started with an explicit intent, skipping the start's flow.
        launch(app, new Intent(app, AuthActivity.class));

        // The QR page of the sign-in server (its stand-in).
        await("AuthInWebViewActivity", shown -> shown.findViewById(R.id.webview) != null
                && String.valueOf(shadowOf((WebView) shown.findViewById(R.id.webview)).getLastLoadedUrl()).startsWith(signIn.baseUrl() + "/am?mode=qr"));
    }

    @Test
    public void signInOnADeviceWithoutWebViewSaysSo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();

        // No WebView package is set in this test, so the auth screen shows its error title and
        // subtitle instead of a web page.
        launch(app, new Intent(app, AuthActivity.class));

        await("AuthActivity", shown -> texts(shown).containsAll(List.of(app.getString(R.string.error_web_view_not_found_for_auth_title),
                app.getString(R.string.error_web_view_not_found_for_auth_subtitle))));
    }

    @Test
    public void aFilmForSaleAndRentOffersBothOptionsWithTheirPrices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The purchase button says EST whenever the film is for sale.
        Activity card = open("kpatv://film?filmId=film-market", "HdContentCardActivity", app.getString(R.string.hd_content_action_purchase_est));

        // click walks up from the text to a view with a click listener, so the button is clicked
        // even when its label is a child view.
        click(card, app.getString(R.string.hd_content_action_purchase_est));

        // Rent at 149, purchase at 399 or 299 with the bundle's discount.
        await("SelectPurchaseOptionActivity", options -> texts(options).containsAll(List.of("149\u00a0₽", "399\u00a0₽", "299\u00a0₽")));
    }

    @Test
    public void aFilmOnlyForRentGoesFromItsCardStraightToTheRentsWalletWay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The entry at index 1 of film-market's purchase options is removed from the data, so the
        // card shows the TVOD action that open waits for.
        restartWith(data -> data.getAsJsonObject("purchaseOptions").getAsJsonArray("film-market").remove(1));
        Activity card = open("kpatv://film?filmId=film-market", "HdContentCardActivity", app.getString(R.string.hd_content_action_purchase_tvod));

        click(card, app.getString(R.string.hd_content_action_purchase_tvod));

        await("SelectCashbackActivity", cashback -> texts(cashback).containsAll(List.of("100\u00a0₽", "149\u00a0₽")));
    }

    /** Restarts with a card that the account has bound, shown by its last digits 1111. */
    private void restartWithABoundCard() throws Exception {
        // The account number is masked except its last four digits, 1111, which the payment
        // screens show and which tests click on.
        restartWith(data -> data.add("paymentMethods", JsonParser.parseString(
                "[{\"id\": \"card-1\", \"account\": \"555544******1111\", \"expired\": false, \"paymentSystem\": \"MasterCard\"}]")));
    }

    /** Opens Night Market's purchase options from its card. */
    private Activity purchaseOptions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The card is opened by deep link and its EST purchase button is clicked as soon as that
        // button shows.
        click(open("kpatv://film?filmId=film-market", "HdContentCardActivity", app.getString(R.string.hd_content_action_purchase_est)),
                app.getString(R.string.hd_content_action_purchase_est));
        // Ready as soon as the rent's 149 shows; callers then click the price they need on the
        // returned screen.
        return await("SelectPurchaseOptionActivity", options -> texts(options).contains("149\u00a0₽"));
    }

    @Test
    public void thePurchaseWithTheBundlesDiscountOffersTheFilmWithOrWithoutTheSubscriptionAndOrdersTheBundleWhichTheBillingRefuses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();

        // 299 is the purchase price with the bundle's discount, against 399 without it.
        click(purchaseOptions(), "299\u00a0₽");

        // The film at 299 with the subscription at 299, or the film alone at its full 399.
        String withSubscription = app.getString(R.string.bundle_payment_with_subscription, "598\u00a0₽");
        // The expected texts are built from the app's own templates, so they match only when both
        // the wording and the amounts agree: 598 is the film's 299 plus the subscription's 299.
        click(await("SelectBundleActivity", bundle -> texts(bundle).containsAll(List.of(withSubscription,
                app.getString(R.string.bundle_payment_without_subscription, "399\u00a0₽"), app.getString(R.string.bundle_subscription_title, "Plus")))),
                withSubscription);

        // The payment orders the film with the subscription as one bundle, which the stand-in refuses (402).
        await("FilmPaymentActivity", payment -> texts(payment).contains(app.getString(R.string.error_server_code_title_template, "402")));
    }

    @Test
    public void theBundleThatTheBillingTakesShowsTheSubscriptionThenTheFilmBoughtWhoseWatchNowButtonOpensThePlayer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With a bound card in the data and acceptPayments called, the billing takes the order,
        // unlike the earlier bundle test, where it refuses.
        restartWithABoundCard();
        backend.acceptPayments();
        click(purchaseOptions(), "299\u00a0₽");
        String withSubscription = app.getString(R.string.bundle_payment_with_subscription, "598\u00a0₽");
        click(await("SelectBundleActivity", bundle -> texts(bundle).contains(withSubscription)), withSubscription);

        // The bundle's order is made: the bound card pays it on the exec step, opened on the screen in front.
        click(await("FilmPaymentActivity", payment -> texts(payment).contains("1111")), "1111");
        // The exec step is an intent to FilmPaymentActivity itself; awaitStart catches it, and
        // newIntent hands it to the newest controller, the payment screen in front, instead of
        // opening a second one.
        started.get(started.size() - 1).newIntent(awaitStart("FilmPaymentActivity"));

        // The success names the subscription bought, then the film with its buttons.
        await("BundlePaymentSuccessActivity", shown -> texts(shown).contains(app.getString(R.string.bundle_subscription_payment_success_title, "Plus")));
        // The film's name and the watch-later button must show together on the same success
        // screen.
        Activity success = await("BundlePaymentSuccessActivity", shown -> texts(shown).containsAll(List.of("Night Market",
                app.getString(R.string.purchase_success_button_watch_later))));
        click(success, app.getString(R.string.purchase_success_button_watch_now));
        // awaitStart returns the player's intent without launching it, so launch starts the player
        // explicitly.
        launch(app, awaitStart("ContentPlayerActivity"));
        // plays waits until the player's position has moved past 0.
        await("ContentPlayerActivity", ProgramScreensTest::plays);
    }

    @Test
    public void theRentWithCashBackOffersToSpendTheWalletOrToSaveUpBonuses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();

        // 149 is the rent, so this click leads to the cashback choice rather than a purchase.
        click(purchaseOptions(), "149\u00a0₽");

        // The wallet way costs 100 of the 149.
        await("SelectCashbackActivity", cashback -> texts(cashback).containsAll(List.of(app.getString(R.string.select_cashback_title),
                "100\u00a0₽", "149\u00a0₽", app.getString(R.string.button_save_up_bonuses))));
    }

    /** Opens the payment of Night Market's rent, saving up bonuses, at its payment methods. */
    private Activity filmPayment() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The rent leads to the cashback screen; saving up bonuses instead of spending the wallet
        // makes the payment cover the full 149.
        click(purchaseOptions(), "149\u00a0₽");
        Activity cashback = await("SelectCashbackActivity", shown -> texts(shown).contains(app.getString(R.string.button_save_up_bonuses)));
        click(cashback, app.getString(R.string.button_save_up_bonuses));
        // The payment screen is ready once its pay-by-card action shows.
        return await("FilmPaymentActivity", payment -> texts(payment).contains(app.getString(R.string.payment_action_pay_by_card)));
    }

    @Test
    public void theFilmPaymentShowsTheRentBesideItsMethods() throws Exception {
        Application app = RuntimeEnvironment.getApplication();

        filmPayment();

        // The film's product detail: what the rent is and its price.
        await("FilmPaymentActivity", payment -> texts(payment).containsAll(List.of(app.getString(R.string.payment_product_tvod) + ", 149\u00a0₽",
                app.getString(R.string.payment_product_tvod_summary))));
    }

    @Test
    public void theFilmPaymentShowsTheBillingsRefusalOfAnUnpaidOrder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();

        // No card is bound in this test, so paying by card starts an order that the billing leaves
        // unpaid.
        click(filmPayment(), app.getString(R.string.payment_action_pay_by_card));

        // The refused payment (402) brings no payment info, which the app's own check fails as the server's error.
        await("FilmPaymentActivity", payment -> texts(payment).containsAll(List.of(app.getString(R.string.error_server_unavailable_title),
                app.getString(R.string.button_title_refresh))));
    }

    @Test
    public void theFilmPaymentPaysWithTheCardTheAccountHasBoundAndShowsTheBillingsRefusal() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        restartWithABoundCard();

        // The methods show the bound card by the last four digits of its number; choosing it opens the exec step on the screen in front.
        click(filmPayment(), "1111");
        // As in the bundle test, the exec step's intent goes to the payment screen in front
        // through newIntent. The check that follows also requires threeDSecureForm to be in the
        // tree, which ties the error to that step.
        started.get(started.size() - 1).newIntent(awaitStart("FilmPaymentActivity"));

        // The exec step (its 3-D Secure form) pays with the card: refused (402), the order stays new, which the step fails as the server's error.
        await("FilmPaymentActivity", payment -> payment.findViewById(R.id.threeDSecureForm) != null && texts(payment).containsAll(List.of(
                app.getString(R.string.error_server_unavailable_title), app.getString(R.string.button_title_refresh))));
    }

    @Test
    public void theFilmPaymentThatTheBillingTakesShowsTheRentsSuccessWhoseWatchNowButtonOpensTheFilmsPlayer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        restartWithABoundCard();
        // acceptPayments lets the billing take the order, so the exec step succeeds where the
        // refusal test's order stays new.
        backend.acceptPayments();

        click(filmPayment(), "1111");
        // The card choice starts the exec step on the same activity, which gets it through
        // newIntent.
        started.get(started.size() - 1).newIntent(awaitStart("FilmPaymentActivity"));

        // The card pays the order (PAID): the rent's success dialog, whose watch now button plays the film the account now has.
        Activity success = await("FilmPaymentSuccessDialogActivity", shown -> texts(shown).containsAll(List.of(app.getString(R.string.purchase_success_title),
                app.getString(R.string.purchase_success_tvod_description), app.getString(R.string.purchase_success_button_watch_later))));
        click(success, app.getString(R.string.purchase_success_button_watch_now));
        launch(app, awaitStart("ContentPlayerActivity"));
        await("ContentPlayerActivity", ProgramScreensTest::plays);
    }

    @Test
    public void theFilmPaymentsPromocodeButtonOpensItsInputWhereTheBackendKnowsNoCode() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The payment screen's promocode action opens InputFilmPromocodeActivity, while the
        // purchase options' one opens another activity, so the shared helper takes the screen's
        // name.
        click(filmPayment(), app.getString(R.string.payment_action_input_promocode));
        typeAnUnknownPromocode("InputFilmPromocodeActivity");
    }

    @Test
    public void aFilmPromocodeTheBackendDoesNotKnowIsRefused() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        click(purchaseOptions(), app.getString(R.string.input_promocode));
        typeAnUnknownPromocode("InputFilmPromocodeForPurchaseOptionsActivity");
    }

    /** Types a code on the promocode screen and checks it: the backend knows no code. */
    private void typeAnUnknownPromocode(String screen) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Typing waits until the keyboard view is enabled.
        Activity input = await(screen, shown -> shown.findViewById(R.id.keyboardView).isEnabled());

        // The first view whose text contains 7, or its clickable ancestor, is clicked.
        click(input, "7");
        // Focusing the activate button checks the typed code.
        ArrayList<View> activate = new ArrayList<>();
        // The activate button is found by its text, and the first match gets the focus.
        input.getWindow().getDecorView().findViewsWithText(activate, app.getString(R.string.promocode_activate), View.FIND_VIEWS_WITH_TEXT);
        activate.get(0).requestFocus();

        // The typed 7 must still show beside the not-exist error, so the check ran on that code.
        await(screen, shown -> texts(shown).containsAll(List.of("7", app.getString(R.string.promocode_error_not_exist))));
    }

    @Test
    public void aHeldRentsRefundIsConfirmedOnItsDialogAndAskedOfTheBillingWhichRefusesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // After hold, film-river's card offers the refund action, which open waits for.
        backend.hold("film-river");
        Activity card = open("kpatv://film?filmId=film-river", "HdContentCardActivity", app.getString(R.string.hd_content_action_refund));

        click(card, app.getString(R.string.hd_content_action_refund));
        // The confirmation dialog's yes is clicked once it shows, and the refund screen starts.
        click(await("RefundPurchaseDialogActivity", dialog -> texts(dialog).contains(app.getString(R.string.button_title_yes))),
                app.getString(R.string.button_title_yes));

        // The refund screen shows the billing's 402 through the app's code template.
        await("RefundPurchaseActivity", refund -> texts(refund).contains(app.getString(R.string.error_server_code_title_template, "402")));
    }

    @Test
    public void aFilmWatchedBeforeIsInTheHomesContinueWatchingRowWhoseButtonListsIt() throws Exception {
        // The watching list gets film-market at time 0, which gives home a continue-watching row.
        restartWith(data -> data.add("watching", JsonParser.parseString("[{\"uuid\": \"film-market\", \"time\": 0}]")));
        Activity home = open(null, "HdHomeActivity", RuntimeEnvironment.getApplication().getString(R.string.continue_watching));
        List<View> buttons = new ArrayList<>();
        // views matches by simple class name, so the decorators are found without importing their
        // classes.
        views(home.getWindow().getDecorView(), "HdContinueWatchingButtonSnippetDecorator", buttons);

        // requestFocus returning true confirms the button took the focus that CENTER then acts on.
        assertTrue(buttons.get(0).requestFocus());
        press(home, KeyEvent.KEYCODE_DPAD_CENTER);

        await("HdContinueWatchingActivity", shown -> texts(shown).contains("Night Market"));
    }

    @Test
    public void centerOnAFreeFilmsContinueWatchingCardStartsItsPlayer() throws Exception {
        // film-orbit is free, so CENTER on its continue-watching card starts the player without
        // any purchase step.
        restartWith(data -> data.add("watching", JsonParser.parseString("[{\"uuid\": \"film-orbit\", \"time\": 0}]")));
        Activity home = open(null, "HdHomeActivity", RuntimeEnvironment.getApplication().getString(R.string.continue_watching));
        List<View> cards = new ArrayList<>();
        views(home.getWindow().getDecorView(), "HdContinueWatchingSnippetDecorator", cards);

        assertTrue(cards.get(0).requestFocus());
        press(home, KeyEvent.KEYCODE_DPAD_CENTER);

        // awaitStart returns as soon as the player's intent appears, so the player itself is never
        // launched in this test.
        awaitStart("ContentPlayerActivity");
    }

    @Test
    public void aNewDeviceOverTheAccountsLimitOpensItsDevicesAndRemovingOneLetsItIn() throws Exception {
        // A limit of one device, with the kitchen TV already registered, leaves no room for this
        // device.
        restartWith(data -> {
            data.addProperty("deviceLimit", 1);
            data.add("devices", JsonParser.parseString("[{\"deviceId\": \"kitchen\", \"vendor\": \"Acme\", \"deviceModel\": \"Kitchen TV\"}]"));
        });
        // An account already signed in takes the start past the sign-in to the device check, where
        // the limit sends it to the devices screen.
        signedIn();
        Activity devices = open(null, "DevicesActivity", "Acme Kitchen TV");

        // The text match ignores case, so "remove" also finds a "Remove" button.
        click(devices, "remove");

        // The account signs in again on this device, which now fits, and the start goes on home.
        await("HdHomeActivity", shown -> texts(shown).contains("New releases"));
    }

    @Test
    public void theDevicesListDrawsItsDividerInTheGapBetweenTwoDevices() throws Exception {
        restartWith(data -> {
            data.addProperty("deviceLimit", 1);
            // Two registered devices give the list two children with a gap between them, where the
            // divider goes.
            data.add("devices", JsonParser.parseString("[{\"deviceId\": \"kitchen\", \"vendor\": \"Acme\", \"deviceModel\": \"Kitchen TV\"},"
                    + " {\"deviceId\": \"hall\", \"vendor\": \"Acme\", \"deviceModel\": \"Hall TV\"}]"));
        });
        signedIn();
        RecyclerView list = open(null, "DevicesActivity", "Acme Kitchen TV", "Acme Hall TV").findViewById(R.id.devices_list);

        // Drawing onto a bitmap-backed canvas of the list's size runs the item decorations, so the
        // divider bounds read next are those of this draw.
        list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)));
        Rect divider = ((DividerDecoration) list.getItemDecorationAt(0)).divider.getBounds();
        // The divider must lie inside the gap: its top at or below the first child's bottom, and
        // its bottom at or above the second child's top.
        assertTrue(divider.top >= list.getChildAt(0).getBottom() && divider.bottom <= list.getChildAt(1).getTop());
    }

    /** An account signed in on the device before: the passport's account with a token for the app, its uid the app's. */
    private static void signedIn() {
        // put with true marks the account as one the app signed in with; accountOnTheDevice passes
        // false instead.
        DeviceAccount.put("viewer", true);
    }

    /** The passport's account with a token for the app, which the app has not signed in with. */
    private static Uid accountOnTheDevice() {
        return DeviceAccount.put("viewer", false);
    }

    @Test
    public void signInListsTheDevicesAccountsAndChoosingOneGoesHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // An account the app has not used yet, so the auth screen lists it instead of going
        // straight on.
        accountOnTheDevice();

        launch(app, new Intent(app, AuthActivity.class));

        // The account's tile and the new sign-in's.
        Activity auth = await("AuthActivity", shown -> shown.findViewById(R.id.accounts) != null
                && ((RecyclerView) shown.findViewById(R.id.accounts)).getChildCount() == 2);
        // Child 0 is the account's tile, so the click signs in with the device's account and the
        // start goes on home.
        click(((RecyclerView) auth.findViewById(R.id.accounts)).getChildAt(0));
        await("HdHomeActivity", shown -> texts(shown).contains("New releases"));
    }

    @Test
    public void theSdksLoginIntentForAnAccountOpensItsSignIn() throws Exception {
        // The SDK's sign-in counts as open once its login field exists.
        openTheSdksSignIn(accountOnTheDevice(), shown -> shown.findViewById(com.yandex.passport.R.id.edit_login) != null);
    }

    @Test
    public void theSdksSignInFillsInTheAccountTheAccountActionsSaved() throws Exception {
        Uid uid = accountOnTheDevice();
        // commit writes synchronously, so the saved username is in place before the SDK's sign-in
        // starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("passport_saved_account", 0).edit().putString("username", "viewer").commit();
        openTheSdksSignIn(uid, shown -> shown.findViewById(com.yandex.passport.R.id.edit_login) != null
                && "viewer".equals(((TextView) shown.findViewById(com.yandex.passport.R.id.edit_login)).getText().toString()));
    }

    @Test
    public void theSdksSignInAsksTheSignInServerForTheLoginAndShowsItsRefusal() throws Exception {
        openTheSdksSignIn(accountOnTheDevice(), shown -> shown.findViewById(com.yandex.passport.R.id.edit_login) != null);
        Activity domik = await("DomikActivity", shown -> true);
        // Requests already sent are counted first, so only those after this point are checked.
        int asked = signIn.requests().size();
        // An empty login is not sent: the login shows its code's message.
        ((TextView) domik.findViewById(com.yandex.passport.R.id.edit_login)).setText("");
        domik.findViewById(com.yandex.passport.R.id.button_next).performClick();
        String empty = domik.getString(com.yandex.passport.R.string.passport_error_login_empty);
        await("DomikActivity", shown -> texts(shown).contains(empty));
        // An unchanged count shows the empty login was rejected on the device, without any
        // request.
        assertEquals(asked, signIn.requests().size());
        ((TextView) domik.findViewById(com.yandex.passport.R.id.edit_login)).setText("viewer");

        domik.findViewById(com.yandex.passport.R.id.button_next).performClick();

        // The stand-in refuses the language suggestion that the lookup starts with, so no password step follows:
        // its code, backend.failed, a server failure, is asked three times, and the login shows its message.
        String error = domik.getString(com.yandex.passport.R.string.passport_error_unknown);
        await("DomikActivity", shown -> signIn.requests().size() > asked && texts(shown).contains(error));
        List<String> sent = signIn.requests().subList(asked, signIn.requests().size());
        // Exactly three requests, all to the language suggestion path; the assertion message lists
        // what was sent.
        assertTrue(sent.toString(), sent.size() == 3 && sent.stream().allMatch(request -> request.startsWith("/1/suggest/language/ ")));
    }

    @Test
    public void theSdksLoginsSocialButtonOpensTheNetworksPageWhoseRefusedSignInReturnsToTheLoginWithTheError() throws Exception {
        openTheSdksSignIn(accountOnTheDevice(), shown -> shown.findViewById(com.yandex.passport.R.id.edit_login) != null);
        Activity domik = await("DomikActivity", shown -> true);

        ((ViewGroup) domik.findViewById(com.yandex.passport.R.id.scroll_social_buttons)).getChildAt(0).performClick();

        // The social screen's web view method opens the network's sign-in page, which the sign-in server serves.
        com.yandex.passport.internal.ui.webview.WebViewActivity page = (com.yandex.passport.internal.ui.webview.WebViewActivity) await("WebViewActivity", shown -> true);
        // The activity's web view field is read through its shadow, which keeps the last URL
        // loaded.
        String url = shadowOf(page.webView).getLastLoadedUrl();
        // The URL must point at the sign-in server's social auth path, with the provider of the
        // first social button.
        assertTrue(url, url.startsWith(signIn.baseUrl()) && url.contains("social/auth?provider=vk"));

        // The page returns with the session it left; the stand-in refuses its exchange, and the login shows the error.
        android.webkit.CookieManager.getInstance().setCookie(signIn.baseUrl(), "Session_id=session-1");
        // Calling onPageStarted with the URL's retpath parameter plays the page reaching its
        // return address after the cookie is set.
        page.webView.getWebViewClient().onPageStarted(page.webView, Uri.parse(url).getQueryParameter("retpath"), null);
        // Robolectric passes no results between these separately built activities, so
        // receiveResult hands the web activity's result code and intent to the login activity.
        shadowOf(domik).receiveResult(page.getIntent(), shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        String error = domik.getString(com.yandex.passport.R.string.passport_error_unknown);
        await("DomikActivity", shown -> texts(shown).contains(error) && shown.findViewById(com.yandex.passport.R.id.edit_login) != null);
        // A request containing token_by_sessionid shows that the session was offered in exchange.
        assertTrue(signIn.requests().toString(), signIn.requests().stream().anyMatch(request -> request.contains("token_by_sessionid")));

        // The login took the social screen's place: BACK from it does not go to the social screen's spinner.
        domik.onBackPressed();
        await("DomikActivity", shown -> shown.findViewById(com.yandex.passport.R.id.edit_login) != null
                && !(((FragmentActivity) shown).getSupportFragmentManager().findFragmentById(com.yandex.passport.R.id.container) instanceof com.yandex.passport.internal.ui.social.SocialAuthFragment));
    }

    @Test
    public void theSdksSignInRecreatedAfterItsSmartLockRequestShowsItsFormWithoutWaitingAgain() throws Exception {
        openTheSdksSignIn(accountOnTheDevice(), shown -> shown.findViewById(com.yandex.passport.R.id.edit_login) != null
                && shown.findViewById(com.yandex.passport.R.id.scroll_view).getVisibility() == View.VISIBLE);
        // The controller, not only the activity, is needed so that recreate() can run a
        // configuration change.
        ActivityController<? extends Activity> domik = started.stream().filter(c -> c.get() instanceof DomikActivity).findFirst().get();
        List<Boolean> waits = new ArrayList<>();
        // observeForever gets the current value on subscription and every later one, so waits
        // grows with each progress change.
        new ViewModelProvider((FragmentActivity) domik.get()).get(CommonViewModel.class).progressLiveData.observeForever(waits::add);
        // This count is the baseline: after recreate, no further progress value may arrive.
        int sent = waits.size();

        // A configuration change: the login comes back knowing its Smart Lock request was sent, so it does not wait for a second one.
        domik.recreate();
        assertEquals(sent, waits.size());
        // After recreate, domik.get() returns the new activity instance, whose form must already
        // be visible.
        assertEquals(View.VISIBLE, domik.get().findViewById(com.yandex.passport.R.id.scroll_view).getVisibility());
    }

    @Test
    public void theSdksChooseLoginGoesOnWithTheNextPressedWhileItsLoginWasChecked() throws Exception {
        openTheSdksSignIn(accountOnTheDevice(), shown -> shown.findViewById(com.yandex.passport.R.id.edit_login) != null);
        DomikActivity domik = (DomikActivity) await("DomikActivity", shown -> true);
        // The login fragment in the container supplies the current track that the registration
        // track is built from.
        BaseDomikFragment<?, AuthTrack> login = (BaseDomikFragment<?, AuthTrack>) domik.getSupportFragmentManager().findFragmentById(com.yandex.passport.R.id.container);
        // The registration router is called directly, with the track's login cleared, to reach
        // choose login without going through the screens before it.
        domik.getDomikComponent().getRegistrationRouter().showChooseLogin(RegTrack.Companion.create(login.getCurrentTrack().withLogin(null), RegTrack.RegTrackType.REGISTRATION));
        ChooseLoginFragment choose = (ChooseLoginFragment) ((FragmentActivity) await("DomikActivity", shown -> ((FragmentActivity) shown).getSupportFragmentManager()
                .findFragmentById(com.yandex.passport.R.id.container) instanceof ChooseLoginFragment)).getSupportFragmentManager().findFragmentById(com.yandex.passport.R.id.container);
        // The fragment's view model is cast to RegRouterViewModel to reach its login validation,
        // whose state the test sets by hand below.
        LoginValidationViewModel check = ((RegRouterViewModel) choose.viewModel).loginValidation;
        // The check of the login the screen starts with ends first (it can't be made without the server's track).
        ProgramStart.idle(500);
        // The first check's result must settle at INDETERMINATE before the test drives the
        // validation itself.
        await("DomikActivity", shown -> check.getValidationState().getValue().getResult() == LoginValidationViewModel.ValidationResult.INDETERMINATE);

        // Next is pressed while the login is checked, then the login is typed again: the keystroke drops that press.
        check.getValidationState().setValue(new LoginValidationViewModel.ValidationState(LoginValidationViewModel.ValidationResult.PROGRESS, ""));
        // Next is pressed while the validation state reads PROGRESS.
        choose.requireView().findViewById(com.yandex.passport.R.id.button_next).performClick();
        ((TextView) choose.requireView().findViewById(com.yandex.passport.R.id.edit_login)).setText("viewer2");
        // VALID arrives only after the login was typed again.
        check.getValidationState().setValue(new LoginValidationViewModel.ValidationState(LoginValidationViewModel.ValidationResult.VALID, ""));
        ProgramStart.idle(500);
        await("DomikActivity", shown -> check.getValidationState().getValue().getResult() == LoginValidationViewModel.ValidationResult.INDETERMINATE);
        // After idling, the screen is still choose login, so the press made before the edit did
        // not navigate.
        assertTrue(domik.getSupportFragmentManager().findFragmentById(com.yandex.passport.R.id.container) instanceof ChooseLoginFragment);

        // Next is pressed while the login is checked; the check finds it valid, and the registration goes on.
        check.getValidationState().setValue(new LoginValidationViewModel.ValidationState(LoginValidationViewModel.ValidationResult.PROGRESS, ""));
        // This time no edit comes between the press and VALID.
        choose.requireView().findViewById(com.yandex.passport.R.id.button_next).performClick();
        check.getValidationState().setValue(new LoginValidationViewModel.ValidationState(LoginValidationViewModel.ValidationResult.VALID, ""));
        // Leaving choose login shows that the press made during PROGRESS took effect once VALID
        // arrived.
        await("DomikActivity", shown -> !(((FragmentActivity) shown).getSupportFragmentManager().findFragmentById(com.yandex.passport.R.id.container) instanceof ChooseLoginFragment));
    }

    /** The SDK's login intent (its router's) for the account: the router finds it on the device and opens the sign-in flow for it. */
    private void openTheSdksSignIn(Uid uid, Predicate<Activity> signIn) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The SDK's own record of the account, as its sign-in keeps it: the user info and the master token.
        AccountManager accounts = AccountManager.get(app);
        // The first account of the SDK's account type. With none on the device this throws
        // ArrayIndexOutOfBoundsException, so callers first put one with accountOnTheDevice.
        Account account = accounts.getAccountsByType(PassportApiImpl.ACCOUNT_TYPE)[0];
        // The user info body carries the same uid as the account selected below.
        accounts.setUserData(account, "user_info_body", "{\"uid\":" + uid.getValue() + ",\"display_name\":\"Viewer\",\"normalized_display_login\":\"viewer\",\"primary_alias_type\":1}");
        accounts.setPassword(account, "master-token");
        // The SDK's router intent, filtered to the production environment and selecting uid, is
        // launched like any other, and await follows it to the login activity.
        launch(app, LoginFlowViewModel.buildRouterIntent(new LoginProperties.Builder()
                .setFilter(new AccountFilter.Builder().setPrimaryEnvironment(Environment.PRODUCTION).build())
                .selectAccount(uid).build(), app));
        await("DomikActivity", signIn);
    }

    @Test
    public void aSignedInUsersMusicLinkPlaysTheAlbumItNames() throws Exception {
        signedIn();

        // Ready once the album title and two of its track titles show.
        open("kpatv://music?album=album-2&from=kp&play=true", "HdMusicPlayerActivity", "Night Ferry", "Zero Gravity", "Harbour Lights");

        // The track's file comes from the stand-in's files host, and the player's position moves on.
        await("HdMusicPlayerActivity", shown -> ((SeekBar) shown.findViewById(R.id.musicProgress)).getProgress() > 0);
    }

    @Test
    public void theMusicPageShowsAnUnsubscribedUserThePaywallWhoseButtonOpensThePayment() throws Exception {
        signedIn();
        Application app = RuntimeEnvironment.getApplication();
        // page=music opens home on its music page, where an account without a subscription sees
        // the paywall title.
        Activity home = open("kpatv://home?page=music", "HdHomeActivity", app.getString(R.string.hd_music_paywall_title));
        // The button is wired once the subscription's option has come.
        await("HdHomeActivity", shown -> shown.findViewById(R.id.musicPaywallButton).hasOnClickListeners());

        // The click is made only after the button has a listener, which the wait above ensures.
        home.findViewById(R.id.musicPaywallButton).performClick();

        await("SubscriptionPaymentActivity", shown -> texts(shown).contains(app.getString(R.string.subscription_payment_action_by_card)));
    }

    @Test
    public void aSignedInUsersRadioLinkPlaysTheStationsTracks() throws Exception {
        signedIn();

        // The station's name and two of its tracks.
        open("kpatv://music?radio=genre&tag=jazz&from=kp", "HdMusicPlayerActivity", "Jazz", "Ferry Song", "Harbour Lights");
    }

    @Test
    public void aSignedInUsersTrackLinkPlaysTheTracksItNames() throws Exception {
        signedIn();

        // Tracks 101 and 103 from the link show as Ferry Song and Harbour Lights.
        open("kpatv://music?track=101,103&from=kp", "HdMusicPlayerActivity", "Ferry Song", "Harbour Lights");
    }

    @Test
    public void aSignedInUsersArtistLinkPlaysOnlyThatArtistsTracks() throws Exception {
        signedIn();

        Activity player = open("kpatv://music?artist=the-gulls&from=kp", "HdMusicPlayerActivity", "The Gulls", "Harbour Lights");
        // Zero Gravity must not be among the texts, since the queue is limited to the artist.
        assertFalse(texts(player).contains("Zero Gravity"));
    }

    @Test
    public void aSignedInUsersPlaylistLinkPlaysThatPlaylistsTracks() throws Exception {
        signedIn();

        // Kind 3 is the account's favourites, which the player names so.
        open("kpatv://music?owner=1000&kind=3&from=kp", "HdMusicPlayerActivity",
                RuntimeEnvironment.getApplication().getString(R.string.hd_music_favourites_playlist), "Ferry Song", "Zero Gravity", "Harbour Lights");
    }

    @Test
    public void thePlayersLikeButtonLikesThePlayingTrack() throws Exception {
        signedIn();
        Activity player = open("kpatv://music?album=album-2&from=kp", "HdMusicPlayerActivity", "Zero Gravity");

        // The button's active state is then polled until it shows the like.
        player.findViewById(R.id.musicLike).performClick();

        await("HdMusicPlayerActivity", shown -> ((HdMusicPlayerControlButton) shown.findViewById(R.id.musicLike)).getActive());
    }

    @Test
    public void thePlayersLyricsButtonShowsThePlayingTracksLines() throws Exception {
        signedIn();

        // The lines come from the stand-in, which checks the request's signature (app.music.secret); the button starts on.
        Activity player = open("kpatv://music?album=album-2&from=kp", "HdMusicPlayerActivity", "Nothing holds me down");
        // click climbs to a view with a listener, so the toggle works whether the listener sits on
        // it or on a parent.
        click(player.findViewById(R.id.musicLyricsToggle));
        await("HdMusicPlayerActivity", shown -> !texts(shown).contains("Nothing holds me down"));
        click(player.findViewById(R.id.musicLyricsToggle));
        await("HdMusicPlayerActivity", shown -> texts(shown).contains("Nothing holds me down"));
    }

    @Test
    public void thePlayersRepeatButtonCyclesAllOneAndOffAndShuffleTurnsOn() throws Exception {
        signedIn();
        Application app = RuntimeEnvironment.getApplication();
        Activity player = open("kpatv://music?album=album-2&from=kp", "HdMusicPlayerActivity", "Zero Gravity");
        HdMusicPlayerControlButton repeat = player.findViewById(R.id.musicRepeat);
        HdMusicPlayerControlButton shuffle = player.findViewById(R.id.musicShuffle);

        // The button shows the SDK's mode as it comes back; the notice names the mode asked for.
        repeat.performClick();
        // The same button is checked after each step of the cycle (all, then one, then off),
        // together with the notice that names that mode.
        await("HdMusicPlayerActivity", shown -> repeat.getActive() && texts(shown).contains(app.getString(R.string.hd_music_notification_repeat_all)));
        repeat.performClick();
        await("HdMusicPlayerActivity", shown -> repeat.getActive() && texts(shown).contains(app.getString(R.string.hd_music_notification_repeat_one)));
        repeat.performClick();
        await("HdMusicPlayerActivity", shown -> !repeat.getActive() && texts(shown).contains(app.getString(R.string.hd_music_notification_repeat_off)));
        // Shuffle is checked once, from off to on.
        shuffle.performClick();
        await("HdMusicPlayerActivity", shown -> shuffle.getActive() && texts(shown).contains(app.getString(R.string.hd_music_notification_shuffle_on)));
    }

    @Test
    public void thePlayerOpensWithThePlayingTracksCardFocusedAndRightPlaysTheNext() throws Exception {
        signedIn();

        // The carousel takes the focus before its cards come, and hands it to the playing one.
        Activity player = open("kpatv://music?album=album-2&from=kp&play=true", "HdMusicPlayerActivity",
                shown -> focusedTexts(shown).contains("Zero Gravity") && queueIndex(shown) == 0);

        // RIGHT moves the focus to the next card, whose track then plays.
        keysUntil(player, "RIGHT", focused -> focusedTexts(player).contains("Harbour Lights"));
        // RIGHT changed only the focus; playback then moves to queue index 1, the focused card's
        // track.
        await("HdMusicPlayerActivity", shown -> queueIndex(shown) == 1);
    }

    /** The SDK's playing position in the player's queue, -1 before the player has one. */
    private static int queueIndex(Activity player) {
        // The player fragment sits in android.R.id.content. Before it or its view exists the index
        // is -1, so a check such as == 0 just keeps waiting.
        HdMusicNewPlayerFragment fragment = (HdMusicNewPlayerFragment) ((FragmentActivity) player).getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        // getValue() may be null before the queue has a position, and that also maps to -1.
        Integer index = fragment == null || fragment.getView() == null ? null : fragment.getViewModel().playerDelegate.queueIndex.getValue();
        return index == null ? -1 : index;
    }

    @Test
    public void thePlayerShowsThePlayingTracksCover() throws Exception {
        signedIn();

        Activity player = open("kpatv://music?album=album-2&from=kp", "HdMusicPlayerActivity", "Zero Gravity");
        // The album's view: the lyrics, which the player shows at first, off.
        click(player.findViewById(R.id.musicLyricsToggle));

        // The cover's address is https on the stand-in's image host; the loaded picture takes the empty view.
        await("HdMusicPlayerActivity", shown -> ((ImageView) shown.findViewById(R.id.musicArtworkAlbum)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void aSubscribersMusicPageShowsTheCatalogsRows() throws Exception {
        // A subscription for the account, the welcome marked as seen and a signed-in account let
        // the music page show the catalog instead of the paywall or the welcome.
        backend.subscribe("YA_PLUS");
        // The seen flag is stored in ott_preferences, the same file the welcome test reads
        // afterwards.
        new MusicWelcomeShownPreference(RuntimeEnvironment.getApplication().getSharedPreferences("ott_preferences", 0)).accept(true);
        signedIn();

        open("kpatv://home?page=music", "HdHomeActivity", "Mixes", "Evening Mix", "New releases", "Night Ferry");
    }

    @Test
    public void aCatalogAlbumPlaysInThePlayer() throws Exception {
        backend.subscribe("YA_PLUS");
        new MusicWelcomeShownPreference(RuntimeEnvironment.getApplication().getSharedPreferences("ott_preferences", 0)).accept(true);
        signedIn();
        Activity home = open("kpatv://home?page=music", "HdHomeActivity", "Night Ferry");

        // Clicking the album's title plays it, and the player shows its tracks.
        click(home, "Night Ferry");

        await("HdMusicPlayerActivity", shown -> texts(shown).containsAll(List.of("Zero Gravity", "Harbour Lights")));
    }

    @Test
    public void theCatalogsStationPlaysItsRadioInThePlayer() throws Exception {
        backend.subscribe("YA_PLUS");
        new MusicWelcomeShownPreference(RuntimeEnvironment.getApplication().getSharedPreferences("ott_preferences", 0)).accept(true);
        signedIn();
        // Ready once the station row's play view exists.
        Activity home = open("kpatv://home?page=music", "HdHomeActivity", shown -> shown.findViewById(R.id.musicRupPlay) != null);

        // The listing's first station (My wave) is left out of the row, which starts on Jazz.
        click(home.findViewById(R.id.musicRupPlay));

        await("HdMusicPlayerActivity", shown -> texts(shown).containsAll(List.of("Jazz", "Ferry Song")));
    }

    @Test
    public void aSubscribersMusicLinkResumesTheQueueTheAccountLastPlayed() throws Exception {
        // The account played Night Ferry's second track on another device.
        restartWith(data -> data.getAsJsonObject("music").add("queues", JsonParser.parseString("[{\"id\": \"queue-tv\", "
                + "\"modified\": \"2026-12-01T20:00:00Z\", \"context\": {\"type\": \"album\", \"id\": \"album-2\"}, \"from\": \"desktop\", "
                + "\"currentIndex\": 1, \"tracks\": [{\"trackId\": \"102\", \"albumId\": \"album-2\", \"from\": \"desktop\"}, "
                + "{\"trackId\": \"103\", \"albumId\": \"album-2\", \"from\": \"desktop\"}]}]")));
        // A subscription, the welcome seen and a signed-in account, as in the catalog tests.
        backend.subscribe("YA_PLUS");
        new MusicWelcomeShownPreference(RuntimeEnvironment.getApplication().getSharedPreferences("ott_preferences", 0)).accept(true);
        signedIn();

        // A music link with no parameters resumes the stored queue: currentIndex 1 selects the
        // second queued track, id 103, which the player shows as Harbour Lights on the album Night
        // Ferry.
        open("kpatv://music", "HdMusicPlayerActivity", "Night Ferry", "Harbour Lights");
    }

    @Test
    public void aSubscribersFirstStartShowsTheMusicWelcomeWhoseOkOpensTheMusicPage() throws Exception {
        backend.subscribe("YA_PLUS");
        signedIn();
        Application app = RuntimeEnvironment.getApplication();
        // The welcome preference is not set here, so a subscriber's start stops at the welcome
        // screen.
        Activity welcome = open(null, "HdMusicWelcomeActivity", app.getString(R.string.hd_music_welcome_screen_title_default));

        click(welcome, app.getString(R.string.hd_music_welcome_screen_ok_button_caption_default));

        // Ok leads home to the music page's catalog.
        await("HdHomeActivity", shown -> texts(shown).containsAll(List.of("Mixes", "Night Ferry")));
        // Shown once: the next start goes home.
        assertTrue(new MusicWelcomeShownPreference(app.getSharedPreferences("ott_preferences", 0)).getItem());
    }

    @Test
    public void theCardsFavouriteButtonSavesTheFilmAndAgainTakesItBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity card = open("kpatv://film?filmId=film-river", "HdContentCardActivity", app.getString(R.string.hd_content_action_favorite));

        // The first click saves the film and shows the saved message.
        click(card, app.getString(R.string.hd_content_action_favorite));
        await("HdContentCardActivity", shown -> texts(shown).contains(app.getString(R.string.movie_actions_content_action_favorite_message)));
        // The message is taken down after its timeout.
        await("HdContentCardActivity", shown -> !texts(shown).contains(app.getString(R.string.movie_actions_content_action_favorite_message)));
        // The same button clicked again, once the first message is gone, removes the film and
        // shows the other message.
        click(card, app.getString(R.string.hd_content_action_favorite));

        await("HdContentCardActivity", shown -> texts(shown).contains(app.getString(R.string.movie_actions_content_action_not_favorite_message)));
    }

    /** The vote under the card's details opens its overlay (a single-top intent to the card); the rating chosen by keys goes to the backend. */
    @Test
    public void theCardsVoteSendsTheRatingChosenByKeys() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity card = open("kpatv://film?filmId=film-river", "HdContentCardActivity", app.getString(R.string.hd_content_action_trailer));
        // The card's first focus is on its buttons; DOWN goes to the details page's vote.
        card.findViewById(R.id.contentCardGrid).requestFocus();
        press(card, KeyEvent.KEYCODE_DPAD_DOWN);
        // The vote container must hold the focus before CENTER, or CENTER would act on another
        // view.
        assertTrue(card.findViewById(R.id.voteButtonContainer).isFocused());
        press(card, KeyEvent.KEYCODE_DPAD_CENTER);
        // The overlay comes as a new intent to the card activity, delivered to the card in front.
        started.get(started.size() - 1).newIntent(awaitStart("HdContentCardActivity"));

        // await returns the card once the rating bar exists, and the bar takes the focus so that
        // the RIGHT presses change the rating.
        await("HdContentCardActivity", shown -> shown.findViewById(R.id.ratingBar) != null).findViewById(R.id.ratingBar).requestFocus();
        // Seven RIGHT presses move the rating from its start; the exact value sent is not
        // asserted, only the vote-again action afterwards.
        for (int i = 0; i < 7; i++) {
            press(card, KeyEvent.KEYCODE_DPAD_RIGHT);
        }
        press(card, KeyEvent.KEYCODE_DPAD_CENTER);
        // The overlay closes with the card's own link again, and the card reads the vote back.
        started.get(started.size() - 1).newIntent(awaitStart("HdContentCardActivity"));

        await("HdContentCardActivity", shown -> texts(shown).contains(app.getString(R.string.hd_content_action_vote_again)));
    }

    /** The card's third DOWN reaches the director's films (the row below the actors), whose CENTER opens that film's card. */
    @Test
    public void theCardsKeysReachTheDirectorsFilmsWhoseCenterOpensItsCard() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity card = open("kpatv://film?filmId=film-river", "HdContentCardActivity", app.getString(R.string.hd_content_action_trailer));
        card.findViewById(R.id.contentCardGrid).requestFocus();

        // DOWN until a content snippet holds the focus. The RIGHT and CENTER predicates accept any
        // focus, so each of those keys is pressed once and then given ten idle ticks to settle.
        keysUntil(card, "DOWN", focused -> focused instanceof HdContentSnippetDecorator);
        keysUntil(card, "RIGHT", focused -> true);
        keysUntil(card, "CENTER", focused -> true);
        // The other film's card opens as a new card activity, so its intent is launched rather
        // than delivered with newIntent.
        launch(app, awaitStart("HdContentCardActivity"));

        await("HdContentCardActivity", shown -> texts(shown).contains("Orbit"));
    }

    @Test
    public void aChildProfileWithoutASubscriptionAsksForOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();

        // Choosing Masha, the child profile, on an account without a subscription.
        click(open("kpatv://home?page=profile", "HdHomeActivity", "Viewer", "Masha"), "Masha");

        await("HdChildSubscriptionDialogActivity", dialog -> texts(dialog).contains(app.getString(R.string.hd_child_mode_subscription_title)));
    }

    @Test
    public void addingAProfileOpensItsCreationAtTheNameWhichIsTypedWithACapital() throws Exception {
        Application app = RuntimeEnvironment.getApplication();

        click(open("kpatv://home?page=profile", "HdHomeActivity", app.getString(R.string.hd_child_mode_add_profile)), app.getString(R.string.hd_child_mode_add_profile));
        Activity creation = await("HdCreateChildProfileActivity", shown -> texts(shown).contains(app.getString(R.string.hd_child_mode_enter_name)));
        // Each capital is clicked on the English board, and the field shows Kolya: the name input
        // capitalises the first letter and lowers the rest.
        for (char c : "KOLYA".toCharArray()) {
            key(creation.findViewById(R.id.englishLayoutView), String.valueOf(c)).performClick();
        }

        assertEquals("Kolya", ((TextView) creation.findViewById(R.id.nameTextView)).getText().toString());
    }

    /** DOWN on a child profile opens its editing (the family's admin); its delete, confirmed, takes it off the account. */
    @Test
    public void aChildProfilesEditingDeletesItOnConfirmation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity home = open("kpatv://home?page=profile", "HdHomeActivity", "Viewer", "Masha");

        // "delete" matches its button's text in any case.
        click(mashasEditing(home), "delete");
        // The delete's confirmation comes as a new intent to the editing screen in front.
        started.get(started.size() - 1).newIntent(awaitStart("HdEditChildProfileActivity"));
        String confirm = app.getString(R.string.hd_child_mode_confirm_delete_profile);
        click(await("HdEditChildProfileActivity", shown -> texts(shown).contains(confirm)), confirm);

        // The editing goes back to its fields; home, coming back to the front, loads the profiles again.
        await("HdEditChildProfileActivity", shown -> texts(shown).contains(app.getString(R.string.hd_child_mode_enter_name)));
        // Home's controller is found by identity and driven through pause, stop, restart and
        // resume, since nothing else brings home back to the front in this test.
        started.stream().filter(c -> c.get() == home).findFirst().get().pause().stop().restart().resume();
        await("HdHomeActivity", shown -> texts(shown).contains("Viewer") && !texts(shown).contains("Masha"));
    }

    /** CENTER on the name opens its editor; the typed name, saved from its pager's last step, is stored on the account and shown. */
    @Test
    public void aChildProfilesEditedNameIsSavedOnTheAccount() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String name = app.getString(R.string.hd_child_mode_enter_name);
        String save = app.getString(R.string.hd_child_mode_save_changes);
        Activity home = open("kpatv://home?page=profile", "HdHomeActivity", "Viewer", "Masha");

        click(mashasEditing(home), name);
        // The name editor is a new intent to the editing screen in front.
        started.get(started.size() - 1).newIntent(awaitStart("HdEditChildProfileActivity"));
        Activity editor = await("HdEditChildProfileActivity", shown -> shown.findViewById(R.id.englishLayoutView) != null);
        // Clicking N, Y and A turns Masha into Mashanya.
        type(editor, "NYA");
        // DOWN until the save-changes text holds the focus, which is on the pager's last step.
        keysUntil(editor, "DOWN", focused -> focused instanceof TextView && ((TextView) focused).getText().toString().equals(save));
        press(editor, KeyEvent.KEYCODE_DPAD_CENTER);

        // Saving sends the editing screen another new intent, which returns it to its fields with
        // the new name.
        started.get(started.size() - 1).newIntent(awaitStart("HdEditChildProfileActivity"));
        await("HdEditChildProfileActivity", shown -> texts(shown).containsAll(List.of("Mashanya", name)));
        started.stream().filter(c -> c.get() == home).findFirst().get().pause().stop().restart().resume();
        await("HdHomeActivity", shown -> texts(shown).contains("Mashanya"));
    }

    /** DOWN on Masha, the child profile, opens her editing at its fields. */
    private Activity mashasEditing(Activity home) throws Exception {
        // The tile's text view may not take focus, so the search climbs to the nearest focusable
        // ancestor; a view with no focusable ancestor would reach the decor's parent, which is no
        // View, and the cast would fail.
        View masha = viewWithText(home, "Masha");
        while (!masha.isFocusable()) {
            masha = (View) masha.getParent();
        }
        masha.requestFocus();
        // DOWN on the child's tile opens her editing; on the main profile the same key opens the
        // user profile.
        press(home, KeyEvent.KEYCODE_DPAD_DOWN);
        String name = RuntimeEnvironment.getApplication().getString(R.string.hd_child_mode_enter_name);
        return await("HdEditChildProfileActivity", shown -> texts(shown).containsAll(List.of("Masha", name)));
    }

    @Test
    public void choosingTheMainProfileGoesBackToTheHomePage() throws Exception {
        // Clicking Viewer, the main profile, takes home back to its home page.
        click(open("kpatv://home?page=profile", "HdHomeActivity", "Viewer", "Masha"), "Viewer");

        await("HdHomeActivity", shown -> texts(shown).containsAll(List.of("New releases", "Drama")));
    }

    /** DOWN on the main profile of the PROFILE page opens the user's profile. */
    private Activity userProfile(Application app) throws Exception {
        Activity home = open("kpatv://home?page=profile", "HdHomeActivity", "Viewer", "Masha");
        View viewer = viewWithText(home, "Viewer");
        while (!viewer.isFocusable()) {
            viewer = (View) viewer.getParent();
        }
        viewer.requestFocus();
        press(home, KeyEvent.KEYCODE_DPAD_DOWN);
        // The user profile is ready once its promocode entry shows.
        return await("HdUserProfileActivity", shown -> texts(shown).contains(app.getString(R.string.input_promocode)));
    }

    @Test
    public void theUserProfileShowsTheAccountAndItsButtonsOpenTheirScreens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        userProfile(app);
        Activity profile = await("HdUserProfileActivity", shown -> texts(shown).containsAll(List.of("Viewer", app.getString(R.string.input_promocode),
                app.getString(R.string.profile_buttons_agreement), app.getString(R.string.profile_buttons_support), app.getString(R.string.profile_buttons_logout))));

        // Each button opens its screen.
        click(profile.findViewById(R.id.walletState));
        // awaitStart returns each intent without launching it, so the profile stays in front for
        // the next click.
        awaitStart("HdWalletInfoActivity");
        click(profile, app.getString(R.string.input_promocode));
        awaitStart("InputSubscriptionPromocodeActivity");
        click(profile, app.getString(R.string.profile_buttons_agreement));
        awaitStart("UserAgreementActivity");
        click(profile, app.getString(R.string.profile_buttons_support));
        awaitStart("SupportInfoActivity");
        click(profile, app.getString(R.string.profile_buttons_logout));
        awaitStart("LogoutActivity");
        // Four RIGHT open the device's info.
        for (int i = 0; i < 4; i++) {
            press(profile, KeyEvent.KEYCODE_DPAD_RIGHT);
        }
        awaitStart("DeviceInfoActivity");
    }

    @Test
    public void aSubscriptionPromocodeTheBackendRefusesForAReasonShowsThatReasonAndTheSubscriptionsOptions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity profile = userProfile(app);
        click(profile, app.getString(R.string.input_promocode));
        launch(app, awaitStart("InputSubscriptionPromocodeActivity"));
        Activity input = await("InputSubscriptionPromocodeActivity", shown -> shown.findViewById(R.id.keyboardView).isEnabled());
        ArrayList<View> seven = new ArrayList<>();
        // Searching only inside the keyboard avoids matching a 7 elsewhere on the screen; the key
        // is clicked twice to type 77.
        input.findViewById(R.id.keyboardView).findViewsWithText(seven, "7", View.FIND_VIEWS_WITH_TEXT);
        click(seven.get(0));
        click(seven.get(0));
        click(input, app.getString(R.string.promocode_activate));

        // The stand-in's data names 77 as a code already used.
        launch(app, awaitStart("SubscriptionPromocodeErrorActivity"));
        await("SubscriptionPromocodeErrorActivity", shown -> texts(shown).containsAll(List.of(app.getString(R.string.subscription_promocode_error_already_consumed),
                "Plus")));
    }

    @Test
    public void yesOnTheSignOutScreenTakesTheAccountOffTheDevice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signedIn();
        Activity home = open("kpatv://home?page=profile", "HdHomeActivity", "Viewer", "Masha");
        View viewer = viewWithText(home, "Viewer");
        while (!viewer.isFocusable()) {
            viewer = (View) viewer.getParent();
        }
        viewer.requestFocus();
        press(home, KeyEvent.KEYCODE_DPAD_DOWN);
        Activity profile = await("HdUserProfileActivity", shown -> texts(shown).contains(app.getString(R.string.profile_buttons_logout)));
        click(profile, app.getString(R.string.profile_buttons_logout));
        launch(app, awaitStart("LogoutActivity"));
        // Ready once the group holds its two buttons; LogoutActivityTest clicks child 0 for No,
        // and child 1 here is Yes.
        Activity logout = await("LogoutActivity", shown -> ((ViewGroup) shown.findViewById(R.id.button_group)).getChildCount() == 2);

        // Yes: the passport signs the account out, and the app forgets its uid.
        click(((ViewGroup) logout.findViewById(R.id.button_group)).getChildAt(1));
        AccountManager accounts = AccountManager.get(app);
        long end = System.currentTimeMillis() + 40_000;
        // The sign-out runs off the test thread, so the account list is polled for up to 40 s
        // before the assertion.
        while (accounts.getAccountsByType(PassportApiImpl.ACCOUNT_TYPE).length > 0 && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            ProgramStart.idle(50);
        }
        assertEquals(0, accounts.getAccountsByType(PassportApiImpl.ACCOUNT_TYPE).length);
        assertEquals(null, new PassportUidPreference(app.getSharedPreferences("ott_preferences", 0)).getItem());
    }

    /** The player plays the stand-in's stream (silent MP3 segments): its position moves. */
    @Test
    public void theCardsTrailerAndAFreeFilmsAndAFreeEpisodesPlayLinksPlayInThePlayer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        click(open("kpatv://film?filmId=film-river", "HdContentCardActivity", app.getString(R.string.hd_content_action_trailer)), app.getString(R.string.hd_content_action_trailer));
        launch(app, awaitStart("ContentPlayerActivity"));
        // Each player is finished before the next open, so await, which skips finishing
        // activities, cannot mistake it for the next one.
        await("ContentPlayerActivity", ProgramScreensTest::plays).finish();

        open("kpatv://film?filmId=film-orbit&action=play", "ContentPlayerActivity", ProgramScreensTest::plays).finish();

        // The free series' episode, under the series' title.
        String episode = app.getString(R.string.content_season_episode_title_template, 1, 1, "First Light");
        // The series' title and the formatted episode title (season 1, episode 1, First Light)
        // must show while the stream plays.
        open("kpatv://seasons?filmId=series-lighthouse&action=play&episodeId=lighthouse-s1e1", "ContentPlayerActivity",
                shown -> plays(shown) && texts(shown).containsAll(List.of("Lighthouse", episode)));
    }

    @Test
    public void backLeavesAFreeFilmsPlayer() throws Exception {
        Activity player = open("kpatv://film?filmId=film-orbit&action=play", "ContentPlayerActivity", ProgramScreensTest::plays);

        // The player finishes on back, so isFinishing is true without any idling.
        player.onBackPressed();

        assertTrue(player.isFinishing());
    }

    private static boolean plays(Activity player) {
        // Each step is checked for null (the controls view, its player, then a position above 0),
        // so the predicate can be polled before the player exists.
        NewPlayerControlsView controls = player.findViewById(R.id.controlsView);
        return controls != null && controls.getPlayer() != null && controls.getPlayer().getCurrentPosition() > 0;
    }

    @Test
    public void aPaidFilmsPlayLinkShowsTheBackendsRefusalWithRefresh() throws Exception {
        Application app = RuntimeEnvironment.getApplication();

        // The River needs a subscription, which the account has not.
        open("kpatv://film?filmId=film-river&action=play", "ContentPlayerActivity", app.getString(R.string.error_server_code_title_template, "403"),
                app.getString(R.string.button_title_refresh));
    }

    @Test
    public void theCardPlaysItsFilmsTrailerBehindItsHeader() throws Exception {
        Activity card = open("kpatv://film?filmId=film-river", "HdContentCardActivity", RuntimeEnvironment.getApplication().getString(R.string.hd_content_action_trailer));
        // The card's fragment is found by type among the manager's fragments, and get() throws if
        // none is there.
        BaseHdContentCardFragment fragment = (BaseHdContentCardFragment) ((FragmentActivity) card).getSupportFragmentManager().getFragments().stream()
                .filter(BaseHdContentCardFragment.class::isInstance).findFirst().get();

        // The trailer's player is prepared for the card's surface and started 2 s later.
        await("HdContentCardActivity", shown -> fragment.getPlayerController().hiddenPlayer != null && fragment.getPlayerController().started);
    }

    @Test
    public void theCardsTrailerReportsItsSessionToTheStreamTracking() throws Exception {
        open("kpatv://film?filmId=film-river", "HdContentCardActivity", RuntimeEnvironment.getApplication().getString(R.string.hd_content_action_trailer));

        // The trailer's player reports its session, each event with the player's state, to the tracking server (the stand-in).
        await("HdContentCardActivity", shown -> backend.strmEvents.stream().anyMatch(event -> event.get("name").getAsString().equals("SessionStarted")
                && event.getAsJsonObject("fields").getAsJsonObject("state").has("timestamp")));
    }

    @Test
    public void aSeriesCardOpensItsSeasons() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        click(open("kpatv://film?filmId=series-harbour", "HdContentCardActivity", app.getString(R.string.hd_content_action_choose_season)), app.getString(R.string.hd_content_action_choose_season));

        // Episode titles show their number, a dot and their name.
        await("HdEpisodesActivity", shown -> texts(shown).containsAll(List.of("1. Low Tide", "2. Fog")));
    }

    @Test
    public void theSubscriptionPaysWithTheCardTheAccountHasBoundWhichTheBillingRefuses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        restartWithABoundCard();
        // Without a subscription on the account, the card offers the SVOD purchase, which opens
        // the subscription payment.
        click(open("kpatv://film?filmId=film-river", "HdContentCardActivity", app.getString(R.string.hd_content_action_purchase_svod)), app.getString(R.string.hd_content_action_purchase_svod));

        // Choosing the bound card opens the exec step on the screen in front, whose order the stand-in refuses.
        click(await("SubscriptionPaymentActivity", shown -> texts(shown).contains("1111")), "1111");
        // The bound card's exec step comes as a new intent to the subscription payment screen in
        // front.
        started.get(started.size() - 1).newIntent(awaitStart("SubscriptionPaymentActivity"));

        await("SubscriptionPaymentActivity", shown -> texts(shown).contains(app.getString(R.string.error_server_code_title_template, "402")));
    }

    @Test
    public void theSubscriptionPaidWithTheBoundCardShowsItsSuccessDialogWhoseButtonPlaysTheFilm() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        restartWithABoundCard();
        // acceptPayments makes the billing take the order this time.
        backend.acceptPayments();
        click(open("kpatv://film?filmId=film-river", "HdContentCardActivity", app.getString(R.string.hd_content_action_purchase_svod)), app.getString(R.string.hd_content_action_purchase_svod));
        click(await("SubscriptionPaymentActivity", shown -> texts(shown).contains("1111")), "1111");
        started.get(started.size() - 1).newIntent(awaitStart("SubscriptionPaymentActivity"));

        // The billing takes the order: the dialog names the subscription bought, and watching now plays the film.
        Activity success = await("SubscriptionPaymentSuccessDialogActivity", shown -> texts(shown).contains(app.getString(R.string.subscription_purchase_success_title_template, "Plus")));
        click(success, app.getString(R.string.purchase_success_button_watch_now));

        // No player is on screen yet, so await itself launches the intent the dialog starts.
        await("ContentPlayerActivity", ProgramScreensTest::plays);
    }

    @Test
    public void theSubscriptionsBuyButtonLeadsToTheNewCardStepWhichTheBillingRefuses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        click(open("kpatv://film?filmId=film-river", "HdContentCardActivity", app.getString(R.string.hd_content_action_purchase_svod)), app.getString(R.string.hd_content_action_purchase_svod));

        // Beside the methods, the subscription bought for the film shows its posters (the config's).
        Activity payment = await("SubscriptionPaymentActivity", shown -> texts(shown).contains(app.getString(R.string.subscription_payment_action_by_card))
                && ((ImageView) shown.findViewById(R.id.poster2Image)).getDrawable() != null);
        // The click is made only after the second poster has loaded, which the wait above checks.
        click(payment, app.getString(R.string.subscription_payment_action_by_card));
        // The new card's step, whose order the stand-in refuses.
        launch(app, awaitStart("SubscriptionPaymentActivity"));

        // The new-card step is a fresh SubscriptionPaymentActivity, launched above, whose order
        // ends in the 402 refusal.
        await("SubscriptionPaymentActivity", shown -> texts(shown).contains(app.getString(R.string.error_server_code_title_template, "402")));
    }

    @Test
    public void thePanelsTvButtonOpensTheChannels() throws Exception {
        // The panel's TV button opens the channels player.
        open(null, "HdHomeActivity", "New releases", "Drama").findViewById(R.id.tvButton).performClick();

        await("TvContentPlayerActivity", shown -> texts(shown).containsAll(List.of("Channel One", "Cinema", "News")));
    }

    @Test
    public void theTransactionsPageOfAHomeLinkIsTheStore() throws Exception {
        // The transactions page lands on the store, shown by another window's selection title.
        open("kpatv://home?page=transactions", "HdHomeActivity", "For the whole family");
    }

    @Test
    public void theFavouritesPageOfAHomeLinkIsOffSoHomeOpensOnItsHomePage() throws Exception {
        // Koin's favourites flag (ConstantFlagProvider) is visible, so the link names the page, but not enabled, so home has none.
        open("kpatv://home?page=favorites", "HdHomeActivity", "New releases", "Drama");
    }

    @Test
    public void theLaunchLinkOpensHome() throws Exception {
        open("kpatv://launch", "HdHomeActivity", "New releases", "Drama");
    }

    @Test
    public void thePartnerLinkWithoutAPartnerCodeOpensHomeAndTheBindingsRouteSendsTheBindWhichTheBackendRefuses() throws Exception {
        signedIn();
        // The app's partner code source names no code, so its handler leaves the link and the start goes home.
        Activity home = open("kpatv://bind_partner?partner_user_id=79990001122", "HdHomeActivity", "New releases");

        // The route the handler takes for a partner code: the binding screen with the partner user as its args.
        new NavigatorImpl(new DeepLinkRouter(DestinationIntents.instance, LogoutDestinationHandler.INSTANCE), home)
                .navigate("PARTNER_BINDING_START", true, false, 0, null, home.getIntent(), new PartnerUser("79990001122", ""));
        // The screen's texts are matched exactly as they show on it.
        Activity binding = await("PartnerBindingStartActivity", shown -> texts(shown).contains("partner binding enter button"));
        click(binding, "partner binding enter button");

        // The stand-in binds no partner subscription: the bind is refused as unpaid, with refresh.
        await("PartnerBindingStartActivity", shown -> texts(shown).containsAll(List.of("HTTP 402 Payment Required", "button title refresh")));
    }

    @Test
    public void aSelectionWindowLinkShowsThatWindowsSelections() throws Exception {
        Activity window = open("kpatv://selectionwindow?selectionWindowId=kids", "HdSelectionWindowActivity", "For the whole family");

        // The window's page holds only its own selections, so home's New releases is absent.
        assertFalse(texts(window).contains("New releases"));
    }

    @Test
    public void aSelectionLinkShowsItsFilmsInItsOrder() throws Exception {
        // Ready once the three ratings show.
        Activity selection = open("kpatv://selection?selectionId=new", "SelectionActivity", "6.9", "8.1", "7.4");

        // Orbit, Harbour, The River, by their ratings; the header above fills with the focused film at its own pace.
        List<String> grid = new ArrayList<>();
        collect(selection.findViewById(R.id.selectionGrid), grid);
        // collect walks the grid's children in layout order, so the list follows the grid's order.
        assertEquals(List.of("6.9", "8.1", "7.4"), grid);
    }

    @Test
    public void withTheConfigsRedesignedMultiSelectionASelectionLinkShowsItsFilmsInTheNewGrid() throws Exception {
        // The redesign_multi_selection feature flag is turned on in the data; the activity then
        // hosts SelectionFragment in its content.
        restartWith(data -> data.getAsJsonObject("config").getAsJsonObject("featureflags").addProperty("redesign_multi_selection", true));
        Activity selection = open("kpatv://selection?selectionId=new", "SelectionActivity", "6.9", "8.1", "7.4");

        assertTrue(((FragmentActivity) selection).getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof SelectionFragment);
        List<String> grid = new ArrayList<>();
        collect(selection.findViewById(R.id.selectionGrid), grid);
        assertEquals(List.of("6.9", "8.1", "7.4"), grid);
    }

    @Test
    public void withTheConfigsPurchaseProgressAFilmLinkShowsItsCard() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        restartWith(data -> data.getAsJsonObject("config").getAsJsonObject("featureflags").addProperty("purchaseProgressEnabled", true));

        // With the purchase-progress flag on, a film without an order shows its card as usual.
        open("kpatv://film?filmId=film-river", "HdContentCardActivity", "The River", app.getString(R.string.hd_content_action_trailer));
    }

    @Test
    public void withTheConfigsPurchaseProgressAFilmWhoseOrderWaitsForItsPaymentShowsThePurchaseInProgress() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        restartWith(data -> data.getAsJsonObject("config").getAsJsonObject("featureflags").addProperty("purchaseProgressEnabled", true));
        // awaitPayment leaves film-river with an order that is waiting for payment.
        backend.awaitPayment("film-river");

        // The card finds the order and polls it: it still waits, so the card shows the purchase in progress.
        open("kpatv://film?filmId=film-river", "HdContentCardActivity", app.getString(R.string.hd_content_action_purchase_progress));
    }

    @Test
    public void aPersonLinkShowsTheirFilmsInARowPerRole() throws Exception {
        // Anna Berg plays in two films and directs none: her name above one row of two.
        open("kpatv://person?personId=1", "FilmographyActivity", person -> {
            ViewGroup grid = person.findViewById(R.id.filmographyGrid);
            // The grid's child count is the number of role rows, and the first row's itemsRow
            // counts the films in it.
            return texts(person).contains("Anna Berg") && grid.getChildCount() == 1 && ((ViewGroup) grid.getChildAt(0).findViewById(R.id.itemsRow)).getChildCount() == 2;
        });
    }

    @Test
    public void aPersonTheBackendDoesNotKnowShowsItsErrorCodeWithRefresh() throws Exception {
        Application app = RuntimeEnvironment.getApplication();

        // An unknown person id shows the 404 through the code template, with refresh.
        open("kpatv://person?personId=99", "FilmographyActivity", app.getString(R.string.error_server_code_title_template, "404"),
                app.getString(R.string.button_title_refresh));
    }

    @Test
    public void aSeasonsLinkShowsThatSeasonsEpisodes() throws Exception {
        // Season 1's episodes with a duration shown in minutes.
        open("kpatv://seasons?filmId=series-harbour&seasonNumber=1", "HdEpisodesActivity", "1. Low Tide", "45 min", "2. Fog");
    }

    @Test
    public void aSeasonsLinkWithAnEpisodeIdStartsOnThatEpisode() throws Exception {
        // harbour-s2e1 is season 2's first episode; the list starts focused on it, numbered 1
        // because numbering restarts each season.
        open("kpatv://seasons?filmId=series-harbour&episodeId=harbour-s2e1", "HdEpisodesActivity", shown -> focusedTexts(shown).contains("1. Storm Warning"));
    }

    @Test
    public void aSiteFilmAddressWithASeasonAndEpisodeStartsTheSeasonsOnThatEpisode() throws Exception {
        // The site address names season 2 and episode 1 in its query and reaches the same episode.
        open("https://hd.syreno.ru/film/series-harbour?season=2&episode=1", "HdEpisodesActivity", shown -> focusedTexts(shown).contains("1. Storm Warning"));
    }

    @Test
    public void anEpisodesSubscriptionPaymentForASeriesBoughtAlreadyPlaysThatEpisode() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The hold gives the account the series, so the payment plays the episode.
        backend.hold("series-harbour");
        Activity seasons = open("kpatv://seasons?filmId=series-harbour&seasonNumber=1", "HdEpisodesActivity", "1. Low Tide");

        // The route of an episode's subscription offer on the seasons; the series is bought, so the payment plays the episode.
        Gson gson = new Gson();
        // Gson fills both models from JSON, as they would come from the backend.
        SubscriptionOption option = gson.fromJson("{\"billingProductId\": \"plus-month\", \"subscription\": \"YA_PLUS\", \"name\": \"Plus\", \"priceDetails\": {\"value\": 299, \"currency\": \"RUB\"}}", SubscriptionOption.class);
        Episode episode = gson.fromJson("{\"contentId\": \"harbour-s1e1\", \"filmId\": \"series-harbour\", \"number\": 1, \"title\": \"Low Tide\", \"released\": true, \"duration\": 2700}", Episode.class);
        // The route name and its arguments are passed in the order NavigatorImpl takes them;
        // FromBlock.SERIES and PurchasePage.SEASONS name where the offer came from.
        new NavigatorImpl(new DeepLinkRouter(DestinationIntents.instance, LogoutDestinationHandler.INSTANCE), seasons).navigate("INIT_SUBSCRIPTION_PAYMENT", false, false, 0, null,
                seasons.getIntent(), option, new FilmId("series-harbour"), new SeasonEpisodeModel(null, episode), null, FromBlock.SERIES, PurchasePage.SEASONS);

        // The player's title uses the same template with season 1, episode 1 and Low Tide.
        String title = app.getString(R.string.content_season_episode_title_template, 1, 1, "Low Tide");
        await("ContentPlayerActivity", shown -> plays(shown) && texts(shown).contains(title));
    }

    @Test
    public void aSeasonsPlayLinkOpensThatEpisodesPlayerWhereTheBackendRefusesTheSeries() throws Exception {
        Application app = RuntimeEnvironment.getApplication();

        // Harbour needs a subscription, which the account has not.
        open("kpatv://seasons?filmId=series-harbour&action=play&episodeId=harbour-s1e1", "ContentPlayerActivity",
                app.getString(R.string.error_server_code_title_template, "403"), app.getString(R.string.button_title_refresh));
    }

    @Test
    public void aSeasonsLinkWithoutItsFilmOpensHome() throws Exception {
        // Without filmId the link names no series, and the start goes home instead.
        open("kpatv://seasons?seasonNumber=1", "HdHomeActivity", "New releases", "Drama");
    }

    @Test
    public void aCompetitionLinkShowsItsEventsByState() throws Exception {
        // The competition's events are grouped under Live, Coming up and Records.
        open("kpatv://sportcompetition?competitionId=league", "SportCompetitionActivity", "Coast League", "Live", "Coming up", "Records");
    }

    @Test
    public void aTeamLinkShowsOnlyItsOwnEvents() throws Exception {
        Activity team = open("kpatv://sportteam?teamId=gulls", "SportTeamActivity", "Gulls", "Coming up", "Records");

        // The live match is Anchors against Tides.
        assertFalse(texts(team).contains("Live"));
    }

    @Test
    public void theSportPageShowsCompetitionsTeamsAndEvents() throws Exception {
        open("kpatv://home?page=sport", "HdHomeActivity", "Competitions", "Teams", "Live", "Records");
    }

    @Test
    public void theProfilePageShowsTheAccountsProfiles() throws Exception {
        open("kpatv://home?page=profile", "HdHomeActivity", "Viewer");
    }

    @Test
    public void theTvLinkShowsTheChannelsAndCategories() throws Exception {
        Activity tv = open("kpatv://tv", "TvContentPlayerActivity", "Channel One", "Cinema", "News");

        assertFalse(texts(tv).contains(RuntimeEnvironment.getApplication().getString(R.string.tv_player_error_title)));
    }

    @Test
    public void centerOnTheGridsNextChannelSwitchesToItAndItsRefusedManifestShowsTheCode() throws Exception {
        Activity tv = open("kpatv://tv", "TvContentPlayerActivity", "Channel One", "Cinema", "News");
        // The TV player fragment is found by type so that its view model's current channel can be
        // read.
        TvPlayerFragment player = (TvPlayerFragment) ((FragmentActivity) tv).getSupportFragmentManager().getFragments().stream()
                .filter(TvPlayerFragment.class::isInstance).findFirst().get();
        // The grid starts on channel-one.
        assertEquals("channel-one", player.getViewModel().getCurrentChannel().getId());
        ArrayList<View> views = new ArrayList<>();
        tv.getWindow().getDecorView().findViewsWithText(views, "Cinema", View.FIND_VIEWS_WITH_TEXT);
        // Of the views whose text contains Cinema, only the one with id channelTitle is kept.
        View cinema = views.stream().filter(view -> view.getId() == R.id.channelTitle).findFirst().get();
        while (!cinema.isFocusable()) {
            cinema = (View) cinema.getParent();
        }

        // As DOWN and RIGHT leave it: the grid's second channel focused.
        assertTrue(cinema.requestFocus());
        // CENTER must be consumed by the focused channel.
        assertTrue(press(tv, KeyEvent.KEYCODE_DPAD_CENTER));

        // Cinema is not free: the backend refuses its manifest.
        String refusal = tv.getString(R.string.error_server_code_title_template, 403);
        // The current channel becomes channel-cinema even though its manifest is refused.
        await("TvContentPlayerActivity", shown -> "channel-cinema".equals(player.getViewModel().getCurrentChannel().getId())
                && texts(shown).contains(refusal));
    }

    @Test
    public void holdingCenterOnTheCarouselsChannelShowsItsProgrammes() throws Exception {
        Activity tv = open("kpatv://tv", "TvContentPlayerActivity", shown -> ((ViewGroup) shown.findViewById(R.id.channelsCarousel)).getChildCount() > 0);
        // DOWN is pressed once and given time to settle; the predicate accepts any focus.
        keysUntil(tv, "DOWN", focused -> true);
        View channelOne = ((ViewGroup) tv.findViewById(R.id.channelsCarousel)).getChildAt(0);
        assertEquals("Channel One", ((TextView) channelOne.findViewById(R.id.channel_title)).getText().toString());
        String onAir = ((TextView) channelOne.findViewById(R.id.program_title)).getText().toString();
        // The first carousel tile, Channel One, takes the focus before the long press.
        assertTrue(channelOne.requestFocus());

        // The key goes down, idling runs past the long-press timeout plus 50 ms, then the key
        // comes up, which makes a long press; press() would send both events at once.
        tv.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        ProgramStart.idle(ViewConfiguration.getLongPressTimeout() + 50);
        tv.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));

        await("TvContentPlayerActivity", shown -> {
            // The programme view must be shown and hold the channel's name and the programme that
            // was on air on the carousel tile before the press.
            View programmes = shown.findViewById(R.id.program_view_container);
            List<String> shownTexts = new ArrayList<>();
            collect(programmes, shownTexts);
            return programmes.isShown() && shownTexts.containsAll(List.of("Channel One", onAir));
        });
    }

    @Test
    public void onceTheControlsHideAKeyShowsTheCarouselAndCenterOnItsNextChannelSwitchesToIt() throws Exception {
        Activity tv = open("kpatv://tv", "TvContentPlayerActivity", shown -> ((ViewGroup) shown.findViewById(R.id.channelsCarousel)).getChildCount() > 0);
        TvPlayerFragment player = (TvPlayerFragment) ((FragmentActivity) tv).getSupportFragmentManager().getFragments().stream()
                .filter(TvPlayerFragment.class::isInstance).findFirst().get();
        View carousel = tv.findViewById(R.id.channelsCarousel);
        // A key, and the controls hide 5 s later.
        press(tv, KeyEvent.KEYCODE_DPAD_LEFT);
        await("TvContentPlayerActivity", shown -> !carousel.isShown());

        // RIGHT until a carousel child with the title Cinema holds the focus. The parent check
        // comes first and && stops there for other views, so findViewById runs only on carousel
        // tiles.
        keysUntil(tv, "RIGHT", focused -> focused.getParent() == carousel
                && "Cinema".equals(((TextView) focused.findViewById(R.id.channel_title)).getText().toString()));
        assertTrue(press(tv, KeyEvent.KEYCODE_DPAD_CENTER));

        // Only the current channel is checked, not whether its stream plays.
        await("TvContentPlayerActivity", shown -> "channel-cinema".equals(player.getViewModel().getCurrentChannel().getId()));
    }

    @Test
    public void focusingATvCategoryLoadsItsChannelsAndCenterShowsThem() throws Exception {
        Activity tv = open("kpatv://tv", "TvContentPlayerActivity", shown -> ((ViewGroup) shown.findViewById(R.id.channelsCarousel)).getChildCount() > 0);
        View carousel = tv.findViewById(R.id.channelsCarousel);
        View categories = tv.findViewById(R.id.categories);
        // A key, and the controls hide 5 s later; the next key shows the carousel, and UP the categories.
        press(tv, KeyEvent.KEYCODE_DPAD_LEFT);
        await("TvContentPlayerActivity", shown -> !carousel.isShown());
        // UP until a category tile holds the focus, then RIGHT until it is News.
        keysUntil(tv, "UP", focused -> focused.getParent() == categories);
        keysUntil(tv, "RIGHT", focused -> "News".equals(((TextView) focused.findViewById(R.id.categoryTitle)).getText().toString()));
        assertTrue(press(tv, KeyEvent.KEYCODE_DPAD_CENTER));

        // With News chosen the channel list is filtered: Channel One stays, Cinema goes.
        await("TvContentPlayerActivity", shown -> texts(shown).contains("Channel One") && !texts(shown).contains("Cinema"));
        List<String> label = new ArrayList<>();
        collect(tv.findViewById(R.id.timeContainer), label);
        // The time container's first text is the category label, now News.
        assertEquals("News", label.get(0));
    }

    @Test
    public void theTvPlayerShowsTheClockBesideTheChosenCategory() throws Exception {
        Activity tv = open("kpatv://tv", "TvContentPlayerActivity", "Channel One", "Cinema", "News");
        String all = tv.getString(R.string.hd_channel_category_all_name);

        await("TvContentPlayerActivity", shown -> {
            List<String> label = new ArrayList<>();
            collect(shown.findViewById(R.id.timeContainer), label);
            // Exactly two texts: the category label, here the all-channels name, then a clock such
            // as 9:05 or 21:05, which the pattern of one or two digits, a colon and two digits
            // accepts.
            return label.size() == 2 && label.get(0).equals(all) && label.get(1).matches("\\d{1,2}:\\d\\d");
        });
    }

    @Test
    public void theTvPlayersShutterShowsTheLoadingChannelsLogo() throws Exception {
        // The player's loading start shows the shutter with the channel's logo, from the stand-in's image host.
        open("kpatv://tv", "TvContentPlayerActivity", shown -> ((ImageView) shown.findViewById(R.id.shutterLogo)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void theMusicLinkOpensThePlayerLoading() throws Exception {
        // Ready as soon as the player's skeleton is shown.
        open("kpatv://music", "HdMusicPlayerActivity", player -> player.findViewById(R.id.musicPlayerSkeleton).isShown());
    }

    @Test
    public void aFilmLinkShowsItsCardWithDetailsAndActions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();

        // Title, rating, year with genre, duration, description and two actions must all show.
        open("kpatv://film?filmId=film-river", "HdContentCardActivity", "The River", "7.4", "2019, Drama", "1 h 42 min",
                "A ferryman carries strangers across a river for one last summer.", app.getString(R.string.hd_content_action_favorite),
                app.getString(R.string.hd_content_action_trailer));
    }

    @Test
    public void aCardThatFailedToLoadLoadsOnRefreshOnceTheBackendHasTheFilm() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // film-late is not in the data, so the card opens in its error state, with refresh.
        Activity card = open("kpatv://film?filmId=film-late", "HdContentCardActivity", app.getString(R.string.button_title_refresh));
        // The data's first film becomes film-late, titled The Late River, and keeps its other
        // fields, hence 2019, Drama below.
        restartWith(data -> {
            JsonObject film = data.getAsJsonArray("films").get(0).getAsJsonObject();
            film.addProperty("id", "film-late");
            film.addProperty("title", "The Late River");
        });

        // The same card activity retries against the restarted backend.
        click(card, app.getString(R.string.button_title_refresh));

        await("HdContentCardActivity", shown -> texts(shown).containsAll(List.of("The Late River", "2019, Drama")));
    }

    @Test
    public void theSitesFilmAddressOpensTheSameCard() throws Exception {
        // The site's https address for film-orbit shows Orbit's title and description.
        open("https://hd.syreno.ru/film/film-orbit", "HdContentCardActivity", "Orbit", "Two engineers repair a station that drifts out of its orbit.");
    }

    @Test
    public void aFilmTheBackendDoesNotKnowShowsItsErrorCodeWithRefresh() throws Exception {
        Application app = RuntimeEnvironment.getApplication();

        open("kpatv://film?filmId=nope", "HdContentCardActivity", app.getString(R.string.error_server_code_title_template, "404"),
                app.getString(R.string.button_title_refresh));
    }

    @Test
    public void theSearchPageShowsTheFilmsAndPeopleOfTheTypedText() throws Exception {
        // The search page is ready once the English board exists; typing O then R shows in the
        // field as Or.
        type(open("kpatv://home?page=search", "HdHomeActivity", shown -> shown.findViewById(R.id.englishLayoutView) != null), "OR");

        // Orbit, not The River or Harbour; Lea Moreau and Sam Ortega, not Tom Hale.
        await("HdHomeActivity", shown -> texts(shown).containsAll(List.of("Or", "Lea Moreau")) && List.of(1, 2).equals(rowSizes(shown.findViewById(R.id.suggestsGrid))));
    }

    @Test
    public void aSearchThatFindsNothingSaysSo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();

        // XQ is typed and shows as Xq; the empty-response text shows and the grid has no rows.
        type(open("kpatv://home?page=search", "HdHomeActivity", shown -> shown.findViewById(R.id.englishLayoutView) != null), "XQ");

        await("HdHomeActivity", shown -> texts(shown).containsAll(List.of("Xq", app.getString(R.string.hd_suggest_empty_response)))
                && rowSizes(shown.findViewById(R.id.suggestsGrid)).isEmpty());
    }

    @Test
    public void deletingTheTypedTextClearsTheResultsAndShowsTheHint() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity home = open("kpatv://home?page=search", "HdHomeActivity", shown -> shown.findViewById(R.id.englishLayoutView) != null);
        type(home, "O");
        // At least one result row is awaited first, so its later absence comes from the delete.
        await("HdHomeActivity", shown -> !rowSizes(shown.findViewById(R.id.suggestsGrid)).isEmpty());

        // The board's last key deletes.
        ViewGroup board = home.findViewById(R.id.englishLayoutView);
        // Deleting the only letter empties the query.
        board.getChildAt(board.getChildCount() - 1).performClick();

        await("HdHomeActivity", shown -> texts(shown).contains(app.getString(R.string.hd_suggest_empty_query)) && rowSizes(shown.findViewById(R.id.suggestsGrid)).isEmpty());
    }

    @Test
    public void theSearchKeysReachASuggestedFilmWhoseCenterOpensItsCard() throws Exception {
        Activity home = open("kpatv://home?page=search", "HdHomeActivity", shown -> shown.findViewById(R.id.englishLayoutView) != null);
        ViewGroup modes = home.findViewById(R.id.keyboardModeGroup);

        // From the panel, which takes the screen's height, right to the Russian board's bottom row; down to the mode row under
        // it, its English board, up to the board's top row and along it to R.
        keysUntil(home, "RIGHT", focused -> focused.getParent() == home.findViewById(R.id.russianLayoutView));
        // DOWN from the Russian board's bottom row reaches the mode row.
        keysUntil(home, "DOWN", focused -> focused.getParent() == modes);
        String english = RuntimeEnvironment.getApplication().getString(R.string.keyboard_english_mode);
        String russian = RuntimeEnvironment.getApplication().getString(R.string.keyboard_russian_mode);
        // The focus on the mode row may rest on Russian or on symbols; English lies to the RIGHT
        // of Russian and to the LEFT of symbols.
        String toEnglish = russian.equals(((TextView) home.getWindow().getDecorView().findFocus()).getText().toString()) ? "RIGHT" : "LEFT";
        keysUntil(home, toEnglish, focused -> focused instanceof TextView && ((TextView) focused).getText().toString().equals(english));
        // CENTER on the English mode switches the board.
        keysUntil(home, "CENTER", focused -> true);
        // UP until one letter of the top row holds the focus.
        keysUntil(home, "UP", focused -> focused instanceof TextView && ((TextView) focused).getText().length() == 1 && "QWERTYUIOP".contains(((TextView) focused).getText()));
        // Q, W and E lie left of R, so from them R is to the RIGHT; from T to P it is to the LEFT.
        String along = "QWE".contains(((TextView) home.getWindow().getDecorView().findFocus()).getText()) ? "RIGHT" : "LEFT";
        keysUntil(home, along, focused -> ((TextView) focused).getText().toString().equals("R"));
        keysUntil(home, "CENTER", focused -> true);
        await("HdHomeActivity", shown -> texts(shown).contains("R") && !rowSizes(shown.findViewById(R.id.suggestsGrid)).isEmpty());
        // DOWN until the focused view's grandparent is the parent of the grid's first itemsRow, so
        // the focus is on an item in a suggestion row.
        keysUntil(home, "DOWN", focused -> focused.getParent().getParent() == home.findViewById(R.id.suggestsGrid).findViewById(R.id.itemsRow).getParent());
        keysUntil(home, "CENTER", focused -> true);

        // Any of the films may be the focused suggestion, so any one of their titles on the card
        // is enough.
        await("HdContentCardActivity", card -> texts(card).stream().anyMatch(List.of("The River", "Orbit", "Night Market", "Harbour")::contains));
    }

    /**
     * The method's Config adds BuiltInMicrophone to the class's shadows, so AudioManager lists a
     * microphone in this test only.
     */
    @Test
    @Config(shadows = BuiltInMicrophone.class)
    public void theSearchsVoiceButtonTypesWhatTheRecognizerHeard() throws Exception {
        // The voice search feature flag is turned on in the data.
        restartWith(data -> data.getAsJsonObject("config").getAsJsonObject("featureflags").addProperty("yandexVoiceSearchEnabled", true));
        Application app = RuntimeEnvironment.getApplication();
        // A device with a microphone and the platform's speech recognizer; the user allows the recording.
        ComponentName recognizer = new ComponentName("com.android.speech", "com.android.speech.Recognizer");
        // A recognizer service with the RecognitionService interface's intent filter makes
        // SpeechRecognizer find a recognizer on the device.
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(recognizer);
        shadowOf(app.getPackageManager()).addIntentFilterForService(recognizer, new IntentFilter(RecognitionService.SERVICE_INTERFACE));
        // Granting RECORD_AUDIO means the screen has no permission request to wait for.
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        Activity home = open("kpatv://home?page=search", "HdHomeActivity", shown -> shown.findViewById(R.id.voiceButton).isShown());

        click(home.findViewById(R.id.voiceButton));
        Bundle heard = new Bundle();
        heard.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of("orbit")));
        // The recognizer the app created last delivers one heard phrase, orbit. The field is then
        // compared trimmed and ignoring case, so Orbit or orbit with spaces around it both match.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard);

        // The heard text is typed as a query, and the backend suggests the film.
        await("HdHomeActivity", shown -> ((TextView) shown.findViewById(R.id.searchTextView)).getText().toString().trim().equalsIgnoreCase("orbit")
                && !rowSizes(shown.findViewById(R.id.suggestsGrid)).isEmpty());
    }

    /** A device's built-in microphone: Robolectric's audio system lists none. */
    @Implements(AudioManager.class)
    public static class BuiltInMicrophone extends ShadowAudioManager {
        /**
         * Replaces AudioManager.getMicrophones wherever this shadow is active, returning one
         * microphone.
         */
        @Implementation
        protected List<MicrophoneInfo> getMicrophones() {
            MicrophoneInfo.Coordinate3F unknown = MicrophoneInfo.POSITION_UNKNOWN;
            // MicrophoneInfo has no public constructor, so ReflectionHelpers calls its hidden one
            // with every parameter typed. The values describe a built-in, omnidirectional
            // microphone on the main body, with unknown group, position, orientation, sensitivity
            // and sound levels.
            return List.of(ReflectionHelpers.callConstructor(MicrophoneInfo.class,
                    ClassParameter.from(String.class, "builtin_mic"), ClassParameter.from(int.class, AudioDeviceInfo.TYPE_BUILTIN_MIC),
                    ClassParameter.from(String.class, ""), ClassParameter.from(int.class, MicrophoneInfo.LOCATION_MAINBODY),
                    ClassParameter.from(int.class, MicrophoneInfo.GROUP_UNKNOWN), ClassParameter.from(int.class, MicrophoneInfo.INDEX_IN_THE_GROUP_UNKNOWN),
                    ClassParameter.from(MicrophoneInfo.Coordinate3F.class, unknown), ClassParameter.from(MicrophoneInfo.Coordinate3F.class, MicrophoneInfo.ORIENTATION_UNKNOWN),
                    ClassParameter.from(List.class, List.of()), ClassParameter.from(List.class, List.of()),
                    ClassParameter.from(float.class, MicrophoneInfo.SENSITIVITY_UNKNOWN), ClassParameter.from(float.class, MicrophoneInfo.SPL_UNKNOWN),
                    ClassParameter.from(float.class, MicrophoneInfo.SPL_UNKNOWN), ClassParameter.from(int.class, MicrophoneInfo.DIRECTIONALITY_OMNI)));
        }
    }

    /** Presses the D-pad key, as the start does (out of touch mode; one that no view takes moves the focus, or with none focused gives the default one), until the focus is where it should be. */
    private static void keysUntil(Activity activity, String key, Predicate<View> there) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // ensureTouchModeLocally(false) on the hidden ViewRootImpl, reached by reflection, takes
        // the window out of touch mode, so D-pad keys move the focus as on a TV.
        Object viewRoot = View.class.getMethod("getViewRootImpl").invoke(decor);
        java.lang.reflect.Method leaveTouchMode = viewRoot.getClass().getDeclaredMethod("ensureTouchModeLocally", boolean.class);
        leaveTouchMode.setAccessible(true);
        leaveTouchMode.invoke(viewRoot, false);
        // UP, DOWN, LEFT and RIGHT map to focus directions; CENTER and any other key map to 0, so
        // no manual focus move is made for them.
        int direction = key.equals("UP") ? View.FOCUS_UP : key.equals("DOWN") ? View.FOCUS_DOWN
                : key.equals("LEFT") ? View.FOCUS_LEFT : key.equals("RIGHT") ? View.FOCUS_RIGHT : 0;
        // Up to 12 presses, each followed by ten rounds of a 50 ms sleep and idle, about half a
        // second each, before the error is thrown.
        for (int i = 0; i < 12; i++) {
            View focused = decor.findFocus();
            boolean handled = press(activity, KeyEvent.keyCodeFromString("KEYCODE_DPAD_" + key));
            // When no view takes the key: with nothing focused, the default focus is restored;
            // otherwise the next view in the key's direction is focused by hand.
            if (!handled && direction != 0 && focused == null) {
                decor.restoreDefaultFocus();
            } else if (!handled && direction != 0 && focused.focusSearch(direction) != null) {
                focused.focusSearch(direction).requestFocus(direction);
            }
            for (int tick = 0; tick < 10; tick++) {
                Thread.sleep(50);
                ProgramStart.idle(50);
            }
            // The check runs after settling, on whatever holds the focus then.
            if (decor.findFocus() != null && there.test(decor.findFocus())) {
                return;
            }
        }
        throw new AssertionError(key + " did not bring the focus there: " + decor.findFocus());
    }

    /** Picks the keyboard's English board (its modes: Russian, English, symbols) and clicks the keys of the text. */
    private static void type(Activity home, String text) {
        ViewGroup modes = home.findViewById(R.id.keyboardModeGroup);
        List<View> buttons = new ArrayList<>();
        for (int i = 0; i < modes.getChildCount(); i++) {
            // Only mode children with click listeners are counted, so index 1 means the second
            // clickable mode, English.
            if (modes.getChildAt(i).hasOnClickListeners()) {
                buttons.add(modes.getChildAt(i));
            }
        }
        buttons.get(1).performClick();
        for (char c : text.toCharArray()) {
            // The board is looked up again for each key, and each character must equal a key's
            // text exactly.
            key(home.findViewById(R.id.englishLayoutView), String.valueOf(c)).performClick();
        }
    }

    private static List<Integer> rowSizes(ViewGroup grid) {
        List<Integer> sizes = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Each grid child is a row, and the row size is its itemsRow adapter's item count,
            // which includes items not laid out.
            sizes.add(((RecyclerView) grid.getChildAt(i).findViewById(R.id.itemsRow)).getAdapter().getItemCount());
        }
        return sizes;
    }

    private static View key(ViewGroup board, String text) {
        for (int i = 0; i < board.getChildCount(); i++) {
            View key = board.getChildAt(i);
            // Only the board's direct children are searched, by exact text; with no match, the
            // error names the missing key.
            if (key instanceof TextView && ((TextView) key).getText().toString().equals(text)) {
                return key;
            }
        }
        throw new AssertionError("no key " + text);
    }

    @Test
    public void thePurchasesPageWithoutPurchasesOffersTheStore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With the purchases key removed from the data, the account has none.
        restartWith(data -> data.remove("purchases"));

        Activity home = open("kpatv://home?page=purchases", "HdHomeActivity", app.getString(R.string.hd_no_purchases_title), app.getString(R.string.hd_go_to_store));
        // The click must switch pages on this same home activity: the check that follows compares
        // the shown activity with home by identity.
        click(home, app.getString(R.string.hd_go_to_store));

        // Home stays and shows the STORE page: every window's selections.
        await("HdHomeActivity", shown -> shown == home && texts(shown).contains("For the whole family"));
    }

    @Test
    public void aRefundedPurchaseOpensTheFilmUnavailableScreen() throws Exception {
        // The Lantern, refunded: it keeps no licence.
        Activity home = open("kpatv://home?page=purchases", "HdHomeActivity", RuntimeEnvironment.getApplication().getString(R.string.purchased_in_three_months));

        // CENTER acts on the purchase that holds the focus when the page opens.
        assertTrue(press(home, KeyEvent.KEYCODE_DPAD_CENTER));

        await("FilmUnavailableActivity", shown -> texts(shown).contains(RuntimeEnvironment.getApplication().getString(R.string.unavailable_film_title)));
    }

    @Test
    public void aRefundedRentOpensItsFilmsCard() throws Exception {
        // Setting the first purchase's monetizationModel to TVOD makes it a rent, and a refunded
        // rent opens its film's card.
        restartWith(data -> data.getAsJsonArray("purchases").get(0).getAsJsonObject().getAsJsonObject("purchase").addProperty("monetizationModel", "TVOD"));
        Activity home = open("kpatv://home?page=purchases", "HdHomeActivity", RuntimeEnvironment.getApplication().getString(R.string.purchased_in_three_months));

        assertTrue(press(home, KeyEvent.KEYCODE_DPAD_CENTER));

        awaitStart("HdContentCardActivity");
    }

    @Test
    public void aSportRowsMoreTileOpensAllItsEvents() throws Exception {
        Activity home = open("kpatv://home?page=sport", "HdHomeActivity", "Records");
        // The more tile ends its row: the rows move to their ends, as RIGHT moves them.
        toRowEnds(home.getWindow().getDecorView());
        // Half a second of idling lets the scrolled rows lay out their last items.
        ProgramStart.idle(500);
        List<View> tiles = new ArrayList<>();
        views(home.getWindow().getDecorView(), "HdButtonSnippetDecorator", tiles);

        // The first more tile found in the tree takes the focus.
        assertTrue(tiles.get(0).requestFocus());
        press(home, KeyEvent.KEYCODE_DPAD_CENTER);

        // The row showed two of the three recorded matches.
        await("SportItemsActivity", items -> {
            List<View> events = new ArrayList<>();
            views(items.findViewById(R.id.itemsGrid), "SportEventSnippetDecorator", events);
            return texts(items).contains("Records") && events.size() == 3;
        });
    }

    private static void toRowEnds(View view) {
        // Only RecyclerViews with an adapter and a horizontal layout are scrolled, to their last
        // position; the walk then goes on into children, so nested rows are reached too.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null
                && ((RecyclerView) view).getLayoutManager().canScrollHorizontally()) {
            ((RecyclerView) view).scrollToPosition(((RecyclerView) view).getAdapter().getItemCount() - 1);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                toRowEnds(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void views(View view, String type, List<View> out) {
        // Matching by simple class name finds view classes the test does not import; subclasses
        // with other names are not matched.
        if (view.getClass().getSimpleName().equals(type)) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }

    @Test
    public void aSportPageWithNothingToShowShowsTheEmptyStubsTitleAndButton() throws Exception {
        // The competition, team and event lists are each replaced with an empty array.
        restartWith(data -> List.of("competitions", "teams", "events").forEach(list -> data.getAsJsonObject("sport").add(list, new JsonArray())));
        Application app = RuntimeEnvironment.getApplication();
        Activity home = open("kpatv://home?page=sport", "HdHomeActivity", app.getString(R.string.sport_empty_stub_title));

        // The button's text must be the only text under the focused view.
        assertEquals(List.of(app.getString(R.string.sport_empty_stub_button)), focusedTexts(home));
    }

    @Test
    public void aLiveSportEventLinkOpensItsPlayer() throws Exception {
        // match-2 is the live match, and its player shows the two teams.
        open("kpatv://sportevent?eventId=match-2", "ContentPlayerActivity", "Anchors vs Tides");
    }

    @Test
    public void aSportEventTheBackendDoesNotKnowLeadsToTheSportPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // An unknown event id leaves the router with the unknown error and a button to the sport
        // page.
        Activity router = open("kpatv://sportevent?eventId=nope", "DeepLinkRouterActivity", app.getString(R.string.error_unknown_title));
        click(router, app.getString(R.string.sport_event_deeplink_navigate_to_sport));

        await("HdHomeActivity", shown -> texts(shown).containsAll(List.of("Competitions", "Teams")));
    }

    @Test
    public void anAnnouncedSportEventLinkShowsItsAnnounce() throws Exception {
        open("kpatv://sportevent?eventId=match-3", "SportAnnounceStubActivity", "Tides vs Gulls");
    }

    /** Restarts the backend stand-in on its port with its data file as the change leaves it, the update check on. */
    private void updatesOn(Consumer<JsonObject> change) throws Exception {
        // Each update test turns on the update feature flag before applying its own change.
        restartWith(data -> {
            data.getAsJsonObject("config").getAsJsonObject("featureflags").addProperty("yandexUpdateEnabled", true);
            change.accept(data);
        });
    }

    /** Restarts the backend stand-in on its port with its data file as the change leaves it. */
    private void restartWith(Consumer<JsonObject> change) throws Exception {
        // The data is read again from the file on disk each time, so a change from an earlier
        // restartWith in the same test is not kept.
        JsonObject data = JsonParser.parseString(Files.readString(Path.of("stubs/backendstub/backend-data.json"))).getAsJsonObject();
        change.accept(data);
        // The changed data goes to a temporary file, so the original data file is never written.
        Path file = Files.createTempFile("backend", ".json");
        Files.writeString(file, data.toString());
        backend.stop();
        // backend.port() is read from the stopped server before the field is reassigned, and the
        // new server reuses that port, so the configured addresses stay valid.
        backend = BackendServer.start(backend.port(), file.toString());
    }

    @Test
    public void theStoresPromoblockOffersTheSubscriptionAndForAFilmWithoutOneStartsTheUnavailableDialog() throws Exception {
        restartWith(data -> {
            // The promoblock feature flag and a PROMO selection holding Orbit give the store a
            // promoblock.
            data.getAsJsonObject("config").getAsJsonObject("featureflags").addProperty("promoblockEnabled", true);
            data.getAsJsonArray("selections").add(JsonParser.parseString("{\"id\": \"promo\", \"title\": \"Promo\", \"type\": \"PROMO\", \"items\": [\"film-orbit\"]}"));
        });
        Activity home = open("kpatv://home?page=store", "HdHomeActivity", "Orbit", "Two engineers repair a station that drifts out of its orbit.");
        List<View> promoblocks = new ArrayList<>();
        List<View> buttons = new ArrayList<>();
        views(home.getWindow().getDecorView(), "PromoblockSnippetDecorator", promoblocks);
        // The button is searched for only inside the first promoblock.
        views(promoblocks.get(0), "AppCompatButton", buttons);

        click(buttons.get(0));

        // Orbit is free: the store's promoblock offers the subscription, of which the film has no option.
        assertNotNull(awaitStart("SubscriptionUnavailableDialogActivity"));
    }

    @Test
    public void withThePromoblockExperimentOnTheStoreShowsThePromoRow() throws Exception {
        // The config leaves the flag off: the experiment alone turns it on, and the promo selection is the store's only row.
        restartWith(data -> {
            // The experiment's config turns the promoblock on while the data's feature flag stays
            // off.
            data.getAsJsonArray("experiments").add(JsonParser.parseString("{\"testId\": \"2\", \"name\": \"promo\", \"config\": {\"promoblock\": true}}"));
            data.getAsJsonArray("selections").add(JsonParser.parseString("{\"id\": \"promo\", \"title\": \"Promo\", \"type\": \"PROMO\", \"items\": [\"film-orbit\"]}"));
        });
        List<View> promoblocks = new ArrayList<>();

        // The lists are cleared on every poll, so they hold only the latest view tree.
        open("kpatv://home?page=store", "HdHomeActivity", shown -> {
            promoblocks.clear();
            views(shown.getWindow().getDecorView(), "PromoblockSnippetDecorator", promoblocks);
            return !promoblocks.isEmpty();
        });
    }

    @Test
    public void theStoresTopAndOriginalsSelectionsShowInTheirOwnRows() throws Exception {
        restartWith(data -> {
            data.getAsJsonArray("selections").add(JsonParser.parseString("{\"id\": \"top\", \"title\": \"Top\", \"type\": \"OTT_TOP\", \"items\": [\"film-river\", \"film-orbit\"]}"));
            data.getAsJsonArray("selections").add(JsonParser.parseString("{\"id\": \"originals\", \"title\": \"Originals\", \"type\": \"ORIGINALS\", \"items\": [\"series-harbour\"]}"));
        });
        List<View> tops = new ArrayList<>();
        List<View> originals = new ArrayList<>();
        open("kpatv://home?page=store", "HdHomeActivity", shown -> {
            tops.clear();
            originals.clear();
            views(shown.getWindow().getDecorView(), "HdTopSnippetDecorator", tops);
            views(shown.getWindow().getDecorView(), "HdOriginalSnippetDecorator", originals);
            return !tops.isEmpty() && !originals.isEmpty();
        });

        // OTT_TOP and ORIGINALS are read as their own selections: the top row holds its two films, the originals row its one series.
        assertEquals(2, tops.size());
        // The sizes are read after the last poll, from its tree.
        assertEquals(1, originals.size());
    }

    @Test
    public void theStoresChannelProgramsRowShowsItsChannels() throws Exception {
        restartWith(data -> {
            data.getAsJsonObject("config").getAsJsonObject("featureflags").addProperty("channelProgramsEnabled", true);
            data.getAsJsonArray("selections").add(JsonParser.parseString("{\"id\": \"on-air\", \"title\": \"On air\", \"type\": \"CHANNEL_PROGRAMS\", \"items\": [\"channel-one\", \"channel-cinema\"]}"));
        });
        List<View> channels = new ArrayList<>();

        open("kpatv://home?page=store", "HdHomeActivity", shown -> {
            channels.clear();
            views(shown.getWindow().getDecorView(), "ChannelSelectionSnippetDecorator", channels);
            // Ready when exactly two channel snippets are in the tree.
            return channels.size() == 2;
        });
    }

    @Test
    public void theStoresSubscriptionOfferShowsItsUpsaleHeaderOnFocus() throws Exception {
        // Without its window the Plus row is the store's only row.
        restartWith(data -> data.getAsJsonArray("selections").forEach(s -> {
            // Only the selection with id plus loses its window.
            if (s.getAsJsonObject().get("id").getAsString().equals("plus")) {
                s.getAsJsonObject().remove("window");
            }
        }));
        List<View> offers = new ArrayList<>();
        open("kpatv://home?page=store", "HdHomeActivity", shown -> {
            offers.clear();
            views(shown.getWindow().getDecorView(), "HdSvodOfferButtonSnippetDecorator", offers);
            return !offers.isEmpty();
        });

        // The offer takes the focus. The check that follows also requires the header dock's alpha
        // to be exactly 1, fully opaque.
        assertTrue(offers.get(0).requestFocus());

        // No subscription on the account: the header offers the row's, Plus.
        await("HdHomeActivity", shown -> texts(shown).contains(shown.getString(R.string.hd_upsale_header_title_template, "Plus"))
                && shown.findViewById(R.id.upsaleHeaderDock).getAlpha() == 1f);
    }

    @Test
    public void aNotificationThatCannotBeSkippedOpensItsAlertAtTheStart() throws Exception {
        // The notification's skippable field is set to false.
        restartWith(data -> data.getAsJsonObject("notification").addProperty("skippable", false));

        open(null, "AlertActivity", RuntimeEnvironment.getApplication().getString(R.string.button_title_close));
    }

    @Test
    public void aNotificationPromotionOpensItsCommunicationAtTheStartWhoseAcceptGoesHome() throws Exception {
        restartWith(data -> data.add("promotions", JsonParser.parseString("[{\"id\": \"spring\", \"type\": \"NOTIFICATION\", \"config\": {\"viewParams\": "
                + "{\"title\": \"Spring offer\", \"text\": \"Films for the weekend\"}, \"buttons\": [{\"text\": \"Watch\", \"action\": {\"type\": \"accept\"}}]}}]")));
        Activity communication = open(null, "CommunicationActivity", "Spring offer", "Watch");

        // CENTER acts on the focused Watch button, whose action is accept.
        press(communication, KeyEvent.KEYCODE_DPAD_CENTER);

        await("HdHomeActivity", shown -> texts(shown).contains("New releases"));
    }

    @Test
    public void aCommunicationsFilmButtonOpensThatFilmsCard() throws Exception {
        restartWith(data -> data.add("promotions", JsonParser.parseString("[{\"id\": \"river\", \"type\": \"NOTIFICATION\", \"config\": {\"viewParams\": "
                + "{\"title\": \"New on the service\", \"text\": \"A summer on the river\"}, \"buttons\": [{\"text\": \"Open\", \"action\": "
                + "{\"type\": \"deeplink\", \"params\": {\"pageId\": \"film\", \"pageParam\": \"film-river\"}}}]}}]")));
        Activity communication = open(null, "CommunicationActivity", "New on the service", "Open");

        // CENTER acts on the focused Open button, whose deep link names the film page and
        // film-river.
        press(communication, KeyEvent.KEYCODE_DPAD_CENTER);

        await("HdContentCardActivity", shown -> texts(shown).contains("The River"));
    }

    @Test
    public void theNpsPromotionAsksItsQuestionAtTheStartAndAScoreOpensItsThanks() throws Exception {
        // The nps_communication feature flag brings the question up at the start.
        restartWith(data -> data.getAsJsonObject("config").getAsJsonObject("featureflags").addProperty("nps_communication", true));
        Activity nps = open(null, "CommunicationActivity", "Would you recommend us to a friend?");

        // DOWN until the focused view's only text is 1, the first score.
        keysUntil(nps, "DOWN", focused -> {
            List<String> score = new ArrayList<>();
            collect(focused, score);
            return score.equals(List.of("1"));
        });
        press(nps, KeyEvent.KEYCODE_DPAD_CENTER);

        // The thanks dialog's intent is caught and not launched.
        awaitStart("NpsDialogActivity");
    }

    @Test
    public void theGiftsActivateOpensTheSubscriptionPaymentWithItsPromocode() throws Exception {
        // The endDate is removed from the first gift button.
        restartWith(data -> data.getAsJsonObject("config").getAsJsonObject("gift").getAsJsonArray("buttons").get(0).getAsJsonObject().remove("endDate"));

        click(open(null, "GiftActivity", "Activate"), "Activate");

        await("SubscriptionPaymentActivity", shown -> texts(shown).contains(RuntimeEnvironment.getApplication().getString(R.string.subscription_payment_action_by_card)));
    }

    @Test
    public void aSubscriberWithAChildProfileChoosesTheProfileAtTheStart() throws Exception {
        restartWith(data -> data.getAsJsonObject("config").getAsJsonObject("featureflags").addProperty("profileChoiceEnabled", true));
        // A subscription on the account, with the profile-choice flag on, leads the start to the
        // profile choice.
        backend.subscribe("YA_PLUS");
        // The music welcome, which a subscriber sees first, was seen on this device before.
        new MusicWelcomeShownPreference(RuntimeEnvironment.getApplication().getSharedPreferences("ott_preferences", 0)).accept(true);

        open(null, "HdSelectUserSubprofileActivity", "Viewer", "Masha");
    }

    @Test
    public void aChildProfileOfASubscriberIsRefusedAFilmAboveItsAge() throws Exception {
        backend.subscribe("YA_PLUS");
        new MusicWelcomeShownPreference(RuntimeEnvironment.getApplication().getSharedPreferences("ott_preferences", 0)).accept(true);
        // Masha (up to 6) becomes the active profile; the River is for 12 and up.
        click(open("kpatv://home?page=profile", "HdHomeActivity", "Viewer", "Masha"), "Masha");

        // Masha is now the active profile, so the film link stops at the child-unavailable dialog
        // instead of the card.
        open("kpatv://film?filmId=film-river", "HdChildContentUnavailableDialogActivity",
                RuntimeEnvironment.getApplication().getString(R.string.hd_child_mode_content_unavailable_title));
    }

    @Test
    public void aForcedUpdateHoldsTheStartAtTheUpdateScreenWhoseButtonDownloadsTheUpdate() throws Exception {
        // No change beyond the flag, so the data's own update entries apply.
        updatesOn(data -> { });
        Application app = RuntimeEnvironment.getApplication();

        Activity update = open(null, "ForceUpdateActivity", app.getString(R.string.force_update_button));

        // No home activity among those started: the update screen holds the start.
        assertFalse(started.stream().anyMatch(c -> c.get().getClass().getSimpleName().equals("HdHomeActivity")));
        // Where apps may be installed, the button opens the download screen, which asks the stand-in's updater check.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        update.findViewById(R.id.update).performClick();
        await("UpdateLoadingActivity", shown -> true);
        Intent download = null;
        // The download screen's service start is polled for up to 20 s; the loop sleeps 50 ms in
        // its update clause after each idle.
        for (long end = System.currentTimeMillis() + 20_000; download == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
            ProgramStart.idle(50);
            download = shadowOf(app).getNextStartedService();
        }
        // The URL in the intent is the backend's base URL followed by the update's file name.
        assertEquals(backend.url() + "updates/-30000.apk", download.getStringExtra("url"));
        // The host runs the download service it starts; the stand-in's file is no apk, so the screen offers to retry.
        Service service = Robolectric.buildService(ApkDownloadService.class, download).get();
        // Robolectric records started services without running them, so the service is built from
        // the intent and its onCreate and onStartCommand are called by hand, with start id 1.
        service.onCreate();
        service.onStartCommand(download, 0, 1);
        await("UpdateLoadingActivity", shown -> texts(shown).contains(app.getString(R.string.in_app_update_loading_retry)));
    }

    @Test
    public void theUpdateScreenGoesHomeWhenTheUpdatersCheckFindsNoUpdate() throws Exception {
        updatesOn(data -> { });
        Application app = RuntimeEnvironment.getApplication();
        Activity update = open(null, "ForceUpdateActivity", app.getString(R.string.force_update_button));
        // After the update screen is up, the data's updates list is emptied, so the check that the
        // button triggers finds no update.
        restartWith(data -> data.add("updates", new JsonArray()));

        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        update.findViewById(R.id.update).performClick();
        await("HdHomeActivity", shown -> texts(shown).containsAll(List.of("New releases", "Drama")));
    }

    @Test
    public void aGentleUpdateLetsTheStartGoHome() throws Exception {
        // The second update entry becomes UPDATE_GENTLE, and the start goes on home.
        updatesOn(data -> data.getAsJsonArray("updates").get(1).getAsJsonObject().addProperty("actionType", "UPDATE_GENTLE"));

        open(null, "HdHomeActivity", "New releases", "Drama");
    }
}
