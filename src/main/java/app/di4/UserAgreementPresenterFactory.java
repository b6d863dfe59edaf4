/*
 * Builds a UserAgreementViewModelFactory around a single GetUserAgreementInteractor. Each get()
 * fetches the interactor, checks it and the EmptyModule for null, and returns a new factory. A
 * null interactor throws a NullPointerException naming it.
 */
package app.di4;

import java.util.Objects;

import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.data.interactor.GetUserAgreementInteractor;
import javax.inject.Provider;

public final class UserAgreementPresenterFactory implements Factory {
    public final Provider<GetUserAgreementInteractor> getUserAgreementInteractorProvider;
    public final EmptyModule module;

    public UserAgreementPresenterFactory(EmptyModule module, Provider<GetUserAgreementInteractor> getUserAgreementInteractorProvider) {
        this.module = module;
        this.getUserAgreementInteractorProvider = getUserAgreementInteractorProvider;
    }

    @Override
    public Object get() {
        EmptyModule module = this.module;
        GetUserAgreementInteractor getUserAgreementInteractor = this.getUserAgreementInteractorProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(getUserAgreementInteractor, "getUserAgreementInteractor");
        // A new factory object is made on every call, even when the Provider hands back the same
        // interactor.
        return new UserAgreementViewModelFactory(getUserAgreementInteractor);
    }
}
