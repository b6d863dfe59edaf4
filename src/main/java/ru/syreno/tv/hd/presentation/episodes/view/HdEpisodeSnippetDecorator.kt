/*
 * Decorator for an enabled episode snippet. It shares the frame and scale of the episode base, but
 * inflates the enabled decoration layout and docks content in a different view.
 */
package ru.syreno.tv.hd.presentation.episodes.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

import ru.syreno.zeasn.tv.R

internal class HdEpisodeSnippetDecorator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : BaseHdEpisodeSnippetDecorator(context, attrs, defStyleAttr) {
    @get:LayoutRes
    override val layoutId: Int get() {
        return R.layout.hd_snippet_episode_enabled_decoration
    }

    /**
     * Content docks directly in the snippet view. The frame is still found through
     * snippetContainer, the same as in the disabled variant.
     */
    override fun findContentDock(root: View): ViewGroup {
        return root.findViewById(R.id.snippet)
    }

    override fun findFrameView(root: View): View? {
        return root.findViewById(R.id.snippetContainer)
    }
}
