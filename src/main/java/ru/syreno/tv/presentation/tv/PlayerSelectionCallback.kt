package ru.syreno.tv.presentation.tv

import ru.syreno.domain.tv.viewmodel.TvPlayerViewModel

/**
 * The button of the channels' error screen: the channels of the selected category are loaded again.
 */
class PlayerSelectionCallback(private val viewModel: TvPlayerViewModel) : Function0<Unit> {

    override fun invoke() = viewModel.loadChannels(viewModel.selectedCategory.value)
}
