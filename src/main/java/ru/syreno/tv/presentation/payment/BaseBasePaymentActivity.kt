package ru.syreno.tv.presentation.payment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.android.layout.ResponseUtilsKt
import app.content.ContentData
import info.DescriptionFragment
import observers.ObserverDispatcher2
import ru.syreno.data.model.base.PurchaseOption
import ru.syreno.data.model.payment.PaymentCard
import ru.syreno.data.model.payment.PaymentState
import ru.syreno.domain.model.FilmInfo
import ru.syreno.domain.model.FilmReferrer
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.PurchasePage
import ru.syreno.domain.viewmodel.BasePaymentActivityViewModel
import ru.syreno.domain.viewmodel.PaymentNotAvailableException
import ru.syreno.domain.viewmodel.UserProfileAndBalanceViewModel
import ru.syreno.tv.presentation.base.BaseActivity
import ru.syreno.tv.presentation.other.ErrorFragment
import ru.syreno.tv.utils.FragmentHost
import ru.syreno.tv.utils.createActivityHost
import ru.syreno.tv.utils.lazyNoSync
import ru.syreno.tv.utils.putFragment
import ru.syreno.zeasn.tv.R

/**
 * Payment screen: loads the purchase data through the view model and, once it is there, opens the
 * step given by the launch args (methods, exec with a saved card, new card) in the payment dock, beside the product
 * bought.
 */
abstract class BaseBasePaymentActivity<T, PO : PurchaseOption, VM : BasePaymentActivityViewModel<T>> : BaseActivity() {

    abstract var viewModel: VM

    val fragmentHost: FragmentHost by lazyNoSync { createActivityHost(R.id.container) }

    lateinit var paymentDock: View

    abstract val paymentRequest: ContentData?

    abstract fun toPaymentRequest(request: Any): ContentData?

    abstract val payment: PurchaseOption

    abstract fun toPayment(request: Any): PurchaseOption

    abstract val fromBlock: FromBlock?

    abstract val filmReferrer: FilmReferrer?

    abstract val purchasePage: PurchasePage?

    abstract val paymentCard: PaymentCard?

    abstract val paymentState: PaymentState

    abstract val profileViewModel: UserProfileAndBalanceViewModel

    abstract fun createExecFragment(
        purchaseOption: PurchaseOption,
        filmInfo: FilmInfo?,
        filmReferrer: FilmReferrer?,
        fromBlock: FromBlock?,
        purchasePage: PurchasePage?,
        paymentCard: PaymentCard?
    ): Fragment

    abstract fun createNewCardFragment(
        payment: PurchaseOption,
        filmInfo: FilmInfo?,
        filmReferrer: FilmReferrer?,
        fromBlock: FromBlock?,
        purchasePage: PurchasePage?
    ): Fragment

    abstract fun createInitFragment(
        purchaseOption: PurchaseOption,
        filmInfo: FilmInfo?,
        filmReferrer: FilmReferrer?,
        fromBlock: FromBlock?,
        purchasePage: PurchasePage?
    ): Fragment

    abstract fun createProductDetailFragment(payment: PurchaseOption, filmInfo: FilmInfo): Fragment

    abstract fun isProductDetailFragment(fragment: Fragment): Boolean

    /**
     * The screen shown when payment is not available for this purchase.
     */
    abstract fun createPaymentFragment(): Fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        paymentDock = LinearLayout(this).apply {
            addView(FrameLayout(context).apply { id = R.id.productDetailDock })
            addView(FrameLayout(context).apply { id = R.id.container }, LinearLayout.LayoutParams(0, MATCH_PARENT, 1f))
        }
        setContentView(paymentDock)
        viewModel.paymentLiveData.observe(this, ObserverDispatcher2(this))
        viewModel.paymentLiveData.observe(this) { state ->
            // Payment that is not available for this purchase gets its own screen instead of the
            // error with a retry.
            if (state?.error is PaymentNotAvailableException) fragmentHost.putFragment(createPaymentFragment())
        }
        if (savedInstanceState == null) viewModel.loadPurchaseData()
    }

    /**
     * Opens the launch step once, on the first data, with the product bought for a film beside it; later data (a reload)
     * leaves the shown step. The loading message and the error, which the data's arrival clears, count as no step.
     */
    open fun renderState(purchaseOption: PurchaseOption, request: ContentData?) {
        if (fragmentHost.fragments.orEmpty().any { !isProductDetailFragment(it) && it !is DescriptionFragment && it !is ErrorFragment }) return
        request?.let { ResponseUtilsKt.toFilmInfo(it, viewModel.seasonEpisode, null, 0) }?.let {
            supportFragmentManager.beginTransaction().replace(R.id.productDetailDock, createProductDetailFragment(purchaseOption, it)).commit()
        }
        openStep(purchaseOption, request)
    }

    /**
     * The routes to the next step (a chosen card's exec, a new card) start this single-top screen again with that step's
     * args: the step opens over the data already loaded.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        viewModel.paymentLiveData.value?.content?.let { openStep(toPayment(it), toPaymentRequest(it)) }
    }

    private fun openStep(purchaseOption: PurchaseOption, request: ContentData?) {
        val filmInfo = request?.let { ResponseUtilsKt.toFilmInfo(it, viewModel.seasonEpisode, null, 0) }
        val paymentCard = paymentCard
        when {
            paymentState == PaymentState.NEW_CARD ->
                openNewCardFlow(purchaseOption, filmInfo, filmReferrer, fromBlock, purchasePage)
            paymentState == PaymentState.EXEC -> fragmentHost.putFragment(
                createExecFragment(purchaseOption, filmInfo, filmReferrer, fromBlock, purchasePage, paymentCard)
            )
            else -> fragmentHost.putFragment(
                createInitFragment(purchaseOption, filmInfo, filmReferrer, fromBlock, purchasePage)
            )
        }
    }

    open fun openNewCardFlow(
        purchaseOption: PurchaseOption,
        filmInfo: FilmInfo?,
        filmReferrer: FilmReferrer?,
        fromBlock: FromBlock?,
        purchasePage: PurchasePage?
    ) {
        fragmentHost.putFragment(createNewCardFragment(purchaseOption, filmInfo, filmReferrer, fromBlock, purchasePage))
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
