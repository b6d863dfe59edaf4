package app.di4;

import java.util.Objects;

import dagger.internal.d_2;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.data.interactor.GetUserAgreementInteractor;
import zk.a_2;

/**
 * Builds a UserAgreementViewModelFactory around the single agreement interactor. No activity is
 * involved.
 */
public final class UserAgreementPresenterFactory implements d_2 {
    public final a_2<GetUserAgreementInteractor> getUserAgreementInteractorProvider;
    public final EmptyModule module;

    public UserAgreementPresenterFactory(EmptyModule module, a_2<GetUserAgreementInteractor> getUserAgreementInteractorProvider) {
        this.module = module;
        this.getUserAgreementInteractorProvider = getUserAgreementInteractorProvider;
    }

    @Override
    public Object get() {
        EmptyModule module = this.module;
        GetUserAgreementInteractor getUserAgreementInteractor = this.getUserAgreementInteractorProvider.get();
        // The interactor is fetched first, so a null module throws only after its provider has
        // run.
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(getUserAgreementInteractor, "getUserAgreementInteractor");
        return new UserAgreementViewModelFactory(getUserAgreementInteractor);
    }
}
