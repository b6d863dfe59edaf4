package ru.syreno.tv.hd.presentation.child.profile.delete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.animation.ButtonItem
import app.animation.ButtonProvider
import ui.overlay.BaseFragment
import ru.Marker
import ru.syreno.domain.viewmodel.HdEditChildProfileViewModel
import ru.syreno.tv.hd.presentation.child.profile.loadAvatar
import ru.syreno.tv.presentation.base.view.ActionButtonsGroup
import ru.syreno.tv.utils.FragmentHost
import ru.syreno.tv.utils.showExtendedError
import ru.syreno.tv.utils.showOrClearMessageWithDefaults
import ru.syreno.zeasn.tv.R
import ru.syreno.tv.utils.createParentFragmentHost

class HdDeleteChildProfileFragment : BaseFragment(), Marker {
    val fragmentHost: FragmentHost by lazy {
        createParentFragmentHost(android.R.id.content)
    }

    /**
     * This must be assigned before onViewCreated runs, because the observers below read it
     * straight away.
     */
    lateinit var viewModel: HdEditChildProfileViewModel
    lateinit var avatarView: ImageView
    lateinit var headerText: TextView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        avatarView = view.findViewById(R.id.avatar)
        headerText = view.findViewById(R.id.headerText)
        view.findViewById<ActionButtonsGroup>(R.id.actionButtonsGroup).addButtons(
            *arrayOf<ButtonProvider>(
                ButtonItem.ButtonBuilder(null).apply {
                    textRes = R.string.hd_child_mode_confirm_delete_profile
                    setIconRes(R.drawable.hd_selector_red_action_button)
                    onClick = { viewModel.onConfirmDeleteProfileClick() }
                },
                ButtonItem.ButtonBuilder(null).apply {
                    textRes = R.string.hd_child_mode_cancel_delete_profile
                    onClick = { viewModel.navigator?.goBack() }
                }
            )
        )

        // The header and avatar change only when the result's second element is present. Loading
        // and error states leave them unchanged.
        observe(viewModel.profileResult) { state ->
            state.content?.second?.also { subprofile ->
                avatarView.loadAvatar(subprofile.avatarUrl)
                // Long names are cut and shown with an ellipsis
                val name = subprofile.name.let {
                    // Names longer than 40 characters keep characters 0 to 39 and go through the
                    // ellipsis template. A 45-character name loses its last 5.
                    val maxLength = 40
                    if (it.length > maxLength) {
                        getString(R.string.text_with_ellipsis_template, it.subSequence(DEFAULT_INDEX, maxLength))
                    } else {
                        it
                    }
                }

                headerText.text = getString(R.string.hd_child_mode_delete_profile_header, name)
            }
        }

        observe(viewModel.deleteResult) { state ->
            if (state?.loading == true || state?.content != null) {
                fragmentHost.showOrClearMessageWithDefaults(true)
                state?.content?.also { viewModel.navigator?.goBack() }
            } else {
                fragmentHost.showOrClearMessageWithDefaults(false)
            }
            // This runs on every emission, even when the error is null. Retry repeats the same
            // delete request.
            fragmentHost.showExtendedError(state?.error, onButtonClick = viewModel::onConfirmDeleteProfileClick)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.hd_fragment_child_mode_delete_profile, container, false)
    }

    companion object {
        /**
         * Start of the name slice that is kept before the ellipsis.
         */
        const val DEFAULT_INDEX = 0
    }
}
