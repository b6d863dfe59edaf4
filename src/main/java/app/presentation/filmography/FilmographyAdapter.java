/*
 * Grid adapter for a filmography list that mixes header models with film snippet models, each
 * drawn by its own delegate. Layout numbers come from constructor values, with the column count
 * read from a provider on each call, and focus, selection and padding are decided by inspecting
 * the current list. Headers are focusable but not selectable, film items the reverse.
 */
package app.presentation.filmography;

import android.view.View;

import ui.adapter.DelegatingListAdapter;
import ui.adapter.ItemViewDelegate;
import ui.adapter.SimpleViewDelegate;

import kotlin.Unit;

import app.tv.rows.FocusPolicy;
import app.tv.rows.GridLayout;
import app.tv.rows.SelectableFilter;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import viewmodel.HeaderViewHolderModel;
import viewmodel.ViewHolderModel;

import ru.syreno.data.model.PriceDetails;
import ru.syreno.domain.viewmodel.filmography.FilmographyViewHolderModel;
import ru.syreno.tv.hd.presentation.base.adapter.delegate.HeaderDelegateInitializer;
import ru.syreno.tv.hd.presentation.base.adapter.delegate.LayoutViewCreator;
import ru.syreno.tv.hd.presentation.base.adapter.delegate.RecyclerAdapterInflater;
import ru.syreno.tv.hd.presentation.base.adapter.delegate.SnippetAdapterDelegate;
import ru.syreno.tv.hd.presentation.base.adapter.delegate.SnippetViewFactory;
import ru.syreno.tv.hd.presentation.filmography.FilmographyFilmBinding;
import ru.syreno.tv.hd.presentation.filmography.FilmographyFilmIsForViewType;
import ru.syreno.tv.hd.presentation.filmography.FilmographyFilmSnippetFactory;
import ru.syreno.tv.hd.presentation.selection.HeaderItemMatcher;
import ru.syreno.zeasn.tv.R;

public final class FilmographyAdapter extends DelegatingListAdapter implements GridLayout, FocusPolicy, SelectableFilter {
    public final Function0<Integer> columnsProvider;
    public final int footerOffset;
    public final int itemSpacing;
    public final int spanCount;

    public boolean isFocusable(int i) {
        List<ViewHolderModel> list = getCurrentList();
        Intrinsics.checkNotNullExpressionValue(list, "currentList");
        // getOrNull returns null past the list's end, so an out-of-range index is never focusable.
        // Example: for [header, film], isFocusable(0) is true, isFocusable(1) and isFocusable(5)
        // are false.
        return CollectionsKt.getOrNull(list, i) instanceof HeaderViewHolderModel;
    }

    public int getColumnCount() {
        // Read through the provider on every call, so the column count can change without
        // rebuilding the adapter.
        return columnsProvider.invoke().intValue();
    }

    public int getItemWidth(int i) {
        // The index is ignored; every position reports itemSpacing as its width.
        return this.itemSpacing;
    }

    public int getRowCount() {
        return this.spanCount;
    }

    public boolean isSelectable(int i) {
        List<ViewHolderModel> list = getCurrentList();
        Intrinsics.checkNotNullExpressionValue(list, "currentList");
        // The negation makes an out-of-range index selectable: getOrNull gives null, which is not
        // a header, so isSelectable(5) is true on a two-item list.
        return !(CollectionsKt.getOrNull(list, i) instanceof HeaderViewHolderModel);
    }

    public int getPadding() {
        List<ViewHolderModel> list = getCurrentList();
        Intrinsics.checkNotNullExpressionValue(list, "currentList");
        // Footer offset applies only when the list starts with a header; an empty list or one
        // starting with a film gives 0.
        return CollectionsKt.firstOrNull(list) instanceof HeaderViewHolderModel ? this.footerOffset : 0;
    }

    public FilmographyAdapter(int spanCount, int footerOffset, int itemSpacing, Function0<Integer> columnsProvider, Function1<? super PriceDetails, String> priceFormatter, Function1<? super FilmographyViewHolderModel, Unit> onItemClick, Function3<? super FilmographyViewHolderModel, ? super View, ? super Boolean, Unit> onItemFocus) {
        // Delegates are built by a static helper, as the super call runs before the fields below
        // are set.
        super(createDelegates(priceFormatter, onItemClick, onItemFocus));
        this.spanCount = spanCount;
        this.footerOffset = footerOffset;
        this.itemSpacing = itemSpacing;
        this.columnsProvider = columnsProvider;
    }

    // Header delegate first, then the film snippet delegate
    private static ItemViewDelegate[] createDelegates(Function1<? super PriceDetails, String> priceFormatter, Function1<? super FilmographyViewHolderModel, Unit> onItemClick, Function3<? super FilmographyViewHolderModel, ? super View, ? super Boolean, Unit> onItemFocus) {
        Intrinsics.checkNotNullParameter(priceFormatter, "priceFormatter");
        ItemViewDelegate[] delegates = new ItemViewDelegate[2];
        HeaderDelegateInitializer headerBinder = HeaderDelegateInitializer.INSTANCE;
        HeaderItemMatcher headerItemCheck = HeaderItemMatcher.INSTANCE;
        RecyclerAdapterInflater headerViewFactory = RecyclerAdapterInflater.INSTANCE;
        // Headers are matched by HeaderItemMatcher and inflated from layout_grid_header; the
        // header delegate receives none of the callbacks.
        delegates[0] = new SimpleViewDelegate<>(headerItemCheck, headerBinder,
                new LayoutViewCreator(headerViewFactory, R.layout.layout_grid_header));
        FilmographyFilmSnippetFactory filmViewFactory = FilmographyFilmSnippetFactory.INSTANCE;
        FilmographyFilmBinding filmBinder = new FilmographyFilmBinding(onItemClick, onItemFocus);
        FilmographyFilmIsForViewType filmItemCheck = FilmographyFilmIsForViewType.INSTANCE;
        // Film items get the price formatter, the person-film snippet layout and a binding that
        // carries the click and focus callbacks.
        delegates[1] = new SnippetAdapterDelegate<>(priceFormatter,
                new SnippetViewFactory(filmViewFactory, R.layout.hd_snippet_person_film_content), filmItemCheck,
                filmBinder);
        return delegates;
    }
}
