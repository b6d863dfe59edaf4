package network;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import ru.syreno.domain.viewmodel.BaseContentPlayerActivityViewModel;

/**
 * Ends the load quietly where the player view model handles the error, and passes it on otherwise.
 */
public final class ViewModelResultHandler implements Function<Throwable, Observable<Object>> {
    public final BaseContentPlayerActivityViewModel<?> viewModel;

    public ViewModelResultHandler(BaseContentPlayerActivityViewModel<?> viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Observable<Object> apply(Throwable error) {
        return viewModel.onLoadError(error) ? Observable.empty() : Observable.error(error);
    }
}
