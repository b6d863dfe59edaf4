/*
 * Provides a list adapter for a selection grid that renders headers, selection items and a page
 * loader through three item view delegates, and answers layout and focus questions about the list.
 * The grid reads its column count from columnsProvider on each call, uses spanCount as the row
 * count and itemSpacing as every item's width, and gets footerOffset as padding only when the list
 * begins with a header. Focus and selection split by item type: only SelectionViewModel2 items are
 * selectable, and all others, including positions out of range, are focusable.
 */
package ui.selection;

import android.view.View;

import app.functions.Function0;
import app.functions.Function1;
import app.functions.Function3;
import kotlin.Unit;
import app.selection.SelectionViewModel2;
import app.tv.rows.FocusPolicy;
import app.tv.rows.GridLayout;
import app.tv.rows.SelectableFilter;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.CollectionsKt;

import ru.syreno.data.model.PriceDetails;
import ru.syreno.tv.hd.presentation.base.adapter.delegate.LayoutViewCreator;
import ru.syreno.tv.hd.presentation.base.adapter.delegate.RecyclerAdapterInflater;
import ru.syreno.tv.hd.presentation.base.adapter.delegate.SnippetAdapterDelegate;
import ru.syreno.tv.hd.presentation.base.adapter.delegate.SnippetViewFactory;
import ru.syreno.tv.hd.presentation.selection.EmptyDelegateBinding;
import ru.syreno.tv.hd.presentation.selection.HeaderDelegateBinding;
import ru.syreno.tv.hd.presentation.selection.HeaderItemMatcher;
import ru.syreno.tv.hd.presentation.selection.PageLoaderItemMatcher;
import ru.syreno.tv.hd.presentation.selection.SelectionItemBinder;
import ru.syreno.tv.hd.presentation.selection.SelectionItemFactory;
import ru.syreno.tv.hd.presentation.selection.SelectionItemMatcher;
import ru.syreno.zeasn.tv.R;
import ui.adapter.DelegatingListAdapter;
import ui.adapter.ItemViewDelegate;
import ui.adapter.SimpleViewDelegate;
import viewmodel.HeaderViewHolderModel;
import viewmodel.ViewHolderModel;

public final class SelectionGridAdapter extends DelegatingListAdapter implements GridLayout, FocusPolicy, SelectableFilter {

    /**
     * Invoked on every getColumnCount call, so the column count can change without rebuilding the
     * adapter.
     */
    public final Function0<Integer> columnsProvider;
    public final int footerOffset;
    public final int itemSpacing;
    public final int spanCount;

    @Override
    public boolean isFocusable(int i) {
        List<ViewHolderModel> currentList = getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "currentList");
        return !(CollectionsKt.getOrNull(currentList, i) instanceof SelectionViewModel2);
    }

    @Override
    public boolean isSelectable(int i) {
        List<ViewHolderModel> currentList = getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "currentList");
        return CollectionsKt.getOrNull(currentList, i) instanceof SelectionViewModel2;
    }

    @Override
    public int getColumnCount() {
        return columnsProvider.invoke().intValue();
    }

    @Override
    public int getItemWidth(int i) {
        // The index is ignored; every item gets the same width, taken from itemSpacing.
        return itemSpacing;
    }

    @Override
    public int getPadding() {
        List<ViewHolderModel> currentList = getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "currentList");
        // footerOffset is applied only when the first element of the list is a
        // HeaderViewHolderModel; any other element gives 0.
        return CollectionsKt.firstOrNull(currentList) instanceof HeaderViewHolderModel ? footerOffset : 0;
    }

    @Override
    public int getRowCount() {
        // The row count is the fixed spanCount from the constructor, while columns come from
        // columnsProvider.
        return spanCount;
    }

    public SelectionGridAdapter(int spanCount, int footerOffset, int itemSpacing, Function0<Integer> columnsProvider, Function1<? super PriceDetails, String> priceFormatter, Function3<? super SelectionViewModel2, ? super View, ? super Boolean, Unit> onItemFocusChanged, Function1<? super SelectionViewModel2, Unit> onItemClick) {
        // The delegates are super's argument, so they are built by a static helper; instance
        // fields are not yet assigned at this point.
        super(createDelegates(priceFormatter, onItemFocusChanged, onItemClick));
        this.spanCount = spanCount;
        this.footerOffset = footerOffset;
        this.itemSpacing = itemSpacing;
        this.columnsProvider = columnsProvider;
    }

    // Header, selection item and page loader delegates, in that order.
    private static ItemViewDelegate[] createDelegates(Function1<? super PriceDetails, String> priceFormatter, Function3<? super SelectionViewModel2, ? super View, ? super Boolean, Unit> onItemFocusChanged, Function1<? super SelectionViewModel2, Unit> onItemClick) {
        // priceFormatter must not be null; a null value throws here before any delegate is built.
        Intrinsics.checkNotNullParameter(priceFormatter, "priceFormatter");
        ItemViewDelegate[] delegates = new ItemViewDelegate[3];
        HeaderDelegateBinding headerBinder = HeaderDelegateBinding.INSTANCE;
        HeaderItemMatcher headerMatcher = HeaderItemMatcher.INSTANCE;
        RecyclerAdapterInflater viewHolderFactory = RecyclerAdapterInflater.INSTANCE;
        delegates[0] = new SimpleViewDelegate<>(headerMatcher, headerBinder,
                new LayoutViewCreator(viewHolderFactory, R.layout.layout_grid_header));
        SelectionItemFactory itemViewHolderFactory = SelectionItemFactory.INSTANCE;
        // Click and focus callbacks reach selection items only through this binder; headers and
        // the loader get no callbacks.
        SelectionItemBinder itemBinder = new SelectionItemBinder(onItemClick, onItemFocusChanged);
        SelectionItemMatcher itemMatcher = SelectionItemMatcher.INSTANCE;
        // Only selection items receive priceFormatter, through SnippetAdapterDelegate, with the
        // item content layout given to SnippetViewFactory.
        delegates[1] = new SnippetAdapterDelegate<>(priceFormatter,
                new SnippetViewFactory(itemViewHolderFactory, R.layout.hd_snippet_selection_item_content),
                itemMatcher, itemBinder);
        PageLoaderItemMatcher loaderMatcher = PageLoaderItemMatcher.INSTANCE;
        EmptyDelegateBinding loaderBinder = EmptyDelegateBinding.INSTANCE;
        // The loader reuses the header's viewHolderFactory with its own layout and uses
        // EmptyDelegateBinding as its binder.
        delegates[2] = new SimpleViewDelegate<>(loaderMatcher, loaderBinder,
                new LayoutViewCreator(viewHolderFactory, R.layout.layout_grid_loader));
        return delegates;
    }
}
