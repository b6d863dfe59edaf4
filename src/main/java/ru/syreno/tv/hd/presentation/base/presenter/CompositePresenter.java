package ru.syreno.tv.hd.presentation.base.presenter;

import java.util.Arrays;

import androidx.annotation.NonNull;

public final class CompositePresenter extends MultiTypePresenterSelector {

    /**
     * Every composite and single selector falls back to this same dummy snippet presenter.
     */
    public final Presenter<?> typeKey = DummySnippetPresenter.INSTANCE;

    public CompositePresenter(@NonNull Presenter<?>... presenters) {
        // The varargs array is copied, so later writes to the caller's array do not reach the
        // selector.
        super(Arrays.copyOf(presenters, presenters.length));
    }

    @NonNull
    @Override
    public Object getDefaultItem() {
        return typeKey;
    }
}
