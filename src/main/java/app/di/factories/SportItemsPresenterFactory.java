/*
 * Builds a SportItemsViewModelFactory on each get() from ten providers plus a module reference.
 * The constructor only stores the providers. get() reads each provider once and unboxes three
 * Integer ids and one Long id. It then passes everything to a newly constructed factory, in an
 * argument order that differs from both the field order and the fetch order.
 */
package app.di.factories;

import app.loaders.EditorialsLoader;
import app.loaders.SportItemsBatchLoader;
import app.loaders.StartSectionResolver;
import app.analytics.SportEventListener;
import dagger.internal.Factory;
import inject.Provider;
import ru.syreno.tv.presentation.sport.SportItemsFragment;
import subscription.SubscriptionSource;

public final class SportItemsPresenterFactory implements Factory {
    public final Provider<SportEventListener> analyticsProvider;
    public final Provider<StartSectionResolver> selectionWindowIdSelectorProvider;
    public final Provider<SportItemsFragment> fragmentProvider;
    public final Provider<Long> longIdProvider;
    public final Provider<Integer> idProvider;
    public final Provider<Integer> idProvider2;
    public final Provider<Integer> idProvider3;
    public final SportItemsModule module;
    public final Provider<EditorialsLoader> sportEditorialsInteractorProvider;
    public final Provider<SportItemsBatchLoader> sportEventsInteractorProvider;
    public final Provider<SubscriptionSource> userRepositoryProvider;

    /**
     * The three Provider<Integer> parameters are matched only by position. Swapping idProvider2
     * and idProvider3 at a call site compiles but exchanges the second and third ints.
     */
    public SportItemsPresenterFactory(SportItemsModule module, Provider<SportItemsFragment> fragmentProvider, Provider<Integer> idProvider, Provider<Integer> idProvider2, Provider<Integer> idProvider3, Provider<Long> longIdProvider, Provider<SportItemsBatchLoader> sportEventsInteractorProvider, Provider<EditorialsLoader> sportEditorialsInteractorProvider, Provider<SportEventListener> analyticsProvider, Provider<StartSectionResolver> selectionWindowIdSelectorProvider, Provider<SubscriptionSource> userRepositoryProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.idProvider = idProvider;
        this.idProvider2 = idProvider2;
        this.idProvider3 = idProvider3;
        this.longIdProvider = longIdProvider;
        this.sportEventsInteractorProvider = sportEventsInteractorProvider;
        this.sportEditorialsInteractorProvider = sportEditorialsInteractorProvider;
        this.analyticsProvider = analyticsProvider;
        this.selectionWindowIdSelectorProvider = selectionWindowIdSelectorProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public Object get() {
        // Each provider is called once, in this sequence. A failure in one stops the remaining
        // calls before anything is built.
        SportItemsFragment fragment = this.fragmentProvider.get();
        // intValue() on these three and longValue() on longId throw NullPointerException if a
        // provider yields null.
        int id = this.idProvider.get().intValue();
        int id2 = this.idProvider2.get().intValue();
        int id3 = this.idProvider3.get().intValue();
        long longId = this.longIdProvider.get().longValue();
        SportItemsBatchLoader getSportEventsInteractor = this.sportEventsInteractorProvider.get();
        EditorialsLoader getSportEditorialsInteractor = this.sportEditorialsInteractorProvider.get();
        SportEventListener analytics = this.analyticsProvider.get();
        StartSectionResolver selectionWindowIdSelector = this.selectionWindowIdSelectorProvider.get();
        SubscriptionSource userRepository = this.userRepositoryProvider.get();
        // Ints go in as the second to fourth arguments, followed by longId. The loader, selector,
        // repository and analytics are then passed in SportItemsViewModelFactory's order, not in
        // the order they were fetched.
        return new SportItemsViewModelFactory(fragment, id, id2, id3, longId, getSportEventsInteractor, selectionWindowIdSelector, userRepository, analytics, getSportEditorialsInteractor);
    }
}
