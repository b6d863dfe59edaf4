/*
 * Snippet decorator for person cards, using the actor decoration layout, the decoratorPerson dock
 * and a fixed scale factor.
 */
package ru.syreno.tv.hd.presentation.content.presenter

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdContentSnippetDecorator
import ru.syreno.zeasn.tv.R

class HdContentCardPersonSnippetDecorator : BaseHdContentSnippetDecorator {
    /**
     * This two-argument form is the one LayoutInflater calls from XML. It passes 0 as
     * defStyleAttr, so no default style attribute applies.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun findContentDock(view: View): ViewGroup {
        // The container with this id inside the decoration is where the base class places the
        // content.
        return view.findViewById<ViewGroup>(R.id.decoratorPerson)
    }

    override val scaleFactor: Float
        get() = 1.02f

    @get:LayoutRes
    override val layoutId: Int
        get() = R.layout.hd_snippet_content_card_actor_decoration
}
