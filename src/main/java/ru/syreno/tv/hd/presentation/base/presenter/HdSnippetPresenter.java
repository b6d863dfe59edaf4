package ru.syreno.tv.hd.presentation.base.presenter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdSnippetDecorator;

public abstract class HdSnippetPresenter<T, D extends BaseHdSnippetDecorator> implements Presenter<T> {

    public final ml.l_2<Context, D> decoratorFactory;

    public HdSnippetPresenter(@NonNull ml.l_2<? super Context, ? extends D> decoratorFactory) {
        this.decoratorFactory = (ml.l_2<Context, D>) decoratorFactory;
    }

    @NonNull
    @Override
    public BaseHdSnippetViewHolder<T> createViewHolder(@NonNull ViewGroup parent) {
        nl.g_2.f(parent, "parent");

        // A new decorator is built per holder from the parent's context. The content layout is set
        // before the holder exists, because holders look up content views in their constructors.
        BaseHdSnippetDecorator decoratorView = decoratorFactory.invoke(parent.getContext());
        decoratorView.setContentLayout(getLayoutId());
        return newViewHolder((D) decoratorView);
    }

    @Override
    public int getViewType() {
        // The layout id is the view type, so presenters sharing a layout share recycled holders.
        return getLayoutId();
    }

    public abstract int getLayoutId();

    public abstract HdSnippetViewHolder<T, D> newViewHolder(@NonNull D decoratorView);

    public static abstract class HdSnippetViewHolder<T, D extends BaseHdSnippetDecorator> extends BaseHdSnippetViewHolder<T> {

        public HdSnippetViewHolder(@NonNull D decoratorView) {
            super(decoratorView);
        }

    }
}
