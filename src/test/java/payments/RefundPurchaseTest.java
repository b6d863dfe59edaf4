package payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.google.common.collect.ImmutableMap;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import app.di.factories.RefundPurchaseViewModelFactory;
import app.reporting.EventReporter;
import backendstub.BackendServer;
import backendstub.StubApi;
import clid.ClidResolver;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.HasAndroidInjector;
import purchase.ContentBonusLoader;
import purchase.FilmBonusLoader;
import purchase.FilmOfferLoader;
import purchase.PurchaseResponseRequest;
import retrofit2.HttpException;
import ru.syreno.data.interactor.GetSeasonsInteractor;
import ru.syreno.data.model.MonetizationModel;
import ru.syreno.data.model.payment.FilmPurchaseStatus;
import ru.syreno.data.model.purchases.Purchase;
import ru.syreno.domain.interactor.GetContentDataInteractor;
import ru.syreno.domain.model.FilmId;
import ru.syreno.domain.navigation.screens.RefundPurchaseArgs;
import ru.syreno.domain.stat.ClidAwareStat;
import ru.syreno.domain.systemstate.SystemStateHandler;
import ru.syreno.domain.viewmodel.RefundPurchaseViewModel;
import ru.syreno.tv.presentation.refund.RefundPurchaseActivity;
import storecheck.DisabledStoreCheck;
import storecheck.StoreAvailabilityChecker;
import ui.refund.RefundPurchaseFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A refund asked of the backend (its stand-in, where payments stay unpaid) ends in the error screen, and the screen stays open. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RefundPurchaseTest.InjectingApp.class)
public class RefundPurchaseTest {
    static BackendServer server;

    /** Injects the screen as the graph would: the view model from its factory over the purchase api's interactors. */
    public static class InjectingApp extends Application implements HasAndroidInjector {
        @Override
        public AndroidInjector<Object> androidInjector() {
            return instance -> {
                RefundPurchaseActivity activity = (RefundPurchaseActivity) instance;
                activity.systemStateHandler = SystemStateHandler.Companion.getEmptyHandler();
                AndroidInjector.Factory<RefundPurchaseFragment> factory = fragment -> f -> {
                    StubApi stub = new StubApi(server, activity);
                    GetContentDataInteractor content = new GetContentDataInteractor(new ContentBonusLoader(stub.provider, 1, stub.processor, stub.errors, stub.logger, 1),
                            new GetSeasonsInteractor(new purchase.ContentInfoLoader(stub.provider, 1, stub.processor, stub.errors, stub.logger, 1)),
                            new FilmOfferLoader(stub.provider, 1, stub.processor, stub.errors, stub.logger, 1, null),
                            new FilmBonusLoader(stub.provider, 1, stub.processor, stub.errors, stub.logger, 1, null));
                    RefundPurchaseViewModelFactory models = new RefundPurchaseViewModelFactory(f, new PurchaseResponseRequest(stub.provider, 1, stub.processor, stub.errors, stub.logger),
                            content, new ClidAwareStat((EventReporter) null, ClidResolver.EmptyClidResolver.INSTANCE), data -> kotlin.Unit.INSTANCE,
                            new StoreAvailabilityChecker(activity, new DisabledStoreCheck(), null, null));
                    f.viewModel = new ViewModelProvider(f, models).get(RefundPurchaseViewModel.class);
                };
                activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(
                        Collections.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>singletonMap(RefundPurchaseFragment.class, () -> factory), ImmutableMap.of());
            };
        }
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void anUnpaidRefundShowsTheErrorScreen() throws Exception {
        server = BackendServer.start(0, "stubs/backendstub/backend-data.json");
        Purchase purchase = new Purchase("purchase-1", new Date(), 0, 0, 0, MonetizationModel.TVOD, 1, null, FilmPurchaseStatus.HOLD, true, 0, 0, null, true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RefundPurchaseActivity.class)
                .putExtra("SCREEN_ARGS_EXTRA", new RefundPurchaseArgs(new FilmId("film-river"), purchase));
        RefundPurchaseActivity activity = Robolectric.buildActivity(RefundPurchaseActivity.class, intent).setup().get();
        RefundPurchaseViewModel model = null;
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            model = ((RefundPurchaseFragment) activity.getSupportFragmentManager().getFragments().get(0)).viewModel;
            if (model.getRefundState().getValue() != null && model.getRefundState().getValue().error != null) {
                break;
            }
            Thread.sleep(20);
        }
        assertEquals(402, ((HttpException) model.getRefundState().getValue().error).code());
        List<String> shown = activity.getSupportFragmentManager().getFragments().stream()
                .map(fragment -> fragment.getClass().getSimpleName()).collect(Collectors.toList());
        assertEquals(java.util.Arrays.asList("RefundPurchaseFragment", "ErrorFragment"), shown);
        assertFalse(activity.isFinishing());
    }
}
