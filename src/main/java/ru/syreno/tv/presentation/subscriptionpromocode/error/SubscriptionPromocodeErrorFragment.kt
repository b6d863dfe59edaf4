/*
 * Screen shown after a promocode fails. It shows a message chosen by the error's reason, a button
 * that opens promocode input, and a row of subscription options that start payment when clicked.
 * The view model must be assigned before the view is created. The view model's subscription
 * options LiveData is observed with the view lifecycle and delivered to this fragment through
 * DispatchingObserver. The row presenter lives only as long as the view.
 */
package ru.syreno.tv.presentation.subscriptionpromocode.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.animation.ButtonItem
import observers.DispatchingObserver
import app.callbacks2.SubscriptionOptionWithBenefits
import app.promocode.PromocodeErrorMessages
import ru.Marker
import ru.syreno.domain.viewmodel.SubscriptionPromocodeErrorViewModel
import ru.syreno.tv.hd.presentation.base.view.buttonrow.HdButtonRowPresenter
import ru.syreno.tv.presentation.base.view.BaseButtonsGroup
import ru.syreno.tv.utils.FragmentHost
import ru.syreno.tv.utils.createParentFragmentHost
import ru.syreno.zeasn.tv.R
import ui.overlay.BaseFragment

class SubscriptionPromocodeErrorFragment : BaseFragment(), Marker {

    /**
     * Read in onViewCreated, so accessing it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SubscriptionPromocodeErrorViewModel

    /**
     * Created on first access, with the window's content container as the target.
     */
    val fragmentHost: FragmentHost by lazy {
        createParentFragmentHost(android.R.id.content)
    }

    /**
     * Non-null only between onViewCreated and onDestroyView.
     */
    var buttonRowPresenter: HdButtonRowPresenter<SubscriptionOptionWithBenefits>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.hd_subscription_promocode_error, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null reason, or a reason with no entry in messageResIdByReason, falls back to the generic
        // unknown-error string.
        view.findViewById<TextView>(R.id.title).setText(
            getString(
                viewModel.promocodeError.reason?.let { PromocodeErrorMessages.messageResIdByReason[it] }
                    ?: R.string.subscription_promocode_error_unknown
            )
        )

        // The single action button has no label given here; its look comes from the fallback
        // layout.
        view.findViewById<BaseButtonsGroup>(R.id.actionButtons).apply {
            setButtons(
                ButtonItem.ButtonBuilder(null).apply {
                    fallbackLayoutRes = R.layout.hd_layout_go_to_subscription_promocode_button
                    onClick = { viewModel.showPromocodeInput() }
                }
            )
        }

        // The click lambda passes the item's option to startPayment; its benefits are not used.
        val subscriptionOptionPresenter = SubscriptionOptionPresenter(
            decorate = ::SubscriptionOptionDecorator,
            onFocus = null,
            onClick = { viewModel.startPayment(it.subscriptionOption) }
        )

        // Lays the option cards out in the buttonsContainer view with a spacing of 3 between them.
        buttonRowPresenter = HdButtonRowPresenter(
            containerView = view.findViewById(R.id.buttonsContainer),
            spacing = 3,
            presenter = subscriptionOptionPresenter
        )

        // The view lifecycle owner ends delivery once the view is destroyed, which matches the
        // presenter's lifetime.
        viewModel.subscriptionOptionsLiveData.observe(viewLifecycleOwner, DispatchingObserver(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped here so the presenter, and the views it holds, are not kept beyond the view.
        buttonRowPresenter = null
    }
}
