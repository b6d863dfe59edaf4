/*
 * Draws a media time bar as a custom View and turns touch, key and accessibility input into scrub
 * events. The host pushes duration, position and buffered position through the setters, and each
 * setter calls updateBarRects. That method sizes the played, buffered and scrubber rectangles
 * inside progressBounds and invalidates, so onDraw paints them together with a playhead circle
 * whose radius scaleAnimator animates. Input moves scrubPosition through startScrubbing,
 * setScrubPosition and stopScrubbing, which report start, move and stop to every registered
 * ScrubListener. A posted runnable can end a key-driven scrub later, and a PreviewController built
 * at the end of init receives positions and preview settings.
 */
package ru.syreno.tv.presentation.player.timebar

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.math.MathUtils
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.util.Assertions
import com.yandex.div.core.widget.slider.d_2
import java.util.Formatter
import java.util.Locale
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min
import keys.isCode126
import keys.isCode127
import keys.isCode21Or89
import keys.isCode22Or90
import keys.isCode23Or66Or85
import preview.PreviewAnimatorListener
import preview.PreviewController
import preview.PreviewLoader
import ui.resources.ResourceIds
import styleable.HdSelectionModule

class PreviewTimeBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        const val UNSET = 0
    }

    /**
     * Scrub callbacks carry positions in milliseconds, and each is delivered to the listeners in
     * the set's iteration order. The key callbacks fire only from onKeyDown, and only when no
     * scrub is in progress.
     */
    interface ScrubListener {

        fun onScrubStart(timeBar: PreviewTimeBar, position: Long)
        fun onScrubMove(timeBar: PreviewTimeBar, position: Long)
        fun onScrubStop(timeBar: PreviewTimeBar, position: Long, canceled: Boolean)

        fun onPreviousKey(timeBar: PreviewTimeBar)
        fun onSelectKey(timeBar: PreviewTimeBar)
        fun onNextKey(timeBar: PreviewTimeBar)
        fun onStopKey(timeBar: PreviewTimeBar)
    }

    /**
     * Has no members; only its class name is used, as the accessibility class name for both events
     * and node info.
     */
    class PreviewTimeBarAccessibility

    /**
     * The whole bar area between the paddings; ACTION_DOWN starts a scrub only when it lands
     * inside this rect.
     */
    private val barRect = Rect()
    /**
     * The drawable track, inset by halfScrubberSize on both sides so the playhead circle fits at
     * either end; updateBarRects copies it into the three segment rects.
     */
    private val progressBounds = Rect()
    private val bufferedRect = Rect()
    private val bufferedPaint = Paint()
    private val unplayedPaint = Paint()
    private val adMarkerPaint = Paint()
    private val playedAdMarkerPaint = Paint()
    private val playedRect = Rect()

    private val playheadPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val playedPaint = Paint()

    /**
     * Its left edge stays at progressBounds.left, so its width is the scrub progress in pixels;
     * scrubberPosition turns that width back into milliseconds.
     */
    private val scrubberRect = Rect()
    private val scrubberPaint = Paint()
    private val scrubberBarPaint = Paint()

    /**
     * Copy-on-write lets a listener add or remove listeners during dispatch without breaking the
     * loop, and the set keeps out duplicate registrations.
     */
    val listeners = CopyOnWriteArraySet<ScrubListener>()
    private val touchPoint = Point()
    /**
     * Posted by the public seekBy to end a key-driven scrub as not canceled. It is removed at the
     * start of every touch event and before stopScrubbing on key paths, so it cannot fire on a
     * scrub that has already ended.
     */
    private val scrubRunnable = Runnable {
        if (scrubbing) {
            stopScrubbing(false)
        }
    }

    private val restScale = 1f

    /**
     * Multiplies the key seek step. It grows by 1.1 on each accepted key seek while below 10, so
     * it stays under 11, and stopScrubbing resets it to 1.
     */
    private var keyAcceleration = 1f

    /**
     * A negative y in view pixels. Touch moves above the view's top by more than this distance
     * scrub at a third of the finger speed.
     */
    private val scrubTopThreshold = dpToPx(-50)

    /**
     * The four focus colours are swapped into playedPaint and playheadPaint by onFocusChanged and
     * the unfocused-colour setters.
     */
    @ColorInt
    private var unfocusedPlayheadColor = -1

    @ColorInt
    private var unfocusedPlayedColor = -1

    @ColorInt
    private var focusedPlayheadColor = -1

    @ColorInt
    private var focusedPlayedColor = -1

    private val barHeight: Int
    private val layoutHeight: Int

    private val alignment: Int

    private val scrubberSize: Int
    /**
     * The playhead scale used while shrunk; animateScale moves currentScale between this value and
     * restScale.
     */
    private val scrubbedScale: Float

    /**
     * One buffer and Formatter are reused for every progressText call, so formatting the time
     * allocates no new builder.
     */
    private val formatBuilder = StringBuilder()
    private val formatter = Formatter(formatBuilder, Locale.getDefault())

    private val scaleAnimator: ValueAnimator

    /**
     * Half of scrubberSize rounded up; progressBounds is inset by it, and PreviewController
     * receives it.
     */
    private val halfScrubberSize: Int

    /**
     * Multiplies the playhead radius in onDraw; the scaleAnimator update listener writes it and
     * invalidates.
     */
    private var currentScale = 0f

    /**
     * Stays C.TIME_UNSET until setDuration. Any value of zero or less makes the bar draw as fully
     * unplayed and blocks seeking, touch and accessibility scrolling.
     */
    private var duration: Long = C.TIME_UNSET
    private var position: Long = 0
    private var bufferedPosition: Long = 0

    private var scrubbing: Boolean = false
    /**
     * Only meaningful while scrubbing; while it lasts, seekBy and updateBarRects use it in place
     * of position.
     */
    private var scrubPosition: Long = 0
    private var previewVisible: Boolean = false
    /**
     * The last touch x recorded below scrubTopThreshold; slowed moves above the threshold are
     * measured from it.
     */
    private var lastScrubX: Int = 0

    val previewController: PreviewController

    /**
     * Cached so setSystemGestureExclusionRects is called again only when the view size changes.
     */
    private var gestureExclusionRect: Rect? = null

    fun setKeyTimeIncrement(timeIncrement: Long) {
        Assertions.checkArgument(timeIncrement > 0)
    }

    fun setKeyCountIncrement(countIncrement: Int) {
        Assertions.checkArgument(countIncrement > 0)
    }

    /**
     * The controller is updated only when its position differs, so repeated calls with the same
     * value skip the text and preview refresh. The bar rects are recomputed either way.
     */
    fun setPosition(position: Long) {
        this.position = position
        contentDescription = progressText

        val controller = previewController
        if (controller.position != position) {
            controller.position = position
            controller.playedProgressTextView?.let { controller.updateProgressText(it, position) }
            controller.playedProgressTextView?.let { controller.updateProgressPosition(it, position) }
            controller.updatePreview()
        }

        updateBarRects()
    }

    fun setBufferedPosition(bufferedPosition: Long) {
        this.bufferedPosition = bufferedPosition
        updateBarRects()
    }

    fun getDuration(): Long = duration

    /**
     * Changing to an unknown duration mid-scrub cancels the scrub, because pixel offsets can no
     * longer map to milliseconds.
     */
    fun setDuration(duration: Long) {
        this.duration = duration
        if (scrubbing && duration == C.TIME_UNSET) {
            stopScrubbing(true)
        }
        updateBarRects()
        previewController.refresh()
    }

    /**
     * Milliseconds per dp of track, so the playhead moves about one dp per update. For example,
     * 600000 ms over a 300 dp track gives 2000 ms. It returns Long.MAX_VALUE when the width or
     * duration is unknown or zero.
     */
    fun getPreferredUpdateDelay(): Long {
        val timeBarWidthDp = (progressBounds.width() / context.resources.displayMetrics.density).toInt()
        return if (timeBarWidthDp == 0 || duration == 0L || duration == C.TIME_UNSET) {
            Long.MAX_VALUE
        } else (duration / timeBarWidthDp)
    }

    /**
     * Clamping keeps the scrub inside the track even when the finger moves past either end.
     */
    private fun updateScrubberPosition(x: Float) {
        scrubberRect.right = MathUtils.clamp(x.toInt(), progressBounds.left, progressBounds.right)
    }

    /**
     * Cancelling and restarting from currentScale lets a reversal mid-animation continue from the
     * current radius without a jump.
     */
    private fun animateScale(scaleUp: Boolean) {
        if (scaleAnimator.isStarted) {
            scaleAnimator.cancel()
        }
        val targetScale = if (scaleUp) scrubbedScale else restScale
        scaleAnimator.setFloatValues(currentScale, targetScale)
        scaleAnimator.start()
    }

    /**
     * Stops parent containers from intercepting the rest of the gesture. Only onScrubStart is sent
     * here; later changes go through setScrubPosition.
     */
    private fun startScrubbing(position: Long) {
        scrubPosition = position
        scrubbing = true
        isPressed = true

        val parent = parent
        parent?.requestDisallowInterceptTouchEvent(true)

        for (listener in listeners) {
            listener.onScrubStart(this, position)
        }
    }

    /**
     * updateBarRects runs before the listeners are told, so the scrubber is redrawn at the played
     * position. Listeners receive the last scrubPosition.
     */
    private fun stopScrubbing(canceled: Boolean) {
        keyAcceleration = 1f
        scrubbing = false
        isPressed = false

        val parent = parent
        parent?.requestDisallowInterceptTouchEvent(false)

        updateBarRects()

        for (listener in listeners) {
            listener.onScrubStop(this, scrubPosition, canceled)
        }
    }

    /**
     * Returns false when the duration is unknown or when clamping leaves the position unchanged at
     * either end. While scrubbing it builds on scrubPosition, so repeated steps add up. For
     * example, with duration 60000 and position 55000, an offset of +10000 clamps to 60000 and
     * starts a scrub there.
     */
    private fun seekBy(offsetMs: Long): Boolean {
        if (duration <= 0) {
            return false
        }

        val currentPosition = if (scrubbing) scrubPosition else position
        val updatedScrubPosition = MathUtils.clamp(currentPosition.plus(offsetMs), 0L, duration)
        if (updatedScrubPosition == currentPosition) {
            return false
        }
        if (!scrubbing) {
            startScrubbing(updatedScrubPosition)
        } else {
            setScrubPosition(updatedScrubPosition)
        }

        updateBarRects()
        return true
    }

    /**
     * Any pending stop is removed first. A new one is posted only when the seek moved and
     * resetAcceleration is true, so with a delay of 0 the scrub ends on the next pass of the
     * message loop.
     */
    fun seekBy(offsetMs: Long, resetAcceleration: Boolean = true, delay: Long = 0) {
        removeCallbacks(scrubRunnable)
        if (seekBy(offsetMs) && resetAcceleration) {
            postDelayed(scrubRunnable, delay)
        }
    }

    // calculation
    private val scrubberPosition: Long
        get() = if (progressBounds.width() <= 0 || duration == C.TIME_UNSET) {
            0
        } else (scrubberRect.width() * duration) / progressBounds.width()

    /**
     * Formats the played position, not the scrub position; it is used for the content description
     * and accessibility text.
     */
    private val progressText: String
        get() = Util.getStringForTime(formatBuilder, formatter, position)

    /**
     * Truncates keyAcceleration × 10 to whole seconds: 1 gives 10000 ms and 1.1 gives 11000 ms.
     * Because acceleration stays below 11, a step stays under 110 s.
     */
    private val positionIncrement: Long
        get() = TimeUnit.SECONDS.toMillis((keyAcceleration * 10).toLong())

    /**
     * Adding 0.5 rounds positive values to the nearest pixel. Negative values are only nudged
     * toward zero: -50 dp at density 2 gives -99.
     */
    private fun dpToPx(dp: Int) =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val width = right - left
        val height = bottom - top

        // This is the top of a band layoutHeight tall, centred vertically. For example, a height
        // of 100 with a layoutHeight of 52 puts the band at 24.
        val centerY = (height - layoutHeight) / 2

        // Calculate views bounds
        val startX = paddingLeft
        val endX = width - paddingRight

        // 1 puts the bar at the bottom, 2 at the top, anything else centres it
        val barY: Int = when (alignment) {
            1 -> centerY + layoutHeight - paddingBottom - halfScrubberSize - barHeight / 2
            2 -> centerY + paddingTop + halfScrubberSize - barHeight / 2
            else -> (layoutHeight - barHeight) / 2 + centerY
        }

        // Update rects
        barRect.set(startX, centerY, endX, centerY + layoutHeight)
        progressBounds.set(
            barRect.left + halfScrubberSize, barY,
            barRect.right - halfScrubberSize, barY + barHeight
        )
        // From API 29, the whole view is excluded from system edge gestures so that horizontal
        // drags reach onTouchEvent.
        if (Util.SDK_INT >= 29) {
            val rect = gestureExclusionRect
            if (rect == null || rect.width() != width || rect.height() != height) {
                val gestureExclusionRect = Rect(0, 0, width, height)
                this.gestureExclusionRect = gestureExclusionRect
                setSystemGestureExclusionRects(listOf(gestureExclusionRect))
            }
        }
        // The segment rects depend on progressBounds, so they must be rebuilt after every layout.
        updateBarRects()
    }

    /**
     * With AT_MOST the layoutHeight is capped at the offered size. The width always takes the spec
     * size, whatever its mode.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val mode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val height = when (mode) {
            MeasureSpec.UNSPECIFIED -> layoutHeight
            MeasureSpec.EXACTLY -> heightSize
            else -> min(layoutHeight, heightSize)
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height)
    }

    /**
     * All three rects restart as copies of progressBounds, and only their right edges change. The
     * played edge follows position, while the scrubber follows scrubPosition during a scrub. For
     * example, a 400 px track with a 100000 ms duration and a position of 25000 gives a played
     * width of 100 px. The width × position product is computed as a Long.
     */
    private fun updateBarRects() {
        playedRect.set(progressBounds)
        bufferedRect.set(progressBounds)
        scrubberRect.set(progressBounds)

        val progress = if (scrubbing) scrubPosition else position

        if (duration > 0) {
            val timeBarWidth = progressBounds.width()

            val playedWidth = (timeBarWidth * position / duration).toInt()
            playedRect.right = min(progressBounds.left + playedWidth, progressBounds.right)

            val bufferedWidth = (timeBarWidth * bufferedPosition / duration).toInt()
            bufferedRect.right = min(progressBounds.left + bufferedWidth, progressBounds.right)

            val scrubberWidth = (timeBarWidth * progress / duration).toInt()
            scrubberRect.right = min(progressBounds.left + scrubberWidth, progressBounds.right)
        } else {
            val startX = progressBounds.left
            playedRect.right = startX
            bufferedRect.right = startX
            scrubberRect.right = startX
        }
        invalidate()
    }

    private fun setScrubPosition(scrubPosition: Long) {
        // Skipping equal values avoids sending onScrubMove for touch moves that do not change the
        // position in milliseconds.
        if (this.scrubPosition == scrubPosition) return
        this.scrubPosition = scrubPosition
        for (listener in listeners) {
            listener.onScrubMove(this, scrubPosition)
        }
    }

    /**
     * Later draws cover earlier ones. Unplayed and buffered are drawn to the right of the scrubber
     * edge, then the scrubber segment, then the played segment on top.
     */
    override fun onDraw(canvas: Canvas) {
        canvas.save()

        val height = progressBounds.height()
        val barTop = progressBounds.centerY() - height / 2
        val barBottom = barTop + height

        if (duration <= 0) {
            canvas.drawRoundRect(
                progressBounds.left.toFloat(),
                barTop.toFloat(),
                progressBounds.right.toFloat(),
                barBottom.toFloat(),
                6f, 6f,
                unplayedPaint
            )
        } else {
            val bufferedLeft = bufferedRect.left
            val scrubberRight = max(progressBounds.left, scrubberRect.right)

            if (scrubberRight < progressBounds.right) {
                canvas.drawRoundRect(
                    scrubberRight.toFloat(),
                    barTop.toFloat(),
                    progressBounds.right.toFloat(),
                    barBottom.toFloat(),
                    6f,
                    6f,
                    unplayedPaint
                )
            }

            // Never less than scrubberRight, so the buffered segment is drawn only where it
            // extends past the scrubber.
            val bufferedRight = max(max(bufferedLeft, scrubberRight), bufferedRect.right)

            if (bufferedRight > scrubberRight) {
                canvas.drawRoundRect(
                    scrubberRight.toFloat(),
                    barTop.toFloat(),
                    bufferedRight.toFloat(),
                    barBottom.toFloat(),
                    6f, 6f,
                    bufferedPaint
                )
            }

            if (scrubberRect.width() > 0) {
                // The zero y-radius makes this segment's corners square.
                canvas.drawRoundRect(
                    scrubberRect.left.toFloat(),
                    barTop.toFloat(),
                    scrubberRect.right.toFloat(),
                    barBottom.toFloat(),
                    6f, 0f,
                    scrubberBarPaint
                )
            }

            if (playedRect.width() > 0) {
                canvas.drawRoundRect(
                    playedRect.left.toFloat(),
                    barTop.toFloat(),
                    playedRect.right.toFloat(),
                    barBottom.toFloat(),
                    6f, 6f,
                    playedPaint
                )
            }
        }

        // The playhead sits at the played edge with a radius of currentScale × scrubberSize / 2.
        // The clamp keeps it inside the track.
        if (duration > 0) {
            val playheadX =
                MathUtils.clamp(playedRect.right, playedRect.left, progressBounds.right).toFloat()
            val playheadY = playedRect.centerY().toFloat()
            val playheadRadius = scrubberSize / 2f
            canvas.drawCircle(
                playheadX, playheadY,
                currentScale * playheadRadius,
                playheadPaint
            )

            if (scrubbing) {
                val scrubbingX =
                    MathUtils.clamp(scrubberRect.right, scrubberRect.left, progressBounds.right)
                        .toFloat()
                val scrubbingY = scrubberRect.centerY().toFloat()

                // The scrub line runs from two bar heights above the bar centre to half a height
                // below it.
                val startY = scrubbingY - scrubberRect.height() * 2
                val endY = scrubbingY + scrubberRect.height() / 2f

                canvas.drawLine(
                    scrubbingX, startY,
                    scrubbingX, endY,
                    scrubberPaint
                )

                // Without a progress text view or preview holder, the playhead grows or shrinks
                // depending on whether the scrub line touches it. Comparing against previewVisible
                // starts the animation only when that state changes, not on every frame.
                if (previewController.playedProgressTextView == null || previewController.previewHolder == null) {
                    val playheadLeft = playheadX - playheadRadius
                    val playheadRight = playheadX + playheadRadius
                    val lineLeft = scrubbingX - scrubberPaint.strokeWidth
                    val lineRight = scrubbingX + scrubberPaint.strokeWidth

                    // The scrubber line touches the playhead circle
                    val currentlyInPreviewBounds =
                        lineLeft in playheadLeft..playheadRight || lineRight in playheadLeft..playheadRight
                    if (currentlyInPreviewBounds != previewVisible) {
                        previewVisible = currentlyInPreviewBounds
                        animateScale(currentlyInPreviewBounds)
                    }
                }
            }
        }
        canvas.restore()
    }

    /**
     * Losing focus cancels a scrub. A focused bar animates to restScale with the focused colours,
     * and an unfocused bar shrinks to scrubbedScale with the unfocused colours.
     */
    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        if (scrubbing && !gainFocus) {
            stopScrubbing(true)
        }

        animateScale(!isFocused)
        if (isFocused) {
            setPlayedColor(focusedPlayedColor)
            setPlayheadColor(focusedPlayheadColor)
        } else {
            setPlayedColor(unfocusedPlayedColor)
            setPlayheadColor(unfocusedPlayheadColor)
        }
    }

    override fun onInitializeAccessibilityEvent(event: AccessibilityEvent) {
        super.onInitializeAccessibilityEvent(event)
        // Selection events carry the formatted position; performAccessibilityAction sends one
        // after each scroll.
        if (event.eventType == AccessibilityEvent.TYPE_VIEW_SELECTED) {
            event.text.add(progressText)
        }
        event.className = PreviewTimeBarAccessibility::class.java.name
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        info.className = PreviewTimeBarAccessibility::class.java.name
        info.contentDescription = progressText
        // The scroll actions are offered only when the duration is known and positive, matching
        // the check in performAccessibilityAction.
        if (duration <= 0) {
            return
        }
        info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_FORWARD)
        info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_BACKWARD)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (isEnabled) {
            when {
                // The isCode21Or89 keys seek backward and remove any pending stop, so the scrub
                // stays open until onKeyUp. When the seek does not move, the event falls through
                // to super.
                isCode21Or89(keyCode) -> {
                    if (seekBy(-positionIncrement)) {
                        if (keyAcceleration < 10f) {
                            keyAcceleration *= 1.1f
                        }
                        removeCallbacks(scrubRunnable)
                        return true
                    }
                }

                // The isCode22Or90 keys seek forward in the same way; each accepted press raises
                // keyAcceleration.
                isCode22Or90(keyCode) -> {
                    if (seekBy(positionIncrement)) {
                        if (keyAcceleration < 10f) {
                            keyAcceleration *= 1.1f
                        }
                        return true
                    }
                }

                else -> {
                    // While scrubbing, any other key ends the scrub as not canceled and is
                    // consumed, so that press does not reach the key callbacks.
                    if (scrubbing) {
                        removeCallbacks(scrubRunnable)
                        stopScrubbing(false)
                        return true
                    }

                    if (isCode126(keyCode)) {
                        for (listener in listeners) {
                            listener.onPreviousKey(this)
                        }
                        return true
                    }

                    if (isCode127(keyCode)) {
                        for (listener in listeners) {
                            listener.onNextKey(this)
                        }
                        return true
                    }

                    if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP) {
                        for (listener in listeners) {
                            listener.onStopKey(this)
                        }
                        return true
                    }

                    if (isCode23Or66Or85(keyCode)) {
                        for (listener in listeners) {
                            listener.onSelectKey(this)
                        }
                        return true
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Releasing either seek key ends a scrub as not canceled, reporting the final scrubPosition to
     * listeners.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (isEnabled) {
            when {
                isCode21Or89(keyCode) -> {
                    if (scrubbing) {
                        removeCallbacks(scrubRunnable)
                        stopScrubbing(false)
                        return true
                    }
                }

                isCode22Or90(keyCode) -> {
                    if (scrubbing) {
                        removeCallbacks(scrubRunnable)
                        stopScrubbing(false)
                        return true
                    }
                }
            }
        }
        return super.onKeyUp(keyCode, event)
    }

    // <editor-fold desc = "Touch Events Support">
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With no duration, touches are not consumed and pass on to other views.
        if (!isEnabled || duration <= 0) {
            return false
        }
        removeCallbacks(scrubRunnable)
        touchPoint.set(event.x.toInt(), event.y.toInt())
        val x = touchPoint.x
        val y = touchPoint.y

        when (event.action) {
            // Outside barRect the down is not consumed, so the view receives no further events
            // from that gesture.
            MotionEvent.ACTION_DOWN -> if (barRect.contains(x, y)) {
                updateScrubberPosition(x.toFloat())
                startScrubbing(scrubberPosition)
                updateBarRects()
                invalidate()
                return true
            }

            MotionEvent.ACTION_MOVE -> if (scrubbing) {
                // Above the threshold the scrub moves a third of the distance from lastScrubX,
                // using integer division. For example, with lastScrubX at 100 and x at 160, the
                // scrub goes to 120.
                if (y < scrubTopThreshold) { // too far up
                    updateScrubberPosition(((x - lastScrubX) / 3 + lastScrubX).toFloat())
                } else {
                    lastScrubX = x
                    updateScrubberPosition(x.toFloat())
                }
                setScrubPosition(scrubberPosition)
                updateBarRects()
                invalidate()
                return true
            }

            // ACTION_CANCEL reports a canceled scrub; ACTION_UP reports a completed one.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> if (scrubbing) {
                stopScrubbing(event.action == MotionEvent.ACTION_CANCEL)
                return true
            }
        }
        return false
    }
    // </editor-fold>

    override fun performAccessibilityAction(action: Int, args: Bundle?): Boolean {
        // Standard actions go to super first. Each scroll below seeks one step and stops at once,
        // so listeners see a full start and stop pair per action.
        if (super.performAccessibilityAction(action, args)) {
            return true
        }

        if (duration <= 0) {
            return false
        }
        when (action) {
            AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD -> {
                if (seekBy(-positionIncrement)) {
                    stopScrubbing(false)
                }
            }
            AccessibilityNodeInfo.ACTION_SCROLL_FORWARD -> {
                if (seekBy(positionIncrement)) {
                    stopScrubbing(false)
                }
            }
            else -> {
                return false
            }
        }

        // Sent even when the seek did not move; onInitializeAccessibilityEvent adds progressText
        // to it.
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
        return true
    }

    fun setAdMarkerColor(@ColorInt adMarkerColor: Int) {
        adMarkerPaint.color = adMarkerColor
        invalidate()
    }

    fun setPlayedAdMarkerColor(@ColorInt playedAdMarkerColor: Int) {
        playedAdMarkerPaint.color = playedAdMarkerColor
        invalidate()
    }

    /**
     * Hands the view to the controller and lets it react. Once a text view and preview holder are
     * set, onDraw stops driving the playhead scale.
     */
    fun setPlayedProgressTextView(playedProgressTextView: TextView) {
        previewController.playedProgressTextView = playedProgressTextView
        previewController.onTextViewChanged()
    }

    /**
     * Also called from init with the attribute value. The preview view is hidden with GONE, not
     * INVISIBLE, when disabled.
     */
    fun setPreviewEnabled(isEnabled: Boolean) {
        previewController.showPlayedProgress = isEnabled
        previewController.previewView?.visibility = if (isEnabled) VISIBLE else GONE
    }

    fun setPreviewLoader(previewLoader: PreviewLoader) {
        previewController.previewLoader = previewLoader
    }

    fun setPlayedColor(@ColorInt playedColor: Int) {
        playedPaint.color = playedColor
        invalidate()
    }

    fun setPlayheadColor(@ColorInt playheadColor: Int) {
        playheadPaint.color = playheadColor
        invalidate()
    }

    fun setBufferedColor(@ColorInt bufferedColor: Int) {
        bufferedPaint.color = bufferedColor
        invalidate()
    }

    fun setUnplayedColor(@ColorInt unplayedColor: Int) {
        unplayedPaint.color = unplayedColor
        invalidate()
    }

    fun setScrubberColor(@ColorInt scrubberColor: Int) {
        scrubberPaint.color = scrubberColor
        invalidate()
    }

    fun setScrubberBarColor(@ColorInt scrubberBarColor: Int) {
        scrubberBarPaint.color = scrubberBarColor
        invalidate()
    }

    /**
     * Saved for later focus changes and applied now only while unfocused; the playhead setter
     * below works the same way.
     */
    fun setPlayedUnfocusedColor(@ColorInt playedUnfocusedColor: Int) {
        unfocusedPlayedColor = playedUnfocusedColor
        if (!isFocused) {
            playedPaint.color = playedUnfocusedColor
            invalidate()
        }
    }

    fun setPlayheadUnfocusedColor(@ColorInt playheadUnfocusedColor: Int) {
        unfocusedPlayheadColor = playheadUnfocusedColor
        if (!isFocused) {
            playheadPaint.color = playheadUnfocusedColor
            invalidate()
        }
    }

    /**
     * Disabling the view mid-scrub cancels the scrub before the controller refreshes.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (scrubbing && !enabled) {
            stopScrubbing(true)
        }
        previewController.refresh()
    }

    /**
     * Field initialisers such as scrubTopThreshold have already run. Here the sizes are read
     * first, then halfScrubberSize and currentScale are derived from them, and the controller is
     * built last.
     */
    init {
        // <editor-fold defaultState="collapsed" desc="Att parce">
        val defaultBarHeight = dpToPx(5)
        val defaultLayoutHeight = dpToPx(26)
        val defaultAdMarkerWidth = dpToPx(4)
        val defaultScrubberDraggedSize = dpToPx(12)
        val defaultScrubberDisabledSize = dpToPx(8)
        val defaultScrubberStrokeWidth = dpToPx(2)

        val previewEnabled: Boolean

        // Two styled-attribute arrays are read by index. The finally block recycles both even if a
        // read throws.
        if (attrs != null) {
            val a = context.theme.obtainStyledAttributes(
                attrs, HdSelectionModule.timeBarAttrs,
                defStyleAttr, defStyleRes
            )

            val b = context.theme.obtainStyledAttributes(
                attrs, ResourceIds.shapeAttrs,
                defStyleAttr, defStyleRes
            )

            try {
                barHeight = a.getDimensionPixelSize(3, defaultBarHeight)
                layoutHeight = a.getDimensionPixelSize(12, defaultLayoutHeight)
                alignment = a.getInt(2, 0)
                a.getDimensionPixelSize(1, defaultAdMarkerWidth)
                scrubberSize = a.getDimensionPixelSize(4, defaultScrubberDraggedSize)

                val scrubberDisabledSize = a.getDimensionPixelSize(3, defaultScrubberDisabledSize)

                val scrubberStrokeWidth = b.getDimensionPixelSize(7, defaultScrubberStrokeWidth)

                previewEnabled = b.getBoolean(5, false)

                focusedPlayedColor = a.getInt(6, focusedPlayedColor)
                focusedPlayheadColor = b.getInt(1, focusedPlayedColor)
                unfocusedPlayedColor = b.getInt(0, unfocusedPlayedColor)
                unfocusedPlayheadColor = b.getInt(2, unfocusedPlayedColor)

                val scrubberColor = a.getInt(7, -1)
                val scrubberBarColor = b.getInt(6, -1)
                val bufferedColor = a.getInt(4, -0x33000001)
                val unplayedColor = a.getInt(13, 0x33ffffff)
                val adMarkerColor = a.getInt(0, -0x4d000100)
                val playedAdMarkerColor = a.getInt(5, 0x33ffff00)

                scrubberPaint.color = scrubberColor
                scrubberPaint.strokeWidth = scrubberStrokeWidth.toFloat()
                scrubberBarPaint.color = scrubberBarColor

                bufferedPaint.color = bufferedColor
                unplayedPaint.color = unplayedColor
                adMarkerPaint.color = adMarkerColor
                playedAdMarkerPaint.color = playedAdMarkerColor

                // The ratio of the two sizes. With the defaults, 8 dp over 12 dp gives about 0.667
                // at any density.
                scrubbedScale = scrubberDisabledSize.toFloat() / scrubberSize
            } finally {
                a.recycle()
                b.recycle()
            }
        } else {
            barHeight = defaultBarHeight
            layoutHeight = defaultLayoutHeight
            alignment = 0

            scrubberSize = defaultScrubberDraggedSize
            scrubbedScale = defaultScrubberDisabledSize.toFloat() / defaultScrubberDraggedSize

            scrubberPaint.color = -1
            scrubberBarPaint.color = -1
            scrubberPaint.strokeWidth = defaultScrubberStrokeWidth.toFloat()

            bufferedPaint.color = -0x33000001
            unplayedPaint.color = 0x33ffffff
            adMarkerPaint.color = -0x4d000100
            playedAdMarkerPaint.color = 0x33ffff00

            previewEnabled = false
        }
        // </editor-fold>

        // plays paint
        playheadPaint.color = unfocusedPlayheadColor
        playedPaint.color = unfocusedPlayedColor

        // Rounds up, so a 25 px scrubber gives 13.
        halfScrubberSize = (scrubberSize + 1) / 2

        // Starting shrunk matches the unfocused state that onFocusChanged also produces.
        currentScale = scrubbedScale

        // Focus is required for onKeyDown and onKeyUp to receive key events.
        setFocusable(true)

        if (importantForAccessibility == IMPORTANT_FOR_ACCESSIBILITY_AUTO) {
            importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        }

        // This animator has no values until animateScale sets a start and target.
        scaleAnimator = ValueAnimator().apply {
            addUpdateListener { currentScale = it.animatedValue as Float; invalidate() }
            duration = 150 * 1L
        }

        ValueAnimator.ofInt(0, 0).apply {
            addUpdateListener(d_2(this@PreviewTimeBar))
            duration = 150L
            addListener(PreviewAnimatorListener(this@PreviewTimeBar))
        }

        // Built after halfScrubberSize is known and before setPreviewEnabled, which dereferences
        // the controller.
        previewController = PreviewController(this, halfScrubberSize)
        setPreviewEnabled(previewEnabled)
    }
}
