/*
 * A composite presenter adapter that, when given an ItemTypeMapper, records an entry in the
 * mapper's typeIndex for each item it binds. That map is emptied whenever the list is replaced or
 * cleared, so entries never outlive the list they came from. Without a mapper it adds nothing to
 * the parent's behavior.
 */
package app.presentation.adapter;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.tv.hd.presentation.base.presenter.LifecycleItemViewHolder;
import ru.syreno.tv.hd.presentation.base.presenter.Presenter;

public class TrackingPresenterAdapter extends CompositeAdapter {

    /**
     * Optional; null turns off all tracking.
     */
    public final ItemTypeMapper counter;

    public TrackingPresenterAdapter(Presenter<?> mainPresenter, Presenter<?>[] presenters, ItemTypeMapper counter) {
        super(mainPresenter, Arrays.copyOf(presenters, presenters.length));
        Intrinsics.checkNotNullParameter(mainPresenter, "mainPresenter");
        Intrinsics.checkNotNullParameter(presenters, "presenters");
        this.counter = counter;
    }

    @Override
    public void setItems(List list) {
        Intrinsics.checkNotNullParameter(list, "newItems");
        super.setItems(list);
        ItemTypeMapper itemTypeMapper = this.counter;
        if (itemTypeMapper != null) {
            // Entries from the previous list are dropped before new binds record anything.
            itemTypeMapper.typeIndex.clear();
        }
    }

    @Override
    public void bindItem(LifecycleItemViewHolder<?> holder, Object item, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        super.bindItem(holder, item, position);
        ItemTypeMapper itemTypeMapper = this.counter;
        if (itemTypeMapper != null) {
            Intrinsics.checkNotNullParameter(item, "item");
            // After the parent has bound the item, stores indexOf(item) + 1 under it.
            itemTypeMapper.typeIndex.put(item, itemTypeMapper.indexOf(item) + 1);
        }
    }

    @Override
    public void clear() {
        super.clear();
        ItemTypeMapper itemTypeMapper = this.counter;
        if (itemTypeMapper != null) {
            itemTypeMapper.typeIndex.clear();
        }
    }
}
