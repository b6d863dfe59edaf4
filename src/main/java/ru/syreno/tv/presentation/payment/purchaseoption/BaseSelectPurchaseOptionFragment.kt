/*
 * Shows a purchase-option screen and keeps it in sync with the view model's purchase-options
 * state. On view creation it builds three presenters over the layout's buttons, requests the
 * options, binds the profile dock and then observes the state. Each emission updates the loading
 * message and the error with retry, then acts on the content. If both options are present, both
 * buttons are bound and the promocode button is set up. If only one is present, the payment flow
 * opens at once with no choice shown.
 */
package ru.syreno.tv.presentation.payment.purchaseoption

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.hd.contentcard.ActionClickListener
import ui.overlay.BaseFragment
import ru.syreno.domain.viewmodel.SelectPurchaseOptionViewModel
import ru.syreno.domain.viewmodel.UserProfileAndBalanceViewModel
import ru.syreno.tv.utils.createParentFragmentHost
import ru.syreno.tv.utils.setVisibleOrInvisible
import ru.syreno.tv.utils.showExtendedError
import ru.syreno.tv.utils.showOrClearMessage
import ru.syreno.zeasn.tv.R
import app.tv.ui.TvScreenUtilsKt.bindProfileToFragment

/**
 * Subclasses supply both view models, which must be usable by the time onViewCreated runs because
 * it reads them right away.
 */
abstract class BaseSelectPurchaseOptionFragment : BaseFragment() {

    abstract val selectPurchaseOptionViewModel: SelectPurchaseOptionViewModel
    abstract val userProfileAndBalanceViewModel: UserProfileAndBalanceViewModel

    /**
     * Lazy, so the host is created on first use inside the observer, after the fragment is
     * attached, not when the fragment is constructed.
     */
    private val fragmentHost by lazy { createParentFragmentHost(android.R.id.content) }
    /**
     * The three lateinit presenters are assigned in onViewCreated before observe is called, so an
     * emission delivered at once on subscribing never reaches an uninitialized presenter.
     */
    private lateinit var purchaseOption1Presenter: SelectPurchaseOptionButtonPresenter
    private lateinit var purchaseOption2Presenter: SelectPurchaseOptionButtonPresenter
    private lateinit var promocodePresenter: SelectPurchaseOptionPromocodeButtonPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_select_purchase_option, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        purchaseOption1Presenter = SelectPurchaseOptionButtonPresenter(
            view.findViewById(R.id.purchaseOption1), selectPurchaseOptionViewModel.priceFormatter
        )
        purchaseOption2Presenter = SelectPurchaseOptionButtonPresenter(
            view.findViewById(R.id.purchaseOption2), selectPurchaseOptionViewModel.priceFormatter
        )
        promocodePresenter = SelectPurchaseOptionPromocodeButtonPresenter(
            view.findViewById(R.id.promocodeButton),
            selectPurchaseOptionViewModel.inAppSettings.isStoreAvailable
        )
        // Called after the presenters exist; the same method is reused as the error retry action
        // and after a promocode is cancelled.
        selectPurchaseOptionViewModel.loadPurchaseOptions()
        bindProfileToFragment(
            this, view.findViewById(R.id.profileInfoDock),
            userProfileAndBalanceViewModel
        )
        observe(selectPurchaseOptionViewModel.purchaseOptionsLiveData) { state ->
            fragmentHost.showOrClearMessage(state?.loading)
            fragmentHost.showExtendedError(
                state?.error,
                onButtonClick = selectPurchaseOptionViewModel::loadPurchaseOptions
            )
            // The content is destructured in order, so its first two components must be the two
            // options and its third the upgrade icon map.
            state?.content?.let { (purchaseOption1, purchaseOption2, promotionDiscountUpgradeIcons) ->
                when {
                    purchaseOption1 != null && purchaseOption2 != null -> {
                        // Read once so both buttons and the promocode view reflect the same
                        // promocode within one emission.
                        val promoCode = selectPurchaseOptionViewModel.promoCode
                        purchaseOption1Presenter.bindButton(
                            option = purchaseOption1,
                            discountIcons = promotionDiscountUpgradeIcons,
                            appliedPromocode = promoCode
                        ) {
                            // The chosen option goes in the first argument slot and the other slot
                            // is null; the second button below uses the mirror order.
                            selectPurchaseOptionViewModel.openPaymentFlow(it, null)
                        }
                        purchaseOption2Presenter.bindButton(
                            option = purchaseOption2,
                            discountIcons = promotionDiscountUpgradeIcons,
                            appliedPromocode = promoCode
                        ) {
                            selectPurchaseOptionViewModel.openPaymentFlow(null, it)
                        }
                        val promocodeButton = promocodePresenter.promocodeButton
                        // When disabled, the button is only hidden and no child view or click
                        // listener is attached.
                        if (promocodePresenter.isPromocodeDisabled) {
                            promocodeButton.setVisibleOrInvisible(false)
                        } else {
                            // The observer runs on every emission, so the old child is cleared
                            // first; otherwise views would pile up, or the same view could be
                            // added to a parent twice.
                            promocodeButton.removeAllViews()
                            // Show the entry view until a promocode has been applied
                            promocodeButton.addView(
                                if (promoCode == null) promocodePresenter.inputPromocodeView.value
                                else promocodePresenter.cancelPromocodeView.value
                            )
                            promocodeButton.setOnClickListener(
                                ActionClickListener(
                                    promoCode,
                                    selectPurchaseOptionViewModel::enterPromocode
                                ) {
                                    // Cancelling drops the applied promocode and reloads the options.
                                    selectPurchaseOptionViewModel.promoCode = null
                                    selectPurchaseOptionViewModel.loadPurchaseOptions()
                                }
                            )
                        }
                    }
                    // With one option there is nothing to choose, so no button is bound and the
                    // payment flow starts straight away; if both options are null, nothing
                    // happens.
                    purchaseOption1 != null -> selectPurchaseOptionViewModel.openPaymentFlow(
                        purchaseOption1,
                        null
                    )
                    purchaseOption2 != null -> selectPurchaseOptionViewModel.openPaymentFlow(
                        null,
                        purchaseOption2
                    )
                }
            }
        }
    }
}
