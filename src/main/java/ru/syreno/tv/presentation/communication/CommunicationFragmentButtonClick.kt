/*
 * A click listener for one promotion button. On click it sends the config and that button's action
 * to the fragment's view model, which is read at click time.
 */
package ru.syreno.tv.presentation.communication

import android.view.View
import ru.syreno.data.model.promotions.Button
import ru.syreno.data.model.promotions.Config

class CommunicationFragmentButtonClick(
    private val fragment: CommunicationFragment,
    private val config: Config,
    private val button: Button
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.viewModel.handleAction(config, button.action)
    }
}
