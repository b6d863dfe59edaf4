/*
 * Holds one page marker: two circle images and a number label, which the indicator assigns after
 * inflating the marker's layout. It also holds four animation sets that playAnimation starts on
 * the label alone.
 */
package ru.syreno.tv.hd.presentation.child.profile.view

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

class HdChildProfilePageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    val fadeOutAnimation = AlphaAnimation(1f, 0f)
    val fadeInAnimation = AlphaAnimation(0f, 1f)

    /**
     * These are assigned from outside after construction, and reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var circleTop: ImageView
    lateinit var circleBottom: ImageView
    lateinit var number: TextView

    var showAnimation: AnimationSet
    var unselectAnimation: AnimationSet
    var selectAnimation: AnimationSet
    var hideAnimation: AnimationSet

    /**
     * An AnimationSet passes its 300 ms duration and fillAfter down to animations added to it
     * later, so the label keeps its end scale and alpha after playing. The false argument lets
     * each child keep its own interpolator.
     */
    init {
        showAnimation = AnimationSet(false).apply {
            duration = 300
            fillAfter = true
        }
        unselectAnimation = AnimationSet(false).apply {
            duration = 300
            fillAfter = true
        }
        selectAnimation = AnimationSet(false).apply {
            duration = 300
            fillAfter = true
        }
        hideAnimation = AnimationSet(false).apply {
            duration = 300
            fillAfter = true
        }
    }

    fun playAnimation(animation: AnimationSet) {
        number.startAnimation(animation)
    }

    fun animateSelection(selected: Boolean) {
        if (selected) {
            playAnimation(selectAnimation)
        } else {
            playAnimation(unselectAnimation)
        }
    }
}
