package ru.syreno.tv.hd.presentation.child.subscription

import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.callbacks2.ViewState
import ru.Marker
import ru.syreno.domain.viewmodel.HdChildSubscriptionDialogViewModel
import ru.syreno.tv.hd.presentation.child.initExitButton
import ru.syreno.tv.presentation.base.view.ActionButtonsGroup
import ru.syreno.tv.utils.BadgeDrawableFactory
import ru.syreno.tv.utils.FragmentHost
import ru.syreno.tv.utils.inflateLayout
import ru.syreno.tv.utils.showOrClearMessage
import ru.syreno.zeasn.tv.R
import ui.overlay.BaseFragment
import app.animation.ButtonItem
import app.animation.ButtonProvider
import ru.syreno.tv.utils.createParentFragmentHost

class HdChildSubscriptionDialogFragment : BaseFragment(), Marker {

    private val buttonBackground: StateListDrawable by lazy {
        BadgeDrawableFactory.createFocusStateDrawable(
            context = requireContext(),
            cornerRadiusRes = R.dimen.button_corner_radius
        ) as StateListDrawable
    }
    private val fragmentHost: FragmentHost by lazy {
        createParentFragmentHost(android.R.id.content)
    }

    private var container: ViewGroup? = null
    lateinit var viewModel: HdChildSubscriptionDialogViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.hd_fragment_child_mode_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.title).setText(R.string.hd_child_mode_subscription_title)
        observe(viewModel.offerTitleLiveData) {
            fragmentHost.showOrClearMessage(it?.loading)
            when (val viewState = it?.content) {
                is ViewState.MessageState -> ButtonItem.ButtonBuilder(null)
                    .apply {
                        textRes = R.string.hd_child_mode_subscription_accept
                        setIcon(buttonBackground)
                        setOnClick { viewModel.subscribe() }
                    }
                    .let { builder -> renderDialog(viewState.message, builder) }
                ViewState.IdleState.INSTANCE -> renderDialog(null)
                ViewState.EmptyState.INSTANCE -> container?.apply {
                    removeAllViews()
                    initExitButton(R.string.hd_child_mode_subscription_profile_exit, viewModel::openMyFilms)
                }
                else -> Unit
            }
        }

        container = view.findViewById(R.id.container)
    }

    override fun onStart() {
        super.onStart()
        viewModel.load()
    }

    override fun onBackPressed(): Boolean {
        // Inside the child subprofile the back key must not leave the dialog
        if (!viewModel.hasActiveSubprofile) {
            viewModel.openMyFilms()
        }
        return false
    }

    // The decline button is always appended after the given buttons
    private fun renderDialog(subtitleText: String?, vararg buttonBuilders: ButtonItem.ButtonBuilder) {
        container?.run {
            removeAllViews()
            inflateLayout(R.layout.hd_include_child_mode_subscription_confirm_dialog, true)

            findViewById<TextView>(R.id.subtitle)?.text = subtitleText
            findViewById<ActionButtonsGroup>(R.id.buttons)?.apply {
                val buttons: MutableList<ButtonProvider> = buttonBuilders.toMutableList()
                buttons += ButtonItem.ButtonBuilder(null).apply {
                    textRes = R.string.hd_child_mode_subscription_decline
                    onClick = { viewModel.openMyFilms() }
                }
                addButtons(buttons)
            }
        }
    }
}
