/*
 * Shows a TV screen that offers a film either alone or bundled with a subscription, and draws it
 * only once both the bundle data and the wallet balance have arrived. onViewCreated looks up the
 * views, starts the bundle load and observes two live data streams. Each stream stores its part in
 * a field and calls tryRenderContent. That method picks the title and button texts from the
 * discount action type and cashback price, then adds two buttons. Focusing a button swaps the
 * cards shown, and clicking it passes the view model's purchase data to its payment navigator.
 * Subclasses supply both view models.
 */
package ru.syreno.tv.presentation.payment

import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ui.overlay.BaseFragment
import app.content.BundleImages
import app.content.BundleModel
import app.animation.ButtonItem
import app.android.res.getDrawableCompat
import plurals.getRussianQuantityString
import app.tv.ui.PurchaseCard
import app.tv.ui.TvScreenUtilsKt.bindProfileToFragment
import ru.syreno.data.model.DiscountActionType
import ru.syreno.data.model.PriceDetails
import ru.syreno.domain.model.CashbackOption
import ru.syreno.domain.viewmodel.SelectBundleViewModel
import ru.syreno.domain.viewmodel.UserProfileAndBalanceViewModel
import ru.syreno.tv.presentation.base.view.ActionButtonsGroup
import ru.syreno.tv.utils.BadgeDrawableFactory
import ru.syreno.tv.utils.buildPlusBalanceText
import ru.syreno.tv.utils.buildPromotionText
import ru.syreno.tv.utils.createParentFragmentHost
import ru.syreno.tv.utils.setVisibleOrInvisible
import ru.syreno.tv.utils.showExtendedError
import ru.syreno.tv.utils.showOrClearMessageWithDefaults
import ru.syreno.zeasn.tv.R

abstract class BaseSelectBundleFragment : BaseFragment(){

    /**
     * Null until the bundle stream delivers a content pair, and while null tryRenderContent does
     * nothing.
     */
    private var bundleContent: BundleModel? = null
    private var bundleIcons: BundleImages? = null
    private lateinit var title: TextView
    private lateinit var filmBundlePresenter: BundleItemPresenter
    private lateinit var subscriptionBundlePresenter: BundleItemPresenter
    private lateinit var plus: View
    private lateinit var subscriptionBundleItemContainer: View
    private lateinit var bundleButtons: ActionButtonsGroup

    /**
     * Lazy so requireContext is called only when first needed. It is the fallback icon for the
     * subscription card when the bundle has no subscription image.
     */
    private val subscriptionDrawable by lazy {
        BadgeDrawableFactory.createPlusLabelDrawable(requireContext())
    }

    /**
     * The cast matches paymentButton's parameter type, and only the bundle payment button receives
     * this background.
     */
    private val buttonBackground by lazy {
        BadgeDrawableFactory.createFocusStateDrawable(requireContext(), R.dimen.button_corner_radius) as StateListDrawable
    }

    /**
     * Host over the activity's content view, used for the loading and error overlays.
     */
    private val fragmentHost by lazy {
        createParentFragmentHost(android.R.id.content)
    }

    abstract val selectBundleViewModel: SelectBundleViewModel

    abstract val paymentBlockedViewModel: UserProfileAndBalanceViewModel

    /**
     * May stay null even after contentLoaded is true. The wallet variant of the title then cannot
     * be used.
     */
    private var priceDetails: PriceDetails? = null
    /**
     * Records that the balance stream has emitted, independently of priceDetails, which can be
     * null.
     */
    private var contentLoaded: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_select_bundle, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title = view.findViewById(R.id.title)
        plus = view.findViewById(R.id.plus)
        subscriptionBundleItemContainer = view.findViewById(R.id.subscriptionBundleItemContainer)
        bundleButtons = view.findViewById(R.id.bundleButtons)

        filmBundlePresenter =
            BundleItemPresenter(view.findViewById(R.id.filmBundleItemView), false)

        subscriptionBundlePresenter =
            BundleItemPresenter(view.findViewById(R.id.subscriptionBundleItemView), false)

        // The load is requested here, and its loading, error and result states reach the fragment
        // through bundleLiveData observed below.
        selectBundleViewModel.loadBundle()

        bindProfileToFragment(
            this@BaseSelectBundleFragment,
            view.findViewById(R.id.profileInfoDock),
            paymentBlockedViewModel,
        )

        // Every balance emission sets contentLoaded, even when its content is null. A missing
        // balance therefore still lets the screen render, with texts that do not mention the
        // wallet.
        observe(paymentBlockedViewModel.balanceLiveData) { profileAndBalance ->
            priceDetails = profileAndBalance.content as PriceDetails?
            contentLoaded = true
            tryRenderContent()
        }

        // Each state updates the spinner and error overlays. Only a non-null content pair is
        // stored and triggers rendering, and the error's button repeats loadBundle.
        observe(selectBundleViewModel.bundleLiveData) { state ->
            // Крутилка
            fragmentHost.showOrClearMessageWithDefaults(show = state?.loading)

            // Ошибка
            fragmentHost.showExtendedError(
                error = state?.error,
                onButtonClick = selectBundleViewModel::loadBundle
            )

            // Результат
            (state!!.content as Pair<BundleModel, BundleImages>?)?.let { (bundleModel, bundleImages) ->
                bundleContent = bundleModel
                bundleIcons = bundleImages
                // Whichever of the two streams arrives second is the one that actually renders.
                tryRenderContent()
            }
        }
    }

    private fun tryRenderContent() {
        // Обрабатываем результаты только после получения "результата" ResourceState<BundleModel>
        // и баланса, т.к. они приходят из разных источников
        val bundleContent = bundleContent
        // Both the bundle and a balance emission are required, in either order.
        if (bundleContent == null || !contentLoaded) return

        // True only for a cashback discount that also has a cashback price. The wallet balance
        // itself is not checked.
        val isEnoughBalance = bundleContent.discount.actionType == DiscountActionType.CASH_BACK
                && bundleContent.cashbackDiscountPrice != null
        // The fractional part is dropped before pluralizing, so a value of 150.7 shows as 150.
        val walletBalance = priceDetails?.value?.toInt()

        // There are three cases. A cashback bundle with a cashback price and a known balance gets
        // the wallet title with the pluralized balance and subscription name. Any other cashback
        // bundle gets the without-wallet title. Non-cashback bundles get the default title.
        title.text = if (isEnoughBalance && walletBalance != null) {
            title.context.getString(
                R.string.select_bundle_with_wallet_title,
                title.context.getRussianQuantityString(
                    R.plurals.wallet_balance,
                    walletBalance
                ),
                bundleContent.subscription.name
            )
        } else if (bundleContent.discount.actionType == DiscountActionType.CASH_BACK) {
            title.context.getString(R.string.select_bundle_without_title)
        } else {
            title.context.getString(R.string.select_bundle_title)
        }

        // A lazy local delegate, so the card is built the first time its button gains focus and
        // reused on later focus changes in this render. This card shows only the full price, with
        // no promotion, old price or discount icons.
        val simpleFilmBundleItem: PurchaseCard.FilmCard by lazy {
            val bundleIcons = this@BaseSelectBundleFragment.bundleIcons

            PurchaseCard.FilmCard(
                bundleIcons?.poster,
                bundleContent.filmInfo.title,
                selectBundleViewModel.priceFormatter(bundleContent.filmFullPrice),
                null,
                null,
                null
            )
        }

        // Shows the discounted price. The old-price slot holds the full price only when it is
        // higher, so full 299 and discounted 199 show both, while equal prices pass null.
        val filmBundleItem: PurchaseCard.FilmCard by lazy {
            val bundleIcons = this@BaseSelectBundleFragment.bundleIcons

            PurchaseCard.FilmCard(
                bundleIcons?.poster,
                bundleContent.filmInfo.title,
                selectBundleViewModel.priceFormatter(bundleContent.filmDiscountPrice),
                if (isEnoughBalance) {
                    // isEnoughBalance already requires cashbackDiscountPrice to be non-null, so
                    // this !! is reached only when a value is present.
                    buildPlusBalanceText(
                        context = requireContext(),
                        amount = bundleContent.cashbackDiscountPrice!!.value.toInt(),
                        getAmountLabel = { context, _ ->
                            context.getDrawableCompat(R.drawable.ic_plus_cashback_white)!!
                        }
                    )
                } else {
                    // A cashback bundle without a cashback price still gets promotion text built
                    // from the discount. A non-cashback bundle gets no text here.
                    if (bundleContent.discount.actionType == DiscountActionType.CASH_BACK) {
                        bundleContent.discount.buildPromotionText(
                            requireContext(),
                            null,
                            getAmountLabel = { context, _ -> context.getDrawableCompat(R.drawable.ic_plus_cashback_white)!! },
                            fromTextSpan = true,
                            iconsMap = null
                        )
                    } else {
                        null
                    }
                },
                if (bundleContent.filmFullPrice > bundleContent.filmDiscountPrice) {
                    selectBundleViewModel.priceFormatter(bundleContent.filmFullPrice)
                } else {
                    null
                },
                if (bundleContent.discount.actionType == DiscountActionType.CASH_BACK) {
                    // Discount icons are left out for cashback discounts, which show cashback text
                    // instead.
                    null
                } else {
                    bundleIcons?.discounts
                }
            )
        }

        val subscriptionBundleItem: PurchaseCard.SubscriptionCard by lazy {
            val bundleIcons = this@BaseSelectBundleFragment.bundleIcons

            // Falls back to the plus label drawable when the bundle has no subscription image.
            PurchaseCard.SubscriptionCard(
                bundleIcons?.subscription ?: subscriptionDrawable,
                getString(R.string.bundle_subscription_title, bundleContent.subscription.name),
                bundleContent.subscription.offerText,
                bundleContent.subscription.offerSubtext
            )
        }

        // Always binds the film card. Without a subscription card, the plus sign and the
        // subscription container are hidden and the previous subscription binding is left in
        // place.
        fun renderBundleItems(
            filmBundle: PurchaseCard,
            subscriptionBundle: PurchaseCard? = null
        ) {
            filmBundlePresenter.bind(filmBundle)

            if (subscriptionBundle == null) {
                plus.setVisibleOrInvisible(false)
                subscriptionBundleItemContainer.setVisibleOrInvisible(false)
            } else {
                plus.setVisibleOrInvisible(true)
                subscriptionBundleItemContainer.setVisibleOrInvisible(true)
                subscriptionBundlePresenter.bind(subscriptionBundle)
            }
        }

        val subscription = bundleContent.subscription
        val subscriptionOption = subscription
        val paymentWithSubscriptionPrice = bundleContent.bundleDiscountPrice
        // Mirrors the title's three cases, but the wallet text here does not depend on whether the
        // balance is known.
        val paymentWithSubscription = if (isEnoughBalance) {
            getString(R.string.bundle_payment_with_wallet)

        } else if (bundleContent.discount.actionType == DiscountActionType.CASH_BACK) {
            getString(R.string.bundle_payment_without_wallet)

        } else {
            getString(
                R.string.bundle_payment_with_subscription,
                selectBundleViewModel.priceFormatter(paymentWithSubscriptionPrice)
            )
        }

        // Only this button gets the focus-state background.
        val paymentWithSubscriptionButton = paymentButton(
            text = paymentWithSubscription,
            icon = buttonBackground,
            onClick = {
                with(selectBundleViewModel) {
                    // Runs with the view model as receiver, so purchaseOption, filmId, referrer
                    // and the other arguments come from it.
                    paymentFlowNavigator.initFilmPaymentWithBundle(
                        purchaseOption,
                        filmId,
                        seasonEpisode,
                        subscriptionOption,
                        discount,
                        if (isEnoughBalance) {
                            // SPEND when a cashback price exists, SAVE_UP for other cashback
                            // discounts, null for non-cashback discounts.
                            CashbackOption.SPEND
                        } else if (bundleContent.discount.actionType == DiscountActionType.CASH_BACK) {
                            CashbackOption.SAVE_UP
                        } else {
                            null
                        },
                        referrer,
                        blockSource,
                        paymentStatPage,
                        true
                    )
                }
            },
            onFocus = { _, focused ->
                if (focused) {
                    // Focusing the bundle button shows both the discounted film card and the
                    // subscription card.
                    renderBundleItems(filmBundleItem, subscriptionBundleItem)
                }
            }
        )

        val paymentWithoutSubscriptionPrice = bundleContent.filmFullPrice

        // Cashback bundles show a "not now" text. Others show the film's full price.
        val paymentWithoutSubscription = if (bundleContent.discount.actionType == DiscountActionType.CASH_BACK) {
            getString(R.string.bundle_payment_wallet_not_now)
        } else {
            getString(
                R.string.bundle_payment_without_subscription,
                selectBundleViewModel.priceFormatter(paymentWithoutSubscriptionPrice)
            )
        }

        val paymentWithoutSubscriptionButton = paymentButton(
            text = paymentWithoutSubscription,
            onClick = {
                with(selectBundleViewModel) {
                    paymentFlowNavigator.initFilmPayment(
                        purchaseOption,
                        filmId,
                        seasonEpisode,
                        referrer,
                        blockSource,
                        paymentStatPage,
                        true
                    )
                }
            },
            onFocus = { _, focused ->
                if (focused) {
                    // Focusing this button shows only the full-price film card and hides the
                    // subscription side.
                    renderBundleItems(simpleFilmBundleItem)
                }
            }
        )

        // The bundle button is passed first and the film-only button second.
        bundleButtons.addButtons(paymentWithSubscriptionButton, paymentWithoutSubscriptionButton)
    }

    /**
     * Returns the configured builder itself. Options passed as null leave the builder's own
     * defaults untouched.
     */
    private fun paymentButton(
        text: String,
        icon: StateListDrawable? = null,
        onClick: ((View) -> Unit)? = null,
        onFocus: ((View, Boolean) -> Unit)? = null,
    ) = ButtonItem.ButtonBuilder().apply {
        this.text = text
        icon?.let(this::setIcon)
        onClick?.let { this.onClick = it }
        onFocus?.let { this.onFocus = it }
    }
}
