/*
 * Shows an icon, a label and a progress bar, and when the bar finishes its countdown it runs the
 * auto-skip callback and, if enabled, performs a click. setupAutoSkipAnimator builds one
 * ObjectAnimator that fills the bar, and startAutoSkip starts it. cancelAutoSkip stops it, and so
 * do a click, detaching from the window or hiding the view. The shared wasCancelled flag lets the
 * end listener tell a finished countdown from a cancelled one, because a cancelled animation also
 * reaches onAnimationEnd.
 */
package ru.syreno.tv.presentation.base.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import app.android.res.obtainStyledBySet
import ru.syreno.zeasn.tv.R
import ui.resources.ResourceIds

/**
 * Кнопка пропуска с автоматическим нажатием. Содержит иконку, текст и прогресс-бар.
 * После завершения прогресса нажатие совершается автоматически
 */
class SkippableButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    @StyleRes defStyleAttr: Int = DEFAULT_STYLE,
) : RoundedFrameLayout(context, attrs, defStyleAttr) {
    private val iconView: AppCompatImageView
    private val textView: TextView
    private val progressBar: ProgressBar
    private val contentContainer: LinearLayout
    /**
     * Rebuilt by setupAutoSkipAnimator whenever the duration changes, and already built once in
     * init.
     */
    private var autoSkipAnimator: ObjectAnimator? = null
    private var autoSkipEnabled: Boolean = true
    /**
     * Set by the cancel listener and cleared by the end listener, so each cancel suppresses the
     * callback and the click for that single run only.
     */
    private var wasCancelled = false

    private var onAutoSkipCallback: (() -> Unit)? = null

    init {
        isClickable = true
        isFocusable = true

        LayoutInflater.from(context).inflate(R.layout.layout_skippable_button, this, true)

        iconView = findViewById(R.id.skipIcon)
        textView = findViewById(R.id.skipText)
        progressBar = findViewById(R.id.skipProgress)
        contentContainer = findViewById(R.id.skipContentContainer)

        // Builds a default 5000 ms animator first, so the attributes below rebuild it only when
        // they give a different positive duration.
        setupAutoSkipAnimator(DEFAULT_SKIP_DURATION.toLong())

        attrs?.let {
            setupAttributes(it)
        }
    }

    private fun setupAttributes(attrs: AttributeSet) {
        context.obtainStyledBySet(attrs, ResourceIds.styleAttrs).use { styleResolver ->
            styleResolver.typedArray.getString(3)?.let {
                setText(it)
            }
            // A missing or non-positive resource id becomes null, which clears and hides the icon.
            styleResolver.typedArray.getResourceId(2, -1).takeIf { it > 0 }.let {
                setIcon(it)
            }
            setAutoSkipEnabled(styleResolver.getBoolean(0, true))
            setAutoSkipDuration(styleResolver.typedArray.getInteger(1, DEFAULT_SKIP_DURATION).toLong())
        }
    }


    fun setupAutoSkipAnimator(duration: Long) {
        // Stops a running countdown on the old animator first, so its listeners reset the bar and
        // clear wasCancelled without firing the callback.
        cancelAutoSkip()
        // Uses one progress step per 16 ms: for 5000 ms the max is 5000 / 16 = 312, and the bar
        // animates from 1 to 312.
        progressBar.max = (duration / AUTO_SKIP_UPDATE_MILLIS).toInt()
        autoSkipAnimator = ObjectAnimator
            .ofInt(progressBar, PROGRESS, 1, progressBar.max)
            .apply {
                this.duration = duration
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationCancel(animation: Animator) {
                        wasCancelled = true
                    }
                })
                addListener(object : AnimatorListenerAdapter() {
                    // The bar goes back to 0 both after a cancel and after a finish. After a
                    // finish the callback runs even when auto-click is disabled, and the click
                    // follows only when autoSkipEnabled is true.
                    override fun onAnimationEnd(animation: Animator) {
                        progressBar.progress = 0
                        if (wasCancelled) {
                            wasCancelled = false
                        } else {
                            onAutoSkipCallback?.invoke()
                            if (autoSkipEnabled) {
                                performClick()
                            }
                        }
                    }
                })
            }
    }

    /**
     * Запускаем автоматическое нажатие кнопки
     */
    fun startAutoSkip() {
        // Does nothing if the countdown is already running, the view is not VISIBLE or it is not
        // attached to a window, and it does not retry later.
        autoSkipAnimator?.takeIf { !it.isRunning && visibility == View.VISIBLE && isAttachedToWindow }?.start()
    }

    /**
     * Останавливаем текущий процесс автоматического нажатия
     */
    fun cancelAutoSkip() {
        autoSkipAnimator?.takeIf { it.isRunning }?.cancel()
    }

    override fun onDetachedFromWindow() {
        // Stops the countdown before detaching, so no click fires on a detached view.
        cancelAutoSkip()
        super.onDetachedFromWindow()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Gives the progress bar the content container's size after every layout pass, so the fill
        // covers the icon and text area.
        progressBar.updateLayoutParams {
            width = contentContainer.width
            height = contentContainer.height
        }
    }

    /**
     * Устанавливаем длительность, после которой произойдет нажатие
     */
    fun setAutoSkipDuration(duration: Long) {
        // Zero or negative durations are ignored, and an equal duration keeps the current
        // animator, so a running countdown carries on.
        if (duration > 0 && (autoSkipAnimator == null || autoSkipAnimator!!.duration != duration)) {
            setupAutoSkipAnimator(duration)
        }
    }

    /**
     * Устанавливаем включение/отключение автоматического нажатия
     */
    fun setAutoSkipEnabled(enabled: Boolean) {
        // Read only when a countdown ends, so a change made during a countdown already applies to
        // that run.
        autoSkipEnabled = enabled
    }

    /**
     * Устанавливаем иконку
     */
    fun setIcon(@DrawableRes resId: Int?) {
        if (resId != null) {
            iconView.setImageResource(resId)
            iconView.isVisible = true
        } else {
            iconView.setImageDrawable(null)
            iconView.isVisible = false
        }
    }

    /**
     * Устанавливаем коллбек, который будет вызван по завершении отсчёта автоматического нажатия,
     * до performClick
     */
    fun setOnAutoSkipCallbackListener(callback: (() -> Unit)?) {
        onAutoSkipCallback = callback
    }

    override fun setOnClickListener(listener: View.OnClickListener?) {
        // Every click first cancels the countdown, including the one performClick fires at its
        // end. A manual click mid-countdown therefore stops it and suppresses the callback. A null
        // listener still installs this wrapper.
        super.setOnClickListener { view ->
            cancelAutoSkip()
            listener?.onClick(view)
        }
    }

    override fun setVisibility(visibility: Int) {
        val oldVisibility = getVisibility()
        super.setVisibility(visibility)
        // Only a change away from VISIBLE cancels, and becoming visible again does not restart the
        // countdown.
        if (oldVisibility != visibility && visibility != View.VISIBLE) {
            cancelAutoSkip()
        }
    }

    fun setText(@StringRes textRes: Int) {
        textView.setText(textRes)
    }

    fun setText(text: String) {
        textView.text = text
    }

    private companion object {
        /**
         * The property name ObjectAnimator uses to drive the progress bar's progress setter.
         */
        const val PROGRESS = "progress"

        const val DEFAULT_STYLE = 0

        const val AUTO_SKIP_UPDATE_MILLIS = 16L
        private const val DEFAULT_SKIP_DURATION = 5000
    }
}
