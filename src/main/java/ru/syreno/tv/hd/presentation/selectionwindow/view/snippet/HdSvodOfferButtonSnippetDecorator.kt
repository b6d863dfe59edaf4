/*
 * Framed button snippet decorator for an SVOD offer that picks its background by focus. When
 * focused it uses a primary rounded badge drawable with the snippet corner radius. When unfocused
 * it uses the dark action button drawable resource. The rounded drawable is built on first focused
 * use and then reused, while each getter call wraps it in a new background object.
 */
package ru.syreno.tv.hd.presentation.selectionwindow.view.snippet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdFramedButtonSnippetDecorator
import ru.syreno.tv.utils.BadgeDrawableFactory
import ru.syreno.tv.utils.RoundedDrawable
import ru.syreno.tv.utils.ViewBackground
import ru.syreno.zeasn.tv.R

class HdSvodOfferButtonSnippetDecorator : BaseHdFramedButtonSnippetDecorator {
    constructor(
        context: Context,
        attrs: AttributeSet? = null
    ) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    /**
     * Created on first access through plusBackgroundDrawable and cached, so every focused
     * background shares one RoundedDrawable.
     */
    private val plusBackground: Lazy<RoundedDrawable> = lazy {
        BadgeDrawableFactory.createPrimaryRoundedDrawable(
            cornerRadius = context.resources.getDimensionPixelSize(R.dimen.hd_snippet_corner_radius)
        )
    }

    private val plusBackgroundDrawable
        get() = plusBackground.value

    @get:LayoutRes
    override val layoutId: Int
        get() = R.layout.hd_snippet_button_decoration

    override val scaleFactor: Float
        get() = 1.02f

    /**
     * Looks up the view on this decorator rather than on root, so the root argument is not used.
     */
    override fun findFrameView(root: View): View? = findViewById(R.id.snippetContainer)

    override val focusedBackground: ViewBackground.DrawableBackground
        get() = ViewBackground.DrawableBackground(plusBackgroundDrawable)

    override val unfocusedBackground: ViewBackground.DrawableResBackground
        get() = ViewBackground.DrawableResBackground(R.drawable.ui_kit_bg_dark_action_button)

    @get:DrawableRes
    override val frameRes: Int
        get() = R.drawable.hd_selector_snippet_frame
}
