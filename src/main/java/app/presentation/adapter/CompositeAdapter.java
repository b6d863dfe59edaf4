/*
 * Picks a presenter per item from an item resolver: getViewType and bindItem find it by item and
 * position, while holder creation and unbinding find it by view type. Each holder owns a lifecycle
 * registry that bind and attach raise to resumed, detach lowers and recycle destroys, so
 * presenters can tie work to whether a holder is on screen.
 */
package app.presentation.adapter;

import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import app.tv.rows.RowItem;

import kotlin.jvm.internal.SpreadBuilder;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.tv.hd.presentation.base.presenter.CompositePresenter;
import ru.syreno.tv.hd.presentation.base.presenter.ItemResolver;
import ru.syreno.tv.hd.presentation.base.presenter.LifecycleItemViewHolder;
import ru.syreno.tv.hd.presentation.base.presenter.Presenter;
import ru.syreno.tv.hd.presentation.base.presenter.SinglePresenter;

/**
 * Renders each item with a presenter taken from the resolver, and drives each holder's lifecycle
 * from bind until the holder is recycled.
 */
public class CompositeAdapter extends FilterableListAdapter implements RowItem {
    /**
     * Resolver shared by every lookup below; both constructors end up storing it here.
     */
    public final ItemResolver<Presenter<? extends Object>> presenters;

    public CompositeAdapter(Presenter<? extends Object> mainPresenter, Presenter<? extends Object> ... presenters) {
        this(createItemResolver(mainPresenter, presenters));
    }

    public CompositeAdapter(ItemResolver<Presenter<? extends Object>> resolver) {
        super();
        this.presenters = resolver;
    }

    private static ItemResolver createItemResolver(Presenter<? extends Object> mainPresenter, Presenter<? extends Object> ... presenters) {
        Intrinsics.checkNotNullParameter(mainPresenter, "mainPresenter");
        Intrinsics.checkNotNullParameter(presenters, "presenters");
        // No extras means a single-presenter resolver. Example: main A with extras B and C gives
        // CompositePresenter [A, B, C], while A alone gives SinglePresenter(A).
        if (presenters.length == 0) {
            return new SinglePresenter(mainPresenter);
        }
        // The main presenter goes first, followed by the extra ones
        SpreadBuilder spread = new SpreadBuilder(2);
        spread.add(mainPresenter);
        spread.addSpread(presenters);
        // Sizing the target array from spread.size() lets toArray fill it directly.
        Presenter[] array = new Presenter[spread.size()];
        return new CompositePresenter((Presenter[]) spread.toArray(array));
    }

    @Override
    public int getViewType(Object item, int position) {
        Intrinsics.checkNotNullParameter(item, "item");
        // onCreateViewHolder and onViewRecycled pass this view type back to getItemAt, so a
        // presenter's view type must select that same presenter there.
        return presenters.findItem(item, position).getViewType();
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, Object item, int position) {
        // The cast requires a LifecycleItemViewHolder; any other holder type throws
        // ClassCastException.
        bindItem((LifecycleItemViewHolder) viewHolder, item, position);
    }

    public void bindItem(LifecycleItemViewHolder<? extends Object> viewHolder, Object item, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // Created, started, resumed in order, so the presenter binds against a resumed lifecycle.
        viewHolder.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        viewHolder.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        viewHolder.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        ((Presenter) presenters.findItem(item, position)).bindViewHolder(viewHolder, item);
    }

    @Override
    public FilterableListAdapter getRowAdapter() {
        // The adapter is its own row adapter for the RowItem role.
        return this;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return presenters.getItemAt(viewType).createViewHolder(viewGroup);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        LifecycleItemViewHolder holder = (LifecycleItemViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The events run down in the reverse order, ending at CREATED, before the base adapter
        // handles the detach.
        holder.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        holder.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        LifecycleItemViewHolder holder = (LifecycleItemViewHolder) viewHolder;
        super.onViewAttachedToWindow(holder);
        // After a detach left the registry at CREATED, setCurrentState dispatches start and resume
        // again; if bind already resumed it, nothing changes.
        holder.lifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        LifecycleItemViewHolder holder = (LifecycleItemViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Destroy comes first, then the base recycle handling, then the presenter picked by the
        // holder's view type unbinds it.
        holder.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onViewRecycled(holder);
        Intrinsics.checkNotNullParameter(holder, "holder");
        presenters.getItemAt(holder.getItemViewType()).unbindViewHolder(holder);
    }
}
