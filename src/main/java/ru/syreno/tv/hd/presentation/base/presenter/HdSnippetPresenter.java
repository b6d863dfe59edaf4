/*
 * The base for snippet presenters. To create a holder, it builds a decorator from the parent's
 * context, gives it the content layout from getLayoutId, and passes it to the subclass's
 * createViewHolder(D). The view type is that same layout id. Binding and unbinding go through the
 * overridable bind and unbind hooks to the holder's own bind and unbind.
 */
package ru.syreno.tv.hd.presentation.base.presenter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdSnippetDecorator;

public abstract class HdSnippetPresenter<T, D extends BaseHdSnippetDecorator> implements Presenter<T> {

    public final kotlin.jvm.functions.Function1<Context, D> decoratorFactory;

    public HdSnippetPresenter(@NonNull kotlin.jvm.functions.Function1<? super Context, ? extends D> decoratorFactory) {
        // This is an unchecked cast that only widens the wildcard; the factory's run-time behavior
        // is unchanged.
        this.decoratorFactory = (kotlin.jvm.functions.Function1<Context, D>) decoratorFactory;
    }

    @NonNull
    @Override
    public LifecycleItemViewHolder<T> createViewHolder(@NonNull ViewGroup parent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");

        BaseHdSnippetDecorator decoratorView = decoratorFactory.invoke(parent.getContext());
        // The content layout is set before the subclass builds its holder. Holder constructors
        // such as the episode and poster holders look up their views right away, and those views
        // must already exist.
        decoratorView.setContentLayout(getLayoutId());
        return createViewHolder((D) decoratorView);
    }

    @Override
    public int getViewType() {
        // Presenters that share a layout id also share a view type, so their holders can be reused
        // for each other's items.
        return getLayoutId();
    }

    /**
     * The content layout of the snippets. A presenter overrides this or getLayoutId; each one
     * defaults to the other.
     */
    public int getLayoutRes() {
        // A subclass must override this method or getLayoutId. If it overrides neither, the two
        // calls recurse without end and throw a StackOverflowError.
        return getLayoutId();
    }

    public int getLayoutId() {
        return getLayoutRes();
    }

    public abstract LifecycleItemViewHolder<T> createViewHolder(@NonNull D decoratorView);

    @Override
    public void bindViewHolder(@NonNull LifecycleItemViewHolder<T> holder, @NonNull T item) {
        // This is a hook: subclasses can override bind to act around holder.bind without changing
        // the Presenter entry point.
        bind(holder, item);
    }

    @Override
    public void unbindViewHolder(@NonNull LifecycleItemViewHolder<T> holder) {
        // Unbinding goes the same way, through the overridable unbind hook.
        unbind(holder);
    }

    public void bind(@NonNull LifecycleItemViewHolder<T> holder, @NonNull T item) {
        holder.bind(item);
    }

    public void unbind(@NonNull LifecycleItemViewHolder<T> holder) {
        holder.unbind();
    }

    public static abstract class HdSnippetViewHolder<T, D extends BaseHdSnippetDecorator> extends BaseHdSnippetViewHolder<T> {

        public HdSnippetViewHolder(@NonNull D decoratorView) {
            super(decoratorView);
        }

    }

    public static abstract class ViewHolder<T, D extends BaseHdSnippetDecorator> extends HdSnippetViewHolder<T, D> {

        public ViewHolder(@NonNull D decoratorView) {
            super(decoratorView);
        }
    }

    /**
     * A holder that binds through bindItem, which subclasses extend.
     */
    public static abstract class SnippetViewHolder<T, D extends BaseHdSnippetDecorator> extends ViewHolder<T, D> {

        public SnippetViewHolder(@NonNull D decoratorView) {
            super(decoratorView);
        }

        @CallSuper
        public void bindItem(@NonNull T item) {
            // bindItem adds nothing beyond calling bind; subclass overrides must call up to it, as
            // @CallSuper requires.
            bind(item);
        }
    }
}
