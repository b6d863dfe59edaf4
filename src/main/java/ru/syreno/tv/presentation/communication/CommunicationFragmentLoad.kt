/*
 * A callback that asks the view model to load a config, passing null.
 */
package ru.syreno.tv.presentation.communication

import ru.syreno.domain.viewmodel.CommunicationViewModel

class CommunicationFragmentLoad(private val viewModel: CommunicationViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.loadConfig(null)
    }
}
