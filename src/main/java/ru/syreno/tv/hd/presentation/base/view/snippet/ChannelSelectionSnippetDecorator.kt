/*
 * A content snippet for the channel selection grid. The R.id.snippetContainer view serves as both
 * frame and scale target, and the dock is R.id.snippet. On focus the container grows by 2% and the
 * decorator is raised slightly above its neighbours.
 */
package ru.syreno.tv.hd.presentation.base.view.snippet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import ru.syreno.zeasn.tv.R

/**
 * Основной враппер снипетта канально-программного меню
 * Содержащиеся в нем дочерние вью определены в соответствующем лейауте
 */
class ChannelSelectionSnippetDecorator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseHdContentSnippetDecorator(context, attrs, defStyleAttr) {

    @get:LayoutRes
    override val layoutId: Int
        get() = R.layout.snippet_channel_selection_grid_item_decoration

    /**
     * 1.02 grows a 100 px container to 102 px.
     */
    override val scaleFactor: Float
        get() = 1.02f

    /**
     * Turns off clipping so the enlarged container can draw past the decorator's bounds.
     */
    init {
        clipChildren = false
        clipToPadding = false
    }

    /**
     * A missing snippetContainer returns null, which disables the scale animation.
     */
    override fun getScaleTarget(rootView: View): View? = rootView.findViewById(R.id.snippetContainer)

    override fun findContentDock(root: View): ViewGroup = root.findViewById(R.id.snippet)

    override fun findFrameView(root: View): View? = root.findViewById<View>(R.id.snippetContainer)

    /**
     * A small positive elevation draws the focused snippet above siblings at 0, so its enlarged
     * edges overlap them.
     */
    override fun handleFocusChanged(view: View, hasFocus: Boolean) {
        super.handleFocusChanged(view, hasFocus)
        if (hasFocus) {
            ViewCompat.setElevation(this, 0.1f)
        } else {
            ViewCompat.setElevation(this, 0f)
        }
    }

}
