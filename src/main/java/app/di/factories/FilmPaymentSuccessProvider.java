/*
 * Assembles the view model factory for the film payment success screen. It resolves the fragment
 * together with subscription, content, image-loading and monetization-stat dependencies, and
 * checks each for null. It passes them all to one constructor call.
 */
package app.di.factories;

import app.loaders.ImageMapLoader;
import payment.success.PaymentSuccessFragment;
import ru.syreno.domain.stat.MonetizationActionStat;
import subscription.SubscriptionSource;
import content.source.ContentSource;

/**
 * Builds a new BundlePaymentSuccessViewModelFactory on every get(), from the payment success
 * fragment plus four dependencies resolved at that moment.
 */
public final class FilmPaymentSuccessProvider implements dagger.internal.Factory {
    public final AnalyticsEvents module;
    public final javax.inject.Provider<PaymentSuccessFragment> fragmentProvider;
    public final javax.inject.Provider<SubscriptionSource> userRepositoryProvider;
    public final javax.inject.Provider<ContentSource> walletRepositoryProvider;
    public final javax.inject.Provider<ImageMapLoader> loadImagesInteractorProvider;
    public final javax.inject.Provider<MonetizationActionStat> filmPaymentSuccessStatProvider;

    public FilmPaymentSuccessProvider(AnalyticsEvents module,
            javax.inject.Provider<PaymentSuccessFragment> fragmentProvider,
            javax.inject.Provider<SubscriptionSource> userRepositoryProvider,
            javax.inject.Provider<ContentSource> walletRepositoryProvider,
            javax.inject.Provider<ImageMapLoader> loadImagesInteractorProvider,
            javax.inject.Provider<MonetizationActionStat> filmPaymentSuccessStatProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.walletRepositoryProvider = walletRepositoryProvider;
        this.loadImagesInteractorProvider = loadImagesInteractorProvider;
        this.filmPaymentSuccessStatProvider = filmPaymentSuccessStatProvider;
    }

    @Override
    public Object get() {
        PaymentSuccessFragment fragment = fragmentProvider.get();
        // The locals reuse the field names, so the fields must be read through this. Despite the
        // Provider suffix, each local holds a resolved value, not a provider.
        SubscriptionSource userRepositoryProvider = this.userRepositoryProvider.get();
        ContentSource walletRepositoryProvider = this.walletRepositoryProvider.get();
        ImageMapLoader loadImagesInteractorProvider = this.loadImagesInteractorProvider.get();
        MonetizationActionStat filmPaymentSuccessStatProvider = this.filmPaymentSuccessStatProvider.get();
        // The names reported on failure drop the Provider suffix: a null from
        // userRepositoryProvider is reported as userRepository, and a null from
        // walletRepositoryProvider as walletRepository.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userRepositoryProvider, "userRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(walletRepositoryProvider, "walletRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loadImagesInteractorProvider, "loadImagesInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filmPaymentSuccessStatProvider, "filmPaymentSuccessStat");
        // The arguments do not follow field order: after the fragment come the image loader and
        // the stat, then the subscription and content sources. All five types differ, so a
        // misplaced argument fails to compile rather than mixing dependencies.
        return new BundlePaymentSuccessViewModelFactory(fragment, loadImagesInteractorProvider, filmPaymentSuccessStatProvider, userRepositoryProvider, walletRepositoryProvider);
    }
}
