/*
 * Hides the holder's placeholder, if there is one, when invoked; PosterLoadCallback passes it to
 * animateAlpha as the action for the poster fade-in.
 */
package ru.syreno.tv.hd.presentation.base.presenter

import ru.syreno.tv.hd.presentation.base.presenter.BaseHdPosterSnippetPresenter.ViewHolder as ViewHolderRef
import app.original.selection.PromoItemBase
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdSnippetDecorator
import ru.syreno.tv.utils.setViewVisible

class HidePlaceholderAction(private val holder: ViewHolderRef<PromoItemBase, BaseHdSnippetDecorator>) : () -> Unit {
    override fun invoke() {
        holder.placeholder?.setViewVisible(false)
    }
}
