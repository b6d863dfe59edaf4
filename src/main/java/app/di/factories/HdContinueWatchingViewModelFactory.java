/*
 * A ViewModelProvider factory that recognises one view model class. create() builds
 * HdContinueWatchingViewModel from the three dependencies fixed at construction and hands any
 * other class to NewInstanceFactory.
 */
package app.di.factories;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import purchase.ContentStatusRequest;
import purchase.PurchaseListRequest;
import ru.syreno.domain.viewmodel.HdContinueWatchingViewModel;
import film.playback.ItemMapper;
import app.model2.UnseenFilm;

public final class HdContinueWatchingViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final PurchaseListRequest continueWatchingInteractor;
    public final ContentStatusRequest playbackInteractor;
    public final ItemMapper<UnseenFilm> hdContinueWatchingConfig;

    public HdContinueWatchingViewModelFactory(PurchaseListRequest continueWatchingInteractor,
            ContentStatusRequest playbackInteractor,
            ItemMapper<UnseenFilm> hdContinueWatchingConfig) {
        this.continueWatchingInteractor = continueWatchingInteractor;
        this.playbackInteractor = playbackInteractor;
        this.hdContinueWatchingConfig = hdContinueWatchingConfig;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // The match is by class equality, not assignability, so a subclass of
        // HdContinueWatchingViewModel goes to super.create, which needs a public no-argument
        // constructor. The unchecked cast to T holds because the class matched exactly.
        return kotlin.jvm.internal.Intrinsics.areEqual(modelClass, HdContinueWatchingViewModel.class) ? (T) new HdContinueWatchingViewModel(this.continueWatchingInteractor, this.playbackInteractor, this.hdContinueWatchingConfig, hk.a_2.a(), xk.a_2.c, null) : super.create(modelClass);
    }
}
