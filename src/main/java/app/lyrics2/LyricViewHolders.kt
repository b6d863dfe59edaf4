/*
 * Runs the lyrics list's remove and move animations in two phases. The animate calls only queue
 * work in pendingRemovals and pendingMoves, and runPendingAnimations later starts the view
 * animations and records each holder in removeAnimations or moveAnimations. endAnimation and
 * endAnimations flush queued work and cancel running work. isRunning looks at all four lists, and
 * dispatchFinishedWhenDone reports the end only once every list is empty.
 */
package app.lyrics2

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/**
 * The lyrics list's item animator: a removed line fades out while sliding up by moveOffset, the
 * others slide to their new places and fade to the alpha of their new position. Added and changed
 * lines take their place at once.
 */
class LyricViewHolders : SimpleItemAnimator() {

    /**
     * A holder that fades its text to the alpha of its position.
     */
    interface AlphaAnimatable {
        fun animateAlpha()
    }

    private class MoveInfo(val holder: RecyclerView.ViewHolder, val deltaX: Int, val deltaY: Int)

    /**
     * Height in pixels that a removed line rises while it fades; at 0 it fades in place.
     */
    var moveOffset: Int = 0

    private val pendingRemovals = ArrayList<RecyclerView.ViewHolder>()
    private val pendingMoves = ArrayList<MoveInfo>()
    /**
     * Holders whose view animation has started; isRunning stays true while either running list has
     * entries.
     */
    @JvmField val removeAnimations = ArrayList<RecyclerView.ViewHolder>()
    @JvmField val moveAnimations = ArrayList<RecyclerView.ViewHolder>()

    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        endAnimation(holder)
        pendingRemovals.add(holder)
        return true
    }

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        dispatchAddFinished(holder)
        // Returning false tells RecyclerView that no runPendingAnimations call is needed for this
        // holder.
        return false
    }

    override fun animateMove(holder: RecyclerView.ViewHolder, fromX: Int, fromY: Int, toX: Int, toY: Int): Boolean {
        val view = holder.itemView
        // A move that interrupts another one starts from where the view is drawn now.
        val startX = fromX + view.translationX.toInt()
        val startY = fromY + view.translationY.toInt()
        // endAnimation sets the translation of a pending move back to 0, so the drawn offset has
        // to be read before it runs.
        endAnimation(holder)
        val deltaX = toX - startX
        val deltaY = toY - startY
        // A view that is already in place finishes at once and queues nothing.
        if (deltaX == 0 && deltaY == 0) {
            dispatchMoveFinished(holder)
            return false
        }
        // Example: a move from y 200 to 100 gives deltaY -100, so translationY becomes 100 and the
        // view still shows at 200 until it animates back to 0.
        view.translationX = -deltaX.toFloat()
        view.translationY = -deltaY.toFloat()
        pendingMoves.add(MoveInfo(holder, deltaX, deltaY))
        return true
    }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder?,
        fromLeft: Int,
        fromTop: Int,
        toLeft: Int,
        toTop: Int
    ): Boolean {
        // The old holder is reported with oldItem true and a distinct new holder with false, so a
        // holder that is both is reported only once.
        dispatchChangeFinished(oldHolder, true)
        if (newHolder != null && newHolder !== oldHolder) {
            dispatchChangeFinished(newHolder, false)
        }
        return false
    }

    override fun runPendingAnimations() {
        for (holder in pendingRemovals) {
            val view = holder.itemView
            val animator = view.animate()
            removeAnimations.add(holder)
            animator.setDuration(removeDuration)
                .alpha(0f)
                .translationY(-moveOffset.toFloat())
                .setListener(RemoveAnimatorListener(this, holder, animator, view))
                .start()
        }
        pendingRemovals.clear()
        for (move in pendingMoves) {
            val view = move.holder.itemView
            val animator = view.animate()
            moveAnimations.add(move.holder)
            // Only the axes that changed are animated, so the other translation is left as it is.
            if (move.deltaX != 0) animator.translationX(0f)
            if (move.deltaY != 0) animator.translationY(0f)
            animator.setDuration(moveDuration)
                .setListener(MoveAnimatorListener(this, move.holder, move.deltaX, view, move.deltaY, animator))
                .start()
            (move.holder as? AlphaAnimatable)?.animateAlpha()
        }
        pendingMoves.clear()
    }

    override fun endAnimation(item: RecyclerView.ViewHolder) {
        val view = item.itemView
        // A running animation cleans up in its listener when cancelled.
        view.animate().cancel()
        // filter builds a separate list, so removing from pendingMoves during forEach does not
        // disturb the iteration.
        pendingMoves.filter { it.holder === item }.forEach {
            view.translationX = 0f
            view.translationY = 0f
            dispatchMoveFinished(item)
            pendingMoves.remove(it)
        }
        if (pendingRemovals.remove(item)) {
            dispatchRemoveFinished(item)
        }
        // Reports the end of all animations to the list if this holder was the last one.
        dispatchFinishedWhenDone()
    }

    override fun endAnimations() {
        for (move in pendingMoves) {
            move.holder.itemView.translationX = 0f
            move.holder.itemView.translationY = 0f
            dispatchMoveFinished(move.holder)
        }
        pendingMoves.clear()
        for (holder in pendingRemovals) {
            dispatchRemoveFinished(holder)
        }
        pendingRemovals.clear()
        // Copies are iterated so that the running lists may change while their views are
        // cancelled.
        for (holder in ArrayList(removeAnimations) + ArrayList(moveAnimations)) {
            holder.itemView.animate().cancel()
        }
        // Reported without checking whether the running lists have emptied.
        dispatchAnimationsFinished()
    }

    override fun isRunning(): Boolean =
        pendingRemovals.isNotEmpty() || pendingMoves.isNotEmpty() ||
            removeAnimations.isNotEmpty() || moveAnimations.isNotEmpty()

    fun dispatchFinishedWhenDone() {
        if (!isRunning()) {
            dispatchAnimationsFinished()
        }
    }
}
