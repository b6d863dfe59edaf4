/*
 * Full mini-player decorator that names no frame drawable and does not override findFrameView. It
 * gives itself full-width, content-height layout params, uses a dedicated layout and a 1f scale,
 * and finds its dock at R.id.snippet.
 */
package ru.syreno.tv.hd.presentation.base.view.snippet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import ru.syreno.zeasn.tv.R

class HdMusicMiniPlayerSnippetDecorator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : BaseHdContentSnippetDecorator(context, attrs, defStyleAttr) {

    /**
     * Runs after the base constructor finishes. A parent that adds this view with its own layout
     * params replaces these.
     */
    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    @get:DrawableRes
    override val frameRes: Int get() = 0

    @get:LayoutRes
    override val layoutId: Int get() = R.layout.hd_snippet_music_mini_player_decoration

    override val scaleFactor: Float get() = SCALE_FACTOR

    override fun findContentDock(view: View): ViewGroup {
        return view.findViewById(R.id.snippet)
    }

    companion object {
        private const val SCALE_FACTOR = 1f
    }

}
