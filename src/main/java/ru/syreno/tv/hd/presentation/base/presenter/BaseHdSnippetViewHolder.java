/*
 * A view holder base that keeps its decorator view as the click target. On each bind it points the
 * decorator's click at the onItemClick callback with the bound item, and on unbind it drops the
 * item and the listener.
 */
package ru.syreno.tv.hd.presentation.base.presenter;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdSnippetDecorator;

/**
 * @param <T> - item type, attached to the ViewHolder
 */
public abstract class BaseHdSnippetViewHolder<T> extends LifecycleItemViewHolder<T> {

    public static final int DEFAULT_VALUE;

    public final BaseHdSnippetDecorator decorator;

    static {
        DEFAULT_VALUE = 0;
    }

    public BaseHdSnippetViewHolder(@NonNull BaseHdSnippetDecorator decoratorView) {
        super(decoratorView);
        this.decorator = decoratorView;
    }

    @CallSuper
    @Override
    public void bind(@NonNull T item) {
        super.bind(item);
        // The lambda captures this bind's item, and it reads onItemClick only when clicked, so a
        // callback set after bind still fires.
        this.decorator.setOnClickListener(v -> { if (onItemClick != null) onItemClick.invoke(item); });
    }

    @CallSuper
    @Override
    public void unbind() {
        this.item = null;
        this.decorator.setOnClickListener(null);
    }
}
