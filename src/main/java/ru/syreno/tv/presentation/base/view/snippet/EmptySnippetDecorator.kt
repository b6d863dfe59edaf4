/*
 * A snippet decorator with a scale factor of zero. It inflates the snippet_empty_canvas layout and
 * places its content into the view with id snippet inside the inflated root.
 */
package ru.syreno.tv.presentation.base.view.snippet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdSnippetDecorator
import ru.syreno.zeasn.tv.R

class EmptySnippetDecorator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : BaseHdSnippetDecorator(context, attrs, defStyleAttr) {

    override val scaleFactor: Float
        get() = 0f

    override fun findContentDock(root: View): ViewGroup {
        return root.findViewById(R.id.snippet)
    }

    @get:LayoutRes
    override val layoutId: Int get() {
        return R.layout.snippet_empty_canvas
    }
}
