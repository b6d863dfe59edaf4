/*
 * Builds the view-model factory for the HD continue-watching screen from a purchase-list request,
 * a content-status request and an item mapper of UnseenFilm. Each get() pulls all three from their
 * providers and null-checks the module and the two requests. It then passes them to a new
 * HdContinueWatchingViewModelFactory in the order list request, status request, mapper. Nothing is
 * cached, so every get() re-reads the providers.
 */
package app.di.factories;

import java.util.Objects;

import app.model2.UnseenFilm;
import dagger.internal.Factory;
import film.playback.ItemMapper;
import purchase.ContentStatusRequest;
import purchase.PurchaseListRequest;

/**
 * Supplies a new HdContinueWatchingViewModelFactory on every get() call, built from the
 * current values of the three dependencies.
 */
public final class ContinueWatchingPresenterFactory implements Factory {
    /**
     * Held only so get() can null-check it; none of its members are used.
     */
    public final HdContinueWatchingModule module;
    public final javax.inject.Provider<PurchaseListRequest> getContinueWatchingInteractor;
    public final javax.inject.Provider<ContentStatusRequest> removeContentFromContinueWatchingInteractor;
    public final javax.inject.Provider<ItemMapper<UnseenFilm>> eventSource;

    public ContinueWatchingPresenterFactory(final HdContinueWatchingModule module, final javax.inject.Provider<PurchaseListRequest> getContinueWatchingInteractor, final javax.inject.Provider<ContentStatusRequest> removeContentFromContinueWatchingInteractor, final javax.inject.Provider<ItemMapper<UnseenFilm>> eventSource) {
        this.module = module;
        this.getContinueWatchingInteractor = getContinueWatchingInteractor;
        this.removeContentFromContinueWatchingInteractor = removeContentFromContinueWatchingInteractor;
        this.eventSource = eventSource;
    }

    @Override
    public Object get() {
        final HdContinueWatchingModule continueWatchingModule = this.module;
        // Providers are resolved before any check, so a provider that throws fails get() before
        // the module check runs.
        final PurchaseListRequest getContinueWatching = this.getContinueWatchingInteractor.get();
        final ContentStatusRequest removeContent = this.removeContentFromContinueWatchingInteractor.get();
        final ItemMapper<UnseenFilm> events = this.eventSource.get();
        Objects.requireNonNull(continueWatchingModule);
        // Only the two interactors go through Intrinsics.checkNotNullParameter; the event source reaches the constructor
        // without that step.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getContinueWatching, "getContinueWatchingInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(removeContent, "removeContentFromContinueWatchingInteractor");
        return new HdContinueWatchingViewModelFactory(getContinueWatching, removeContent, events);
    }
}
