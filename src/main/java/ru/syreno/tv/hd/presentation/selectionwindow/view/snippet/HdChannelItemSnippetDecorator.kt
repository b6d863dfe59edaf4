/*
 * Configures a framed snippet decorator for channel items by overriding hooks of
 * BaseHdFramedSnippetDecorator. It supplies the decoration layout, a 1.02 scale factor, a circular
 * channel frame selector, and two views looked up by id in the given root: the dock that holds the
 * content and the view that carries the frame.
 */
package ru.syreno.tv.hd.presentation.selectionwindow.view.snippet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdFramedSnippetDecorator
import ru.syreno.zeasn.tv.R

class HdChannelItemSnippetDecorator : BaseHdFramedSnippetDecorator {
    /**
     * The XML-inflation form passes defStyleAttr 0 to the full constructor.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    @get:LayoutRes
    override val layoutId: Int
        get() = R.layout.hd_snippet_channel_decoration

    override val scaleFactor: Float
        get() = 1.02f

    override fun findContentDock(root: View): ViewGroup =
        root.findViewById(R.id.snippet)

    /**
     * Returns null if the root has no snippetContainer view.
     */
    override fun findFrameView(root: View): View? =
        root.findViewById(R.id.snippetContainer)

    @get:DrawableRes
    override val frameRes: Int
        get() = R.drawable.hd_selector_snippet_channel_circle_frame
}
