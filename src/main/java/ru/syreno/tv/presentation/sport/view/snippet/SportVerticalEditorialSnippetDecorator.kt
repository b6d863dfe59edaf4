/*
 * Decorates vertical editorial sport snippets with the same base HD decorator: the layout is
 * snippet_sport_vertical_editorial_decoration, the scale factor is 1.02, and this view serves as
 * the frame.
 */
package ru.syreno.tv.presentation.sport.view.snippet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdContentSnippetDecorator
import ru.syreno.zeasn.tv.R

class SportVerticalEditorialSnippetDecorator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseHdContentSnippetDecorator(context, attrs, defStyleAttr) {

    override val layoutId: Int
        @LayoutRes get() = R.layout.snippet_sport_vertical_editorial_decoration
    override val scaleFactor: Float
        get() = 1.02f

    override fun findFrameView(root: View): View = this

    /**
     * The result is not null-checked, so the decoration layout needs a ViewGroup with id snippet,
     * which receives the content.
     */
    override fun findContentDock(view: View): ViewGroup = view.findViewById(R.id.snippet)

}
