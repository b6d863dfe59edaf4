package ru.syreno.tv.hd.presentation.base.presenter;

import androidx.annotation.NonNull;

public final class SinglePresenter extends SinglePresenterSelector {

    /**
     * The same fallback as CompositePresenter: an item no presenter takes gets the dummy snippet.
     */
    public final Presenter<?> typeKey = DummySnippetPresenter.INSTANCE;

    public SinglePresenter(Presenter<?> presenter) {
        super(presenter);
    }

    @NonNull
    @Override
    public Object getDefaultItem() {
        return typeKey;
    }
}
