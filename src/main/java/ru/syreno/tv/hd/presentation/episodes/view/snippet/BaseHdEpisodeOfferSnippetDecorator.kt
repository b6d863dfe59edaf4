/*
 * Shared base for episode offer snippet decorators. It fixes the layout, the frame drawable, the
 * unfocused background and a 1.02 scale (2% above 1.0), so a subclass supplies only its focused
 * background.
 */
package ru.syreno.tv.hd.presentation.episodes.view.snippet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdFramedButtonSnippetDecorator
import ru.syreno.tv.utils.ViewBackground
import ru.syreno.zeasn.tv.R

abstract class BaseHdEpisodeOfferSnippetDecorator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : BaseHdFramedButtonSnippetDecorator(context, attrs, defStyleAttr) {

    override val unfocusedBackground: ViewBackground.DrawableResBackground
        get() = ViewBackground.DrawableResBackground(R.drawable.hd_snippet_episode_offer_unfocused_background)

    override val scaleFactor: Float
        get() = 1.02f

    /**
     * Searches this view's own hierarchy for snippetContainer and ignores root. It returns null if
     * the inflated layout lacks that id.
     */
    override fun findFrameView(root: View): View? {
        return findViewById(R.id.snippetContainer)
    }

    @get:DrawableRes
    override val frameRes: Int get() {
        return R.drawable.hd_selector_snippet_episode_frame
    }

    @get:LayoutRes
    override val layoutId: Int get() {
        return R.layout.hd_snippet_episode_offer_decoration
    }
}
