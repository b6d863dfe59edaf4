package ru.syreno.tv.presentation.payment

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.os.Bundle
import android.os.Parcelable
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

import java.math.BigDecimal

import observers.ObserverDispatcher2
import profilecard.ContentViewHolder

import ru.syreno.data.model.DiscountActionType
import ru.syreno.data.model.MonetizationModel
import ru.syreno.domain.navigation.screens.FilmPaymentSuccessDialogArgs
import ru.syreno.domain.viewmodel.FilmPaymentSuccessDialogViewModel
import ru.syreno.domain.viewmodel.UserProfileAndBalanceViewModel
import ru.syreno.tv.presentation.base.BaseDialogActivity
import ru.syreno.zeasn.tv.R

/**
 * Purchase success dialog that shows the wallet balance after payment, animated when cashback is
 * credited.
 */
abstract class BaseFilmPaymentSuccessDialogActivity : BaseDialogActivity<FilmPaymentSuccessDialogViewModel>() {

    /**
     * Null for any monetization model other than EST and TVOD.
     */
    override fun getDialogTitle(): String? =
        when {
            viewModel.purchaseOption.monetizationModel == MonetizationModel.EST && viewModel.filmInfo.isMovie ->
                getString(R.string.purchase_success_movie_est_description)

            viewModel.purchaseOption.monetizationModel == MonetizationModel.EST && !viewModel.filmInfo.isMovie ->
                getString(R.string.purchase_success_series_est_description)

            viewModel.purchaseOption.monetizationModel == MonetizationModel.TVOD ->
                getString(R.string.purchase_success_tvod_description)

            else -> null
        }

    override fun getMessage(): String =
        getString(R.string.purchase_success_title)

    @LayoutRes
    override fun getContentLayoutId(): Int? =
        R.layout.activity_payment_success

    abstract val model: UserProfileAndBalanceViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only EST and TVOD purchases report a view event.
        viewModel.filmPaymentSuccessStat.run {
            when (viewModel.purchaseOption.monetizationModel) {
                MonetizationModel.EST -> reporter.reportEvent("D:ESTPlayConfirmView")
                MonetizationModel.TVOD -> reporter.reportEvent("D:TVODPlayConfirmView")
                else -> {
                }
            }
        }

        ContentViewHolder(findViewById(R.id.profileInfoDock)).apply {
            // Read before invalidate at the end of onCreate, so this is the wallet as currently
            // held.
            val balance = model.walletRepository.content
            model.userProfileLiveData.observe(this@BaseFilmPaymentSuccessDialogActivity, ObserverDispatcher2(this))
            model.loadUserProfile()
            val newWalletSum = balance?.balance?.value
            val purchaseSum = (intent?.getParcelableExtra<Parcelable>(
                "SCREEN_ARGS_EXTRA"
            ) as? FilmPaymentSuccessDialogArgs)?.walletPurchase?.walletAmount?.value
            // When part was paid from the wallet it is taken off, e.g. 500 - 200 shows 300; toInt
            // drops any fraction.
            if (purchaseSum != null && newWalletSum != null) {
                bindValue(newWalletSum.subtract(purchaseSum).toInt())
            } else {
                bindValue(newWalletSum?.toInt())
                // Otherwise cashback is added, e.g. 300 + 30 = 330; a discount of any other type
                // adds zero.
                val cashBackValue = newWalletSum?.let { bigDecimal ->
                    val discount = (intent?.getParcelableExtra<Parcelable>(
                        "SCREEN_ARGS_EXTRA"
                    ) as? FilmPaymentSuccessDialogArgs)?.promotionDiscount
                    bigDecimal.add(
                        if (discount != null && discount.actionType == DiscountActionType.CASH_BACK) {
                            discount.amount.value
                        } else {
                            BigDecimal.ZERO
                        }
                    )
                }?.toInt()
                // Animates only when a value is already shown; otherwise the cashback value is
                // bound directly.
                if (state != null && cashBackValue != null) {
                    (container as ViewGroup).run {
                        (AnimatorInflater.loadAnimator(
                            context,
                            R.animator.wallet_balance_scale_anim
                        ) as AnimatorSet).apply {
                            setTarget(container)
                            start()
                        }
                    }
                    // Roll the shown balance digits from the current value to the value with cashback
                    val counter = controller
                    // Checked non-null above, but state is re-read here, so the non-null assertion
                    // is required.
                    val currentValue = state!!
                    val targetDigits = counter.toDigits(cashBackValue, null)
                    // The current digits are requested with the target's digit count, so both
                    // sequences have the same length for the transition.
                    val length = targetDigits.size
                    val currentDigits = counter.toDigits(currentValue, length)
                    counter.onLengthChanged.invoke(length)
                    counter.onDigitsChanged.invoke(currentDigits)
                    counter.onTransition.invoke(counter.transitionFactory.create(currentDigits, targetDigits))
                } else {
                    bindValue(cashBackValue)
                }
            }
        }
        // Runs after the balance was read, so the values above come from the wallet held before
        // invalidation.
        model.walletRepository.invalidate()
    }

    @DrawableRes
    override fun getIconRes(): Int =
        R.drawable.ic_done

    @LayoutRes
    override fun getLayoutRes(): Int =
        R.layout.fragment_payment_success

    @IdRes
    override fun getContainerId(): Int =
        R.id.container
}
