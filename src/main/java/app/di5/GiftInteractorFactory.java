/*
 * Builds gift and promocode services from an AppModule and five providers. caseId 0 reads the
 * providers as subscription source, flow source, streams supplier, validator and store checker,
 * and returns a GiftActionUseCase. Any other caseId reads the same five fields as subscription
 * source, content list request, validator, state listener and store checker, and returns a
 * SubscriptionPromocodeNavigator. All providers are called before the null checks, and each get()
 * constructs a new object.
 */
package app.di5;

import appmodule.AppModule;
import app.gift.GiftActionUseCase;
import app.gift.GiftStateListener;
import app.gift.GiftValidator;
import app.gift.SubscriptionPromocodeNavigator;
import configsource.FlowSource;
import core.Provider;
import purchase.ContentListRequest;
import purchase.ExtendedStreamsSupplier;
import kotlin.jvm.internal.Intrinsics;
import storecheck.StoreAvailabilityChecker;
import subscription.SubscriptionSource;

import java.util.Objects;

import dagger.internal.Factory;

public final class GiftInteractorFactory implements Factory {
    public final AppModule module;
    /**
     * The declared types match case 0; the default branch casts B, C and D to other types, so
     * those providers must yield what the chosen case expects.
     */
    public final Provider<SubscriptionSource> providerA;
    public final Provider<FlowSource> providerB;
    public final Provider<ExtendedStreamsSupplier> providerC;
    public final Provider<GiftValidator> providerD;
    public final Provider<StoreAvailabilityChecker> providerE;
    // Selects which binding get() provides.
    public final int caseId;

    /**
     * caseId 0 selects the use case; every other value builds the navigator.
     */
    public GiftInteractorFactory(AppModule appModule, Provider providerA, Provider providerB, Provider providerC, Provider providerD, Provider providerE, int caseId) {
        this.caseId = caseId;
        this.module = appModule;
        this.providerA = providerA;
        this.providerB = providerB;
        this.providerC = providerC;
        this.providerD = providerD;
        this.providerE = providerE;
    }

    @Override
    public Object get() {
        switch (this.caseId) {
            default: {
                AppModule appModule = this.module;
                SubscriptionSource subscriptionSource = this.providerA.get();
                ContentListRequest contentListRequest = (ContentListRequest)(Object)this.providerB.get();
                // Here providerC supplies the validator and providerD the listener, one slot
                // earlier than in the case 0 order.
                GiftValidator giftValidator = (GiftValidator)(Object)this.providerC.get();
                GiftStateListener giftStateListener = (GiftStateListener)this.providerD.get();
                StoreAvailabilityChecker storeAvailabilityChecker = this.providerE.get();
                // Checks run after all five get() calls, so dependencies are created even when the
                // module turns out to be null.
                Objects.requireNonNull(appModule);
                Intrinsics.checkNotNullParameter(subscriptionSource, "userRepository");
                Intrinsics.checkNotNullParameter(contentListRequest, "getSubscriptionOptionsInteractor");
                Intrinsics.checkNotNullParameter(giftValidator, "giftRules");
                Intrinsics.checkNotNullParameter(giftStateListener, "giftListener");
                Intrinsics.checkNotNullParameter(storeAvailabilityChecker, "inAppSettings");
                return new SubscriptionPromocodeNavigator(subscriptionSource, contentListRequest, giftValidator, giftStateListener, storeAvailabilityChecker);
            }
            // Empty label: case 0 leaves the switch and runs the GiftActionUseCase code below.
            case 0: 
        }
        AppModule appModule = this.module;
        SubscriptionSource subscriptionSource = this.providerA.get();
        FlowSource flowSource = this.providerB.get();
        ExtendedStreamsSupplier extendedStreamsSupplier = this.providerC.get();
        GiftValidator giftValidator = this.providerD.get();
        StoreAvailabilityChecker storeAvailabilityChecker = this.providerE.get();
        Objects.requireNonNull(appModule);
        Intrinsics.checkNotNullParameter(subscriptionSource, "userRepository");
        Intrinsics.checkNotNullParameter(flowSource, "giftModelProvider");
        Intrinsics.checkNotNullParameter(extendedStreamsSupplier, "getAllSubscriptionOptionsInteractor");
        Intrinsics.checkNotNullParameter(giftValidator, "giftRules");
        Intrinsics.checkNotNullParameter(storeAvailabilityChecker, "inAppSettings");
        return new GiftActionUseCase(subscriptionSource, flowSource, extendedStreamsSupplier, giftValidator, storeAvailabilityChecker);
    }
}
