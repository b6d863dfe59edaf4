package ru.syreno.tv.hd.presentation.suggest

import ru.syreno.tv.hd.presentation.base.presenter.ItemResolver

/**
 * The films and persons rows are both HdSuggestRow, so one row presenter serves every view type
 * and every row.
 */
class SuggestRowPresenterSelector(private val rowPresenter: SuggestRowPresenter) : ItemResolver<SuggestRowPresenter> {
    override fun getItemAt(position: Int): SuggestRowPresenter = rowPresenter

    override fun findItem(item: Any, position: Int): SuggestRowPresenter = rowPresenter
}
