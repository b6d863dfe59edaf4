/*
 * Uses the same canvas layout, R.id.snippet dock lookup and 1.02f scale as
 * HdContentSnippetDecorator. It is built on BaseHdSnippetDecorator rather than the content base.
 */
package ru.syreno.tv.hd.presentation.base.view.snippet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import ru.syreno.zeasn.tv.R

class HdDummySnippetDecorator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : BaseHdSnippetDecorator(context, attrs, defStyleAttr) {

    @get:LayoutRes
    override val layoutId: Int get() = R.layout.hd_snippet_canvas

    override fun findContentDock(view: View): ViewGroup {
        return view.findViewById(R.id.snippet)
    }

    override val scaleFactor: Float get() = SCALE_FACTOR

    companion object {
        private const val SCALE_FACTOR = 1.02f
    }
}
