/*
 * Shows the success dialog after a subscription payment or gift. Title and message depend on the
 * view model's args, which are either a RegularOption or a FreeDaysOption, and on its giftAction;
 * the icon and layouts are fixed resources supplied to BaseDialogActivity. On creation it reports
 * a view event and binds the profile panel to userProfileViewModel, which subclasses provide.
 */
package ru.syreno.tv.presentation.payment

import android.os.Bundle
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import app.error.PluralsFormatter
import app.tv.ui.TvScreenUtilsKt.bindProfileToActivity
import ru.syreno.domain.gift.SubscriptionPromocodeGiftAction
import ru.syreno.domain.viewmodel.SubscriptionPaymentSuccessArgs
import ru.syreno.domain.viewmodel.SubscriptionPaymentSuccessDialogViewModel
import ru.syreno.domain.viewmodel.UserProfileAndBalanceViewModel
import ru.syreno.tv.presentation.base.BaseDialogActivity
import ru.syreno.zeasn.tv.R

abstract class BaseSubscriptionPaymentSuccessDialogActivity : BaseDialogActivity<SubscriptionPaymentSuccessDialogViewModel>() {

    override fun getDialogTitle(): String? = with(viewModel) {
        val successArgs = args
        // Cases are checked in order. A promocode gift gives no title, even for a trial option. A
        // RegularOption with a trial gives the trial template filled with the pluralised day count
        // and the formatted price. Every other case, including FreeDaysOption, gives the
        // full-description string.
        when {
            giftAction is SubscriptionPromocodeGiftAction -> null
            successArgs is SubscriptionPaymentSuccessArgs.RegularOption
                && successArgs.subscriptionOption.isTrialAvailable -> {
                val trialDays = successArgs.subscriptionOption.trialDays
                getString(R.string.subscription_purchase_success_trial_description_template,
                    PluralsFormatter.getRussianQuantityString(this@BaseSubscriptionPaymentSuccessDialogActivity, R.plurals.days, trialDays, trialDays),
                    priceFormatter(successArgs.subscriptionOption.priceDetails))
            }
            else -> getString(R.string.subscription_purchase_success_full_description)
        }
    }

    override fun getMessage(): String {
        // Gift and purchase use different title templates, but both are filled with the same
        // option name.
        val textResId = if (viewModel.giftAction is SubscriptionPromocodeGiftAction) {
            R.string.subscription_gift_success_title_template
        } else {
            R.string.subscription_purchase_success_title_template
        }
        // This when has no else branch, so it compiles only while these two cases cover every
        // possible args type; a new case must be added here.
        val name = when (val args = viewModel.args) {
            is SubscriptionPaymentSuccessArgs.RegularOption -> args.subscriptionOption.name
            is SubscriptionPaymentSuccessArgs.FreeDaysOption -> args.freeDaysOption.name
        }
        return getString(textResId, name)
    }

    @DrawableRes
    override fun getIconRes(): Int = R.drawable.ic_done

    @LayoutRes
    override fun getContentLayoutId(): Int? = R.layout.activity_payment_success

    @IdRes
    override fun getContainerId(): Int = R.id.container

    @LayoutRes
    override fun getLayoutRes(): Int = R.layout.fragment_payment_success

    abstract val userProfileViewModel: UserProfileAndBalanceViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(viewModel) {
            // onCreate also runs when the activity is recreated, so the view event is reported
            // again then.
            stat.reporter.reportEventWithPairs("D:SVODPlayConfirmView", "subscription" to getSubscriptionName())
        }
        // profileInfoDock must exist in the content view set up by the base class, since the
        // profile panel is bound into it.
        bindProfileToActivity(this, findViewById<ViewGroup>(R.id.profileInfoDock), userProfileViewModel)
    }
}
