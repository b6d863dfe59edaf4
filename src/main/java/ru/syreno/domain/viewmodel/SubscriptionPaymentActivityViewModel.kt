/*
 * Blocks subscription purchase while a user subprofile is active. Before the base loads the
 * subscription option and its content, the active subprofile is fetched, and loading goes on only
 * if none is set. A refusal travels as AccessDeniedForUserSubprofileException through the
 * observable chain to renderError. There it becomes navigation to a dedicated dialog with the back
 * stack cleared, while any other error takes the base path.
 */
package ru.syreno.domain.viewmodel

import app.content.ContentData
import io.reactivex.Observable
import io.reactivex.Scheduler
import purchase.ContentListRequest
import purchase.ExtendedStreamsSupplier
import app.android.res.NavigationHelper
import app.android.res.Navigator
import kotlin.Pair
import ru.syreno.data.interactor.GetActiveUserSubprofileInteractor
import ru.syreno.data.model.subscription.SubscriptionOption
import ru.syreno.domain.gift.ValidGiftAction
import ru.syreno.domain.interactor.GetContentDataInteractor
import ru.syreno.domain.model.FilmReferrer
import ru.syreno.domain.model.PurchasePage
import ru.syreno.domain.model.SeasonEpisodeModel
import ru.syreno.domain.model.SubscriptionPromocode
import storecheck.StoreAvailabilityChecker

class SubscriptionPaymentActivityViewModel(
    option: SubscriptionOption?,
    paymentProvider: String?,
    subscriptionUXFeatures: String?,
    seasonEpisode: SeasonEpisodeModel?,
    referrer: FilmReferrer?,
    paymentSubPage: PurchasePage?,
    promocode: SubscriptionPromocode?,
    gift: ValidGiftAction?,
    val getActiveUserSubprofileInteractor: GetActiveUserSubprofileInteractor,
    getSubscriptionOptionsInteractor: ContentListRequest,
    getAllSubscriptionOptionsInteractor: ExtendedStreamsSupplier,
    getContentDataInteractor: GetContentDataInteractor,
    inAppSettings: StoreAvailabilityChecker,
    mainThreadScheduler: Scheduler = hk.a_2.a(),
    workThreadScheduler: Scheduler = xk.a_2.c,
    attrNameReporter: Navigator? = null,
) : BaseSubscriptionPaymentActivityViewModel(
    option,
    paymentProvider,
    subscriptionUXFeatures,
    seasonEpisode,
    referrer,
    paymentSubPage,
    promocode,
    gift,
    getSubscriptionOptionsInteractor,
    getAllSubscriptionOptionsInteractor,
    getContentDataInteractor,
    inAppSettings,
    mainThreadScheduler,
    workThreadScheduler,
    attrNameReporter,
) {
    override fun loadSubscriptionWithContent(): Observable<Pair<SubscriptionOption, ContentData?>> {
        // The base load starts only after the subprofile lookup emits. An exception thrown inside
        // flatMap is delivered to subscribers as onError rather than crashing the caller.
        return getActiveUserSubprofileInteractor().flatMap { checkSubprofileAccess(it) }
    }

    /**
     * A non-null held value means a subprofile is active. A null value means the main profile is
     * in use, and the usual option and content load follows.
     */
    fun checkSubprofileAccess(activeUserSubprofileOptional: app.error.ValueHolder<*>): Observable<Pair<SubscriptionOption, ContentData?>> {
        // A subprofile is not allowed to buy a subscription
        if (activeUserSubprofileOptional.value != null) {
            // renderError below recognises this type and shows the subprofile dialog
            // instead of the generic error handling.
            throw AccessDeniedForUserSubprofileException()
        }
        return super.loadSubscriptionWithContent()
    }

    override fun renderError(e: Throwable) {
        when (e) {
            is AccessDeniedForUserSubprofileException -> {
                // When no navigator is attached the subprofile error is swallowed: nothing is
                // shown and the base handler is not called.
                navigator?.let {
                    NavigationHelper.navigate(
                        it,
                        "USER_SUBPROFILE_SUBSCRIPTION_DIALOG",
                        clearStack = true
                    )
                }
            }

            else -> super.renderError(e)
        }
    }
}
