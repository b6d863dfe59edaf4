package ru.syreno.tv.hd.presentation.base.presenter

import android.content.Context
import android.view.View
import androidx.annotation.LayoutRes
import rowitems.EditButtonItem
import rowitems.MoreButtonItem
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdSnippetDecorator

/**
 * The button at the end of a row, its edit or its more button. bindDecorator sets up each
 * decorator once, when its holder is made.
 */
class ButtonSnippetPresenter<D : BaseHdSnippetDecorator>(
    decorate: (Context) -> D,
    @LayoutRes private val layoutRes: Int,
    private val bindDecorator: (D) -> Unit,
    focusAction: ((item: Any, itemView: View, hasFocus: Boolean) -> Unit)?,
    clickAction: ((item: Any) -> Unit)?,
) : BaseHdContentSnippetPresenter<Any, D>(decorate, focusAction, clickAction) {

    override fun matches(item: Any): Boolean = item === EditButtonItem || item === MoreButtonItem

    override fun getLayoutRes(): Int = layoutRes

    override fun createViewHolder(decoratorView: D): ViewHolder<D> = ViewHolder(decoratorView.also(bindDecorator))

    class ViewHolder<D : BaseHdSnippetDecorator>(
        decorator: D
    ) : BaseHdContentSnippetPresenter.ViewHolder<Any, D>(decorator)
}
