/*
 * Extends the seeking transport row so each bound row also gets a caller-supplied key listener on
 * its row holder. It also shows or hides the progress bar, current time, total time and time
 * separator together, according to hasProgress. Unbinding removes the listener and makes those
 * views visible again, because a holder may later be bound to another row.
 */
package androidx.leanback.widget

import android.view.View
import androidx.leanback.R
import ru.syreno.tv.utils.setVisible
import ru.syreno.tv.utils.setVisibleOrInvisible

class KinopoiskPlayerControlsRowPresenter(
    private val hasProgress: Boolean,
    private val keyListener: View.OnKeyListener
) : PlayerControlsRowPresenter() {

    private fun updateProgressControls(viewHolder: ViewHolder, isProgressControlsVisible: Boolean) {
        viewHolder.mProgressBar.setVisibleOrInvisible(isProgressControlsVisible)
        viewHolder.mTotalTime.setVisible(isProgressControlsVisible)
        viewHolder.mCurrentTime.setVisible(isProgressControlsVisible)
        // The separator may be absent from the layout; findViewById then returns null and the safe
        // call skips it.
        viewHolder.view.findViewById<View>(R.id.separate_time)?.setVisible(isProgressControlsVisible)
    }

    override fun onBindRowViewHolder(holder: RowPresenter.ViewHolder, item: Any) {
        super.onBindRowViewHolder(holder, item)
        holder.setOnKeyListener(keyListener)
        (holder as? ViewHolder)?.let {
            updateProgressControls(it, hasProgress)
        }
    }

    override fun onUnbindRowViewHolder(holder: RowPresenter.ViewHolder?) {
        super.onUnbindRowViewHolder(holder)
        holder?.setOnKeyListener(null)
        (holder as? ViewHolder)?.let {
            // Restore the visible state of the progress controls
            updateProgressControls(it, true)
        }
    }
}
