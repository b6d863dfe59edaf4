/*
 * Builds a FilmPaymentSuccessDialogPresenter for the payment success dialog from a module and four
 * injected providers. get() pulls one value from each provider, null-checks the module and every
 * value, and hands the values to a new presenter, so each call yields a separate presenter.
 */
package app.di4;

import java.util.Objects;

import content.source.ContentSource;
import dagger.internal.Factory;
import ru.syreno.domain.stat.MonetizationActionStat;
import ru.syreno.tv.presentation.payment.FilmPaymentSuccessDialogActivity;
import subscription.SubscriptionSource;

public final class FilmPaymentSuccessDialogPresenterProvider implements Factory {
    public final javax.inject.Provider<FilmPaymentSuccessDialogActivity> activityProvider;
    public final javax.inject.Provider<MonetizationActionStat> filmPaymentSuccessStatProvider;
    /**
     * Only null-checked in get(); the presenter is built without it.
     */
    public final FilmPaymentSuccessModule module;
    public final javax.inject.Provider<SubscriptionSource> userRepositoryProvider;
    public final javax.inject.Provider<ContentSource> walletRepositoryProvider;

    /**
     * provider through provider4 map in order to the activity, the SubscriptionSource, the
     * ContentSource and the stat.
     */
    public FilmPaymentSuccessDialogPresenterProvider(FilmPaymentSuccessModule filmPaymentSuccessModule, javax.inject.Provider<FilmPaymentSuccessDialogActivity> provider, javax.inject.Provider<SubscriptionSource> provider2, javax.inject.Provider<ContentSource> provider3, javax.inject.Provider<MonetizationActionStat> provider4) {
        this.module = filmPaymentSuccessModule;
        this.activityProvider = provider;
        this.userRepositoryProvider = provider2;
        this.walletRepositoryProvider = provider3;
        this.filmPaymentSuccessStatProvider = provider4;
    }

    @Override
    public Object get() {
        FilmPaymentSuccessModule filmPaymentSuccessModule = this.module;
        FilmPaymentSuccessDialogActivity filmPaymentSuccessDialogActivity = this.activityProvider.get();
        SubscriptionSource subscriptionSource = this.userRepositoryProvider.get();
        ContentSource contentSource = this.walletRepositoryProvider.get();
        MonetizationActionStat monetizationActionStat = this.filmPaymentSuccessStatProvider.get();
        // A null module throws NullPointerException. The checks that follow report a null value
        // under the target's parameter names, such as walletRepository for the ContentSource.
        Objects.requireNonNull(filmPaymentSuccessModule);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filmPaymentSuccessDialogActivity, "activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subscriptionSource, "userRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentSource, "walletRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(monetizationActionStat, "filmPaymentSuccessStat");
        // The stat is passed second although it was fetched last, and the two sources follow it.
        return new FilmPaymentSuccessDialogPresenter(filmPaymentSuccessDialogActivity, monetizationActionStat, subscriptionSource, contentSource);
    }
}
