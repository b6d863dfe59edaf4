/*
 * Shows the outcome of activating a subscription gift. The injected view model starts activation
 * when the activity is created, and its `activationResult` is observed through a
 * `DispatchingObserver` bound to this activity. `showError` builds an error screen: a fragment
 * with a title, a subtitle and buttons, chosen from the failure type and reason. The fragment is
 * placed into the activity's content container.
 */
package ru.syreno.tv.presentation.gift

import android.os.Bundle
import info.ButtonsInfoFragment
import javax.inject.Inject
import ru.syreno.data.interactor.ActivateSubscriptionPromocodeError
import ru.syreno.data.interactor.GetSubscriptionGiftPromocodeError
import ru.syreno.data.model.payment.ActivateSubscriptionPromocodeFailReason
import ru.syreno.domain.viewmodel.ActivateSubscriptionGiftViewModel
import ru.syreno.tv.presentation.base.BaseActivity
import ru.syreno.tv.utils.createActivityHost
import ru.syreno.tv.utils.putFragment
import ru.syreno.zeasn.tv.R
import home.openHomeWithDefaults
import observers2.DispatchingObserver
import app.animation.ButtonItem

class ActivateSubscriptionGiftActivity : BaseActivity() {

    @Inject
    lateinit var viewModel: ActivateSubscriptionGiftViewModel

    /**
     * Lazy, so the host for `android.R.id.content` is only created the first time an error screen
     * is shown.
     */
    val fragmentHost by lazy { createActivityHost(android.R.id.content) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.activationResult.observe(this, DispatchingObserver(this))
        // Activation runs again on every `onCreate`, including when the activity is recreated, and
        // the retry button calls it again.
        viewModel.activateGift()
    }

    fun showError(e: Throwable?) {
        // A null error shows nothing and keeps whatever screen is already there.
        e ?: return
        val buttons: MutableList<ButtonItem.ButtonBuilder> = mutableListOf()
        // The reason only exists for `ActivateSubscriptionPromocodeError`; any other error type
        // gives a null reason, which falls to the generic texts below.
        val reason = (e as? ActivateSubscriptionPromocodeError)?.reason
        // A retry is offered unless the failure is known to be fatal
        if (e !is GetSubscriptionGiftPromocodeError && reason?.isFatal != true) {
            buttons += ButtonItem.ButtonBuilder(null).apply {
                textRes = R.string.button_title_retry
                onClick = { viewModel.activateGift() }
            }
        }
        // The reject button is added for every error. It leaves for home using the view model's
        // initial deep-link intent and handler, and does nothing if the navigator is null.
        buttons += ButtonItem.ButtonBuilder(null).apply {
            textRes = R.string.button_title_reject_subscription
            onClick = {
                viewModel.navigator?.openHomeWithDefaults(
                    viewModel.initialDeepLinkProvider.intent,
                    viewModel.deepLinkHandler,
                )
            }
        }
        val titleRes: Int
        val subtitleRes: Int
        // With a null reason, or a reason other than the two listed, the generic non-fatal title
        // and subtitle are used. A `GetSubscriptionGiftPromocodeError` therefore shows the generic
        // texts with only the reject button.
        when (reason) {
            ActivateSubscriptionPromocodeFailReason.ALREADY_COMSUMED -> {
                titleRes = R.string.subscription_gift_already_consumed_error_title
                subtitleRes = R.string.subscription_gift_already_consumed_error_subtitle_template
            }
            ActivateSubscriptionPromocodeFailReason.ONLY_FOR_NEW_USERS -> {
                titleRes = R.string.subscription_gift_only_for_new_users_error_title
                subtitleRes = R.string.subscription_gift_only_for_new_users_error_subtitle_template
            }
            else -> {
                titleRes = R.string.subscription_gift_nonfatal_error_title
                subtitleRes = R.string.subscription_gift_nonfatal_error_subtitle_template
            }
        }
        val messageFragment = ButtonsInfoFragment().apply {
            iconResId = 0
            titleText = this@ActivateSubscriptionGiftActivity.getString(titleRes)
            subtitleText = this@ActivateSubscriptionGiftActivity.getString(subtitleRes)
            this.buttons = buttons
            buttonsEnabled = true
        }
        // The error fragment is put into the host each time, so a later error replaces the screen
        // of an earlier one.
        fragmentHost.putFragment(messageFragment, false)
    }
}
