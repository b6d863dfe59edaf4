/*
 * Loads and reports one home-page selection window, either my films or the store. The paging
 * source reads a page of selections at the current pagingCursor and combines it with a
 * continue-watching stream and a favorites stream. Each time any of the three emits,
 * buildSelections places the two extra rows into the page, and the list goes out paired with the
 * page's paging metadata. The click, purchase and impression methods send analytics events that
 * carry pagingCursor as the window session id. The purchase click then asks the navigator to open
 * payment.
 */
package ru.syreno.domain.viewmodel

import app.analytics.AnalyticsParams
import analytics.toEntity
import app.callbacks2.SubscriptionSelection
import app.content.ContinueWatchingSelection
import app.featureflags.FeatureFlagState
import io.reactivex.Observable
import io.reactivex.Scheduler
import app.loaders.StartSectionResolver
import app.android.res.Navigator
import purchase.BooleanFetcher
import purchase.ContentListRequest
import purchase.PurchaseListRequest
import purchase.SelectionItemsRequest
import app.original.selection.FavoritesSelection
import app.original.selection.PromoItemBase
import app.original.selection.Selection
import app.original.selection.SelectionsModel as SelectionsPage
import storecheck.StoreAvailabilityChecker
import subscription.SubscriptionSource
import user.UserSubscription
import watchoption.WatchingOption
import ru.syreno.analytics.evgen.EvgenAnalytics
import ru.syreno.data.model.PriceDetails
import ru.syreno.data.model.selections.PagingMeta
import ru.syreno.data.model.selections.SelectionType
import ru.syreno.data.model.subscription.SubscriptionOption
import ru.syreno.data.model.user.UserSubprofile
import ru.syreno.data.utils.onNotAuthErrorReturnItem
import ru.syreno.data.utils.toObservable
import ru.syreno.domain.evgen.EvgenHomePageSelectionWindowAnalytics
import ru.syreno.domain.model.ContentPosition
import ru.syreno.domain.model.PurchasePage
import ru.syreno.domain.model.SelectionWindow
import ru.syreno.domain.stat.SelectionStat

/**
 * StateInfo is passed on to the base view model. Only the dependencies this class calls itself are
 * kept as properties; the rest go straight to BaseSelectionWindowViewModel. When
 * evgenHomePageSelectionWindowAnalytics or navigator is null, the matching analytics or navigation
 * step is skipped.
 */
abstract class BaseHomePageSelectionWindowViewModel<StateInfo : SubscriptionSelection>(
    rowsCount: Int,
    columnsCount: Int,
    val selectionWindow: SelectionWindow,
    val selectionWindowIdSelector: StartSectionResolver,
    userRepository: SubscriptionSource,
    getSubscriptionOptionsInteractor: ContentListRequest,
    inAppSettings: StoreAvailabilityChecker,
    getSelectionsInteractor: SelectionItemsRequest,
    val getContinueWatchingInteractor: PurchaseListRequest,
    val favoritesFlag: () -> FeatureFlagState,
    val getFavoritesSelectionInteractor: BooleanFetcher,
    val selectionWindowStat: SelectionStat,
    val evgenHomePageSelectionWindowAnalytics: EvgenHomePageSelectionWindowAnalytics?,
    priceFormatter: (PriceDetails?) -> String,
    mainThreadScheduler: Scheduler,
    workThreadScheduler: Scheduler,
    navigator: Navigator?
) : BaseSelectionWindowViewModel<StateInfo>(
    rowsCount,
    columnsCount,
    userRepository,
    getSubscriptionOptionsInteractor,
    inAppSettings,
    getSelectionsInteractor,
    priceFormatter,
    mainThreadScheduler,
    workThreadScheduler,
    navigator
) {

    /**
     * The screen reports its selection views and clicks through the same stat.
     */
    val selectionsStat: SelectionStat get() = selectionWindowStat

    /**
     * The session of the loaded pages, sent with the window's analytics events.
     */
    val windowSessionId: String? get() = pagingCursor

    /**
     * Delegates to selectionWindowIdSelector and adds this view model's selectionWindow, so the id
     * depends on the window as well as on the user's subscription and subprofile.
     */
    override fun createSelectionWindowId(
        userSubscription: UserSubscription,
        userSubprofile: UserSubprofile?
    ): String {
        return selectionWindowIdSelector.invoke(
            userSubscription,
            userSubprofile,
            selectionWindow
        )
    }

    /**
     * combineLatest waits until each of the three streams has emitted once, then rebuilds the
     * whole list whenever any of them emits again. A refreshed continue-watching or favorites
     * value is therefore merged again into the last loaded page.
     */
    override fun createPagingSource(
        selectionWindowId: String,
        pageSize: Int
    ): Observable<Pair<List<Selection<out PromoItemBase>>, PagingMeta?>> {
        // pagingCursor is read when this source is built, so the request uses the cursor's value
        // at that moment.
        val selections = getSelectionsInteractor.getSelectionItems(
            selectionWindowId,
            pagingCursor,
            pageSize,
            0,
            columnsCount
        )
        // On a not-authorized error an empty list comes through instead of failing the combined
        // stream. The list is wrapped in a selection so it can be inserted like any other row.
        val continueWatching = getContinueWatchingInteractor()
            .onNotAuthErrorReturnItem(emptyList())
            .map { continueWatching -> ContinueWatchingSelection(continueWatching) }
        // With the favorites flag off, no request is made and the shared empty selection from the
        // companion is emitted instead.
        val favoritesSelection =
            if (favoritesFlag.invoke().enabled) {
                // The boolean argument is false only when selectionWindowId is one of emptyIds.
                getFavoritesSelectionInteractor.fetchStreams(selectionWindowId !in emptyIds)
                    .onNotAuthErrorReturnItem(emptyFavoritesSelection)
            } else {
                emptyFavoritesSelection.toObservable()
            }

        // The paging metadata is taken from the page alone; the inserted rows do not change it.
        return Observable.combineLatest(
            selections,
            continueWatching,
            favoritesSelection,
        ) { selectionsPage,
            continueWatching,
            favoritesSelection ->
            filterFeatureSelections(selectionsPage, continueWatching, favoritesSelection) to selectionsPage.pagingMeta
        }
    }

    /**
     * The page's selections with continue watching and favorites put in; subclasses may drop
     * selections first.
     */
    open fun filterFeatureSelections(
        selectionsModel: SelectionsPage,
        continueWatchingSelection: ContinueWatchingSelection,
        favoritesSelection: FavoritesSelection,
    ): List<Selection<out PromoItemBase>> = selectionsModel.buildSelections(continueWatchingSelection, favoritesSelection)

    /**
     * Returns the page's own selections list untouched when neither extra row has data; otherwise
     * it works on a copy. Only MY_FILMS and STORE get extra rows, and STORE never gets continue
     * watching.
     */
    open fun SelectionsPage.buildSelections(
        continueWatching: ContinueWatchingSelection,
        favoritesSelection: FavoritesSelection,
    ): List<Selection<out PromoItemBase>> {
        if (continueWatching.data.isNullOrEmpty() && favoritesSelection.data.isNullOrEmpty()) {
            return selections
        }
        // For any other window the copy holds just the page's selections, so both extra rows are
        // dropped even when they have data.
        return mutableListOf<Selection<out PromoItemBase>>().also { list ->
            list += selections

            when (selectionWindow) {
                SelectionWindow.MY_FILMS -> {
                    // Example with ten selections s0..s9: continue watching goes to index 1, right
                    // after s0. Favorites goes to index 8, which after the first insert falls
                    // between s6 and s7. If continue watching has no data, favorites falls between
                    // s7 and s8 instead.
                    if (list.size > 7) {
                        list.addSelectionAt(continueWatching, 1)
                        list.addSelectionAt(favoritesSelection, 8)
                    } else if (list.size > 1) {
                        list.addSelectionAt(continueWatching, 1)
                        list.addSelectionAt(favoritesSelection)
                    } else if (list.size == 1) {
                        // A lone upsale row gets continue watching in front of it and no favorites
                        // row.
                        if (list.first().type == SelectionType.UPSALE) {
                            list.addSelectionAt(continueWatching, 0)
                        } else {
                            list.addSelectionAt(continueWatching, 1)
                            // minOf keeps the index valid. It is 2 when continue watching was
                            // added and 1 when it was skipped, so favorites ends up last either
                            // way.
                            list.addSelectionAt(favoritesSelection, minOf(2, list.size))
                        }
                    } else {
                        // Empty page: list.size is 0, so the rows appear as continue watching,
                        // then favorites.
                        list.addSelectionAt(continueWatching, list.size)
                        list.addSelectionAt(favoritesSelection)
                    }
                }
                SelectionWindow.STORE -> {
                    // With four or more selections minOf always yields 4, so favorites becomes the
                    // fifth row. Shorter pages get favorites at the end.
                    if (list.size >= 4) {
                        list.addSelectionAt(favoritesSelection, minOf(4, list.size))
                    } else {
                        list.addSelectionAt(favoritesSelection)
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * Inserts only a non-null selection with non-empty data, so callers may pass rows that turned
     * out empty. position must lie in 0..size, else MutableList.add throws
     * IndexOutOfBoundsException; the size checks in buildSelections keep every index they pass in
     * that range.
     */
    fun MutableList<Selection<out PromoItemBase>>.addSelectionAt(
        selection: Selection<out PromoItemBase>?,
        position: Int = this.size
    ) {
        (selection?.takeIf { !selection.data.isNullOrEmpty() })?.let {
            this.add(position, it)
        }
    }


    companion object {
        /**
         * Window ids for which the favorites request is passed false.
         */
        val emptyIds = setOf("")

        /**
         * Shared favorites row, emitted when the favorites flag is off and used as the fallback
         * item on a not-authorized error.
         */
        val emptyFavoritesSelection = FavoritesSelection(
            "EMPTY_FAVORITES_SELECTION",
            SelectionType.FAVORITES,
            false,
            null,
            null,
            null,
            null,
            null,
            null
        )
    }

    /**
     * Opens the film details first, then reports through the evgen analytics if present and always
     * through selectionWindowStat. Both reports use uuidType as the title, falling back to the
     * selection's own title when it is null.
     */
    fun reportContentClick(
        contentId: String,
        selectionName: String?,
        cardPosition: Int,
        windowPosition: Int,
        selection: Selection<*>,
        uuidType: String?,
        selectionPosition: Int,
        selectedWatchingOption: WatchingOption?
    ) {
        openFilmDetails(contentId, selection, uuidType)
        // This call runs on each click, with the destination set to the content card and
        // pagingCursor sent as the session id.
        evgenHomePageSelectionWindowAnalytics?.reportSelectionItemImpression(
            selectionWindow = selectionWindow,
            selectionType = selection.type,
            contentId = contentId,
            selectionName = selectionName,
            cardPosition = cardPosition,
            selectionWindowId = selectionWindowId,
            selectionId = selection.selectionId,
            title = uuidType ?: selection.title,
            selectionPosition = selectionPosition,
            windowSessionId = this.pagingCursor,
            watchingOption = selectedWatchingOption,
            destination = EvgenHomePageSelectionWindowAnalytics.Destination.CONTENT_CARD
        )
        // windowPosition goes only to this stat report; the evgen report gets selectionPosition
        // instead.
        selectionWindowStat.reportSelectionItemClick(
            selection.type,
            selection.selectionId,
            uuidType ?: selection.title,
            selectionName,
            cardPosition,
            contentId,
            windowPosition
        )
    }

    /**
     * Sends one offer-click event for MY_FILMS or STORE when evgen analytics is present, then asks
     * the navigator for subscription payment in every case. Other windows only navigate.
     */
    fun onSubscriptionPurchaseClicked(
        option: SubscriptionOption,
        selection: Selection<*>,
        uuidType: String?,
        selectionPosition: Int
    ) {
        evgenHomePageSelectionWindowAnalytics?.let { evgenAnalytics ->
            when (this.selectionWindow) {
                SelectionWindow.MY_FILMS -> {
                    // offerText and offerSubtext are joined without a separator.
                    val offerTitle = "${option.offerText}${option.offerSubtext}"
                    val analytics = evgenAnalytics.analytics
                    // LinkedHashMap keeps the parameters in insertion order.
                    val params = LinkedHashMap<String, Any>()
                    params["eventType"] = "offer"
                    params["eventSubtype"] = "subscriptionWithContent"
                    params["actionType"] = "click"
                    params["page"] = "MyMoviesScreen"
                    params["entityType"] = EvgenAnalytics.MyMoviesOfferEntityType.Upsale.eventValue
                    params["offerTitle"] = offerTitle
                    params["buttonText"] = option.buttonText.orEmpty()
                    params["monetizationModel"] = "SVOD"
                    params["billingProductId"] = option.billingProductId
                    params["billingProductIds"] = "no-tarifficator"
                    params["offerOptionNames"] = "no-tarifficator"
                    params["offerTariffName"] = "no-tarifficator"
                    // Positions go out one-based: selectionPosition 0 is sent as "1".
                    params["position"] = (selectionPosition + 1).toString()
                    params["title"] = uuidType.orEmpty()
                    // The selection's item ids are joined with joinToString's default ", "
                    // separator.
                    params["uuid"] = selection.items.joinToString { it.id }
                    params["selectionId"] = selection.selectionId
                    params["windowSessionId"] = pagingCursor.orEmpty()
                    params["click"] = AnalyticsParams.CLICK
                    params[""] = "payment"
                    params["from"] = "my_movies_screen"
                    val meta = HashMap<String, Any>()
                    meta["Offer.Upsale"] = hashMapOf("version" to 3)
                    params["_meta"] = analytics.makeMeta(5, meta)
                    analytics.trackEvent("MyMovies.SubscriptionOffer.Navigated", params)
                }
                // Same parameters as the my films branch except page, entityType, from and the
                // event name.
                SelectionWindow.STORE -> {
                    val offerTitle = "${option.offerText}${option.offerSubtext}"
                    val analytics = evgenAnalytics.analytics
                    val params = LinkedHashMap<String, Any>()
                    params["eventType"] = "offer"
                    params["eventSubtype"] = "subscriptionWithContent"
                    params["actionType"] = "click"
                    params["page"] = "ShopScreen"
                    params["entityType"] = EvgenAnalytics.ShopOfferEntityTypes.Upsale.eventValue
                    params["offerTitle"] = offerTitle
                    params["buttonText"] = option.buttonText.orEmpty()
                    params["monetizationModel"] = "SVOD"
                    params["billingProductId"] = option.billingProductId
                    params["billingProductIds"] = "no-tarifficator"
                    params["offerOptionNames"] = "no-tarifficator"
                    params["offerTariffName"] = "no-tarifficator"
                    params["position"] = (selectionPosition + 1).toString()
                    params["title"] = uuidType.orEmpty()
                    params["uuid"] = selection.items.joinToString { it.id }
                    params["selectionId"] = selection.selectionId
                    params["windowSessionId"] = pagingCursor.orEmpty()
                    params["click"] = AnalyticsParams.CLICK
                    params[""] = "payment"
                    params["from"] = "shop_screen"
                    val meta = HashMap<String, Any>()
                    meta["Offer.Upsale"] = hashMapOf("version" to 3)
                    params["_meta"] = analytics.makeMeta(5, meta)
                    analytics.trackEvent("Shop.SubscriptionOffer.Navigated", params)
                }
                else -> Unit
            }
        }

        // A null navigator skips navigation. The ContentPosition carries the selection title with
        // the same uuidType fallback as the click report, the item ids joined as in the analytics,
        // and position fixed at 0.
        navigator?.navigate(
            "INIT_SUBSCRIPTION_PAYMENT",
            args = *arrayOf(
                option,
                if (selectionWindowId == "") PurchasePage.STORE else PurchasePage.MY_FILMS,
                ContentPosition(
                    selectionWindowId = selectionWindowId,
                    selectionId = selection.selectionId,
                    selectionTitle = uuidType ?: selection.title,
                    selectionPosition = selectionPosition,
                    position = 0,
                    selectionIds = selection.items.joinToString { it.id }
                )
            )
        )
    }

    /**
     * Can send up to two events per call: one for the my films or store page, and one for the
     * selection screen for any window other than DEFAULT. Nothing is sent when evgen analytics is
     * absent.
     */
    fun reportSelectionImpression(
        selectionType: SelectionType,
        contentId: String,
        uuidType: String?,
        cardPosition: Int,
        selectionId: String,
        selectionName: String?,
        selectionPosition: Int,
        selectedWatchingOption: WatchingOption?
    ) {
        val evgenAnalytics = evgenHomePageSelectionWindowAnalytics ?: return
        when (selectionWindow) {
            SelectionWindow.MY_FILMS -> {
                // A multiselection card is reported as a selection inside a multiselection.
                // selectionName and selectionId describe the multiselection, while uuidType,
                // contentId and cardPosition fill the inner selection's name, id and position.
                if (selectionType == SelectionType.MULTISELECTION) {
                    val analytics = evgenAnalytics.analytics
                    val params = LinkedHashMap<String, Any>()
                    params["eventType"] = "impression"
                    params["eventSubtype"] = "multiSelectionItem"
                    params["page"] = "MyMoviesScreen"
                    params["entityType"] = "Multiselection_MultiselectionItem"
                    params["multiselectionName"] = selectionName.orEmpty()
                    params["multiselectionId"] = selectionId
                    params["multiselectionPosition"] = (selectionPosition + 1).toString()
                    params["selectionPosition"] = (cardPosition + 1).toString()
                    params["selectionName"] = uuidType.orEmpty()
                    params["selectionId"] = contentId
                    params["windowSessionId"] = pagingCursor.orEmpty()
                    val meta = HashMap<String, Any>()
                    meta["Impression.MultiselectionItem"] = hashMapOf("version" to 1)
                    params["_meta"] = analytics.makeMeta(1, meta)
                    analytics.trackEvent("MyMovies.MultiselectionItem.Showed", params)
                } else {
                    // Selection types that map to no my films entity send nothing in this branch.
                    val myMoviesImpressionEntityType =
                        evgenAnalytics.toMyMoviesImpressionEntity(selectionType)
                    if (myMoviesImpressionEntityType != null) {
                        val analytics = evgenAnalytics.analytics
                        val params = LinkedHashMap<String, Any>()
                        params["eventType"] = "impression"
                        params["eventSubtype"] = "windowItem"
                        params["actionType"] = "show"
                        params["page"] = "MyMoviesScreen"
                        params["entityType"] = myMoviesImpressionEntityType.eventValue
                        params["uuid"] = contentId
                        params["title"] = uuidType.orEmpty()
                        params["uuidType"] = ""
                        // cardPosition 0 is sent as "1", as with every position in these events.
                        params["cardPosition"] = (cardPosition + 1).toString()
                        params["windowId"] = selectionWindowId
                        params["selectionId"] = selectionId
                        params["selectionName"] = selectionName.orEmpty()
                        params["selectionPosition"] = (selectionPosition + 1).toString()
                        params["windowSessionId"] = pagingCursor.orEmpty()
                        val meta = HashMap<String, Any>()
                        meta["Impression.MLWindowItem"] = hashMapOf("version" to 1)
                        params["_meta"] = analytics.makeMeta(2, meta)
                        analytics.trackEvent("MyMovies.MovieImpression.Showed", params)
                    }
                }
            }
            // Unlike my films, store item impressions may carry a price.
            SelectionWindow.STORE -> {
                if (selectionType == SelectionType.MULTISELECTION) {
                    val analytics = evgenAnalytics.analytics
                    val params = LinkedHashMap<String, Any>()
                    params["eventType"] = "impression"
                    params["eventSubtype"] = "multiSelectionItem"
                    params["page"] = "ShopScreen"
                    params["entityType"] = "Multiselection_MultiselectionItem"
                    params["multiselectionName"] = selectionName.orEmpty()
                    params["multiselectionId"] = selectionId
                    params["multiselectionPosition"] = (selectionPosition + 1).toString()
                    params["selectionPosition"] = (cardPosition + 1).toString()
                    params["selectionName"] = uuidType.orEmpty()
                    params["selectionId"] = contentId
                    params["windowSessionId"] = pagingCursor.orEmpty()
                    val meta = HashMap<String, Any>()
                    meta["Impression.MultiselectionItem"] = hashMapOf("version" to 1)
                    params["_meta"] = analytics.makeMeta(1, meta)
                    analytics.trackEvent("Shop.MultiselectionItem.Showed", params)
                } else {
                    val entityType =
                        evgenAnalytics.toShopImpressionEntity(selectionType)
                    if (entityType != null) {
                        // A price is looked up only when a watching option is selected.
                        val price = selectedWatchingOption
                            ?.let { evgenAnalytics.selectPriceDetails(it) }

                        // When a price is found, the priced event replaces the plain impression.
                        // The flag makes exactly one of the two events go out for a mapped entity
                        // type.
                        val hasShownImpressionWithPrice = if (selectedWatchingOption != null && price != null) {
                            val analytics = evgenAnalytics.analytics
                            val params = LinkedHashMap<String, Any>()
                            params["eventType"] = "impression_promoOffer"
                            params["eventSubtype"] = "windowItemAndTransPromoOffer"
                            params["actionType"] = "show"
                            params["page"] = "ShopScreen"
                            params["entityType"] = entityType.eventValue
                            params["uuid"] = contentId
                            params["title"] = uuidType.orEmpty()
                            params["uuidType"] = ""
                            params["price"] = price.value.toDouble().toString()
                            params["currency"] = price.currencyCode
                            params["cardPosition"] = (cardPosition + 1).toString()
                            params["windowId"] = selectionWindowId
                            params["selectionId"] = selectionId
                            params["selectionName"] = selectionName.orEmpty()
                            params["selectionPosition"] = (selectionPosition + 1).toString()
                            params["windowSessionId"] = pagingCursor.orEmpty()
                            val meta = HashMap<String, Any>()
                            meta["Impression.MLWindowItem"] = hashMapOf("version" to 1)
                            meta["PromoOffer.WindowItem"] = hashMapOf("version" to 2)
                            params["_meta"] = analytics.makeMeta(1, meta)
                            analytics.trackEvent("Shop.MovieImpressionWithPrice.Showed", params)
                            true
                        } else {
                            false
                        }

                        if (!hasShownImpressionWithPrice) {
                            val analytics = evgenAnalytics.analytics
                            val params = LinkedHashMap<String, Any>()
                            params["eventType"] = "impression"
                            params["eventSubtype"] = "windowItem"
                            params["actionType"] = "show"
                            params["page"] = "ShopScreen"
                            params["entityType"] = entityType.eventValue
                            params["uuid"] = contentId
                            params["title"] = uuidType.orEmpty()
                            params["uuidType"] = ""
                            params["cardPosition"] = (cardPosition + 1).toString()
                            params["windowId"] = selectionWindowId
                            params["selectionId"] = selectionId
                            params["selectionName"] = selectionName.orEmpty()
                            params["selectionPosition"] = (selectionPosition + 1).toString()
                            params["windowSessionId"] = pagingCursor.orEmpty()
                            val meta = HashMap<String, Any>()
                            meta["Impression.MLWindowItem"] = hashMapOf("version" to 1)
                            params["_meta"] = analytics.makeMeta(2, meta)
                            analytics.trackEvent("Shop.MovieImpression.Showed", params)
                        }
                    }
                }
            }
            else -> {}
        }

        // Runs after the page-specific branch above, so MY_FILMS and STORE impressions also
        // produce this selection-screen event. It is sent only when selectionType.toEntity()
        // returns an entity.
        if (selectionWindow != SelectionWindow.DEFAULT) {
            val entityType = selectionType.toEntity()
            if (entityType != null) {
                val price = selectedWatchingOption
                    ?.let { evgenAnalytics.selectPriceDetails(it) }

                // Testing price alone is enough here, because price is non-null only when a
                // watching option was given.
                val hasShownImpressionWithPrice = if (price != null) {
                    val analytics = evgenAnalytics.analytics
                    val params = LinkedHashMap<String, Any>()
                    params["eventType"] = "impression_promoOffer"
                    params["eventSubtype"] = "selectionItemAndTransPromoOffer"
                    params["actionType"] = "show"
                    params["page"] = "SelectionScreen"
                    params["entityType"] = entityType.eventValue
                    params["uuid"] = contentId
                    params["title"] = uuidType.orEmpty()
                    params["uuidType"] = ""
                    params["price"] = price.value.toDouble().toString()
                    params["currency"] = price.currencyCode
                    params["selectionName"] = selectionName.orEmpty()
                    params["cardPosition"] = (cardPosition + 1).toString()
                    params["selectionId"] = selectionId
                    params["windowSessionId"] = pagingCursor.orEmpty()
                    val meta = HashMap<String, Any>()
                    meta["Impression.MLSelectionItem"] = hashMapOf("version" to 1)
                    meta["PromoOffer.SelectionItem"] = hashMapOf("version" to 2)
                    params["_meta"] = analytics.makeMeta(1, meta)
                    analytics.trackEvent("Selection.MovieImpressionWithPrice.Showed", params)
                    true
                } else {
                    false
                }

                // Plain selection-item impression, sent only when no price was found.
                if (!hasShownImpressionWithPrice) {
                    val analytics = evgenAnalytics.analytics
                    val params = LinkedHashMap<String, Any>()
                    params["eventType"] = "impression"
                    params["eventSubtype"] = "selectionItem"
                    params["actionType"] = "show"
                    params["page"] = "SelectionScreen"
                    params["entityType"] = entityType.eventValue
                    params["uuid"] = contentId
                    params["title"] = uuidType.orEmpty()
                    params["uuidType"] = ""
                    params["selectionName"] = selectionName.orEmpty()
                    params["cardPosition"] = (cardPosition + 1).toString()
                    params["selectionId"] = selectionId
                    params["windowSessionId"] = pagingCursor.orEmpty()
                    val meta = HashMap<String, Any>()
                    meta["Impression.MLSelectionItem"] = hashMapOf("version" to 1)
                    params["_meta"] = analytics.makeMeta(3, meta)
                    analytics.trackEvent("Selection.MovieImpression.Showed", params)
                }
            }
        }
    }
}
