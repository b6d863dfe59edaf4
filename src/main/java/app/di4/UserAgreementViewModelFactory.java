package app.di4;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ru.syreno.data.interactor.GetUserAgreementInteractor;
import ru.syreno.domain.viewmodel.UserAgreementViewModel;

public final class UserAgreementViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final GetUserAgreementInteractor interactor;

    public UserAgreementViewModelFactory(GetUserAgreementInteractor getUserAgreementInteractor) {
        this.interactor = getUserAgreementInteractor;
    }

    /**
     * Only an exact UserAgreementViewModel request uses the interactor, and the nulls and 14 are
     * fixed arguments. Every other class goes to the no-argument default.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return UserAgreementViewModel.class.equals(modelClass)
                ? (T) new UserAgreementViewModel(
                        this.interactor,
                        null,
                        null,
                        null,
                        14)
                : super.create(modelClass);
    }
}
