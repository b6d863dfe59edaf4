/*
 * Base for payment view models that resolve a subscription option and, when a film id is given,
 * its content data, then post the pair into paymentLiveData. loadPurchaseData drives
 * loadSubscriptionWithContent. Content that already has a purchase goes to the subclass's
 * handleContentError instead of being posted. Failures go to renderError, which turns any other
 * error into a SubscriptionNotFoundException before posting it. The options loader is chosen once
 * at construction: the all-options one when a promocode is present, the regular one otherwise.
 */
package ru.syreno.domain.viewmodel

import androidx.annotation.CallSuper
import app.content.ContentData
import purchase.ExtendedStreamsSupplier as GetAllSubscriptionOptionsInteractor
import purchase.ContentListRequest as GetSubscriptionOptionsInteractor
import purchase.SubscriptionOptionsLoader
import io.reactivex.Observable
import io.reactivex.Scheduler
import app.android.res.Navigator
import ru.syreno.data.model.subscription.SubscriptionOption
import ru.syreno.data.utils.errorObservable
import ru.syreno.data.utils.toObservable
import ru.syreno.domain.gift.ValidGiftAction
import ru.syreno.domain.interactor.GetContentDataInteractor
import ru.syreno.domain.model.FilmReferrer
import ru.syreno.domain.model.PurchasePage
import ru.syreno.domain.model.SeasonEpisodeModel
import ru.syreno.domain.model.SubscriptionPromocode
import storecheck.StoreAvailabilityChecker as CountryNotSupportedPayments
import state.postContent
import state.postError

abstract class BaseBaseSubscriptionPaymentActivityViewModel(
    val subscriptionOption: SubscriptionOption?,
    val subscription: String?,
    val filmId: String?,
    seasonEpisode: SeasonEpisodeModel?,
    filmReferrer: FilmReferrer?,
    purchasePage: PurchasePage?,
    val subscriptionPromocode: SubscriptionPromocode?,
    val giftAction: ValidGiftAction?,
    getSubscriptionOptionsInteractor: GetSubscriptionOptionsInteractor,
    getAllSubscriptionOptionsInteractor: GetAllSubscriptionOptionsInteractor,
    val getContentDataInteractor: GetContentDataInteractor,
    val inAppSettings: CountryNotSupportedPayments,
    mainThreadScheduler: Scheduler,
    workThreadScheduler: Scheduler,
    navigator: Navigator?
) : BasePaymentActivityViewModel<Pair<SubscriptionOption, ContentData?>>(
    seasonEpisode, mainThreadScheduler, workThreadScheduler, navigator
) {
    // A promocode purchase looks up the option among all subscription options
    val subscriptionOptionsInteractor: SubscriptionOptionsLoader =
        subscriptionPromocode?.let { getAllSubscriptionOptionsInteractor }
            ?: getSubscriptionOptionsInteractor

    override fun loadPurchaseData() {
        loadSubscriptionWithContent()
            .loadAndPost(
                liveData = paymentLiveData,
                success = { (options, content) ->
                    if (content?.purchase != null) {
                        // A non-null purchase skips posting here, so the subclass decides what
                        // paymentLiveData receives.
                        handleContentError(content)
                    } else {
                        // Reached when there is no film id (content is null) or the content has no
                        // purchase.
                        paymentLiveData.postContent(options to content)
                    }
                },
                error = ::renderError
            )
    }

    /**
     * Called in place of posting content; it must update paymentLiveData itself if the screen
     * should leave the loading state.
     */
    abstract fun handleContentError(content: ContentData)

    /**
     * Resolution order: an explicit subscriptionOption wins. Otherwise the option whose
     * subscription equals the given name is searched in the loaded options for
     * inAppSettings.serviceId. Otherwise the result is an immediate error. For example, name "x"
     * with no matching option throws SubscriptionNotFoundException inside map.
     */
    open fun loadSubscriptionWithContent(): Observable<Pair<SubscriptionOption, ContentData?>> {
        return (subscriptionOption?.toObservable()
            ?: subscription?.let { name ->
                subscriptionOptionsInteractor.invoke(null, inAppSettings.serviceId)
                    .map { options ->
                        options.find { it.subscription == name } ?: throw SubscriptionNotFoundException()
                    }
            }
            ?: SubscriptionNotFoundException().errorObservable())
            .flatMap { option ->
                filmId?.let { getContentDataInteractor(it, option.promoId, null, inAppSettings.serviceId).map { content -> option to content } }
                    ?: (option to null as ContentData?).toObservable()
            }
    }

    /**
     * Overrides must call super so the error still reaches paymentLiveData; a network error, say,
     * is posted as a new SubscriptionNotFoundException built from it, while a
     * SubscriptionNotFoundException passes through unchanged.
     */
    @CallSuper
    open fun renderError(throwable: Throwable) {
        paymentLiveData.postError(
            when (throwable) {
                is SubscriptionNotFoundException -> throwable
                else -> SubscriptionNotFoundException(throwable)
            }
        )
    }
}
