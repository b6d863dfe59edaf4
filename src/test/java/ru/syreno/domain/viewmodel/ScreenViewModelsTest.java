/*
 * Checks several view models with hand-made collaborators: a navigator that records each route, a
 * content source that logs its calls, an event reporter that records names, and a paged model
 * whose page loads are scripted. Each model is built with trampoline schedulers, so its work runs
 * on the calling thread. The balance test idles the main looper before reading live data. The
 * paged tests trace the order of BasePagedViewModel's callbacks (loading started, page loaded or
 * load error) and the page numbers it asks for.
 */
package ru.syreno.domain.viewmodel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.android.res.Navigator;
import app.content.TrackIndex;
import app.error.ValueHolder;
import app.reporting.EventReporter;
import content.source.ContentSource;
import ru.syreno.data.model.content.FilmPurchaseOption;
import ru.syreno.domain.model.FilmInfo;
import ru.syreno.domain.model.FromBlock;
import ru.syreno.domain.model.PlayerSettings;
import ru.syreno.domain.model.playerdata.FilmPlayerData;
import ru.syreno.domain.stat.FilmPlayerStat;
import ru.syreno.domain.stat.MonetizationActionStat;
import ru.syreno.domain.model.playerdata.PreviousDestination;
import subscription.SubscriptionSource;
import user.Wallet;
import watchoption.ItemContainer;

/**
 * The view models of the player settings, balance and paged screens: what they open, what they
 * show, and how they load page after page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScreenViewModelsTest {

    /**
     * One recorded navigation; a route with every field left unset stands for a close.
     */
    static final class Route {
        String screen;
        boolean replace;
        boolean clearStack;
        Object[] args;
    }

    /**
     * Keeps routes in call order so tests can index them; back() records nothing, while close()
     * adds an empty route.
     */
    static final class RecordingNavigator implements Navigator {
        final List<Route> routes = new ArrayList<>();

        @Override
        public void navigate(String screen, boolean replace, boolean clearStack, int flags, Integer requestCode,
                             Intent intent, Object... args) {
            Route route = new Route();
            route.screen = screen;
            route.replace = replace;
            route.clearStack = clearStack;
            // The varargs array is kept as passed, so tests read the screen's arguments by
            // position.
            route.args = args;
            routes.add(route);
        }

        @Override
        public void back() {
        }

        @Override
        public void close() {
            routes.add(new Route());
        }
    }

    @Test
    public void choosingAPlayerOptionReturnsToThePlayerWithIt() {
        RecordingNavigator navigator = new RecordingNavigator();
        PlayerSettingsViewModel model = new PlayerSettingsViewModel(new PlayerSettings("Audio", List.of("ru", "en"), 0),
                Schedulers.trampoline(), Schedulers.trampoline(), null);
        model.setNavigator(navigator);
        // Option id 1 is passed as a long and arrives at the player wrapped as TrackIndex(1).
        model.onOptionSelected(1L);
        Route route = navigator.routes.get(0);
        assertEquals("PLAY_CONTENT", route.screen);
        // The route clears the stack and carries the chosen track index and the source destination
        // as its first two arguments.
        assertTrue(route.clearStack);
        assertEquals(new TrackIndex(1), route.args[0]);
        assertSame(PreviousDestination.PLAYER_SETTINGS_VIEW_MODEL_ON_OPTION_SELECTED, route.args[1]);
    }

    @Test
    public void theBalanceScreenShowsTheWalletsBalance() {
        // Gson fills the wallet's balance with value 150, which is read back below as BigDecimal
        // 150.
        Wallet wallet = new Gson().fromJson("{\"balance\":{\"value\":150,\"currencyCode\":\"RUB\"}}", Wallet.class);
        List<String> calls = new ArrayList<>();
        ContentSource wallets = new ContentSource() {
            @Override
            public Observable<ValueHolder<Wallet>> observeContent() {
                calls.add("observe");
                return Observable.just(new ValueHolder<>(wallet));
            }

            @Override
            public Wallet getContent() {
                return wallet;
            }

            @Override
            public void invalidate() {
                calls.add("invalidate");
            }
        };
        // A dynamic proxy answers every SubscriptionSource call with null, so only the wallet path
        // is exercised.
        SubscriptionSource users = (SubscriptionSource) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SubscriptionSource.class}, (proxy, method, args) -> null);
        UserProfileAndBalanceViewModel model = new UserProfileAndBalanceViewModel(users, wallets,
                Schedulers.trampoline(), Schedulers.trampoline(), null);
        // Passing true makes the model invalidate the source before observing it, which the call
        // log records in that order.
        model.loadBalance(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("invalidate", "observe"), calls);
        // The balance reaches live data as the resource content, whose value is the amount.
        assertEquals(new BigDecimal(150), model.getBalanceLiveData().getValue().content.getValue());
    }

    @Test
    public void afterAFilmIsBoughtWatchNowOpensItsPlayerAndLaterCloses() {
        RecordingNavigator navigator = new RecordingNavigator();
        List<String> events = new ArrayList<>();
        EventReporter reporter = new EventReporter() {
            @Override
            public void reportEvent(String event, java.util.Map<String, ?> attributes) {
                events.add(event);
            }

            @Override
            public void reportEventWithPairs(String event, kotlin.Pair<String, ?>... attributes) {
                events.add(event);
            }
        };
        // Only the monetization model is set; TVOD decides the event names and the referrer the
        // dialog uses.
        FilmPurchaseOption option = new Gson().fromJson("{\"monetizationModel\":\"TVOD\"}", FilmPurchaseOption.class);
        FilmInfo.Content.Movie film = new FilmInfo.Content.Movie("film1", 42L, "Film", null, null, null, null, 12,
                null, null, null, 5400, null, null);
        FilmPaymentSuccessDialogViewModel model = new FilmPaymentSuccessDialogViewModel(option, film,
                new MonetizationActionStat(reporter), Schedulers.trampoline(), Schedulers.trampoline(), navigator);

        // The dialog offers two items, each a pair whose second part is the action to run.
        assertEquals(2, model.getDialogItems().size());
        // The first action opens the player, replacing the current screen. The first argument is
        // the film's player data, marked as coming from the payment block, and the third argument
        // is the TVOD referrer.
        model.getDialogItems().get(0).getSecond().invoke();
        Route play = navigator.routes.get(0);
        assertEquals("PLAY_CONTENT", play.screen);
        assertTrue(play.replace);
        assertEquals("film1", ((FilmPlayerData.Movie) play.args[0]).getFilmId());
        assertSame(FromBlock.PAYMENT, ((FilmPlayerData.Movie) play.args[0]).getFromBlock());
        assertSame(FilmPlayerStat.FilmPlayerReferrer.TVOD, play.args[2]);

        // The second action closes, which the navigator records as a second, empty route.
        model.getDialogItems().get(1).getSecond().invoke();
        assertEquals(2, navigator.routes.size());
        // Each action reported its own event, prefixed with the purchase option's model.
        assertEquals(List.of("A:TVODPlayNow", "A:TVODPlayLater"), events);
    }

    /**
     * A page of string items that always claims more remain, so paging ends only on the model's
     * own checks or a failed load.
     */
    static final class Page implements ItemContainer<String> {
        final List<String> items;

        Page(String... items) {
            this.items = List.of(items);
        }

        @Override
        public List<String> getItems() {
            return items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public boolean isEmpty() {
            return items.isEmpty();
        }

        @Override
        public boolean hasMore() {
            return true;
        }
    }

    /**
     * Scripted paged model with a page size of 2. It records each requested page number and each
     * callback so tests can check both the requests and their order.
     */
    static final class PagedModel extends BasePagedViewModel<String, Page> {
        final List<Integer> requested = new ArrayList<>();
        final List<String> events = new ArrayList<>();
        /**
         * When set, every load fails with this exception, whatever the page.
         */
        RuntimeException failure;
        /**
         * Returned by isFullyLoaded, so a test can make the model stop after the first page.
         */
        boolean fullyLoaded;

        PagedModel() {
            super(Schedulers.trampoline(), Schedulers.trampoline(), null);
        }

        @Override
        public int getPageSize() {
            return 2;
        }

        @Override
        public boolean isFullyLoaded() {
            return fullyLoaded;
        }

        @Override
        public Observable<Page> loadItems(int page, int itemsOnPage) {
            requested.add(page);
            // Past page 3 a load fails, so a chain that keeps asking ends.
            if (failure != null || page > 3) {
                return Observable.error(failure != null ? failure : new IllegalStateException("page " + page));
            }
            // Items are named by page and position; page 1, for example, gives p1a and p1b.
            return Observable.just(new Page("p" + page + "a", "p" + page + "b"));
        }

        @Override
        protected void onPageLoaded(List<? extends String> all, List<? extends String> currentPage) {
            // Records the total loaded so far against the size of the batch just delivered.
            events.add("loaded " + all.size() + "/" + currentPage.size());
        }

        @Override
        protected void onLoadError(Throwable throwable) {
            events.add("error");
        }

        @Override
        protected void onLoadingStarted() {
            events.add("loading");
        }
    }

    @Test
    public void pagesLoadUntilThePrefetchConditionHolds() {
        PagedModel model = new PagedModel();
        // The condition sees the items loaded so far. After page 0 it has 2 items, fewer than 3,
        // so page 1 is fetched as well; at 4 items the condition holds and paging stops.
        model.reload((loaded, page) -> loaded.size() >= 3);
        assertEquals(List.of(0, 1), model.requested);
        // Both pages arrive in a single onPageLoaded call: 4 items in all, and the delivered batch
        // also counts 4.
        assertEquals(List.of("loading", "loaded 4/4"), model.events);
    }

    @Test
    public void aFullyLoadedListAsksForNoFurtherPage() {
        PagedModel model = new PagedModel();
        // Set before reload, so page 0 is the only page asked for and a single load of 2 items is
        // reported.
        model.fullyLoaded = true;
        model.reload(null);
        assertEquals(List.of(0), model.requested);
        assertEquals(List.of("loading", "loaded 2/2"), model.events);
    }

    @Test
    public void aFailedFirstLoadStartsOverAsTheFirst() {
        PagedModel model = new PagedModel();
        model.failure = new RuntimeException("no network");
        // The first load fails, leaving loading then error in the log and page 0 still the next
        // page to ask for.
        model.reload(null);
        model.failure = null;
        // With the failure cleared, prefetchNextPage asks for page 0 again rather than page 1, so
        // a failed first load starts over.
        model.prefetchNextPage();
        assertArrayEquals(new Object[]{0, 0}, model.requested.toArray());
        assertEquals(List.of("loading", "error", "loading", "loaded 2/2"), model.events);
    }
}
