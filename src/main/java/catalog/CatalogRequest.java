package catalog;

import app.logging.ConfigProvider;

import content.ContentControlState;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import ru.syreno.domain.viewmodel.music.HdMusicCatalogViewModel;

/**
 * Reads the catalog through the view model's config provider on subscribe and emits it once. With
 * no provider (the SDK is not connected) the stream fails.
 */
public final class CatalogRequest implements ObservableOnSubscribe<ContentControlState> {
    public final HdMusicCatalogViewModel viewModel;

    public CatalogRequest(HdMusicCatalogViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void subscribe(ObservableEmitter<ContentControlState> emitter) {
        ConfigProvider configProvider = viewModel.getConfigProvider();
        if (configProvider == null) {
            emitter.onError(new IllegalStateException("Music SDK is not connected"));
            return;
        }
        emitter.onNext(configProvider.getSettings());
        emitter.onComplete();
    }
}
