/*
 * Poster snippet presenter that carries one int, boundValue, and copies it into each
 * IndexedPosterViewHolder it binds, then resets it to 0 on unbind. Holders of other types pass
 * through untouched. Each holder also looks for a snippetLabel view inside its decorator content
 * and wraps it in a SnippetLabelPresenter when one exists.
 */
package ru.syreno.tv.hd.presentation.base.presenter;

import android.content.Context;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdSnippetDecorator;
import ru.syreno.tv.hd.presentation.base.view.snippet.SnippetLabelPresenter;
import ru.syreno.zeasn.tv.R;

public abstract class IndexedPosterSnippetPresenter<T, D extends BaseHdSnippetDecorator> extends BaseHdPosterSnippetPresenter<T, D> {

    /**
     * Fixed at construction; every IndexedPosterViewHolder bound by this presenter receives this
     * same value.
     */
    public final int boundValue;

    public IndexedPosterSnippetPresenter(@NotNull Function1<? super Context, ? extends D> decorate,
                                         @Nullable Function3<? super T, ? super View, ? super Boolean, Unit> onItemFocus,
                                         @NotNull Function1<? super T, Unit> onItemClick,
                                         int boundValue) {
        super(decorate, onItemFocus, onItemClick);
        this.boundValue = boundValue;
    }

    @Override
    public void unbindViewHolder(@NotNull LifecycleItemViewHolder<T> holder) {
        // The parent unbinds first, and only then is the holder's copy reset to 0.
        super.unbindViewHolder(holder);

        IndexedPosterViewHolder<?, ?> it = holder instanceof IndexedPosterViewHolder
                ? (IndexedPosterViewHolder<?, ?>) holder
                : null;
        if (it != null) {
            it.boundValue = 0;
        }
    }

    @Override
    public void bindViewHolder(@NotNull LifecycleItemViewHolder<T> holder, @NotNull T item) {
        // The value is copied before super.bindViewHolder, so the holder's bind logic, reached
        // through the parent, already sees the presenter's value.
        IndexedPosterViewHolder<?, ?> it = holder instanceof IndexedPosterViewHolder
                ? (IndexedPosterViewHolder<?, ?>) holder
                : null;
        if (it != null) {
            it.boundValue = boundValue;
        }
        super.bindViewHolder(holder, item);
    }

    public static abstract class IndexedPosterViewHolder<T, D extends BaseHdSnippetDecorator> extends BaseHdPosterSnippetPresenter.ViewHolder<T, D> {
        /**
         * Holds the presenter's value while bound and 0 after unbind.
         */
        public int boundValue;

        public final SnippetLabelPresenter labelPresenter;

        public IndexedPosterViewHolder(@NotNull D decoratorView) {
            super(decoratorView);
            View content = decoratorView.getContent();
            View labelView = content.findViewById(R.id.snippetLabel);
            // labelPresenter stays null when the layout has no snippetLabel view, so users must
            // null-check it.
            SnippetLabelPresenter snippetLabelPresenter = null;
            if (labelView != null) {
                snippetLabelPresenter = new SnippetLabelPresenter(labelView);
            }
            this.labelPresenter = snippetLabelPresenter;
        }
    }
}
