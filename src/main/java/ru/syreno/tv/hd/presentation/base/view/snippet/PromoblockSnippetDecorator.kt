/*
 * Promo block decorator with its own canvas layout and a 1f scale. Clipping is turned off on this
 * view in the constructor and on the content dock after binding, so promo content can draw past
 * both.
 */
package ru.syreno.tv.hd.presentation.base.view.snippet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import ru.syreno.zeasn.tv.R

class PromoblockSnippetDecorator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseHdContentSnippetDecorator(context, attrs, defStyleAttr) {

    /**
     * Runs after the base constructor and lets children draw outside these bounds and into the
     * padding.
     */
    init {
        clipToPadding = false
        clipChildren = false
    }

    @get:LayoutRes
    override val layoutId: Int get() = R.layout.promoblock_snippet_canvas

    override val scaleFactor: Float get() = SCALE_FACTOR

    override fun findContentDock(view: View): ViewGroup {
        return view.findViewById(R.id.snippet)
    }

    /**
     * Called after super.bindViews, so the dock's outline clipping is turned off last and nothing
     * the base does during binding turns it back on.
     */
    override fun bindViews(view: View) {
        super.bindViews(view)
        contentDock.clipToOutline = false
    }

    companion object {

        /**
         * 1.0F, so the scale factor leaves the size unchanged, unlike the 1.02f used by most card
         * decorators.
         */
        private const val SCALE_FACTOR = 1.0F

    }

}
