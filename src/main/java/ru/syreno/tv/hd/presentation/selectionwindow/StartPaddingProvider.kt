/*
 * On each call, reads the dimension hd_content_grid_padding_start_with_snippet_frame from the item
 * view's context as a pixel size.
 */
package ru.syreno.tv.hd.presentation.selectionwindow

import android.view.View
import app.android.res.getDimensionPixelSize
import ru.syreno.zeasn.tv.R

internal class StartPaddingProvider(private val itemView: View) :
    () -> Int {
    override fun invoke(): Int = itemView.context.getDimensionPixelSize(R.dimen.hd_content_grid_padding_start_with_snippet_frame)
}
