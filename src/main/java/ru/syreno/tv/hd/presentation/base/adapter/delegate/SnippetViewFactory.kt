/*
 * Builds item views by creating a snippet decorator from the parent's context and setting the
 * configured content layout inside it. All snippets therefore share the decorator and differ only
 * in their inner layout.
 */
package ru.syreno.tv.hd.presentation.base.adapter.delegate

import android.content.Context
import android.view.View
import android.view.ViewGroup
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdSnippetDecorator

class SnippetViewFactory(
    private val decorate: (Context) -> BaseHdSnippetDecorator,
    private val contentLayoutId: Int
) : (ViewGroup) -> View {
    override fun invoke(parent: ViewGroup): View = decorate.invoke(parent.context).apply {
        this.setContentLayout(contentLayoutId)
    }
}
