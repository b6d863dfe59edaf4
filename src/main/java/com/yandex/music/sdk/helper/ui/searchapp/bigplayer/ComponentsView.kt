/*
 * Binds the fixed control container and the scrolling list from an inflated layout, reports the
 * list's first visible position to a callback on every scroll, and clips the list to a rounded
 * outline. Each binding lambda turns a wrong-type cast into an IllegalStateException that keeps
 * the cause. The callback is read on each scroll event, so it can be set or cleared after
 * construction, and scrolls are ignored while it is null.
 */
package com.yandex.music.sdk.helper.ui.searchapp.bigplayer

import android.content.Context
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import delegates.ViewBindingDelegate as PropertyDelegate
import ru.syreno.zeasn.tv.R

internal class ComponentsView(
    private val context: Context,
    view: View
) {

    val fixedControlView: View by PropertyDelegate<View> { property ->
        try {
            view.findViewById<View>(R.id.fragment_music_sdk_fixed_control_container) as View
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }

    private val viewsList: RecyclerView by PropertyDelegate<RecyclerView> { property ->
        try {
            view.findViewById<View>(R.id.fragment_music_sdk_views_list) as RecyclerView
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }

    init {
        viewsList.let {
            val listener = object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Assumes the list uses a LinearLayoutManager, and any other manager makes
                    // this cast throw on the first scroll.
                    val layoutManager = (it.layoutManager as LinearLayoutManager)
                    // Returns -1 (RecyclerView.NO_POSITION) when no item is visible.
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    firstVisibleItemCallback?.invoke(firstVisibleItemPosition)
                }
            }
            it.addOnScrollListener(listener)
        }

        viewsList.let {
            it.outlineProvider = object : ViewOutlineProvider() {
                // Read once, in pixels, when the provider is created.
                val cardRadius = context.resources.getDimensionPixelSize(R.dimen.music_sdk_helper_card_radius)
                override fun getOutline(view: View, outline: Outline?) {
                    if (outline != null) {
                        // The outline extends below the view, so only the top corners are rounded.
                        outline.setRoundRect(
                            0,
                            0,
                            view.width,
                            view.height + cardRadius,
                            cardRadius.toFloat()
                        )
                    }
                }
            }
            // Without this, the outline only shapes the shadow, and content would draw past the
            // rounded corners.
            it.clipToOutline = true
        }
    }

    var firstVisibleItemCallback: ((Int) -> Unit)? = null
}
