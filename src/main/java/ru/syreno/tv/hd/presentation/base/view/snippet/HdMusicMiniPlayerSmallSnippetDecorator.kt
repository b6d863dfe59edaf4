/*
 * Compact mini-player decorator with its own frame selector and layout. It finds the dock at
 * R.id.snippet and the frame view at R.id.snippetContainer, and it uses a neutral scale factor.
 */
package ru.syreno.tv.hd.presentation.base.view.snippet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import ru.syreno.zeasn.tv.R

class HdMusicMiniPlayerSmallSnippetDecorator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseHdContentSnippetDecorator(context, attrs, defStyleAttr) {

    override val scaleFactor: Float get() = SCALE_FACTOR

    @get:DrawableRes
    override val frameRes: Int get() = R.drawable.hd_selector_snippet_music_mini_player_frame

    @get:LayoutRes
    override val layoutId: Int get() = R.layout.hd_snippet_music_mini_player_small_decoration

    override fun findContentDock(view: View): ViewGroup {
        return view.findViewById(R.id.snippet)
    }

    override fun findFrameView(root: View): View? = root.findViewById(R.id.snippetContainer)

    companion object {
        // 1f instead of the 1.02f of the card decorators; used as a multiplier, it leaves the size
        // unchanged.
        private const val SCALE_FACTOR = 1f
    }

}
