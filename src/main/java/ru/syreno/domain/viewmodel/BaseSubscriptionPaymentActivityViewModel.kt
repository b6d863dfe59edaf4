/*
 * Subscription payment view model that hands all its constructor inputs unchanged and in the same
 * order to BaseBaseSubscriptionPaymentActivityViewModel. On top of that it defines a single
 * behavior: when content is reported through handleContentError, it asks the navigator to play
 * that content.
 */
package ru.syreno.domain.viewmodel

import storecheck.StoreAvailabilityChecker
import app.android.res.Navigator
import app.content.ContentData
import io.reactivex.Scheduler
import purchase.ContentListRequest
import purchase.ExtendedStreamsSupplier
import ru.syreno.data.model.subscription.SubscriptionOption
import ru.syreno.domain.gift.ValidGiftAction
import ru.syreno.domain.interactor.GetContentDataInteractor
import ru.syreno.domain.model.FilmReferrer
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.PurchasePage
import ru.syreno.domain.model.SeasonEpisodeModel
import ru.syreno.domain.model.SubscriptionPromocode
import ru.syreno.domain.model.playerdata.FilmPlayerData
import ru.syreno.domain.model.playerdata.PreviousDestination
import ru.syreno.domain.stat.FilmPlayerStat

abstract class BaseSubscriptionPaymentActivityViewModel(
    subscriptionOption: SubscriptionOption?,
    subscription: String?,
    filmId: String?,
    seasonEpisode: SeasonEpisodeModel?,
    filmReferrer: FilmReferrer?,
    purchasePage: PurchasePage?,
    subscriptionPromocode: SubscriptionPromocode?,
    giftAction: ValidGiftAction?,
    getSubscriptionOptionsInteractor: ContentListRequest,
    getAllSubscriptionOptionsInteractor: ExtendedStreamsSupplier,
    getContentDataInteractor: GetContentDataInteractor,
    inAppSettings: StoreAvailabilityChecker,
    mainThreadScheduler: Scheduler,
    workThreadScheduler: Scheduler,
    navigator: Navigator?
) : BaseBaseSubscriptionPaymentActivityViewModel(
    subscriptionOption,
    subscription,
    filmId,
    seasonEpisode,
    filmReferrer,
    purchasePage,
    subscriptionPromocode,
    giftAction,
    getSubscriptionOptionsInteractor,
    getAllSubscriptionOptionsInteractor,
    getContentDataInteractor,
    inAppSettings,
    mainThreadScheduler,
    workThreadScheduler,
    navigator
) {

    /**
     * Content that is already bought is played. An episode is played when seasonEpisode is set, otherwise a movie. Both are tagged with the
     * SUBSCRIPTION_PAYMENT block, the SVOD referrer and this view model as the previous
     * destination.
     */
    override fun handleContentError(contentData: ContentData) {
        // The arguments go in a fixed order: player data first, then the SVOD referrer, then the
        // previous destination. With a null navigator nothing happens.
        navigator?.navigate(
            "PLAY_CONTENT", true, args = *arrayOf<Any?>(
                seasonEpisode?.let {
                    // Both variants take the content id and kpId from contentData and end with the
                    // same null and false. Only the episode variant adds the episode's own
                    // contentId, read from seasonEpisode.
                    FilmPlayerData.Episode(
                        FromBlock.SUBSCRIPTION_PAYMENT,
                        contentData.contentId,
                        contentData.metadata.kpId,
                        it.episode.contentId,
                        null,
                        false
                    )
                } ?: FilmPlayerData.Movie(
                    FromBlock.SUBSCRIPTION_PAYMENT,
                    contentData.contentId,
                    contentData.metadata.kpId,
                    null,
                    false
                ),
                FilmPlayerStat.FilmPlayerReferrer.SVOD,
                PreviousDestination.BASE_SUBSCRIPTION_PAYMENT_ACTIVITY_VIEW_MODEL_ON_NAVIGATE_TO_PLAYER
            )
        )
    }
}
