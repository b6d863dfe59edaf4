/*
 * Inflates a layout resource using the parent without attaching it, which leaves attaching to the
 * caller, as adapter item views need.
 */
package ru.syreno.tv.hd.presentation.base.adapter.delegate

import android.view.View
import android.view.ViewGroup
import ru.syreno.tv.utils.inflateLayout

object RecyclerAdapterInflater : (ViewGroup, Int) -> View {
    override fun invoke(parent: ViewGroup, layoutResId: Int): View {
        return parent.inflateLayout(layoutResId, attachToRoot = false)
    }
}
