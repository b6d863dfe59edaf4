/*
 * Builds a new RefundPurchaseDialogViewModelFactory on each get() from an activity and a
 * PurchaseStat2 taken from the two providers.
 */
package app.di4;

import dagger.internal.Factory;
import di.Provider;
import ru.syreno.domain.stat.PurchaseStat2;
import ru.syreno.tv.presentation.refund.RefundPurchaseDialogActivity;

public final class RefundPurchaseStatFactory implements Factory {
    public final FeatureModule module;
    public final Provider<RefundPurchaseDialogActivity> activityProvider;
    public final Provider<PurchaseStat2> refundStatProvider;

    public RefundPurchaseStatFactory(
            FeatureModule featureModule,
            Provider<RefundPurchaseDialogActivity> provider,
            Provider<PurchaseStat2> provider2) {
        this.module = featureModule;
        this.activityProvider = provider;
        this.refundStatProvider = provider2;
    }

    @Override
    public Object get() {
        RefundPurchaseDialogActivity refundPurchaseDialogActivity = this.activityProvider.get();
        PurchaseStat2 purchaseStat2 = this.refundStatProvider.get();

        // The activity goes first and the stat object second, matching the factory constructor's
        // parameter order.
        return new RefundPurchaseDialogViewModelFactory(refundPurchaseDialogActivity, purchaseStat2);
    }
}
