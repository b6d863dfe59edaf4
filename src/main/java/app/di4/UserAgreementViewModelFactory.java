package app.di4;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import ru.syreno.data.interactor.GetUserAgreementInteractor;
import ru.syreno.domain.viewmodel.UserAgreementViewModel;

public final class UserAgreementViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final GetUserAgreementInteractor interactor;

    public UserAgreementViewModelFactory(GetUserAgreementInteractor getUserAgreementInteractor) {
        this.interactor = getUserAgreementInteractor;
    }

    /**
     * Only an exact UserAgreementViewModel request uses the interactor; the schedulers and the
     * navigator take their defaults. Every other class goes to the no-argument default.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return UserAgreementViewModel.class.equals(modelClass)
                ? (T) new UserAgreementViewModel(
                        this.interactor,
                        AndroidSchedulers.mainThread(),
                        Schedulers.io(),
                        null)
                : super.create(modelClass);
    }
}
