/*
 * Starts binding a partner user to the signed-in account and shows the outcome. The enter button,
 * or a deep link with skip_initial_step=true when a passport account name is known, posts a
 * loading state and calls the view model's load with the partner user from the arguments. One
 * observer of authorizeResultLiveData turns each state into the progress message, an error screen
 * with retry, or the success screen. The success screen's button records the completed binding and
 * opens home.
 */
package ru.syreno.tv.presentation.partners

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.animation.ButtonItem
import app.animation.ButtonProvider
import errors.load
import info.ButtonsInfoFragment
import home.openHomeWithDefaults
import partner.CompletePartnerBinding
import ru.Marker
import ru.syreno.data.model.partner.PartnerUser
import ru.syreno.domain.navigation.screens.PartnerBindingStartArgs
import ru.syreno.domain.viewmodel.PartnerBindingStartViewModel
import ru.syreno.tv.presentation.base.view.HorizontalButtonsGroup
import ru.syreno.tv.utils.FragmentHost
import ru.syreno.tv.utils.createParentFragmentHost
import ru.syreno.tv.utils.lazyNoSync
import ru.syreno.tv.utils.putFragment
import ru.syreno.tv.utils.removeErrorFragments
import ru.syreno.tv.utils.showOrClearMessage
import ru.syreno.zeasn.tv.R
import state.postLoading
import ui.overlay.BaseFragment

class PartnerBindingStartFragment : BaseFragment(), Marker {

    /**
     * The view model must be assigned before onViewCreated, which reads it; otherwise this throws
     * an uninitialized-property exception.
     */
    lateinit var viewModel: PartnerBindingStartViewModel

    /**
     * This is created on first use, which happens in the observer or in renderSuccess, after the
     * fragment is attached.
     */
    val fragmentHost: FragmentHost by lazy { createParentFragmentHost(android.R.id.content) }

    /**
     * The partner user is read once from the arguments. It is null when the args are missing or of
     * another type, and load then gets null.
     */
    private val partnerUser: PartnerUser? by lazyNoSync {
        (arguments?.getParcelable<Parcelable>("SCREEN_ARGS_EXTRA") as? PartnerBindingStartArgs)?.partnerUser
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_partner_binding, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loading is posted before load so the observer shows the progress message from the click
        // onward. requestFocusAt(0) puts focus on the only button.
        view.findViewById<HorizontalButtonsGroup>(R.id.buttonGroup)
            .apply {
                setButtons(
                    *arrayOf<ButtonProvider>(
                        ButtonItem.ButtonBuilder(null).apply {
                            textRes = R.string.partner_binding_enter_button
                            onClick = {
                                viewModel.authorizeResultLiveData.postLoading()
                                viewModel.load(requireContext(), partnerUser)
                            }
                        }
                    )
                )
                requestFocusAt(0)
            }

        val model = viewModel
        val context = requireContext()
        val user = partnerUser
        // The account name is null when there is no passport uid or no account for it, and then
        // the deep link cannot skip the step.
        val accountName = model.passportHelper.uid?.let { model.passportHelper.getAccount(it)?.androidAccount?.name }
        // This is null without a deep-link intent or data, and false when the parameter is absent.
        // For example, a link with skip_initial_step=true plus a known account name starts the
        // load with no click.
        val skipInitialStep = model.initialDeepLinkProvider.intent?.data
            ?.getBooleanQueryParameter("skip_initial_step", false)
        // The deep link may ask to skip the start step when a passport account is known
        if (skipInitialStep == true && !accountName.isNullOrEmpty()) {
            model.authorizeResultLiveData.postLoading()
            model.load(context, user)
        }

        // For each state, a null or non-loading state clears the progress message. The retry
        // reloads the same partner user.
        observe(viewModel.authorizeResultLiveData) {
            fragmentHost.showOrClearMessage(it?.loading, getString(R.string.partner_binding_progress_title))
            val errorAction = {
                viewModel.load(requireContext(), partnerUser)
            }
            // A state with no error, or a null state, removes any error fragments still shown from
            // an earlier failure.
            it?.error?.let { error ->
                fragmentHost.load(error.message, retryAction = errorAction)
            } ?: fragmentHost.removeErrorFragments()
            // renderSuccess is called on every emission that carries content.
            it?.content?.also {
                renderSuccess()
            }
        }
    }

    /**
     * Builds the success screen as a ButtonsInfoFragment with one button and puts it into the
     * parent host.
     */
    fun renderSuccess() {
        val title = getString(R.string.partner_binding_success_title)
        val subtitle = getString(R.string.partner_binding_success_subtitle)
        val buttons = listOf(
            ButtonItem.ButtonBuilder(null).apply {
                textRes = R.string.purchase_success_button_watch_now
                onClick = {
                    val model = viewModel
                    val user = partnerUser
                    model.passportHelper.uid?.also { passportUid ->
                        val uid = passportUid.value
                        user?.also {
                            // Each record pairs the passport uid as a string with the partner
                            // user's msisdn.
                            model.partnerBindingStatusPreference.add(
                                CompletePartnerBinding(uid.toString(), it.msisdn)
                            )
                        }
                    }
                    model.navigator?.openHomeWithDefaults(
                        model.initialDeepLinkProvider.intent,
                        model.deepLinkHandler
                    )
                }
            }.build()
        )

        val fragment = ButtonsInfoFragment().apply {
            layoutResId = 0
            iconResId = R.drawable.ic_done
            titleText = title
            subtitleText = subtitle
            this.buttons = buttons
            buttonsEnabled = true
        }
        fragmentHost.putFragment(fragment, false)
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
