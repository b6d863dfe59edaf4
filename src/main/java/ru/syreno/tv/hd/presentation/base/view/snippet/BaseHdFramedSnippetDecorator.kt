/*
 * Adds an optional frame view that is looked up after the content dock is bound. frameRes becomes
 * the frame's background, or the decorator's own background when no frame is found. Clicks on the
 * frame are routed to the decorator.
 */
package ru.syreno.tv.hd.presentation.base.view.snippet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.CallSuper

abstract class BaseHdFramedSnippetDecorator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseHdSnippetDecorator(context, attrs, defStyleAttr) {

    var frameView: View? = null

    /**
     * Read inside the base constructor through onInitialized.
     */
    abstract val frameRes: Int

    open fun findFrameView(root: View): View? = null

    /**
     * super first binds contentDock before the frame is looked up.
     */
    override fun bindViews(rootView: View) {
        super.bindViews(rootView)
        frameView = findFrameView(rootView)
    }

    /**
     * Overrides must call super, or the frame drawable and click forwarding are lost.
     */
    @CallSuper
    override fun onInitialized() {
        (frameView ?: this).setBackgroundResource(frameRes)
        // Clicks on the frame are forwarded to the decorator itself
        frameView?.setOnClickListener { performClick() }
    }
}
