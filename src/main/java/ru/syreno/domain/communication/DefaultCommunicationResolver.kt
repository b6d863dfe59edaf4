/*
 * Turns promotion actions into navigation. For a page action, a tab page is returned as a PageType
 * inside an Observable, while other pages are opened at once through the navigator and return no
 * page type. Logout, support and payment pages first load data from the deauthorize flow,
 * subscription source, film offer loader or subscription list request, then navigate inside the
 * mapping lambdas, so navigation happens when that data arrives. Film and subscription loaders
 * both get the service id from the store availability checker. Non-page actions, and page ids with
 * no handler, give the empty result.
 */
package ru.syreno.domain.communication

import app.android.res.DeauthorizeFlow
import app.error.SubscriptionGroups
import app.error.ValueHolder
import io.reactivex.Observable
import app.navigation.MovieDetailsNavigator
import promotions.action.PromotionActionRouter
import purchase.ContentListRequest
import purchase.FilmOfferLoader
import screens.LegalScreen as AgreementScreen
import screens.ChildhoodCoverScreen
import app.navigation2.CreateChildProfileScreen
import app.navigation2.EpisodesScreen
import app.navigation2.FilmographyScreen
import app.navigation2.InitSubscriptionPaymentArgs
import app.navigation2.InitSubscriptionPaymentScreen
import app.navigation2.SelectionScreen
import app.navigation2.SportCompetitionScreen
import app.navigation2.SupportInfoArgs
import app.navigation2.SupportInfoScreen
import app.navigation2.TvPlayerArgs
import app.navigation2.TvPlayerScreen
import screens.CashbackScreen as WalletScreen
import storecheck.StoreAvailabilityChecker
import subscription.SubscriptionSource
import app.util2.wrapNullable
import ru.syreno.data.model.MonetizationModel
import ru.syreno.data.model.content.FilmPurchaseOption
import ru.syreno.data.model.payment.PromocodeStatus
import ru.syreno.data.model.promotions.Action
import ru.syreno.data.model.promotions.PageId
import ru.syreno.data.model.promotions.PageQuery
import ru.syreno.data.utils.emptyResult
import ru.syreno.data.utils.mapToResult
import ru.syreno.data.utils.toObservable
import ru.syreno.domain.model.ContentCardAction
import ru.syreno.domain.model.FilmId
import ru.syreno.domain.model.FilmReferrer
import ru.syreno.domain.model.FilmReferrerType
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.FromPromo
import ru.syreno.domain.model.PersonId
import ru.syreno.domain.model.PurchasePage
import ru.syreno.domain.model.SelectionInfo
import ru.syreno.domain.model.SportCompetitionId
import ru.syreno.domain.model.UserId
import ru.syreno.domain.model.playerdata.ChannelPlayerData
import ru.syreno.domain.navigation.screens.CreateChildProfileArgs
import ru.syreno.domain.navigation.screens.EpisodesArgs
import ru.syreno.domain.navigation.screens.FilmographyArgs
import ru.syreno.domain.navigation.screens.MovieDetailsArgs
import ru.syreno.domain.navigation.screens.SelectionArgs
import ru.syreno.domain.navigation.screens.SportCompetitionArgs
import ru.syreno.domain.presentation.PageType

/**
 * The auth flow is nullable; without it, logout builds no observable and falls through to the
 * empty result.
 */
public class DefaultCommunicationResolver(
    private val navigator: MovieDetailsNavigator,
    private val supportProvider: SubscriptionSource,
    private val authState: DeauthorizeFlow?,
    private val purchaseRepository: FilmOfferLoader,
    private val subscriptionRepository: ContentListRequest,
    private val sessionProvider: StoreAvailabilityChecker
) : PromotionActionRouter {
    /**
     * Returns null instead of an observable when there is no deauthorize flow; the mapping gives
     * null, so logout names no tab page.
     */
    private fun navigateToLogout(): Observable<ValueHolder<PageType>>? = authState?.let {
        it.deauthorize(DeauthorizeFlow.Args()).mapToResult {
            null
        }
    }

    /**
     * Opens movie details with the given card action, such as trailer or player; a missing film id
     * opens nothing.
     */
    private fun navigateToMovieDetails(filmId: String?, action: ContentCardAction) {
        if (filmId == null) {
            return
        }
        val args =
            MovieDetailsArgs(
                filmId = FilmId(filmId),
                filmReferrer = FilmReferrer(FilmReferrerType.OTHER),
                contentCardAction = action
            )
        navigator.openMovieDetails(args)
    }

    private fun navigateToPurchase(
        filmId: String,
        payment: PageQuery.Payment
    ): Observable<ValueHolder<PageType>> {
        // Worked example: TVOD with promocode X and promo id P sends X and no promo id; SVOD with
        // both sends only P, since the promocode is kept just for TVOD and EST.
        val promocode = payment.promocode?.takeIf {
            payment.monetizationModel == MonetizationModel.TVOD ||
                payment.monetizationModel == MonetizationModel.EST
        }
        // A promo id is dropped only when a promocode already applies to a TVOD/EST purchase
        val promoId = payment.promoId?.takeIf {
            !((payment.monetizationModel == MonetizationModel.TVOD ||
                payment.monetizationModel == MonetizationModel.EST) &&
                promocode != null)
        }
        // The fourth loader argument is always null here.
        return purchaseRepository.loadFilmOffer(
            filmId,
            promoId,
            promocode,
            null,
            sessionProvider.serviceId
        ).mapToResult { model ->
            val options =
                payment.monetizationModel?.let { model.options?.filter {
                    it.monetizationModel == payment.monetizationModel }
                } ?: model.options
            // Options are first narrowed to the query's monetization model when one is set. An
            // empty or missing option list, or a promocode in the query whose status is not
            // SUCCESS, leaves no purchase action.
            val filmIdActual = options?.takeIf(List<FilmPurchaseOption>::isNotEmpty)?.let {
                if (payment.promocode != null &&
                    model.promocodeStatus?.status != PromocodeStatus.SUCCESS
                ) {
                    null
                } else {
                    ContentCardAction.Purchase(purchaseOptions = it, promocode = payment.promocode)
                }
            }

            filmIdActual
        }.mapToResult {
            // it.value may be null when no purchase action was built; it is passed on as the card
            // action.
            navigator.openMovieDetails(
                MovieDetailsArgs(
                    filmId = FilmId(filmId),
                    filmReferrer = FilmReferrer(FilmReferrerType.OTHER),
                    contentCardAction = it.value
                )
            )
            // Null, so the observable carries no tab page.
            null
        }
    }

    /**
     * Loads subscription offers for the optional promo id and opens payment for the cheapest
     * offer, ordered by priceDetails, whose subscription equals the given name. With no match
     * nothing opens, and the result never names a tab page.
     */
    private fun navigateToSubscription(
        subscription: String,
        promoId: String?
    ): Observable<ValueHolder<PageType>> = subscriptionRepository(promoId, sessionProvider.serviceId).mapToResult {
        val option = it.filter { it.subscription == subscription }.minByOrNull { it.priceDetails }
        option?.let {
            val args =
                InitSubscriptionPaymentArgs(
                    it,
                    FromBlock.LAUNCH_PAGE,
                    PurchasePage.SUBSCRIPTION_GIFT
                )
            // The payment screen is marked as coming from the launch page and as a subscription
            // gift purchase.
            navigator.appRouter.navigateTo(InitSubscriptionPaymentScreen(args))
        }
        null
    }

    /**
     * Works in two stages. The first when either names a tab PageType or navigates at once and
     * yields Unit. Only when it yields null does the second when handle the pages that need loaded
     * data.
     */
    override fun invoke(action: Action): Observable<ValueHolder<PageType>> = if (action is Action.Page) {
        when (action.pageId) {
            // Tab pages return the PageType itself and the later cast keeps it; Unit from the
            // other branches casts to null and is wrapped as an empty value.
            PageId.LIBRARY -> PageType.MY_FILMS
            PageId.STORE -> PageType.STORE
            PageId.SEARCH -> PageType.SEARCH
            PageId.FAVORITES -> PageType.FAVORITES
            PageId.PURCHASES -> PageType.PURCHASES
            PageId.MUSIC -> PageType.MUSIC
            PageId.PROFILE -> PageType.PROFILE
            PageId.SPORT -> PageType.SPORT
            // Opens the TV player on the default channel data; Unit means the page was handled and
            // no tab is selected.
            PageId.TV -> Unit
                .also {
                    navigator.appRouter.navigateTo(
                        TvPlayerScreen(
                            TvPlayerArgs(
                                ChannelPlayerData.createDefault()
                            )
                        )
                    )
                }

            // The competition id comes from the page parameter; without it nothing opens, yet Unit
            // still keeps the second stage from running.
            PageId.SPORT_COMPETITION -> Unit
                .also {
                    action.pageParam?.let {
                        navigator.appRouter.navigateTo(
                            SportCompetitionScreen(
                                SportCompetitionArgs(sportCompetitionId = SportCompetitionId(it))
                            )
                        )
                    }
                }

            PageId.AGREEMENT -> Unit
                .also {
                    navigator.appRouter.navigateTo(AgreementScreen)
                }

            PageId.CREATE_PROFILES -> Unit
                .also {
                    navigator.appRouter.navigateTo(CreateChildProfileScreen(CreateChildProfileArgs(fromPromo = FromPromo(false))))
                }

            PageId.CHILDHOOD_COVER -> Unit
                .also {
                    navigator.appRouter.navigateTo(ChildhoodCoverScreen)
                }

            PageId.WALLET -> Unit
                .also {
                    navigator.appRouter.navigateTo(WalletScreen)
                }
            // Film pages open plain details with no card action.
            PageId.FILM -> Unit.also {
                action.pageParam?.let {
                    navigator.openMovieDetails(
                        MovieDetailsArgs(
                            filmId = FilmId(it),
                            filmReferrer = FilmReferrer(FilmReferrerType.OTHER)
                        )
                    )
                }
            }
            // Series open the episode list for the film id; the other episode arguments are left
            // null.
            PageId.SERIES -> Unit.also {
                action.pageParam?.let {
                    navigator.appRouter.navigateTo(
                        EpisodesScreen(
                            EpisodesArgs(FilmId(it), null, FilmReferrer(FilmReferrerType.OTHER), null, null)
                        )
                    )
                }
            }
            PageId.TRAILER -> Unit.also {
                navigateToMovieDetails(action.pageParam, ContentCardAction.Trailer)
            }
            PageId.PLAYER -> Unit.also {
                navigateToMovieDetails(action.pageParam, ContentCardAction.Player)
            }
            // Selections opened from promotions always use the home window id.
            PageId.SELECTION -> Unit.also {
                action.pageParam
                    ?.let { SelectionArgs(SelectionInfo(id = it, selectionWindowId = "home")) }
                    ?.let { args -> navigator.appRouter.navigateTo(SelectionScreen(args)) }
            }
            // The person id must parse as an Int: "42" opens the filmography for person 42, while
            // "abc" opens nothing.
            PageId.FILMOGRAPHY -> Unit.also {
                action.pageParam?.toIntOrNull()?.let { id ->
                    navigator.appRouter.navigateTo(FilmographyScreen(FilmographyArgs(PersonId(id))))
                }
            }
            else -> null
        }?.let {
            (it as? PageType).wrapNullable().toObservable()
        }
            ?: when (action.pageId) {
                // Null when there is no deauthorize flow, which then falls to the empty result.
                PageId.LOGOUT -> navigateToLogout()
                // Support info opens for a user id built from the loaded item's effectiveId.
                PageId.SUPPORT -> supportProvider.purchaseItems.mapToResult {
                    val args =
                        SupportInfoArgs(
                            UserId(it.effectiveId)
                        )

                    navigator.appRouter.navigateTo(SupportInfoScreen(args))
                    null
                }

                // A page parameter is read as a subscription name and wins over the payment query;
                // no promo id is passed on this path.
                PageId.PAYMENT -> action.pageParam?.let {
                    navigateToSubscription(it, null)
                }
                    ?: (action.pageQuery as? PageQuery.Payment)?.let { payment ->
                        when (payment.monetizationModel) {
                            // TVOD and EST need a film id; without one the payment action yields
                            // the empty result.
                            MonetizationModel.EST,
                            MonetizationModel.TVOD -> payment.filmId?.let { navigateToPurchase(it, payment) }

                            // SVOD and other models try the film purchase first, then the
                            // normalized subscription purchase tag with the query's promo id.
                            MonetizationModel.SVOD -> payment.filmId?.let { navigateToPurchase(it, payment) }
                                ?: payment.subscriptionPurchaseTag?.let { SubscriptionGroups.normalizeSubscription(it) }
                                    ?.let { navigateToSubscription(it, payment.promoId) }

                            else ->
                                payment.filmId?.let { navigateToPurchase(it, payment) }
                                    ?: payment.subscriptionPurchaseTag?.let { SubscriptionGroups.normalizeSubscription(it) }
                                        ?.let { navigateToSubscription(it, payment.promoId) }
                        }
                    }

                else -> null
            }
                ?: emptyResult()
    } else {
        // Any action other than a page gives the empty result.
        emptyResult()
    }
}
