/*
 * Supplies the purchased-film snippet frame for the shared snippet decorator base: the layout to
 * inflate, a slight enlargement factor, and which inflated views serve as content dock and frame.
 */
package ru.syreno.tv.hd.presentation.purchases.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdContentSnippetDecorator
import ru.syreno.zeasn.tv.R

class HdPurchasedFilmSnippetDecorator(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
) : BaseHdContentSnippetDecorator(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    @get:LayoutRes
    override val layoutId get() = R.layout.hd_snippet_purchased_film_decoration

    /**
     * A factor of 1.02 enlarges the snippet by 2% wherever the base class applies it.
     */
    override val scaleFactor get() = 1.02f

    override fun findContentDock(root: View): ViewGroup {
        return root.findViewById(R.id.snippet)
    }

    override fun findFrameView(root: View): View? {
        return root.findViewById<View>(R.id.snippetContainer)
    }
}
