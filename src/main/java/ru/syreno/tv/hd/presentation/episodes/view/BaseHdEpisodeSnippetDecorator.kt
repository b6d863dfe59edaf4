/*
 * Shared base for episode snippet decorators. It supplies the frame drawable and scale factor to
 * its framed-snippet superclass, and leaves the layout and view lookups to the enabled and
 * disabled subclasses.
 */
package ru.syreno.tv.hd.presentation.episodes.view

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.DrawableRes

import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdFramedSnippetDecorator
import ru.syreno.zeasn.tv.R

internal abstract class BaseHdEpisodeSnippetDecorator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : BaseHdFramedSnippetDecorator(context, attrs, defStyleAttr) {

    @get:DrawableRes
    override val frameRes: Int get() {
        return R.drawable.hd_selector_snippet_episode_frame
    }

    /**
     * Returns 1.02, which is a 2% enlargement.
     */
    override val scaleFactor: Float get() {
        return 1.02f
    }
}
