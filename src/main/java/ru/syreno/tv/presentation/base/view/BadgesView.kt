/*
 * LinearLayout that shows a list of drawables as a row or a column of ImageViews, following the
 * layout's orientation. Assigning badges discards all children and builds a new ImageView for each
 * drawable. The gap between badges comes from the first attribute of ResourceIds.tintAttrs in XML
 * and falls back to 5 dp.
 */
package ru.syreno.tv.presentation.base.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout

import app.android.res.dpToPx
import app.android.res.obtainStyledBySet
import ui.resources.ResourceIds

/**
 * Класс для отображения группы бейджей в ряд.
 *
 * В дочерних элементах не надо явно указывать размеры, они будут сгенерированы.
 */
class BadgesView : LinearLayout {

    private val defaultSpacing = resources.dpToPx(5f)

    /**
     * Отрисовываемые бейджи
     */
    var badges: List<Drawable>? = null
        set(value) {
            // An empty list is stored as null. A non-empty one is copied, so later changes to the
            // caller's list do not reach the view.
            field = value?.takeUnless { it.isEmpty() }?.toList()

            // Runs even for null, so clearing badges also removes the old images.
            removeAllViews()

            field?.forEachIndexed { index, drawable ->
                ImageView(context).apply {
                    // Orientation is read only at assignment, and changing it later does not
                    // rebuild the params. Only badges after the first get the gap, so three badges
                    // with spacing 5 get margins 0, 5, 5.
                    layoutParams = if (orientation == HORIZONTAL) {
                        LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT).apply {
                            if (index > 0) {
                                leftMargin = spacing
                            }
                        }
                    } else {
                        LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                            if (index > 0) {
                                topMargin = spacing
                            }
                        }
                    }
                    // Keeps each drawable's aspect ratio, so the matched parent dimension sets the
                    // other one.
                    adjustViewBounds = true
                    setImageDrawable(drawable)
                    addView(this)
                }
            }
        }

    /**
     * Отступы между бейджами
     */
    var spacing: Int = defaultSpacing
        set(value) {
            // Children that already exist keep their margins until badges is assigned again.
            if (field != value) {
                field = value
                invalidate()
            }
        }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        // Without attrs, spacing stays at defaultSpacing.
        if (attrs != null) {
            context.obtainStyledBySet(attrs, ResourceIds.tintAttrs).use {
                spacing = it.getDimensionPixelSize(0, defaultSpacing)
            }
        }
    }
}
