/*
 * Builds an ItemViewDelegate from three functions: isSupported picks the items it handles,
 * viewFactory makes each item view, which is wrapped in a DelegateViewHolder, and initializerBlock
 * configures each new holder once. Binding stores the item in the holder and runs its bind
 * callback, such as one registered by initializerBlock through setBindCallback.
 */
package ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

public class SimpleViewDelegate<I extends T, T> implements ItemViewDelegate<List<? extends T>> {

    public final Function3<T, List<? extends T>, Integer, Boolean> isSupported;
    public final Function1<DelegateViewHolder<I>, Unit> initializerBlock;
    public final Function1<ViewGroup, View> viewFactory;

    public SimpleViewDelegate(
            Function3<? super T, ? super List<? extends T>, ? super Integer, Boolean> isSupported,
            Function1<? super DelegateViewHolder<I>, Unit> initializerBlock,
            Function1<? super ViewGroup, ? extends View> viewFactory
    ) {
        Intrinsics.checkNotNullParameter(isSupported, "isSupported");
        Intrinsics.checkNotNullParameter(initializerBlock, "initializerBlock");
        this.isSupported = (Function3) isSupported;
        this.initializerBlock = (Function1) initializerBlock;
        this.viewFactory = (Function1) viewFactory;
    }

    @Override
    public boolean isForViewType(List<? extends T> items, int position) {
        T item = items.get(position);
        // The predicate also receives the whole list and the position, so it can look at
        // neighbouring items.
        return isSupported.invoke(item, items, position);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // Forwards to createViewHolder2, which returns the DelegateViewHolder type that the later
        // methods cast back to.
        return createViewHolder2(parent);
    }

    public DelegateViewHolder<I> createViewHolder2(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = viewFactory.invoke(parent);
        return new DelegateViewHolder<>(view);
    }

    @Override
    public void initViewHolder(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        DelegateViewHolder<I> h = (DelegateViewHolder<I>) holder;
        // Runs once per created holder, so registering the bind callback here meets its
        // one-registration rule however often the holder is rebound.
        initializerBlock.invoke(h);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, List items, int position, List payloads) {
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // This is an unchecked cast to I: because of erasure, a wrong item type is caught only
        // where the item is used as I.
        I viewModel = (I) items.get(position);
        DelegateViewHolder h = (DelegateViewHolder) holder;
        h.bind(viewModel, h, payloads);
    }

    @CallSuper
    @Override
    public void onViewAttached(RecyclerView.ViewHolder holder) {
        // Only the cast happens, which throws ClassCastException for a holder that is not a
        // DelegateViewHolder.
        DelegateViewHolder delegateViewHolder = (DelegateViewHolder) holder;
    }

    @CallSuper
    @Override
    public void onViewDetached(RecyclerView.ViewHolder holder) {
        DelegateViewHolder delegateViewHolder = (DelegateViewHolder) holder;
    }

    @CallSuper
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        DelegateViewHolder h = (DelegateViewHolder) holder;
        // Forwards recycling to the holder's onRecycled, which is empty in DelegateViewHolder.
        h.onRecycled(h);
    }
}
