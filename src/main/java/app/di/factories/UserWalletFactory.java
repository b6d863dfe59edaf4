/*
 * Dagger factory that pairs the user and wallet repositories into a new
 * UserProfileAndBalanceViewModelFactory4 on each get(). Both sources are resolved first, then the
 * module and both repositories are null-checked, and the repositories are passed in the same order
 * they are held.
 */
package app.di.factories;

import java.util.Objects;

import checks.Checks;
import content.source.ContentSource;
import inject.InstanceSource;
import subscription.SubscriptionSource;

public final class UserWalletFactory implements dagger.internal.Factory {
    public final UserProfileModule2 module;

    public final InstanceSource<SubscriptionSource> userRepository;

    public final InstanceSource<ContentSource> walletRepository;

    public UserWalletFactory(UserProfileModule2 module,
                             InstanceSource<SubscriptionSource> userRepository,
                             InstanceSource<ContentSource> walletRepository) {
        this.module = module;
        this.userRepository = userRepository;
        this.walletRepository = walletRepository;
    }

    @Override public Object get() {
        UserProfileModule2 instanceModule = module;
        SubscriptionSource instanceUserRepository = userRepository.get();
        ContentSource instanceWalletRepository = walletRepository.get();
        Objects.requireNonNull(instanceModule);
        Checks.checkNotNull(instanceUserRepository, "userRepository");
        Checks.checkNotNull(instanceWalletRepository, "walletRepository");
        // No caching here: two get() calls return two distinct factory objects, even when the
        // sources return the same repositories.
        return new UserProfileAndBalanceViewModelFactory4(instanceUserRepository,
                instanceWalletRepository);
    }
}
