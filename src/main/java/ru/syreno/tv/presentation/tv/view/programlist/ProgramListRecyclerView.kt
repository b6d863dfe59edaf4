/*
 * A vertical program list that smooth-scrolls three rows per D-pad press whenever normal key
 * dispatch leaves an up or down press unhandled. dispatchKeyEvent falls back to
 * scrollToAdjacentItem, which starts from the first visible row, clamps the jump to the adapter
 * range, steps past date headers and snaps the target row to the top.
 */
package ru.syreno.tv.presentation.tv.view.programlist

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.recyclerview.widget.HackRecyclerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.program.list.DateItem
import app.program.list.ProgramListAdapter
import utils.clamp

class ProgramListRecyclerView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : HackRecyclerView(context, attrs, defStyleAttr) {

  private var smoothScroller: SmoothScroller = TopSnapScroller(context)

  private class TopSnapScroller(context: Context) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference() = SNAP_TO_START
  }

  /**
   * Returns false when nothing scrolls. Example: first visible row 5, map 1 and 20 items give
   * clamp(8, 0, 19) = 8. If row 8 is a DateItem, row 9 is used instead.
   */
  private fun scrollToAdjacentItem(map: Int): Boolean {
    val lm = layoutManager as LinearLayoutManager
    val firstVisibleItemPosition = lm.findFirstVisibleItemPosition().takeIf { it != -1 } ?: return false
    // position 0 is treated as 1
    val pos = if (firstVisibleItemPosition == 0) 1 else firstVisibleItemPosition
    val itemCount = adapter?.itemCount?.dec() ?: return false
    val targetPosition = clamp(pos + map * 3, 0, itemCount)
    val corrected =
      if ((adapter as? ProgramListAdapter)?.getItem(targetPosition) is DateItem) {
        targetPosition.inc().takeIf { it <= itemCount } // skip the date item by moving one position further
      } else targetPosition
    // A target equal to the start row would not move the list, so the key is reported as
    // unhandled.
    val targetPositionCorrected = corrected?.takeIf { it != pos } ?: return false
    smoothScroller.targetPosition = targetPositionCorrected
    lm.startSmoothScroll(smoothScroller)
    return true
  }

  override fun dispatchKeyEvent(event: KeyEvent): Boolean {
    // Only presses that super did not consume are turned into scrolls. The arrow keys scroll only
    // on ACTION_DOWN, and their ACTION_UP events return false.
    if (!super.dispatchKeyEvent(event)) {
      val res =
        when (event.keyCode) {
          KeyEvent.KEYCODE_DPAD_UP -> event.action == KeyEvent.ACTION_DOWN && scrollToAdjacentItem(-1)
          KeyEvent.KEYCODE_DPAD_DOWN -> event.action == KeyEvent.ACTION_DOWN && scrollToAdjacentItem(1)
          else -> false
        }
      if (!res) return false
    }

    return true
  }
}
