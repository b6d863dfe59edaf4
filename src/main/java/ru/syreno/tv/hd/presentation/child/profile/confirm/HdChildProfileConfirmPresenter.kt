/*
 * Builds a confirmation view for the child-mode screen from a ButtonsState. It inflates a layout,
 * makes one view per button state, gives each a bottom margin and adds it to a container. It then
 * appends an action group with one button, whose label comes from the state's liveData and whose
 * click calls onAction. The two overrides return the constructor values to the base holder.
 */
package ru.syreno.tv.hd.presentation.child.profile.confirm

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.animation.ButtonItem
import app.animation.ButtonProvider
import app.view.base.SnippetViewHolder
import app.android.res.getDimensionPixelSize
import ru.syreno.tv.presentation.base.view.ActionButtonsGroup
import ru.syreno.tv.utils.inflateLayout
import ru.syreno.zeasn.tv.R
import app.screen.PageView
import app.screen.ViewState

class HdChildProfileConfirmPresenter(
    val config: ViewState.ButtonsState,
    val titleSource: PageView<String>
) : SnippetViewHolder<ViewState.ButtonsState, String>(config, titleSource) {
    override fun getPageView(): PageView<String> = titleSource

    override fun getState(): ViewState.ButtonsState = config

    override fun createViewInner(parent: ViewGroup): View {
        val view = parent.inflateLayout(R.layout.hd_child_mode_confirm)
        val buttonContainer = view.findViewById<LinearLayout>(R.id.buttonsContainer)
        val margin = parent.context.getDimensionPixelSize(R.dimen.hd_child_mode_button_margin)
        // Each button state makes its own view for the container; the views are added only after
        // their margins are set below.
        val buttons = config.buttons.map { buttonState ->
            buttonState.createView(buttonContainer)
        }
        // The as? cast gives null for views without MarginLayoutParams, so their margin stays
        // unchanged.
        buttons.mapNotNull { view ->
            view.layoutParams as? ViewGroup.MarginLayoutParams
        }.forEach { params ->
            params.bottomMargin = margin
        }
        buttons.forEach(buttonContainer::addView)
        val actionButton = parent.inflateLayout(R.layout.hd_child_mode_confirm_button) as ActionButtonsGroup
        actionButton.addButtons(
            *arrayOf<ButtonProvider>(
                ButtonItem.ButtonBuilder(null).apply {
                    // The label is read once, when the view is built, so later liveData changes do
                    // not update it; a null value gives an empty label.
                    text = config.liveData.value ?: ""
                    onClick = { config.onAction() }
                }
            )
        )
        // Added last, so the action group sits below the spaced button views.
        buttonContainer.addView(actionButton)
        return view
    }
}
