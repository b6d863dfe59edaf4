/*
 * Builds one of seven dependency types from a single provider, chosen by id. get() reads the
 * provider afresh and constructs a new object on every call, casting the provided value to the
 * type that branch expects; a provider of the wrong type for the id throws ClassCastException. Ids
 * 0 to 5 each have their own branch, and any other id falls to the default StoreUseCase branch.
 */
package div.extension;

import analytics.EvgenEventReporter;
import analytics.EvgenEventTracker;

import com.yandex.div.core.view2.Div2View;

import dagger.internal.Factory;

import divview.Div2ViewHolder;

import inject.Provider;

import interactor.RepositoryInteractor;

import java.util.List;

import repository.Repository;

import ru.syreno.analytics.evgen.EvgenAnalytics;
import ru.syreno.domain.evgen.EvgenMovieCardAnalytics;

import store.Store;

import usecase.StoreUseCase;

public final class ExtensionControllerFactory implements Factory {
    // Selects which dependency get() builds from the provided value.
    public final int id;

    public final Provider<?> provider;

    public ExtensionControllerFactory(Provider<?> provider, int id) {
        this.id = id;
        this.provider = provider;
    }

    /**
     * Uses id 4, so get() on this factory returns a new EvgenEventTracker built from the provided
     * EvgenAnalytics.
     */
    public static ExtensionControllerFactory create(Provider<EvgenAnalytics> analyticsProvider) {
        return new ExtensionControllerFactory(analyticsProvider, 4);
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                {
                    List list = (List) provider.get();
                    return new ExtensionController(list);
                }
            case 1:
                {
                    Div2View view = (Div2View) provider.get();
                    return new Div2ViewHolder(view);
                }
            case 2:
                {
                    EvgenAnalytics analytics = (EvgenAnalytics) provider.get();
                    return new EvgenMovieCardAnalytics(analytics);
                }
            case 3:
                {
                    EvgenAnalytics analytics = (EvgenAnalytics) provider.get();
                    return new EvgenEventReporter(analytics);
                }
            case 4:
                {
                    EvgenAnalytics analytics = (EvgenAnalytics) provider.get();
                    return new EvgenEventTracker(analytics);
                }
            case 5:
                {
                    Repository repository = (Repository) provider.get();
                    return new RepositoryInteractor(repository);
                }
            // Reached for every id outside 0 to 5, including negative values.
            default:
                {
                    Store store = (Store) provider.get();
                    return new StoreUseCase(store);
                }
        }
    }
}
