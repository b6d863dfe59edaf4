/*
 * Decorator for an episode snippet in its disabled state. It inflates the disabled decoration
 * layout and tells the framed base where the content docks and which view carries the frame.
 */
package ru.syreno.tv.hd.presentation.episodes.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

import ru.syreno.zeasn.tv.R

internal class HdEpisodeDisabledSnippetDecorator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : BaseHdEpisodeSnippetDecorator(context, attrs, defStyleAttr) {
    @get:LayoutRes
    override val layoutId: Int get() {
        return R.layout.hd_snippet_episode_disabled_decoration
    }

    /**
     * Content docks in contentContainer here, while the enabled decorator uses snippet. Because
     * the return type is non-null, a missing id fails at runtime instead of returning null.
     */
    override fun findContentDock(root: View): ViewGroup {
        return root.findViewById(R.id.contentContainer)
    }

    override fun findFrameView(root: View): View? {
        return root.findViewById(R.id.snippetContainer)
    }
}
