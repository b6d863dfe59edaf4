/*
 * Presents placeholder snippets: it accepts any item, always reports view type 0 and builds each
 * holder around a new HdDummySnippetDecorator. Binding hands the item to the holder's bind, and
 * unbinding leaves the holder as it is.
 */
package ru.syreno.tv.hd.presentation.base.presenter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import ru.syreno.tv.hd.presentation.base.view.snippet.HdDummySnippetDecorator;

/**
 * Презентер для дамми-сниппетов.
 */
public final class DummySnippetPresenter implements Presenter<Object> {
    public static final DummySnippetPresenter INSTANCE = new DummySnippetPresenter();

    public static final class DummySnippetViewHolder extends BaseHdSnippetViewHolder<Object> {
        public DummySnippetViewHolder(@NonNull HdDummySnippetDecorator decorator) {
            super(decorator);
        }
    }

    @Override
    public boolean matches(@NonNull Object item) {
        return true;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public LifecycleItemViewHolder<Object> createViewHolder(ViewGroup parent) {
        // The decorator is made with the parent's context, null attributes and style 0, and is not
        // attached to parent here.
        HdDummySnippetDecorator decorator = new HdDummySnippetDecorator(parent.getContext(), null, 0);
        return new DummySnippetViewHolder(decorator);
    }

    @Override
    public void bindViewHolder(LifecycleItemViewHolder<Object> holder, Object item) {
        // The item reaches the holder unchanged; this presenter adds no binding logic of its own.
        holder.bind(item);
    }

    @Override
    public void unbindViewHolder(LifecycleItemViewHolder<Object> holder) {
        // do nothing
    }
}
