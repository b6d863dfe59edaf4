/*
 * Forwards a description click to the view model, turning a null title into an empty string before
 * the call.
 */
package ru.syreno.tv.hd.presentation.content

import ru.syreno.domain.viewmodel.HdContentCardViewModel

/**
 * Передаёт нажатие на описание в модель.
 */
internal class BaseHdContentCardFragmentRenderActionsAndDetails2(
    private val viewModel: HdContentCardViewModel
) : (String?, String) -> Unit {
    override fun invoke(title: String?, description: String) {
        viewModel.onFilmDescriptionClick(title.orEmpty(), description)
    }
}
