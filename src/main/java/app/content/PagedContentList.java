package app.content;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import ru.syreno.data.model.selections.PagingMeta;
import app.original.selection.PromoItemBase;
import app.original.selection.Selection;
import watchoption.Pageable;

/**
 * One page of selections. No equals or hashCode is defined, so instances compare by identity.
 */
public final class PagedContentList implements Pageable<Selection<? extends PromoItemBase>> {
    public final List<Selection<? extends PromoItemBase>> items;

    public final PagingMeta pagingMeta;

    public PagedContentList(List<? extends Selection<? extends PromoItemBase>> items, PagingMeta pagingMeta) {
        Intrinsics.checkNotNullParameter(items, "items");
        // The unchecked cast only drops the wildcard, and the caller's list is kept, not copied.
        // pagingMeta is stored as given, null included.
        this.items = (List<Selection<? extends PromoItemBase>>)items;
        this.pagingMeta = pagingMeta;
    }

    @Override
    public int getItemCount() {
        // The count and hasMore come from Pageable.PagingDefaults, not from fields here.
        return Pageable.PagingDefaults.getItemCount(this);
    }

    @Override
    public boolean hasMore() {
        return Pageable.PagingDefaults.hasMore(this);
    }

    @Override
    public List<Selection<? extends PromoItemBase>> getItems() {
        return this.items;
    }

    @Override
    public PagingMeta getPagingMeta() {
        return this.pagingMeta;
    }
}
