/*
 * Stacks a spinner and a mark image in one frame and shows at most one of them for the login
 * check's state. Each show or hide method sets both views' visibility, so a call to any of them
 * fully replaces whatever state was shown before.
 */
package com.yandex.passport.internal.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import com.yandex.passport.auth.flow.LoginValidationViewModel

/**
 * Shows at the end of the login field how the check of the login stands: a spinner while it runs,
 * a mark once it passed or failed, nothing before.
 */
class LoginValidationIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Both children fill the frame and are centred, so the spinner and the mark take the same
     * place.
     */
    private val progress = ProgressBar(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER)) }

    private val mark = ImageView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER)) }

    init {
        // The indicator starts with both children gone.
        hide()
    }

    fun setState(state: LoginValidationViewModel.ValidationState?) {
        // A null state, or a result other than the three handled, hides the indicator.
        when (state?.result) {
            LoginValidationViewModel.ValidationResult.PROGRESS -> showProgress()
            LoginValidationViewModel.ValidationResult.VALID -> showValid()
            LoginValidationViewModel.ValidationResult.INVALID -> showInvalid()
            else -> hide()
        }
    }

    fun hide() {
        progress.visibility = View.GONE
        mark.visibility = View.GONE
    }

    fun showProgress() {
        progress.visibility = View.VISIBLE
        mark.visibility = View.GONE
    }

    fun showValid() {
        showMark(android.R.drawable.checkbox_on_background)
    }

    fun showInvalid() {
        showMark(android.R.drawable.ic_delete)
    }

    /**
     * The spinner is hidden before the mark's image is set and the mark shown, so a pending
     * spinner never stays beside a mark.
     */
    private fun showMark(drawable: Int) {
        progress.visibility = View.GONE
        mark.setImageResource(drawable)
        mark.visibility = View.VISIBLE
    }
}
