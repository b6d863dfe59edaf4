/*
 * Episode offer decorator whose focused background is a rounded primary drawable, with its corner
 * radius read from the theme.
 */
package ru.syreno.tv.hd.presentation.episodes.view.snippet

import android.content.Context
import android.util.AttributeSet
import app.android.res.getStyledInt
import ru.syreno.tv.utils.RoundedDrawable
import ru.syreno.tv.utils.ViewBackground
import ru.syreno.tv.utils.createPrimaryRoundedDrawable
import ru.syreno.zeasn.tv.R

internal class HdEpisodeSvodOfferSnippetDecorator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : BaseHdEpisodeOfferSnippetDecorator(context, attrs, defStyleAttr) {

    /**
     * Lazy, so the radius is read from episodeSnippetCornerRadius and the drawable is built once,
     * on the first focusedBackground read rather than during construction. Later reads wrap the
     * same instance.
     */
    private val plusBackground: RoundedDrawable by lazy {
        createPrimaryRoundedDrawable(
            contentDock.context.getStyledInt(
                R.attr.episodeSnippetCornerRadius
            )
        )
    }

    override val focusedBackground: ViewBackground.DrawableBackground
        get() = ViewBackground.DrawableBackground(plusBackground)
}
