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
    public void onMessage(String contentId) {
        // Only a change to the content this player was opened with triggers a reload. A null
        // contentId throws here.
        if (contentId.equals(this.model.getContentId())) {
            FilmPlayerViewModel viewModel = this.model;
            ItemMapper<ContentData> itemMapper = viewModel.contentMapper;
            // Content data is reloaded only when a mapper is set. It loads on the view model's
            // work thread and is handed on on the main thread.
            if (itemMapper != null) {
                viewModel.updateContentDataInteractor.invoke(viewModel.getFilmId(), null, null, null).doOnNext(new ViewModelCallbacks(viewModel, itemMapper)).subscribeOn(viewModel.getWorkThreadScheduler()).observeOn(viewModel.getMainThreadScheduler()).subscribe(new QuietObserver<>());
            }
        }
    }
}
