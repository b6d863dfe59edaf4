/*
 * Builder that assembles a bottom-anchored dialog from layout_dialog and shows it immediately.
 * Styler lambdas prepare the title and message TextViews, and both default to clearing the text.
 * Up to two buttons come from the positive and negative pairs, each wrapped so that a click
 * dismisses the dialog and then runs its action. create() calls show() itself, so callers receive
 * a dialog that is already visible.
 */
package ru.syreno.tv.presentation.base

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import app.animation.ButtonItem
import ru.syreno.tv.presentation.base.view.BaseButtonsGroup
import ru.syreno.tv.utils.ResourceFactory
import ru.syreno.tv.utils.TextViewUpdate
import ru.syreno.zeasn.tv.R
import ui.overlay.DialogCancelListener

class TvDialog {
    class Builder(
        private val context: Context
    ) {
        /**
         * Pairs a factory that makes a fresh ButtonBuilder with the click action. Null means the
         * button is omitted.
         */
        var positiveButton: Pair<() -> ButtonItem.ButtonBuilder, () -> Unit>? = null
        var negativeButton: Pair<() -> ButtonItem.ButtonBuilder, () -> Unit>? = null
        var dismissAction: (() -> Unit)? = null
        var titleStyler: TextView.() -> TextView = TextViewUpdate.ClearText.CLEAR
        var messageStyler: TextView.() -> TextView = TextViewUpdate.ClearText.CLEAR

        /**
         * The default action does nothing, so this button only dismisses the dialog.
         */
        fun setNegativeButton(@StringRes textResId: Int, action: () -> Unit = { }) =
            apply { negativeButton = ResourceFactory.StringResFactory(textResId) to action }

        fun setPositiveButton(@StringRes textResId: Int, action: () -> Unit) =
            apply { positiveButton = ResourceFactory.StringResFactory(textResId) to action }

        private fun createButton(
            pair: Pair<() -> ButtonItem.ButtonBuilder, () -> Unit>,
            dialog: Dialog,
        ) = pair.first
            .invoke()
            .apply {
                // This replaces any onClick the factory set. The dialog is dismissed before the
                // action runs.
                onClick = {
                    dialog.dismiss()
                    pair.second()
                }
            }

        fun create() = Dialog(context, R.style.Theme_TvDialog).apply {
            val dialogView =
                LayoutInflater.from(context).inflate(R.layout.layout_dialog, null, false)
            with(dialogView) {
                findViewById<TextView>(R.id.title).titleStyler()
                findViewById<TextView>(R.id.message).messageStyler()

                val positiveButton = this@Builder.positiveButton?.let { createButton(it, this@apply) }
                val negativeButton = this@Builder.negativeButton?.let { createButton(it, this@apply) }

                // Order is positive first, then negative, with absent buttons dropped.
                val buttonsList = listOfNotNull(positiveButton, negativeButton)
                // With no buttons, the buttons group is left untouched.
                if (buttonsList.isNotEmpty()) {
                    // Because the positive button always comes first, this is index 0 in every
                    // case. Both buttons give [positive, negative] at 0, and a negative button
                    // alone gives [negative] at 0.
                    val positiveIndex = buttonsList.indexOf(positiveButton)
                        .takeIf { it >= 0 }
                        ?: buttonsList.indexOf(negativeButton).takeIf { it >= 0 }
                        ?: 0
                    // Focus is requested, and it starts on the positive button when present,
                    // otherwise on the negative one.
                    findViewById<BaseButtonsGroup>(R.id.buttons).setButtons(
                        buttons = buttonsList,
                        focus = true,
                        index = positiveIndex
                    )
                }
            }
            setOnCancelListener(DialogCancelListener(this@Builder))
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            addContentView(dialogView, ViewGroup.LayoutParams(-1, -2))
            window?.run {
                // Stretch the dialog across the bottom of the screen
                val params = attributes
                // Layout attributes are changed only when the window has them. They are then
                // reassigned so the window applies them.
                if (params != null) {
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    params.gravity = Gravity.BOTTOM
                    attributes = params
                }
            }
            show()
        }
    }
}
