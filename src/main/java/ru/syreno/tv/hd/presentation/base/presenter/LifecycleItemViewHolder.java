/*
 * Base RecyclerView holder that is also a LifecycleOwner and a ValueProvider of its current item.
 * bind stores the item and unbind sets it back to null, so provide returns null for an unbound
 * holder. The click and focus callback fields are public and are filled from outside.
 */
package ru.syreno.tv.hd.presentation.base.presenter;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;

import ru.syreno.tv.hd.presentation.base.ValueProvider;

public abstract class LifecycleItemViewHolder<T> extends RecyclerView.ViewHolder implements ValueProvider<T>, LifecycleOwner {
    @NotNull
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    public T item;

    public Function1<? super T, Unit> onItemClick;

    public Function3<? super T, ? super View, ? super Boolean, Unit> onItemFocus;

    @Override
    public T provide() {
        return this.item;
    }

    @NotNull
    @Override
    public Lifecycle getLifecycle() {
        return this.lifecycleRegistry;
    }

    public final Context getContext() {
        // Uses the item view's context, so it is available from construction on.
        Context context = this.itemView.getContext();
        return context;
    }

    @CallSuper
    public void bind(@NotNull T item) {
        this.item = item;
    }

    @CallSuper
    public void unbind() {
        this.item = null;
    }

    public LifecycleItemViewHolder(@NotNull View itemView) {
        super(itemView);
    }
}
