/*
 * Sets up the base content snippet decorator for competition snippets with their decoration
 * layout, a scale factor of 1.02, content docked into the snippet view, and the decorator itself
 * as the frame view.
 */
package ru.syreno.tv.presentation.sport.view.snippet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdContentSnippetDecorator
import ru.syreno.zeasn.tv.R

internal class SportCompetitionSnippetDecorator(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseHdContentSnippetDecorator(
    context,
    attrs,
    defStyleAttr
) {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    override val scaleFactor get() = 1.02f

    @get:LayoutRes
    override val layoutId get() = R.layout.snippet_sport_competition_decoration

    override fun findContentDock(root: View): ViewGroup = root.findViewById(R.id.snippet)

    override fun findFrameView(root: View): View = this
}
