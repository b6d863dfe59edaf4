/*
 * Completes the episode offer base with a focused background taken from a drawable resource, and
 * inherits the layout, frame, scale and unfocused background. Each read of focusedBackground
 * creates a new wrapper.
 */
package ru.syreno.tv.hd.presentation.episodes.view.snippet

import android.content.Context
import android.util.AttributeSet
import ru.syreno.tv.utils.ViewBackground
import ru.syreno.zeasn.tv.R

class HdEpisodeEstOfferSnippetDecorator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : BaseHdEpisodeOfferSnippetDecorator(context, attrs, defStyleAttr) {

    override val focusedBackground: ViewBackground.DrawableResBackground
        get() = ViewBackground.DrawableResBackground(R.drawable.hd_snippet_episode_offer_focused_background)
}
