/*
 * A snippet presenter whose item matching is handed to a predicate and whose content layout is a
 * constructor argument. One class can therefore serve any item kind a caller can test for, with
 * plain holders that add nothing to the base holder.
 */
package ru.syreno.tv.hd.presentation.base.presenter;

import android.content.Context;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdSnippetDecorator;

public final class FilteredSnippetPresenter<T, D extends BaseHdSnippetDecorator> extends BaseHdContentSnippetPresenter<T, D> {

    public final kotlin.jvm.functions.Function1<Object, Boolean> isSupportedItemChecker;

    @LayoutRes
    public final int layoutId;

    public FilteredSnippetPresenter(
            kotlin.jvm.functions.Function1<Object, Boolean> isSupportedItemChecker,
            int layoutId,
            kotlin.jvm.functions.Function1<? super Context, ? extends D> decorate,
            kotlin.jvm.functions.Function3<? super T, ? super View, ? super Boolean, kotlin.Unit> onItemFocus,
            kotlin.jvm.functions.Function1<? super T, kotlin.Unit> onItemClick
    ) {
        super(decorate, onItemFocus, onItemClick);
        this.isSupportedItemChecker = isSupportedItemChecker;
        this.layoutId = layoutId;
    }

    @Override
    public boolean matches(@NonNull Object item) {
        // The predicate's Boolean is unboxed here, so it must return true or false and never null,
        // or the unboxing throws a NullPointerException.
        return isSupportedItemChecker.invoke(item).booleanValue();
    }

    @Override
    public HdSnippetViewHolder<T, D> createViewHolder(@NonNull D decoratorView) {
        // The decorator passed in comes from the base presenter; this only wraps it in the
        // concrete holder type.
        return new FilteredSnippetViewHolder<>(decoratorView);
    }

    @Override
    public int getLayoutId() {
        // This is the value given at construction; nothing here changes it later.
        return layoutId;
    }

    /**
     * Adds nothing to the base holder; it gives createViewHolder a concrete type to return.
     */
    public static final class FilteredSnippetViewHolder<T, D extends BaseHdSnippetDecorator>
            extends BaseHdContentSnippetPresenter.ViewHolder<T, D> {

        public FilteredSnippetViewHolder(@NonNull D decoratorView) {
            super(decoratorView);
        }
    }
}
