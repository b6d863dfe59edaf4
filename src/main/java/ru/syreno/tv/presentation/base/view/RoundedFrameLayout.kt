/*
 * A frame layout that clips its own drawing and its children's drawing to rounded corners, with
 * the radius read from XML or set in code. Setting the radius redraws the view only when the value
 * changes.
 */
package ru.syreno.tv.presentation.base.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout
import app.android.res.obtainStyledBySet
import ru.syreno.tv.utils.clipWithRadius
import ui.resources.ResourceIds

open class RoundedFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var cornerRadius: Int = 0
        set(value) {
            // Skipping equal values avoids a needless redraw.
            if (field != value) {
                field = value
                invalidate()
            }
        }

    init {
        if (attrs != null) {
            context.obtainStyledBySet(attrs, ResourceIds.dimenAttrs).use { array ->
                cornerRadius = array.typedArray.getLayoutDimension(0, cornerRadius)
            }
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Children are clipped during dispatchDraw, so content cannot paint past the rounded
        // edges.
        canvas.clipWithRadius(cornerRadius) { super.dispatchDraw(it) }
    }

    override fun draw(canvas: Canvas) {
        // Clipping draw covers the background and foreground too, not just the children.
        canvas.clipWithRadius(cornerRadius) { super.draw(it) }
    }
}
