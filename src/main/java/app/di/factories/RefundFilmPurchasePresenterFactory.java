/*
 * Builds a new RefundPurchaseViewModelFactory for the refund screen each time get() runs. It
 * fetches the refund fragment, a refund request, a content-data interactor, a stat object, an item
 * mapper over ContentData and a store availability checker. It then null-checks the module and the
 * fetched values and passes the six values on in fetch order. All providers are called before the
 * first check, so their creation work happens even when a later check throws.
 */
package app.di.factories;

import java.util.Objects;

import app.content.ContentData;
import ru.syreno.domain.interactor.GetContentDataInteractor;
import ru.syreno.domain.stat.ClidAwareStat;
import film.playback.ItemMapper;
import storecheck.StoreAvailabilityChecker;
import ui.refund.RefundPurchaseFragment;
import purchase.PurchaseResponseRequest;

/**
 * Holds only the module and the providers, so nothing from one get() call is kept for the next.
 */
public final class RefundFilmPurchasePresenterFactory implements dagger.internal.Factory {
    public final RefundPurchaseModule module;
    public final javax.inject.Provider<RefundPurchaseFragment> fragmentProvider;
    public final javax.inject.Provider<PurchaseResponseRequest> refundFilmPurchaseInteractorProvider;
    public final javax.inject.Provider<GetContentDataInteractor> updateContentDataInteractorProvider;
    public final javax.inject.Provider<ClidAwareStat> refundPurchaseStatProvider;
    public final javax.inject.Provider<ItemMapper<ContentData>> purchaseEventsProvider;
    public final javax.inject.Provider<StoreAvailabilityChecker> inAppSettingsProvider;

    /**
     * Stores the providers without invoking them; each provider is first called inside get().
     */
    public RefundFilmPurchasePresenterFactory(RefundPurchaseModule module, javax.inject.Provider<RefundPurchaseFragment> fragmentProvider, javax.inject.Provider<PurchaseResponseRequest> refundFilmPurchaseInteractorProvider, javax.inject.Provider<GetContentDataInteractor> updateContentDataInteractorProvider, javax.inject.Provider<ClidAwareStat> refundPurchaseStatProvider, javax.inject.Provider<ItemMapper<ContentData>> purchaseEventsProvider, javax.inject.Provider<StoreAvailabilityChecker> inAppSettingsProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.refundFilmPurchaseInteractorProvider = refundFilmPurchaseInteractorProvider;
        this.updateContentDataInteractorProvider = updateContentDataInteractorProvider;
        this.refundPurchaseStatProvider = refundPurchaseStatProvider;
        this.purchaseEventsProvider = purchaseEventsProvider;
        this.inAppSettingsProvider = inAppSettingsProvider;
    }

    @Override
    public Object get() {
        // Copied to a local before any provider runs; its null check comes only after all six
        // values have been fetched.
        RefundPurchaseModule refundPurchaseModule = this.module;
        RefundPurchaseFragment fragment = this.fragmentProvider.get();
        PurchaseResponseRequest refundFilmPurchaseInteractor = this.refundFilmPurchaseInteractorProvider.get();
        GetContentDataInteractor updateContentDataInteractor = this.updateContentDataInteractorProvider.get();
        ClidAwareStat refundPurchaseStat = this.refundPurchaseStatProvider.get();
        // purchaseEvents is the only argument not passed through Intrinsics.checkNotNullParameter. A null from its
        // provider therefore reaches the factory constructor unchecked here.
        ItemMapper<ContentData> purchaseEvents = this.purchaseEventsProvider.get();
        StoreAvailabilityChecker inAppSettings = this.inAppSettingsProvider.get();
        Objects.requireNonNull(refundPurchaseModule);
        // The checks follow fetch order and stop at the first null, naming that parameter in the
        // exception. If both the fragment and the stat object are null, only fragment is reported.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(refundFilmPurchaseInteractor, "refundFilmPurchaseInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(updateContentDataInteractor, "updateContentDataInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(refundPurchaseStat, "refundPurchaseStat");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inAppSettings, "inAppSettings");
        // Argument order is fragment, refund request, content-data interactor, stat, mapper, then
        // store checker, the same order in which the values were fetched.
        return new RefundPurchaseViewModelFactory(fragment, refundFilmPurchaseInteractor, updateContentDataInteractor, refundPurchaseStat, purchaseEvents, inAppSettings);
    }
}
