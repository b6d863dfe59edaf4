/*
 * Configures the framed snippet decorator used for channel grid cards. It supplies the decoration
 * layout, an oval frame selector drawable, a scale factor of 1.05, and the two views inside that
 * layout that act as the frame and the content dock.
 */
package ru.syreno.tv.presentation.tv.view.channelsgrid

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdFramedSnippetDecorator
import ru.syreno.zeasn.tv.R

class ChannelGridItemSnippetDecorator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : BaseHdFramedSnippetDecorator(context, attrs, defStyleAttr) {

    override val scaleFactor get() = 1.05f

    @get:LayoutRes
    override val layoutId: Int get() {
        return R.layout.snippet_channel_grid_item_decoration
    }

    @get:DrawableRes
    override val frameRes: Int get() {
        return R.drawable.selector_snippet_channel_grid_item_oval_frame
    }

    /**
     * The frame view is nullable and comes from the inflated decoration root.
     */
    override fun findFrameView(root: View): View? {
        return root.findViewById(R.id.snippetContainer)
    }

    /**
     * The return type is non-null, so the decoration layout must contain R.id.snippet.
     */
    override fun findContentDock(root: View): ViewGroup {
        return root.findViewById(R.id.snippet)
    }
}
