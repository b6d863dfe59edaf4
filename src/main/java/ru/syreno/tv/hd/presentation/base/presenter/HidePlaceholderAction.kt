package ru.syreno.tv.hd.presentation.base.presenter

import app.holder.ViewHolderRef
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdSnippetDecorator
import ru.syreno.tv.utils.setViewVisible

class HidePlaceholderAction(private val holder: ViewHolderRef<BaseHdSnippetDecorator>) : () -> Unit {
    override fun invoke() {
        // Does nothing when the holder has no placeholder.
        holder.placeholder?.setViewVisible(false)
    }
}
