/*
 * Concrete NPS fragment with an injected view model, attached to the parent host's content
 * container; back presses close the communication.
 */
package ru.syreno.tv.presentation.nps

import ru.Marker
import ru.syreno.tv.utils.BackHandler
import ru.syreno.domain.viewmodel.NpsViewModel
import ru.syreno.tv.utils.FragmentHost
import ru.syreno.tv.utils.createParentFragmentHost

class NpsFragment : BaseNpsFragment(), Marker, BackHandler {

    override lateinit var viewModel: NpsViewModel

    /**
     * Created on first use, not at construction.
     */
    private val fragmentHostLazy: FragmentHost by lazy {
        createParentFragmentHost(android.R.id.content)
    }

    override fun getFragmentHost(): FragmentHost = fragmentHostLazy

    /**
     * Returning true marks back as handled, so the default back action is skipped.
     */
    override fun handleBack(): Boolean {
        viewModel.closeCommunication()
        return true
    }
}
