/*
 * Frames one category item: on focus it scales the snippet container by 1.23 and at the same time
 * slides the indicator down and the title up. onInitialized looks up both views and derives the
 * slide distance from the snippet's layout height; handleFocusChanged starts both slides and then
 * hands on to the base class. No frame drawable is used, and the scale target and frame view are
 * the same container.
 */
package ru.syreno.tv.presentation.tv.view.categoriescarousel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdFramedSnippetDecorator
import ru.syreno.zeasn.tv.R

class TvCategoryItemSnippetDecorator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseHdFramedSnippetDecorator(context, attrs, defStyleAttr) {

    private var indicatorView: ImageView? = null
    private var titleView: TextView? = null
    private var shiftDistance: Float = 0F

    @get:LayoutRes
    override val layoutId: Int get() {
        return R.layout.hd_snippet_channel_category_decoration
    }

    @get:DrawableRes
    override val frameRes: Int get() {
        return 0
    }

    override val scaleFactor: Float get() {
        return 1.23F
    }

    override fun getScaleTarget(root: View): View {
        return root.findViewById(R.id.snippetContainer)
    }

    override fun findContentDock(root: View): ViewGroup {
        return root.findViewById(R.id.snippet)
    }

    /**
     * Both views are null until onInitialized runs, and then only the base handling happens.
     */
    override fun handleFocusChanged(root: View, hasFocus: Boolean) {
        indicatorView?.apply {
            animateTranslation(this, shiftDistance, hasFocus)
        }
        titleView?.apply {
            animateTranslation(this, -shiftDistance, hasFocus)
        }
        super.handleFocusChanged(root, hasFocus)
    }

    override fun onInitialized() {
        super.onInitialized()
        // Lets the moved and enlarged children draw outside this view's bounds.
        clipChildren = false
        indicatorView = findViewById(R.id.indicator)
        titleView = findViewById(R.id.categoryTitle)
        // The shift is half the height growth from scaling: a height of 100 gives (1.23 × 100 −
        // 100) / 2 = 11.5, the amount the scaled container grows on each edge.
        shiftDistance = findViewById<ViewGroup>(R.id.snippet).run {
            layoutParams.height.toFloat()
        }.let {
            (scaleFactor * it - it) / 2F
        }
    }

    override fun findFrameView(root: View): View? {
        return root.findViewById(R.id.snippetContainer)
    }

    /**
     * On focus the view moves to distance; on loss takeIf yields null, so it returns to 0, over
     * 200 ms either way.
     */
    private fun animateTranslation(view: View, distance: Float, hasFocus: Boolean) {
        view.animate()
            .translationY(distance.takeIf { hasFocus } ?: 0F)
            .setDuration(200)
            .start()
    }
}
