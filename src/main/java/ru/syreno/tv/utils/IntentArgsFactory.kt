/*
 * Turns a loose list of navigation extras into the single Parcelable argument object that a target
 * screen expects, then attaches it to an Intent. attachArgs switches on the exact target activity
 * class and picks each field out of the list by its runtime type. It hands the built object to
 * putScreenArgs. createContentCardArgs does the same for the two content card screens, but first
 * chooses among three argument types by a ContentCardOverlay value. Classes with no branch fall
 * back to putting the raw extras on the intent, and within any branch only the first value of each
 * type is read.
 */
package ru.syreno.tv.utils

import android.content.Intent
import android.os.Parcelable
import ru.syreno.data.model.content.ContentType
import ru.syreno.data.model.content.ContentUserRating
import ru.syreno.data.model.content.FilmPurchaseOption
import ru.syreno.data.model.content.PromotionDiscount
import ru.syreno.data.model.notification.NotificationModel
import ru.syreno.data.model.partner.PartnerUser
import ru.syreno.domain.navigation.screens.PartnerBindingStartArgs
import ru.syreno.data.model.payment.PaymentCard
import ru.syreno.data.model.payment.PaymentState
import ru.syreno.data.model.payment.WalletPurchase
import ru.syreno.data.model.purchases.Purchase
import ru.syreno.data.model.sport.SportItem
import ru.syreno.data.model.subscription.SubscriptionOption
import ru.syreno.data.model.user.UserSubprofileId
import ru.syreno.domain.communication.Communication
import ru.syreno.domain.gift.GiftAction
import ru.syreno.domain.gift.ValidGiftAction
import ru.syreno.domain.model.ActionAndCommunicationId
import ru.syreno.domain.model.BundleData
import ru.syreno.domain.model.CashbackOption
import ru.syreno.domain.model.ChildProfileField
import ru.syreno.domain.model.ContentCardAction
import ru.syreno.domain.model.ContentPosition
import ru.syreno.domain.model.EditChildProfileState
import ru.syreno.domain.model.EpisodeId
import ru.syreno.domain.model.EpisodeNumber
import ru.syreno.domain.model.FilmDescription
import ru.syreno.domain.model.FilmId
import ru.syreno.domain.model.FilmInfo
import ru.syreno.domain.model.FilmPurchaseOptions
import ru.syreno.domain.model.FilmReferrer
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.FromPromo
import ru.syreno.domain.model.MusicEntity
import ru.syreno.domain.model.PaymentSession
import ru.syreno.domain.model.PersonId
import ru.syreno.domain.model.Promocode
import ru.syreno.domain.model.PurchaseOrderId
import ru.syreno.domain.model.PurchasePage
import ru.syreno.domain.model.SeasonEpisodeModel
import ru.syreno.domain.model.SeasonNumber
import ru.syreno.domain.model.SelectionInfo
import ru.syreno.domain.model.SelectionWindowInfo
import ru.syreno.domain.model.SportCompetitionId
import ru.syreno.domain.model.SportItemsParams
import ru.syreno.domain.model.SportTeamId
import ru.syreno.domain.model.Subscription
import ru.syreno.domain.model.SubscriptionPromocode
import ru.syreno.domain.model.UserId
import ru.syreno.domain.navigation.screens.AlertArgs
import ru.syreno.domain.navigation.screens.BundlePaymentSuccessArgs
import ru.syreno.domain.navigation.screens.CommunicationArgs
import ru.syreno.domain.navigation.screens.CreateChildProfileArgs
import ru.syreno.domain.navigation.screens.EditUserSubprofileArgs
import ru.syreno.domain.navigation.screens.EpisodesArgs
import ru.syreno.domain.navigation.screens.FilmPaymentArgs
import ru.syreno.domain.navigation.screens.FilmPaymentSuccessDialogArgs
import ru.syreno.domain.navigation.screens.FilmographyArgs
import ru.syreno.domain.navigation.screens.GiftArgs
import ru.syreno.domain.navigation.screens.HomeArgs
import ru.syreno.domain.navigation.screens.InputFilmPromocodeForPurchaseOptionsArgs
import ru.syreno.domain.navigation.screens.MovieDescriptionArgs
import ru.syreno.domain.navigation.screens.MovieDetailsArgs
import ru.syreno.domain.navigation.screens.MovieVoteArgs
import ru.syreno.domain.navigation.screens.MusicPlayerArgs
import ru.syreno.domain.navigation.screens.RefundPurchaseArgs
import ru.syreno.domain.navigation.screens.RefundPurchaseDialogArgs
import ru.syreno.domain.navigation.screens.SelectBundleArgs
import ru.syreno.domain.navigation.screens.SelectCashbackArgs
import ru.syreno.domain.navigation.screens.SelectPurchaseOptionArgs
import ru.syreno.domain.navigation.screens.SelectUserSubprofileArgs
import ru.syreno.domain.navigation.screens.SelectionArgs
import ru.syreno.domain.navigation.screens.SelectionWindowArgs
import ru.syreno.domain.navigation.screens.SplashArgs
import ru.syreno.domain.navigation.screens.SportAnnounceStubArgs
import ru.syreno.domain.navigation.screens.SportCompetitionArgs
import ru.syreno.domain.navigation.screens.SportItemsArgs
import ru.syreno.domain.navigation.screens.SportTeamArgs
import ru.syreno.domain.navigation.screens.SubscriptionPaymentArgs
import ru.syreno.domain.navigation.screens.SubscriptionPaymentSuccessDialogArgs
import ru.syreno.domain.presentation.PageType
import ru.syreno.domain.viewmodel.SubscriptionPaymentSuccessArgs
import ru.syreno.tv.hd.presentation.auth.HdSelectUserSubprofileActivity
import ru.syreno.tv.hd.presentation.child.content.HdChildContentUnavailableDialogActivity
import ru.syreno.tv.hd.presentation.child.profile.HdCreateChildProfileActivity
import ru.syreno.tv.hd.presentation.child.profile.edit.HdEditChildProfileActivity
import ru.syreno.tv.hd.presentation.content.HdContentCardActivity
import ru.syreno.tv.hd.presentation.episodes.HdEpisodesActivity
import ru.syreno.tv.hd.presentation.filmography.FilmographyActivity
import ru.syreno.tv.hd.presentation.home.HdHomeActivity
import ru.syreno.tv.hd.presentation.music.HdMusicPlayerActivity
import ru.syreno.tv.hd.presentation.selection.SelectionActivity
import ru.syreno.tv.hd.presentation.selectionwindow.HdSelectionWindowActivity
import ru.syreno.tv.model.ContentCardOverlay
import ru.syreno.tv.presentation.alert.AlertActivity
import ru.syreno.tv.presentation.communication.CommunicationActivity
import ru.syreno.tv.presentation.gift.GiftActivity
import ru.syreno.tv.presentation.partners.PartnerBindingStartActivity
import ru.syreno.tv.presentation.payment.FilmPaymentActivity
import ru.syreno.tv.presentation.payment.FilmPaymentSuccessDialogActivity
import ru.syreno.tv.presentation.payment.SelectBundleActivity
import ru.syreno.tv.presentation.payment.SelectCashbackActivity
import ru.syreno.tv.presentation.payment.SubscriptionPaymentActivity
import ru.syreno.tv.presentation.payment.SubscriptionPaymentSuccessDialogActivity
import ru.syreno.tv.presentation.payment.purchaseoption.SelectPurchaseOptionActivity
import ru.syreno.tv.presentation.payment.success.BundlePaymentSuccessActivity
import ru.syreno.tv.presentation.promocode.InputFilmPromocodeForPurchaseOptionsActivity
import ru.syreno.tv.presentation.refund.RefundPurchaseActivity
import ru.syreno.tv.presentation.refund.RefundPurchaseDialogActivity
import ru.syreno.tv.presentation.splash.SplashActivity
import ru.syreno.tv.presentation.sport.SportAnnounceStubActivity
import ru.syreno.tv.presentation.sport.SportCompetitionActivity
import ru.syreno.tv.presentation.sport.SportItemsActivity
import ru.syreno.tv.presentation.sport.SportTeamActivity
import app.content.EmptyState

/**
 * Each field is found with filterIsInstance, so null entries and values of unread types are
 * skipped, and extras may come in any order. A field read with first() is required: if no value of
 * that type is present, NoSuchElementException is thrown from inside the branch. Fields read with
 * firstOrNull() become null when absent. Once a branch builds an argument object, any extras it
 * does not read are left off the intent entirely.
 */
fun <T> attachArgs(intent: Intent, className: Class<T>, extras: List<Any?>): Intent {
    // An empty list returns the intent untouched before any branch runs. Screens with required
    // fields therefore do not throw here, and the splash screen gets no SplashArgs at all rather
    // than one with isFromDeeplink false.
    if (extras.isEmpty()) return intent

    // The when compares Class objects, so only the exact activity class selects a branch. A
    // subclass or any other class falls to else and yields null.
    val intentArgs: Parcelable? = when (className) {
        SplashActivity::class.java -> {
            // This is true as soon as one EmptyState is anywhere in the list. For extras
            // [EmptyState] the screen gets isFromDeeplink = true; for a non-empty list without one
            // it gets false.
            val fromOnBoarding = extras.filterIsInstance<EmptyState>().firstOrNull() != null
            SplashArgs(isFromDeeplink = fromOnBoarding)
        }

        // Every field is optional, so any non-empty list builds HomeArgs. A list holding only
        // unrelated types yields HomeArgs with all three fields null, and those unrelated extras
        // are dropped.
        HdHomeActivity::class.java -> HomeArgs(
            giftAction = extras.filterIsInstance<GiftAction>().firstOrNull(),
            actionAndCommunicationId = extras.filterIsInstance<ActionAndCommunicationId>()
                .firstOrNull(),
            pageType = extras.filterIsInstance<PageType>().firstOrNull(),
        )

        // Reads the same gift and communication fields as the home branch, without the page type.
        HdSelectUserSubprofileActivity::class.java -> SelectUserSubprofileArgs(
            giftAction = extras.filterIsInstance<GiftAction>().firstOrNull(),
            actionAndCommunicationId = extras.filterIsInstance<ActionAndCommunicationId>()
                .firstOrNull(),
        )

        // This and the other single-field branches below throw NoSuchElementException when their
        // one type is missing from a non-empty list.
        SelectionActivity::class.java -> SelectionArgs(
            selectionInfo = extras.filterIsInstance<SelectionInfo>().first(),
        )

        AlertActivity::class.java -> AlertArgs(
            notificationModel = extras.filterIsInstance<NotificationModel>().first(),
        )

        // The gift action is required and the user id is optional; the communication branch below
        // follows the same shape.
        GiftActivity::class.java -> GiftArgs(
            validGiftAction = extras.filterIsInstance<ValidGiftAction>().first(),
            userId = extras.filterIsInstance<UserId>().firstOrNull(),
        )

        CommunicationActivity::class.java -> CommunicationArgs(
            communication = extras.filterIsInstance<Communication>().first(),
            userId = extras.filterIsInstance<UserId>().firstOrNull(),
        )

        PartnerBindingStartActivity::class.java -> PartnerBindingStartArgs(
            partnerUser = extras.filterIsInstance<PartnerUser>().first(),
        )

        HdSelectionWindowActivity::class.java -> SelectionWindowArgs(
            selectionWindowInfo = extras.filterIsInstance<SelectionWindowInfo>().first(),
        )

        FilmographyActivity::class.java -> FilmographyArgs(
            personId = extras.filterIsInstance<PersonId>().first()
        )

        // Only FilmId is required. Season number, episode number, episode id and referrer are each
        // null when absent, so extras [filmId, seasonNumber] carry the season with no episode.
        HdEpisodesActivity::class.java -> EpisodesArgs(
            filmId = extras.filterIsInstance<FilmId>().first(),
            episodeId = extras.filterIsInstance<EpisodeId>().firstOrNull(),
            filmReferrer = extras.filterIsInstance<FilmReferrer>().firstOrNull(),
            seasonNumber = extras.filterIsInstance<SeasonNumber>().firstOrNull(),
            episodeNumber = extras.filterIsInstance<EpisodeNumber>().firstOrNull(),
        )

        // Both the subprofile id and its edit state must be present; the field value is optional.
        HdEditChildProfileActivity::class.java -> EditUserSubprofileArgs(
            userSubprofileId = extras.filterIsInstance<UserSubprofileId>().first(),
            childProfileState = extras.filterIsInstance<EditChildProfileState>()
                .first(),
            childProfileField = extras.filterIsInstance<ChildProfileField>().firstOrNull(),
        )

        // Requires a FromPromo value and reads nothing else.
        HdCreateChildProfileActivity::class.java -> CreateChildProfileArgs(
            fromPromo = extras.filterIsInstance<FromPromo>().first(),
        )

        // Both classes share one builder that always returns a non-null object, so these screens
        // never take the raw-extras fallback.
        HdContentCardActivity::class.java,
        HdChildContentUnavailableDialogActivity::class.java,
        -> createContentCardArgs(extras)

        SportCompetitionActivity::class.java -> SportCompetitionArgs(
            sportCompetitionId = extras.filterIsInstance<SportCompetitionId>().first(),
        )

        SportItemsActivity::class.java -> SportItemsArgs(
            sportItemsParams = extras.filterIsInstance<SportItemsParams>().first(),
        )

        SportTeamActivity::class.java -> SportTeamArgs(
            sportTeamId = extras.filterIsInstance<SportTeamId>().first(),
        )

        // The filter targets the nested Announce type, so any other SportItem value in the list is
        // ignored. If no Announce is present, first() throws.
        SportAnnounceStubActivity::class.java -> SportAnnounceStubArgs(
            announce = extras.filterIsInstance<SportItem.Event.Announce>().first(),
        )

        HdMusicPlayerActivity::class.java -> MusicPlayerArgs(
            musicEntity = extras.filterIsInstance<MusicEntity>().first(),
        )

        // Both refund branches read the same two required values, but each builds its own argument
        // type.
        RefundPurchaseActivity::class.java -> RefundPurchaseArgs(
            filmId = extras.filterIsInstance<FilmId>().first(),
            purchase = extras.filterIsInstance<Purchase>().first(),
        )

        RefundPurchaseDialogActivity::class.java -> RefundPurchaseDialogArgs(
            filmId = extras.filterIsInstance<FilmId>().first(),
            purchase = extras.filterIsInstance<Purchase>().first(),
        )

        // The purchase option and film info are required; the promotion discount and wallet
        // purchase are optional.
        FilmPaymentSuccessDialogActivity::class.java -> FilmPaymentSuccessDialogArgs(
            filmPurchaseOption = extras.filterIsInstance<FilmPurchaseOption>().first(),
            filmInfo = extras.filterIsInstance<FilmInfo>().first(),
            promotionDiscount = extras.filterIsInstance<PromotionDiscount>().firstOrNull(),
            walletPurchase = extras.filterIsInstance<WalletPurchase>().firstOrNull(),
        )

        // Three values are required: purchase option, payment state and film id. The rest are
        // optional, so extras [filmId, option, state, promocode] build args with the promocode set
        // and the other ten optional fields null.
        FilmPaymentActivity::class.java -> FilmPaymentArgs(
            filmPurchaseOption = extras.filterIsInstance<FilmPurchaseOption>().first(),
            paymentState = extras.filterIsInstance<PaymentState>().first(),
            filmId = extras.filterIsInstance<FilmId>().first(),
            bundleData = extras.filterIsInstance<BundleData>().firstOrNull(),
            walletPurchase = extras.filterIsInstance<WalletPurchase>().firstOrNull(),
            promocode = extras.filterIsInstance<Promocode>().firstOrNull(),
            cashbackOption = extras.filterIsInstance<CashbackOption>().firstOrNull(),
            paymentSession = extras.filterIsInstance<PaymentSession>().firstOrNull(),
            seasonEpisodeModel = extras.filterIsInstance<SeasonEpisodeModel>().firstOrNull(),
            paymentCard = extras.filterIsInstance<PaymentCard>().firstOrNull(),
            contentPosition = extras.filterIsInstance<ContentPosition>().firstOrNull(),
            fromBlock = extras.filterIsInstance<FromBlock>().firstOrNull(),
            purchasePage = extras.filterIsInstance<PurchasePage>().firstOrNull(),
            filmReferrer = extras.filterIsInstance<FilmReferrer>().firstOrNull(),
        )

        // Only the payment state is required. Unlike the film payment branch, FilmId is optional
        // here, so these args can be built without any film.
        SubscriptionPaymentActivity::class.java -> SubscriptionPaymentArgs(
            paymentState = extras.filterIsInstance<PaymentState>().first(),
            validGiftAction = extras.filterIsInstance<ValidGiftAction>().firstOrNull(),
            filmId = extras.filterIsInstance<FilmId>().firstOrNull(),
            subscription = extras.filterIsInstance<Subscription>().firstOrNull(),
            subscriptionOption = extras.filterIsInstance<SubscriptionOption>().firstOrNull(),
            purchaseOrderId = extras.filterIsInstance<PurchaseOrderId>().firstOrNull(),
            seasonEpisodeModel = extras.filterIsInstance<SeasonEpisodeModel>().firstOrNull(),
            subscriptionPromocode = extras.filterIsInstance<SubscriptionPromocode>().firstOrNull(),
            paymentCard = extras.filterIsInstance<PaymentCard>().firstOrNull(),
            contentPosition = extras.filterIsInstance<ContentPosition>().firstOrNull(),
            fromBlock = extras.filterIsInstance<FromBlock>().firstOrNull(),
            purchasePage = extras.filterIsInstance<PurchasePage>().firstOrNull(),
            filmReferrer = extras.filterIsInstance<FilmReferrer>().firstOrNull(),
        )

        // The SubscriptionPaymentSuccessArgs object itself must be in the list; film info and gift
        // action are optional.
        SubscriptionPaymentSuccessDialogActivity::class.java -> SubscriptionPaymentSuccessDialogArgs(
            subscriptionPaymentSuccessArgs = extras.filterIsInstance<SubscriptionPaymentSuccessArgs>().first(),
            filmInfo = extras.filterIsInstance<FilmInfo>().firstOrNull(),
            validGiftAction = extras.filterIsInstance<ValidGiftAction>().firstOrNull(),
        )

        // The FilmPurchaseOptions collection and film id are required; the remaining five values
        // are optional.
        SelectPurchaseOptionActivity::class.java -> SelectPurchaseOptionArgs(
            filmPurchaseOptions = extras.filterIsInstance<FilmPurchaseOptions>().first(),
            filmId = extras.filterIsInstance<FilmId>().first(),
            seasonEpisodeModel = extras.filterIsInstance<SeasonEpisodeModel>().firstOrNull(),
            promocode = extras.filterIsInstance<Promocode>().firstOrNull(),
            filmReferrer = extras.filterIsInstance<FilmReferrer>().firstOrNull(),
            fromBlock = extras.filterIsInstance<FromBlock>().firstOrNull(),
            purchasePage = extras.filterIsInstance<PurchasePage>().firstOrNull(),
        )

        // Takes the same inputs as the purchase option branch except Promocode, which is not read
        // here even if present.
        InputFilmPromocodeForPurchaseOptionsActivity::class.java -> InputFilmPromocodeForPurchaseOptionsArgs(
            filmPurchaseOptions = extras.filterIsInstance<FilmPurchaseOptions>().first(),
            filmId = extras.filterIsInstance<FilmId>().first(),
            seasonEpisodeModel = extras.filterIsInstance<SeasonEpisodeModel>().firstOrNull(),
            filmReferrer = extras.filterIsInstance<FilmReferrer>().firstOrNull(),
            fromBlock = extras.filterIsInstance<FromBlock>().firstOrNull(),
            purchasePage = extras.filterIsInstance<PurchasePage>().firstOrNull(),
        )

        // Needs the film id and a single FilmPurchaseOption, not the FilmPurchaseOptions
        // collection used by the two branches above.
        SelectCashbackActivity::class.java -> SelectCashbackArgs(
            filmId = extras.filterIsInstance<FilmId>().first(),
            filmPurchaseOption = extras.filterIsInstance<FilmPurchaseOption>().first(),
            seasonEpisodeModel = extras.filterIsInstance<SeasonEpisodeModel>().firstOrNull(),
            filmReferrer = extras.filterIsInstance<FilmReferrer>().firstOrNull(),
            fromBlock = extras.filterIsInstance<FromBlock>().firstOrNull(),
            purchasePage = extras.filterIsInstance<PurchasePage>().firstOrNull(),
        )

        // Unlike the film payment success dialog, PromotionDiscount is required here, so a list
        // without one throws.
        SelectBundleActivity::class.java -> SelectBundleArgs(
            filmPurchaseOption = extras.filterIsInstance<FilmPurchaseOption>().first(),
            promotionDiscount = extras.filterIsInstance<PromotionDiscount>().first(),
            filmId = extras.filterIsInstance<FilmId>().first(),
            seasonEpisodeModel = extras.filterIsInstance<SeasonEpisodeModel>().firstOrNull(),
            filmReferrer = extras.filterIsInstance<FilmReferrer>().firstOrNull(),
            fromBlock = extras.filterIsInstance<FromBlock>().firstOrNull(),
            purchasePage = extras.filterIsInstance<PurchasePage>().firstOrNull(),
        )

        // All three values are required; a list missing any of them throws.
        BundlePaymentSuccessActivity::class.java -> BundlePaymentSuccessArgs(
            filmInfo = extras.filterIsInstance<FilmInfo>().first(),
            filmPurchaseOption = extras.filterIsInstance<FilmPurchaseOption>().first(),
            subscriptionOption = extras.filterIsInstance<SubscriptionOption>().first(),
        )

        else -> null
    }

    // putScreenArgs receives only the built object; the raw extras list is not attached alongside
    // it.
    return if (intentArgs != null) {
        intent.putScreenArgs(intentArgs)
    } else {
        // Screens without an argument type, and any class not listed above, get every extra put on
        // the intent as is.
        IntentExtras.putExtras(intent, *extras.toTypedArray())
        // The intent that was passed to IntentExtras.putExtras is returned, not any value from
        // that call.
        intent
    }
}

/**
 * Builds arguments for the content card screens, choosing the type from the first
 * ContentCardOverlay in the list. If several overlays are present, later ones are ignored.
 */
fun createContentCardArgs(extras: List<Any?>): Parcelable {
    // firstOrNull lets a list with no overlay reach the else branch, so the details arguments are
    // the default. For extras [filmId] with no overlay, MovieDetailsArgs is built with referrer
    // and action null.
    return when (extras.filterIsInstance<ContentCardOverlay>().firstOrNull()) {
        // The description overlay needs only a FilmDescription; no FilmId is read.
        ContentCardOverlay.DESCRIPTION -> MovieDescriptionArgs(
            filmDescription = extras.filterIsInstance<FilmDescription>().first(),
        )

        // The vote overlay requires a FilmId; purchase, user rating and content type are optional.
        ContentCardOverlay.VOTE -> MovieVoteArgs(
            filmId = extras.filterIsInstance<FilmId>().first(),
            purchase = extras.filterIsInstance<Purchase>().firstOrNull(),
            contentUserRating = extras.filterIsInstance<ContentUserRating>().firstOrNull(),
            contentType = extras.filterIsInstance<ContentType>().firstOrNull(),
        )

        else -> MovieDetailsArgs(
            filmId = extras.filterIsInstance<FilmId>().first(),
            filmReferrer = extras.filterIsInstance<FilmReferrer>().firstOrNull(),
            contentCardAction = extras.filterIsInstance<ContentCardAction>().firstOrNull(),
        )
    }
}
