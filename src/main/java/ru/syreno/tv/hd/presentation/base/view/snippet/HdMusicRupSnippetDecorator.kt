/*
 * Music decorator that stretches to full width and wraps its height. It names no frame drawable,
 * uses its own layout and a 1f scale, and keeps the R.id.snippet and R.id.snippetContainer lookups
 * inherited from HdMusicContentSnippetDecorator.
 */
package ru.syreno.tv.hd.presentation.base.view.snippet

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import ru.syreno.zeasn.tv.R

class HdMusicRupSnippetDecorator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HdMusicContentSnippetDecorator(context, attrs, defStyleAttr) {

    /**
     * Assigned after the superclass constructors run. A parent that adds the view with explicit
     * params overrides these.
     */
    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * 0 is the null resource id, which replaces the music frame selector the superclass would
     * supply.
     */
    @get:DrawableRes
    override val frameRes: Int get() = 0

    @get:LayoutRes
    override val layoutId: Int get() = R.layout.hd_snippet_music_rup_decoration

    override val scaleFactor: Float get() = SCALE_FACTOR

    companion object {
        private const val SCALE_FACTOR = 1f
    }

}
