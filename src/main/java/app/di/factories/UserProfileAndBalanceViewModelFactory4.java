/*
 * Creates UserProfileAndBalanceViewModel from the two stored repositories and RxJava schedulers;
 * every other class is delegated to NewInstanceFactory. Each create() call builds a new instance.
 */
package app.di.factories;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import content.source.ContentSource;
import ru.syreno.domain.viewmodel.UserProfileAndBalanceViewModel;
import subscription.SubscriptionSource;

public final class UserProfileAndBalanceViewModelFactory4 extends ViewModelProvider.NewInstanceFactory {

    public final SubscriptionSource userRepository;
    public final ContentSource walletRepository;

    public UserProfileAndBalanceViewModelFactory4(SubscriptionSource userRepository,
                                                  ContentSource walletRepository) {
        this.userRepository = userRepository;
        this.walletRepository = walletRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        T viewModel;
        // Exact Class equality decides the branch, so subclasses are not matched here.
        if (kotlin.jvm.internal.Intrinsics.areEqual(modelClass, UserProfileAndBalanceViewModel.class)) {
            // the remaining constructor arguments take their defaults
            viewModel = (T) new UserProfileAndBalanceViewModel(userRepository,
                    walletRepository,
                    AndroidSchedulers.mainThread(),
                    Schedulers.io(),
                    null);
        } else {
            // NewInstanceFactory instantiates the class through its no-argument constructor,
            // throwing if that is impossible.
            viewModel = super.create(modelClass);
        }
        return viewModel;
    }
}
