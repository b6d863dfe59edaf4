/*
 * Button snippet decorator that pops a hint bubble above the view each time its show animation
 * ends, as long as the bubble is still needed. bind reads a Boolean preference to decide that, and
 * sets the preference to true once a bubble is shown. Without a bind call the bubble shows by
 * default. The dismiss action returned by showBubble is kept, so a newer bubble replaces the old
 * one and detaching closes it.
 */
package ru.syreno.tv.hd.presentation.selectionwindow.view.snippet

import android.content.Context
import preferences.Preference
import android.util.AttributeSet
import android.view.View
import ru.syreno.tv.hd.presentation.base.view.bubble.BubblePosition
import ru.syreno.tv.hd.presentation.base.view.bubble.showBubble
import ru.syreno.tv.hd.presentation.base.view.snippet.HdButtonSnippetDecorator
import ru.syreno.zeasn.tv.R

class HdContinueWatchingButtonSnippetDecorator : HdButtonSnippetDecorator {
    constructor(
        context: Context,
        attrs: AttributeSet? = null
    ) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    var onBubbleShown: (() -> Unit)? = null

    private var isBubbleNeeded = true

    /**
     * The hint bubble is shown until the preference records it as shown.
     */
    fun bind(hintShownPreference: Preference<Boolean>) {
        // A null preference value counts the same as false, so the bubble is still needed.
        isBubbleNeeded = hintShownPreference.item != true
        onBubbleShown = { hintShownPreference.accept(true) }
    }

    private var bubbleDismissAction: (() -> Unit)? = null

    override fun onDetached() {
        // Closes any bubble still on screen when the view is detached, then drops the action so it
        // is not invoked twice.
        bubbleDismissAction?.invoke()
        bubbleDismissAction = null
    }

    override fun handleAnimationEnd(view: View, isShowing: Boolean) {
        if (isShowing && isBubbleNeeded) {
            // Dismisses any earlier bubble first so two bubbles never stack when the animation
            // ends again.
            bubbleDismissAction?.invoke()
            bubbleDismissAction = view.showBubble(
                BubblePosition.TOP_CENTER,
                R.string.hd_continue_watching_bubble,
                R.dimen.hd_continue_watching_bubble_spacing,
                false
            )

            onBubbleShown?.invoke()
        }
    }

    override fun findFrameView(root: View): View? = findViewById(R.id.snippetContainer)
}
