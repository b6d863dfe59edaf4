/*
 * Creates one of sixteen objects that each need two dependencies, choosing the constructor by the
 * integer id given at construction. get() reads both providers (one case passes a provider
 * itself), casts the values to the types the selected constructor expects and returns the new
 * object. The fields are typed as Context and ConfigHolder, but only case 0 uses the values as
 * those types. Most other cases cast them, so the providers passed in must match the id or a
 * ClassCastException follows.
 */
package app.di.factory;

import android.content.Context;

import app.analytics.AnalyticsSettings;
import app.analytics.ChildModeHelper;
import app.analytics.PurchasesAnalytics;

import app.cards.CardStateStore;

import purchase.ChannelLoader;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.i_2;

import com.yandex.div.core.view2.Div2View;

import configsource.ExperimentsConfigSource;
import configsource.FirebaseConfigSource;

import divenv.DivSourceHolder;

import div.extension.DivExtensionVisitor;
import div.extension.ExtensionController;

import divfeature.FeatureHolder;
import divfeature.FeatureSource;

import divvalue.ValueBinder;
import divvalue.ValueProvider;

import divview.ActionHandler;
import divview.CommunicationModule;
import divview.CommunicationPresenter;
import divview.DivAdapter;
import divview.DivBinder;
import divview.DivPresenter;
import divview.GridPosition;
import divview.ScrollHelper;
import divview.TooltipController;

import app.experiments.ExpRepository;

import inject.Provider;

import app.playback3.PlayerListener;

import remoteconfig.ConfigHolder;
import remoteconfig.ConfigHolderImpl;

import app.retry.SchedulerProvider;

import storecheck.StoreAvailabilityChecker;

import viewpool.ViewCache;
import viewpool.ViewFactory;

import dagger.internal.Factory;

import java.util.concurrent.ExecutorService;

import ru.syreno.analytics.evgen.EvgenAnalytics;
import ru.syreno.domain.evgen.EvgenMovieCardOfferAnalytics;
import ru.syreno.domain.tv.viewmodel.TvWatchedChannelHolder;
import ru.yandex.video.player.utils.ResourceProvider;

public final class AppServiceFactory implements Factory {
    public final int id;
    public final Provider<Context> firstProvider;
    public final Provider<ConfigHolder> secondProvider;

    /**
     * Raw Provider arguments go into generically typed fields with no check, so any provider is
     * accepted here; a type mismatch shows up only when get() casts the value.
     */
    public AppServiceFactory(Provider provider, Provider provider2, int i) {
        this.id = i;
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                // Both values are fetched before any check, so both providers run even when the
                // result is then discarded.
                Context context = this.firstProvider.get();
                ConfigHolder configHolder = this.secondProvider.get();
                Intrinsics.checkNotNullParameter(context, "context");
                // A null ConfigHolder makes get() return null rather than an instance, while a
                // null context has already thrown in the check above.
                if (configHolder == null) {
                    return null;
                }
                return new ConfigHolderImpl(context, configHolder);
            case 1:
                // The second provider is handed over unresolved, so its value is not fetched here.
                return new ViewFactory((ViewCache) this.firstProvider.get(), (Provider) this.secondProvider);
            case 2:
                return new DivExtensionVisitor((Div2View) this.firstProvider.get(), (ExtensionController) this.secondProvider.get());
            case 3:
                return new ValueBinder((CardStateStore) this.firstProvider.get(), (ValueProvider) this.secondProvider.get());
            case 4:
                return new DivAdapter((DivBinder) this.firstProvider.get(), (DivPresenter) this.secondProvider.get());
            case 5:
                return new CommunicationPresenter((DivSourceHolder) this.firstProvider.get(), (ExecutorService) this.secondProvider.get());
            case 6:
                // No cast on the first value: it keeps its static Context type, so this
                // constructor accepts it as a Context; case 12 does the same.
                return new CommunicationModule(this.firstProvider.get(), (ScrollHelper) this.secondProvider.get());
            case 7:
                return new TooltipController((GridPosition) this.firstProvider.get(), (ActionHandler) this.secondProvider.get());
            case 8:
                // The value is cast to the Boolean wrapper; a provider returning another type
                // throws ClassCastException here.
                return new FeatureHolder((FeatureSource) this.firstProvider.get(), (Boolean) (Object) this.secondProvider.get());
            case 9:
                return new ExperimentsConfigSource((ExpRepository) this.firstProvider.get(), (i_2) this.secondProvider.get());
            case 10:
                return new FirebaseConfigSource((PlayerListener) this.firstProvider.get(), (i_2) this.secondProvider.get());
            case 11:
                return new AnalyticsSettings((EvgenAnalytics) this.firstProvider.get(), (StoreAvailabilityChecker) (Object) this.secondProvider.get());
            case 12:
                return new EvgenMovieCardOfferAnalytics(this.firstProvider.get(), (EvgenAnalytics) (Object) this.secondProvider.get());
            case 13:
                return new PurchasesAnalytics((EvgenAnalytics) this.firstProvider.get(), (ResourceProvider) this.secondProvider.get());
            case 14:
                return new ChildModeHelper((ResourceProvider) this.firstProvider.get(), (EvgenAnalytics) (Object) this.secondProvider.get());
            // Any id outside 0 to 14 lands here, so an unknown id builds a TvWatchedChannelHolder
            // rather than throwing.
            default:
                return new TvWatchedChannelHolder((SchedulerProvider) this.firstProvider.get(), (ChannelLoader) (Object) this.secondProvider.get());
        }
    }
}
