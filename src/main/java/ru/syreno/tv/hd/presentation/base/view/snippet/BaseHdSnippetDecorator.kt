/*
 * A focusable, clickable FrameLayout that does all its setup in the constructor. It inflates
 * layoutId into itself and binds views from the inflated root. It then wires a focus scale
 * animation to the scale target and finally calls onInitialized. Because this runs in the base
 * constructor, layoutId, scaleFactor and the overridden hooks execute before any subclass field
 * initializers. Content is inflated later into contentDock through setContentLayout.
 */
package ru.syreno.tv.hd.presentation.base.view.snippet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import ru.syreno.tv.utils.inflateLayout
import ru.syreno.tv.utils.scaleWithCallbacks

abstract class BaseHdSnippetDecorator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set only by setContentLayout; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var content: View
        private set

    lateinit var contentDock: ViewGroup

    /**
     * Receives the focus flag at the start of every scale animation.
     */
    var onFocused: ((Boolean) -> Unit)? = null

    abstract val scaleFactor: Float

    @get:LayoutRes
    abstract val layoutId: Int

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        isFocusable = true
        isFocusableInTouchMode = isFocusable
        isClickable = true

        // The inflated root is passed straight to bindViews, so contentDock exists before any
        // scaling or onInitialized.
        val layoutView = inflateLayout(layoutId, true).also { bindViews(it) }
        // A null target skips scaling, and then neither handleFocusChanged nor onFocused is
        // triggered by this class.
        getScaleTarget(layoutView)?.let {
            scaleWithCallbacks(
                dstView = this,
                scaleFactor = scaleFactor,
                animationDuration = 200,
                scaleSrcViewOnFocusLoss = 0f,
                onAnimationStart = ::handleFocusChanged,
                onAnimationEnd = ::handleAnimationEnd,
                scaleSrcView = it
            )
        }
        // Called last so overrides see bound views.
        onInitialized()
    }

    /**
     * By default the decorator scales itself.
     */
    open fun getScaleTarget(rootView: View): View? = this

    open fun handleAnimationEnd(view: View, hasFocus: Boolean) {}

    abstract fun findContentDock(root: View): ViewGroup

    @CallSuper
    open fun bindViews(rootView: View) {
        contentDock = findContentDock(rootView)
    }

    /**
     * content refers to the result of the latest call.
     */
    fun setContentLayout(@LayoutRes contentLayoutId: Int) {
        content = contentDock.inflateLayout(contentLayoutId, true)
    }

    open fun onInitialized() {}

    @CallSuper
    open fun handleFocusChanged(view: View, hasFocus: Boolean) {
        onFocused?.invoke(hasFocus)
    }

    /**
     * Not called anywhere in this class.
     */
    open fun onDetached() {}
}
