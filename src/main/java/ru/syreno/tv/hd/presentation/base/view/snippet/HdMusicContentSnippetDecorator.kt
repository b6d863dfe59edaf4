/*
 * Open base for the music snippet decorators. It sets the music frame selector, the music
 * decoration layout and a 1.02f scale, and it finds both the content dock (R.id.snippet) and the
 * frame view (R.id.snippetContainer) in the inflated root. The radio, round and rup subclasses
 * override only layoutId, frameRes or scaleFactor and keep these two lookups.
 */
package ru.syreno.tv.hd.presentation.base.view.snippet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import ru.syreno.zeasn.tv.R

open class HdMusicContentSnippetDecorator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : BaseHdContentSnippetDecorator(context, attrs, defStyleAttr) {

    override val scaleFactor: Float get() = SCALE_FACTOR

    override val frameRes: Int get() = R.drawable.hd_selector_snippet_music_frame

    @get:LayoutRes
    override val layoutId: Int get() = R.layout.hd_snippet_music_decoration

    override fun findContentDock(view: View): ViewGroup {
        return view.findViewById(R.id.snippet)
    }

    /**
     * Returns null when the layout has no R.id.snippetContainer view, and the nullable return type
     * passes that null on to the caller.
     */
    override fun findFrameView(root: View): View? = root.findViewById(R.id.snippetContainer)

    companion object {

        private const val SCALE_FACTOR = 1.02f

    }

}
