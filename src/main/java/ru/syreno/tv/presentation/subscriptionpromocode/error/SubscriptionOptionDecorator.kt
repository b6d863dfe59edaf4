/*
 * Decorator frame for a subscription option card that changes the base HD button-snippet decorator
 * only through its override hooks: focus scale, backgrounds, layout and where content is docked.
 */
package ru.syreno.tv.presentation.subscriptionpromocode.error

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdButtonSnippetDecorator
import ru.syreno.tv.utils.ViewBackground
import ru.syreno.zeasn.tv.R

class SubscriptionOptionDecorator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseHdButtonSnippetDecorator(context, attrs, defStyleAttr) {

    /**
     * Children and padding areas are not clipped, so drawing past this view's bounds is not cut
     * off.
     */
    init {
        clipChildren = false
        clipToPadding = false
    }

    override val scaleFactor: Float
        get() = 1.02F

    override val unfocusedBackground: ViewBackground.DrawableResBackground
        get() = ViewBackground.DrawableResBackground(R.drawable.bg_purchase_option)

    /**
     * Same drawable as the unfocused background, so focus does not change the resource set here.
     */
    override val focusedBackground: ViewBackground.DrawableResBackground
        get() = ViewBackground.DrawableResBackground(R.drawable.bg_purchase_option)

    @get:LayoutRes
    override val layoutId: Int
        get() = R.layout.hd_subscription_option_decoration

    /**
     * Finds the decorator view first, then the snippet container inside it; a missing view in
     * either lookup throws.
     */
    override fun findContentDock(root: View): ViewGroup =
        root.findViewById<View>(R.id.decorator).findViewById<ViewGroup>(R.id.snippetContainer)
}
