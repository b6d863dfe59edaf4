package ru.syreno.tv.hd.presentation.favorites

import android.view.View
import app.callbacks2.FavoritesViewHolderModel
import ru.syreno.data.model.PriceDetails
import ru.syreno.tv.hd.presentation.base.adapter.delegate.SnippetAdapterDelegate
import ru.syreno.tv.hd.presentation.base.adapter.delegate.SnippetViewFactory
import ru.syreno.zeasn.tv.R

/**
 * Snippet delegate for the favourites grid: the content decorator around the selection item
 * layout, bound to favourites entries only.
 */
internal fun favoriteFilmDelegate(
    priceFormatter: (PriceDetails) -> String,
    onClick: (FavoritesViewHolderModel) -> Unit,
    onFocusChanged: (FavoritesViewHolderModel, View, Boolean) -> Unit
) = SnippetAdapterDelegate<FavoritesViewHolderModel>(
    priceFormatter,
    SnippetViewFactory(FavoriteFilmDecoratorFactory, R.layout.hd_snippet_selection_item_content),
    FavoriteFilmMatcher,
    FavoriteFilmBinder(onClick, onFocusChanged)
)
