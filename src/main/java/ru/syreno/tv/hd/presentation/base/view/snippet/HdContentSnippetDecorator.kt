/*
 * Configures a content snippet decorator with the plain canvas layout, a 1.02f scale factor and a
 * content dock taken from the inflated view. The frame drawable and the frame view lookup are left
 * to BaseHdContentSnippetDecorator.
 */
package ru.syreno.tv.hd.presentation.base.view.snippet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import ru.syreno.zeasn.tv.R

class HdContentSnippetDecorator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseHdContentSnippetDecorator(context, attrs, defStyleAttr) {

    @get:LayoutRes
    override val layoutId: Int get() = R.layout.hd_snippet_canvas

    override val scaleFactor: Float get() = SCALE_FACTOR

    /**
     * The generic findViewById takes ViewGroup as its type from the return type, so the
     * R.id.snippet view in the layout must be a ViewGroup or the cast fails.
     */
    override fun findContentDock(view: View): ViewGroup {
        return view.findViewById(R.id.snippet)
    }

    companion object {
        private const val SCALE_FACTOR = 1.02f
    }
}
