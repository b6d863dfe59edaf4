/*
 * Binds the shared promocode input screen to the single-film view model, with an activator built
 * lazily from that model and the fragment host.
 */
package ru.syreno.tv.presentation.promocode

import ru.Marker
import ru.syreno.domain.viewmodel.InputFilmPromocodeViewModel
import ru.syreno.domain.viewmodel.UserProfileAndBalanceViewModel

class InputFilmPromocodeFragment : BaseInputFilmPromocodeFragment<InputFilmPromocodeViewModel>(), Marker {
    override lateinit var viewModel: InputFilmPromocodeViewModel

    override lateinit var userProfileAndBalanceViewModel: UserProfileAndBalanceViewModel

    override val promocodeActivator by lazy { FilmPromocodeActivator(viewModel, fragmentHost) }
}
