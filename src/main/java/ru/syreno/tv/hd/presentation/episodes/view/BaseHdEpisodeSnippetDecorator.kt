package ru.syreno.tv.hd.presentation.episodes.view

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.DrawableRes

import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdFramedSnippetDecorator
import ru.syreno.zeasn.tv.R

/**
 * Episode snippets share one frame selector and a 2% focus scale; subclasses supply only the
 * layout and the views to dock into.
 */
internal abstract class BaseHdEpisodeSnippetDecorator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : BaseHdFramedSnippetDecorator(context, attrs, defStyleAttr) {

    @DrawableRes
    override fun getFrameRes(): Int {
        return R.drawable.hd_selector_snippet_episode_frame
    }

    override fun getScaleFactor(): Float {
        return 1.02f
    }
}
