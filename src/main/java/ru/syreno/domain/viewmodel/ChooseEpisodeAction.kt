/*
 * Wraps the view model's opening of the seasons list as a no-argument callback.
 */
package ru.syreno.domain.viewmodel

class ChooseEpisodeAction(
    private val viewModel: BaseHdContentCardViewModel<Any>
) : () -> Unit {

    override fun invoke() { viewModel.openSeasons() }
}
