/*
 * View holder that remembers the item last bound to it and runs per-holder callbacks. bind stores
 * the item and then calls the bind callback with the payloads, and provide hands the item back.
 * Each callback can be registered only once; a second registration throws IllegalStateException.
 */
package ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.IdRes;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.tv.hd.presentation.base.ValueProvider;

public class DelegateViewHolder<T> extends RecyclerView.ViewHolder implements ValueProvider<T> {

    /**
     * Item this holder binds.
     */
    public T item;

    /**
     * Bind callback, called for every bind call.
     */
    public Function1<? super List<? extends Object>, Unit> bindCallback;

    /**
     * Callback for events when view's focus state changes.
     */
    public Function2<? super View, ? super Boolean, Unit> focusChangeCallback;

    public DelegateViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
    }

    @Override
    public T provide() {
        // A null item counts as unset, so provide throws both before the first bind and after
        // binding null.
        T t = this.item;
        if (t != null) {
            return t;
        }
        throw new IllegalArgumentException("Item has not been set yet.");
    }

    public final void setBindCallback(final Function1<? super List<? extends Object>, Unit> callback) {
        if (this.bindCallback != null) {
            throw new IllegalStateException("bind { ... } is already defined. Only one bind { ... } is allowed.");
        } else {
            this.bindCallback = callback;
        }
    }

    @CallSuper
    public void bind(final T value, DelegateViewHolder<T> delegateViewHolder, final List<? extends Object> payloads) {
        // The item and callback come from the holder argument, not from this; SimpleViewDelegate
        // passes the holder itself. Storing the item first lets the callback read it through
        // provide.
        delegateViewHolder.item = value;
        Function1<? super List<? extends Object>, Unit> bindCallback = delegateViewHolder.bindCallback;
        if (bindCallback != null) {
            bindCallback.invoke(payloads);
        }
    }

    public final void setFocusChangeCallback(final Function2<? super View, ? super Boolean, Unit> callback) {
        if (this.focusChangeCallback != null) {
            throw new IllegalStateException("onHandleFocusChanged { ... } is already defined. Only one onHandleFocusChanged { ... } is allowed.");
        } else {
            this.focusChangeCallback = callback;
        }
    }

    @CallSuper
    public void onRecycled(DelegateViewHolder<T> delegateViewHolder) {
    }

    public final <V extends View> V requireView(@IdRes int viewId) {
        // Throws IllegalArgumentException when itemView has no view with this id.
        View viewById = ViewCompat.requireViewById(itemView, viewId);
        Intrinsics.checkNotNullExpressionValue(viewById, "requireViewById(itemView, id)");
        // The cast is unchecked, so asking for the wrong view class fails with ClassCastException
        // where the result is used.
        return (V) viewById;
    }
}
