package app.callbacks2;

import kotlin.Unit;

import ru.syreno.domain.viewmodel.FavoritesViewModel;

/**
 * Each screen event makes the favorites screen refresh: a Unit is posted to its screen state.
 */
public final class EventCallback implements io.reactivex.functions.Consumer<Object> {
    public final FavoritesViewModel viewModel;

    public EventCallback(FavoritesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object event) {
        viewModel.getScreenStateLiveData().postValue(Unit.INSTANCE);
    }
}
