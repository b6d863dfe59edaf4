/*
 * Positions a cursor view beside a TextView's text, or serves a CursorHost. The TextView
 * constructor adds a cursor to the view's parent, shows it and repositions it on each layout
 * change, while the host constructor only stores the host. Because view and cursor are untyped,
 * each method casts them. The position and visibility methods need the TextView form, and
 * getCursorState needs the host form. getResumeStatus lazily stores a ResumeStatus in cursor.
 */
package app.util

import android.graphics.PointF
import android.view.ViewGroup
import android.widget.TextView
import ru.syreno.tv.presentation.base.view.cursor.TextCursor
import ru.syreno.tv.utils.inflateLayout
import ru.syreno.tv.utils.setVisibleWithAnimation
import ru.syreno.zeasn.tv.R
import status.ResumeStatus
import status.ResumeStatusFactory

open class TextCursorController {

    val view: Any?

    constructor(dependantView: TextView) {
        view = dependantView
        // The cursor is inflated from layout_cursor and added to the TextView's parent. If that
        // parent is not a ViewGroup, this throws IllegalArgumentException.
        cursor = run {
            (dependantView.parent as? ViewGroup)?.let { parent ->
                val newInflatedView = parent.inflateLayout(R.layout.layout_cursor, false)
                (dependantView.parent as ViewGroup).addView(newInflatedView)
                newInflatedView as TextCursor
            }
        } ?: throw IllegalArgumentException("parent of dependantView is null")
        visible = true
        // Each layout change moves the cursor again so it tracks the text as the view resizes.
        dependantView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            updatePosition()
        }
    }

    constructor(host: CursorHost) {
        view = host
    }

    var cursor: Any? = null

    var visible: Boolean = false

    fun getResumeStatus(): ResumeStatus? {
        // It is created only while cursor is null and stored there, so later calls return the same
        // instance.
        if ((cursor as ResumeStatus?) == null) {
            cursor = ResumeStatusFactory.create("AppResumeStatus", 2)
        }
        return cursor as ResumeStatus?
    }

    fun computeCursorPosition(): PointF {
        val x: Float
        val y: Float
        (view as TextView).let { view ->
            val viewText = view.text.toString()
            if (viewText.isEmpty()) {
                // With empty text, the cursor sits one cursor width left of the view's x.
                x = view.x - (cursor as TextCursor).width
            } else {
                val textWidth: Float
                val widthToBeDeducted: Float

                val ellipsisWidth = view.layout.getEllipsisCount(0)
                if (ellipsisWidth > 0) {
                    //add ellipsized text width
                    textWidth = view.paint.measureText(view.context.getString(R.string.text_with_ellipsis_template, viewText))
                    //subtract ellipsis width
                    widthToBeDeducted = view.paint.measureText(viewText.subSequence(0, ellipsisWidth).toString())
                } else {
                    textWidth = view.paint.measureText(viewText)
                    widthToBeDeducted = 0F
                }

                // The cursor goes at the right end of text centred in the view. With x 0, width
                // 400 and textWidth 200, this gives 300, and deducting 40 moves it to 280.
                x = view.x + view.width/2 + textWidth/2 - widthToBeDeducted/2
            }
            // The cursor is lifted from the view's bottom by one line height, since ascent is
            // negative.
            y = view.y + view.height - (view.paint.fontMetrics.descent - view.paint.fontMetrics.ascent)
        }
        return PointF(x, y)
    }

    /**
     * On the first call this creates a CursorState in the host's cursorHolder, and later calls
     * return that same one.
     */
    fun getCursorState() : CursorState? = with(view as CursorHost) {
        return cursorHolder.apply {
            if (cursorState == null) cursorState = CursorState()
        }.cursorState
    }

    fun hide() {
        visible = false
        // The animator is cancelled only if started, which mirrors show, where it is started only
        // if not yet running.
        with(cursor as TextCursor) {
            setVisibleWithAnimation(false)
            with(cursorAnimator) {
                if (isStarted) cancel()
            }
        }
    }

    fun updatePosition() {
        with(computeCursorPosition()) {
            (cursor as TextCursor).x = x
            (cursor as TextCursor).y = y
        }
    }

    fun show() {
        visible = true
        with(cursor as TextCursor) {
            setVisibleWithAnimation(true)
            with(cursorAnimator){
                if (!isStarted) start()
            }
        }
    }

    companion object {
        /** Returns the value, or 0 when it is null */
        @JvmStatic
        fun orZero(value: Int?): Int = value ?: 0
    }
}
