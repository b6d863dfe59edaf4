/*
 * Person snippet decorator for suggestions: it inflates its own decoration layout, places content
 * inside the decoratorPerson view and sets its own scale factor, while the base decorator does the
 * rest.
 */
package ru.syreno.tv.hd.presentation.suggest.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdContentSnippetDecorator
import ru.syreno.zeasn.tv.R

class HdSuggestedPersonSnippetDecorator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseHdContentSnippetDecorator(context, attrs, defStyleAttr) {
    /**
     * The dock is looked up in the inflated root, so the decoration layout must contain a
     * decoratorPerson group.
     */
    override fun findContentDock(root: View): ViewGroup {
        return root.findViewById(R.id.decoratorPerson)
    }

    @get:LayoutRes
    override val layoutId: Int get() = R.layout.hd_snippet_suggested_person_decoration

    /**
     * A factor of 1.02 enlarges by two percent, for example a 200 px wide snippet becomes 204 px.
     */
    override val scaleFactor: Float get() = 1.02f
}
