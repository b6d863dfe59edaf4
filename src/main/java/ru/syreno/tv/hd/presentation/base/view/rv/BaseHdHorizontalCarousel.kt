/*
 * Horizontal carousel that sets up its own HdCarouselLayoutManager when it is built. For a
 * PaddingProvider adapter, it sets equal left and right padding so that the width left between
 * them matches getPadding.
 */
package ru.syreno.tv.hd.presentation.base.view.rv

import android.content.Context
import android.util.AttributeSet
import app.android.res.getRealScreenSize
import app.tv.rows.PaddingProvider

abstract class BaseHdHorizontalCarousel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : BaseHdFocusedRecyclerView(context, attrs, defStyleAttr) {

    init {
        super.setLayoutManager(HdCarouselLayoutManager(context))
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        super.setAdapter(adapter)
        if (adapter is PaddingProvider) {
            val realScreenSize = context.getRealScreenSize()

            // Измеряем дерево по размеру экрана, чтобы узнать measuredWidth
            rootView.measure(
                MeasureSpec.makeMeasureSpec(realScreenSize.x, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(realScreenSize.y, MeasureSpec.EXACTLY)
            )
            // measuredWidth is read after the root measure above, so the order matters; 1920 wide
            // with getPadding 1200 gives 360 per side.
            val boxPadding = (measuredWidth - adapter.getPadding(context)) / 2
            setPadding(boxPadding, paddingTop, boxPadding, paddingBottom)
        }
    }
}
