package app.callbacks2;

import app.content.ContentData;
import io.reactivex.internal.functions.Functions;
import content.playback.StringListener;
import app.content4.QuietObserver;
import film.playback.ItemMapper;
import ru.syreno.domain.viewmodel.FilmPlayerViewModel;

public final class FilmPlayerContentListener implements StringListener {
    public final FilmPlayerViewModel model;

    public FilmPlayerContentListener(FilmPlayerViewModel model) {
        this.model = model;
    }

    @Override
    public void onContentChanged(String contentId) {
        // Only a change to the content this player was opened with triggers a reload. A null
        // contentId throws here.
        if (contentId.equals(this.model.playerParams.getContentId())) {
            FilmPlayerViewModel viewModel = this.model;
            ItemMapper<ContentData> itemMapper = viewModel.contentDataMapper;
            // Content data is reloaded only when a mapper is set. The chain is given the view
            // model's io and main schedulers.
            if (itemMapper != null) {
                viewModel.contentDataLoader.invoke(viewModel.playerParams.getFilmId(), null, null, viewModel.optionsProvider.get()).doOnNext(new ViewModelCallbacks(viewModel, itemMapper)).z(viewModel.ioScheduler).o(viewModel.mainScheduler).b(new QuietObserver<>());
            }
        }
    }
}
