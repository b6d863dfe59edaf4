/*
 * Shows the HD wallet screen with its fragment's view model built from a fixed wallet of 250.5 RUB
 * and settings parsed from settingsJson. The test then checks the balance text and the blocks in
 * the description dock. open stores the settings JSON before building the activity, because the
 * fragment injector parses it only when the fragment is injected. It then polls until the balance
 * appears, since the view model delivers its data asynchronously. Without a description, the
 * screen uses its five built-in blocks; with one, it substitutes links and leaves out the unknown
 * type.
 */
package payments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;

import java.util.Collections;

import app.config.WalletSettings;
import app.di.factories.HdWalletInfoViewModelFactory;
import app.error.ValueHolder;
import content.source.ContentSource;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.HasAndroidInjector;
import io.reactivex.Observable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.syreno.domain.systemstate.SystemStateHandler;
import ru.syreno.domain.viewmodel.HdWalletInfoViewModel;
import ru.syreno.tv.hd.presentation.wallet.HdWalletInfoActivity;
import ru.syreno.tv.hd.presentation.wallet.HdWalletInfoFragment;
import ru.syreno.zeasn.tv.R;
import user.Wallet;

/** The wallet screen: the balance and the description blocks of the wallet settings, or the built-in ones. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WalletInfoTest.InjectingApp.class)
public class WalletInfoTest {
    /**
     * Read by the fragment injector each time it runs, so each test's open sets it before the
     * activity is built.
     */
    static String settingsJson;

    /** Injects the screen and its fragment as the graph would: the view model from its factory over the sources. */
    public static class InjectingApp extends Application implements HasAndroidInjector {
        @Override
        public AndroidInjector<Object> androidInjector() {
            return instance -> {
                // The cast limits this injector to HdWalletInfoActivity.
                HdWalletInfoActivity activity = (HdWalletInfoActivity) instance;
                activity.systemStateHandler = SystemStateHandler.Companion.getEmptyHandler();
                AndroidInjector.Factory<HdWalletInfoFragment> factory = fragment -> f -> {
                    // The wallet and the settings are parsed anew on each injection, so each
                    // fragment sees the settingsJson current at that moment.
                    Wallet wallet = new Gson().fromJson("{\"balance\":{\"value\":250.5,\"currency\":\"RUB\"}}", Wallet.class);
                    WalletSettings settings = new Gson().fromJson(settingsJson, WalletSettings.class);
                    // A fixed content source: observeContent emits the wallet once, getContent
                    // returns it, and invalidate has nothing to reload.
                    ContentSource walletSource = new ContentSource() {
                        public Observable<ValueHolder<Wallet>> observeContent() {
                            return Observable.just(new ValueHolder<>(wallet));
                        }

                        public Wallet getContent() {
                            return wallet;
                        }

                        public void invalidate() {
                        }
                    };
                    // The settings supplier emits the parsed settings once, next to the wallet
                    // source.
                    HdWalletInfoViewModelFactory models = new HdWalletInfoViewModelFactory(() -> Observable.just(new ValueHolder<>(settings)), walletSource);
                    f.viewModel = models.create(HdWalletInfoViewModel.class);
                };
                activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(
                        Collections.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>singletonMap(HdWalletInfoFragment.class, () -> factory), ImmutableMap.of());
            };
        }
    }

    private HdWalletInfoActivity open(String settings) throws InterruptedException {
        settingsJson = settings;
        HdWalletInfoActivity activity = Robolectric.buildActivity(HdWalletInfoActivity.class).setup().get();
        TextView balance = activity.findViewById(R.id.walletBalance);
        // The balance of 250.5 appears as "250", so the fractional part is not shown. The loop
        // polls up to 100 times, 20 ms apart, running main-looper tasks until that text appears.
        for (int i = 0; i < 100 && !"250".contentEquals(balance.getText()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("250", balance.getText().toString());
        return activity;
    }

    /**
     * Each dock child is a description block, and its text sits in the walletDescriptionBlockText
     * view.
     */
    private String text(ViewGroup dock, int index) {
        return ((TextView) dock.getChildAt(index).findViewById(R.id.walletDescriptionBlockText)).getText().toString();
    }

    @Test
    public void settingsWithoutDescriptionShowTheBuiltInBlocks() throws InterruptedException {
        ViewGroup dock = open("{}").findViewById(R.id.walletDescriptionDock);
        // "{}" has no description, so the dock holds the five built-in blocks, and the first shows
        // the hd_wallet_info_title string.
        assertEquals(5, dock.getChildCount());
        assertEquals(dock.getContext().getString(R.string.hd_wallet_info_title), text(dock, 0));
    }

    @Test
    public void linkPartsTakeTheBlocksLinksInOrderAndUnknownTypesAreLeftOut() throws InterruptedException {
        ViewGroup dock = open("{\"description\":[{\"type\":\"TITLE\",\"text\":\"Wallet\"},"
                + "{\"type\":\"TEXT\",\"text\":\"Pay at {{link}} or {{link}}.\",\"links\":[\"site\",\"shop\"]},"
                + "{\"type\":\"PROMO\",\"text\":\"Promo\"},{\"type\":\"MASTERCARD\",\"text\":\"Mastercard\"}]}").findViewById(R.id.walletDescriptionDock);
        // Four blocks are given and three are shown: PROMO is the one left out, while TITLE, TEXT
        // and MASTERCARD keep their order.
        assertEquals(3, dock.getChildCount());
        assertEquals("Wallet", text(dock, 0));
        // Each {{link}} takes the next entry of links in turn: "Pay at {{link}} or {{link}}." with
        // ["site","shop"] becomes "Pay at site or shop.".
        assertEquals("Pay at site or shop.", text(dock, 1));
        assertEquals("Mastercard", text(dock, 2));
    }
}
