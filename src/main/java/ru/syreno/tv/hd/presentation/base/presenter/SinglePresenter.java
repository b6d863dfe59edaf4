package ru.syreno.tv.hd.presentation.base.presenter;

import androidx.annotation.NonNull;

public final class SinglePresenter extends SinglePresenterSelector {

    /**
     * Same key as CompositePresenter, so both selectors report one view type key.
     */
    public final Presenter<?> typeKey = DummySnippetPresenter.INSTANCE;

    public SinglePresenter(Presenter<?> presenter) {
        super(presenter);
    }

    @NonNull
    @Override
    public Object getViewTypeKey() {
        return typeKey;
    }
}
