/*
 * A FrameLayout that owns an inner frame, the item group and a white rectangle view. The presenter
 * puts the rectangle and the group into the frame, then resizes the rectangle through
 * createViewWidthUpdater.
 */
package ru.syreno.tv.hd.presentation.child.profile.agerestriction.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import ru.syreno.tv.utils.inflate
import ru.syreno.zeasn.tv.R

class HdChildProfileAgeRestrictionSelector @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Attached during construction; WRAP_CONTENT lets it size to the rectangle and group.
     */
    val frame = FrameLayout(context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        this@HdChildProfileAgeRestrictionSelector.addView(this)
    }

    /**
     * Created detached; the presenter adds it to frame.
     */
    val group = HdChildProfileAgeRestrictionSelectorViewGroup(context, null, 0)

    val widthReference: View = inflate(R.layout.hd_child_mode_age_restriction_view_rectangle_white)

    // Returns a callback that applies the given width to the view.
    fun createViewWidthUpdater(view: View): (Int) -> Unit {
        return {
            // Does nothing while the view has no layout params. Reassigning them makes the view
            // request a new layout with the width.
            view.layoutParams?.let { layoutParams ->
                layoutParams.width = it
                view.layoutParams = layoutParams
            }
        }
    }
}
