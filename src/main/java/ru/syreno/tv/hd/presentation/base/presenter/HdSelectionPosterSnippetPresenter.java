/*
 * Presents SelectionItem items in the shared poster content layout. Its holder takes the poster
 * URL from the item's getAvailability() value and asks for a 960x540 large poster size. Matching
 * accepts any SelectionItem, and the holder's casts depend on that.
 */
package ru.syreno.tv.hd.presentation.base.presenter;

import android.content.Context;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdSnippetDecorator;
import ru.syreno.zeasn.tv.R;
import app.original.selection.SelectionItem;

public final class HdSelectionPosterSnippetPresenter<D extends BaseHdSnippetDecorator> extends BaseHdPosterSnippetPresenter<SelectionItem, D> {

    @LayoutRes
    public final int posterLayoutId;

    public HdSelectionPosterSnippetPresenter(
            @NonNull kotlin.jvm.functions.Function1<? super Context, ? extends D> decorate,
            @Nullable kotlin.jvm.functions.Function3<? super SelectionItem, ? super View, ? super Boolean, kotlin.Unit> onItemFocus,
            @Nullable kotlin.jvm.functions.Function1<? super SelectionItem, kotlin.Unit> onItemClick
    ) {
        super(decorate, onItemFocus, onItemClick);
        // The layout is fixed, so every instance reports the same layout id and view type.
        this.posterLayoutId = R.layout.hd_snippet_poster_content;
    }

    @Override
    public boolean matches(@NonNull Object item) {
        return item instanceof SelectionItem;
    }

    @NonNull
    @Override
    public HdSnippetPresenter.HdSnippetViewHolder createViewHolder(@NonNull BaseHdSnippetDecorator decoratorView) {
        // The holder is built from the decorator that HdSnippetPresenter already gave this content
        // layout.
        return new HdSelectionPosterViewHolder<>(decoratorView);
    }

    @Override
    public int getLayoutId() {
        return posterLayoutId;
    }

    public static final class HdSelectionPosterViewHolder<D extends BaseHdSnippetDecorator> extends BaseHdPosterSnippetPresenter.ViewHolder {

        public HdSelectionPosterViewHolder(@NonNull BaseHdSnippetDecorator decorator) {
            super(decorator);
        }

        @Nullable
        @Override
        public String getPosterUrl(Object obj) {
            // This cast holds only because matches() let through nothing but SelectionItem.
            SelectionItem selectionItem = (SelectionItem) obj;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectionItem, "<this>");
            // The URL is whatever getAvailability() returns; a null result is passed on as a null
            // poster URL.
            return selectionItem.getAvailability();
        }

        @Nullable
        @Override
        public String getLargePosterSize() {
            // Every selection poster gets this one fixed large size string.
            return "960x540";
        }
    }
}
