/*
 * Supplies a SubscriptionPaymentSuccessDialogViewModelFactory. get() fetches the dialog activity
 * and four collaborators from the stored providers and null-checks each under its parameter label.
 * It then builds a new factory that holds them for view model creation.
 */
package app.di4;

import java.util.Objects;

import content.source.ContentSource;
import dagger.internal.Factory;
import app.android.res.PriceFormatter;
import ru.syreno.domain.stat.PaymentStat;
import ru.syreno.tv.presentation.payment.SubscriptionPaymentSuccessDialogActivity;
import subscription.SubscriptionSource;

public final class SubscriptionPaymentSuccessFactory implements Factory<Object> {
    public final SubscriptionPaymentSuccessModule module;
    public final javax.inject.Provider<SubscriptionPaymentSuccessDialogActivity> activityProvider;
    public final javax.inject.Provider<SubscriptionSource> userRepositoryProvider;
    /**
     * The field name and the check label say "wallet", but the type is ContentSource. The existing
     * naming follows the injected parameter names, so keep the label in get() matching if either
     * is renamed.
     */
    public final javax.inject.Provider<ContentSource> walletRepositoryProvider;
    public final javax.inject.Provider<PaymentStat> subscriptionPaymentSuccessStatProvider;
    public final javax.inject.Provider<PriceFormatter> priceFormatterProvider;

    public SubscriptionPaymentSuccessFactory(SubscriptionPaymentSuccessModule module, javax.inject.Provider<SubscriptionPaymentSuccessDialogActivity> activityProvider, javax.inject.Provider<SubscriptionSource> userRepositoryProvider, javax.inject.Provider<ContentSource> walletRepositoryProvider, javax.inject.Provider<PaymentStat> subscriptionPaymentSuccessStatProvider, javax.inject.Provider<PriceFormatter> priceFormatterProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.walletRepositoryProvider = walletRepositoryProvider;
        this.subscriptionPaymentSuccessStatProvider = subscriptionPaymentSuccessStatProvider;
        this.priceFormatterProvider = priceFormatterProvider;
    }

    @Override
    public Object get() {
        // Every provider is called before the checks run. A throwing provider stops get() before
        // any null is reported.
        SubscriptionPaymentSuccessModule subscriptionPaymentSuccessModule = this.module;
        SubscriptionPaymentSuccessDialogActivity subscriptionPaymentSuccessDialogActivity = this.activityProvider.get();
        SubscriptionSource subscriptionSource = this.userRepositoryProvider.get();
        ContentSource contentSource = this.walletRepositoryProvider.get();
        PaymentStat paymentStat = this.subscriptionPaymentSuccessStatProvider.get();
        PriceFormatter priceFormatter = this.priceFormatterProvider.get();
        Objects.requireNonNull(subscriptionPaymentSuccessModule);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subscriptionPaymentSuccessDialogActivity, "activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subscriptionSource, "userRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentSource, "walletRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paymentStat, "subscriptionPaymentSuccessStat");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(priceFormatter, "priceFormatter");
        // The argument order differs from field order. The stat and price formatter come before
        // the user and wallet sources, as the factory's constructor expects.
        return new SubscriptionPaymentSuccessDialogViewModelFactory(subscriptionPaymentSuccessDialogActivity, paymentStat, priceFormatter, subscriptionSource, contentSource);
    }
}
