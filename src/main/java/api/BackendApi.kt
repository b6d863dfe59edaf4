/*
 * Declares the client's map of backend HTTP endpoints: each method pairs one relative path
 * template with its typed arguments and the model type the reply is read into. Every path begins
 * with "v{apiVer}/", so each call carries its own API version, and the interface keeps no state
 * between calls. Most methods return a wrapper around a retrofit2 Response, so callers get the
 * status and the body together. getContentTimingsCall, getGalteTec and createGalteTec instead hand
 * back a retrofit2 Call, which sends nothing until it is executed or enqueued.
 */
package api

import analytics3.AnalyticsData
import chat.ChatSupportContext
import chat.SupportChatLink
import app.config.ConfigsModel
import app.content.model.ContentChildren
import app.content.model.ContentMetadata
import app.content.model.ContentMetadataExt
import app.content.model.ContentRatingModel
import app.content.model.ContentTimingsModel
import app.content.model.ContentVoteModel
import app.content.model.ContentViewOptions
import app.content.model.ContentWatchedModel
import app.content.model.NotInterestedWatchStatusModel
import app.content.model.PromocodeStatusModel
import app.content.model.PurchaseOptionsModel
import app.content.model.TrailersModel
import app.model2.ContinueWatchingNextEpisodeModel
import app.model2.ContinueWatchingResponse
import app.model2.RecommendationsModel
import app.model2.WatchListFilmStatus
import app.original.selection.FavoritesSelection
import app.original.selection.PromoItemBase
import app.original.selection.Selection
import app.original.selection.SelectionsModel
import app.payment.ActivatePromocodeResult
import app.payment.BundlePurchaseOrderStatus
import app.payment.FilmPurchaseOrderStatus
import app.payment.PaymentCardsModel
import app.payment.SubscriptionGiftPromocode
import app.payment.SubscriptionPromocodeActivationResult
import app.payment.SubscriptionPurchaseOrderStatus
import app.payment.UnsafeBundlePurchaseOrder
import app.payment.UnsafeFilmPurchaseOrder
import app.payment.ValidateSubscriptionPromocodeResult
import app.promotion.PromotionSubmission
import app.subscription.SubscriptionOptionsModel
import app.galtetec.GalteTecModel
import content.filmography.Filmography
import devices2.DevicesModel
import film.PurchasedFilm
import promotions.model.Promotions
import request.ActivateCashbackRequest
import request.ActivateFilmPromocodeRequest
import request.ActivateSubscriptionPromocodeRequest
import request.BundlePurchaseOrderRequest
import request.ContentRatingRequest
import request.ContentVoteRequest
import request.FilmPurchaseOrderRequest
import request.PaymentRequest
import request.SubprofileRequest
import request.SubscriptionPurchaseRequest
import request.ValidateSubscriptionPromocodeRequest
import request.GalteTecRequest
import stream.metadata.ContentStreamsMetadata
import suggest.SuggestModel
import user.UserAgreement
import user.UserFeatures
import user.UserProfile2
import user.UserSubscription
import user.UserSubscriptionDetails
import user.Wallet
import watchnext.WatchNextModel
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import ru.syreno.data.model.content.ContentMetadatasLicenseAffected
import ru.syreno.data.model.notification.NotificationModel
import ru.syreno.data.model.payment.ActivateFilmPromocodeResult
import ru.syreno.data.model.payment.PaymentInfo
import ru.syreno.data.model.payment.SubscriptionActivatedPromocodePurchaseOrder
import ru.syreno.data.model.payment.SubscriptionPurchaseOrder
import ru.syreno.data.model.payment.WalletPurchase
import ru.syreno.data.model.purchases.PurchasesModel
import ru.syreno.data.model.user.UserSubprofile

/**
 * The string in each parameter annotation, not the Kotlin name, is the name sent on the wire, and
 * some differ: "appVersion" is filled from configVariant in getConfigs and getAvailablePromotions,
 * "watchedContentId" from contentId, "serialUuid" from seriesId, and the "uuid" path segment in
 * getPersonFilmography from an Int personId. Renaming a Kotlin parameter is harmless; editing the
 * annotation string changes the request. createProfile has the fixed query
 * "kpProfileAutoCreation=true" inside its path. The not-interested methods return fk.o_2, while
 * most other non-Call methods return fk.j_2, so callers consume the two groups differently.
 */
interface BackendApi {

    /** Получение подборки */
    @pp.f_2("v{apiVer}/selections/{selectionId}")
    fun getSelection(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.s_2("selectionId") selectionId: String,
        @pp.t_2("serviceId") serviceId: Int,
        @pp.t_2("selectionWindowId") selectionWindowId: String,
        @pp.t_2("limit") limit: Int,
        @pp.t_2("offset") offset: Int,
        @pp.i_2("X-User-Sub-Profile") userSubprofileId: Long?,
        @pp.i_2("X-Device-Video-Formats") videoFormats: String,
        @pp.i_2("X-Device-Supported-Stream-Formats") supportedStreamFormats: String,
    ): fk.j_2<Response<Selection<PromoItemBase>>>

    /** Получение списка подборок */
    @pp.f_2("v{apiVer}/selections")
    fun getSelections(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.t_2("serviceId") serviceId: Int,
        @pp.t_2("selectionWindowId") selectionWindowId: String,
        @pp.t_2("sessionId") sessionId: String?,
        @pp.t_2("selectionsLimit") selectionsLimit: Int,
        @pp.t_2("selectionsOffset") selectionsOffset: Int,
        @pp.t_2("itemsLimit") itemsLimit: Int,
        @pp.i_2("X-User-Sub-Profile") userSubprofileId: Long?,
        @pp.i_2("X-Device-Video-Formats") videoFormats: String,
        @pp.i_2("X-Device-Supported-Stream-Formats") supportedStreamFormats: String,
    ): fk.j_2<Response<SelectionsModel>>

    /** Получение подборки "Мой Кинопоиск" */
    @pp.f_2("v{apiVer}/selections/my-kp")
    fun getMyKpSelection(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.t_2("serviceId") serviceId: Int,
        @pp.t_2("purchasedFilter") purchasedFilter: String?,
        @pp.i_2("X-User-Sub-Profile") userSubprofileId: Long?,
        @pp.i_2("X-Device-Video-Formats") videoFormats: String,
        @pp.i_2("X-Device-Supported-Stream-Formats") supportedStreamFormats: String,
    ): fk.j_2<Response<FavoritesSelection>>

    /** Получение подборки "Смотреть далее" для просмотренного контента */
    @pp.f_2("v{apiVer}/selections/watch-next")
    fun getWatchNext(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.t_2("serviceId") serviceId: Int,
        @pp.t_2("watchedContentId") contentId: String,
    ): fk.j_2<Response<WatchNextModel>>

    /** Получение подборки "Продолжить просмотр" */
    @pp.f_2("v{apiVer}/selections/continue-watching")
    fun getContinueWatchingSelection(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.t_2("serviceId") serviceId: Int,
        @pp.i_2("X-User-Sub-Profile") userSubprofileId: Long?,
    ): fk.j_2<Response<ContinueWatchingResponse>>

    /** Получение следующего эпизода сериала для продолжения просмотра */
    @pp.f_2("v{apiVer}/selections/continue-watching/next-episode")
    fun getNextEpisodeSelection(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.t_2("serviceId") serviceId: Int,
        @pp.t_2("serialUuid") seriesId: String,
        @pp.i_2("X-User-Sub-Profile") userSubprofileId: Long?,
    ): fk.j_2<Response<ContinueWatchingNextEpisodeModel>>

    /** Скрытие контента из "Продолжить просмотр" */
    @pp.b_2("v{apiVer}/continue-watching/{contentId}/visibility")
    fun hideContinueWatching(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.s_2("contentId") contentId: String,
        @pp.i_2("X-User-Sub-Profile") userSubprofileId: Long?,
    ): fk.j_2<Response<ResponseBody>>

    /** Получить данные о статусе фильма в списке "буду смотреть" */
    @pp.f_2("v{apiVer}/films-to-watch/{uuid}")
    fun getFilmToWatch(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.s_2("uuid") filmId: String,
        @pp.i_2("X-User-Sub-Profile") userSubprofileId: Long?,
    ): fk.j_2<Response<WatchListFilmStatus>>

    /** Получение конфигурации */
    @pp.f_2("v{apiVer}/configs")
    fun getConfigs(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.t_2("platform") platform: String,
        @pp.t_2("configVersion") configVersion: String?,
        @pp.t_2("appVersion") configVariant: String,
    ): fk.j_2<Response<ConfigsModel>>

    /** Получение данных для подсказок поиска */
    @pp.f_2("v{apiVer}/suggested-data")
    fun getSuggestedData(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.t_2("serviceId") serviceId: Int,
        @pp.t_2("query") query: String,
        @pp.t_2("withIntro") withIntro: Boolean?,
        @pp.i_2("X-User-Sub-Profile") userSubprofileId: Long?,
    ): fk.j_2<Response<SuggestModel>>

    /** Получение статуса фильма для оценки как просмотренный, но не интересный */
    @pp.f_2("v{apiVer}/profiles/me/not-interested-watch-status/{contentId}")
    fun getNotInterestedStatus(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.s_2("contentId") contentId: String,
    ): fk.o_2<Response<NotInterestedWatchStatusModel>>

    /** Получение таймингов просмотра контента */
    @pp.f_2("v{apiVer}/hd/timings")
    fun getContentTimings(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.t_2("contentId") contentIds: List<String>,
        @pp.i_2("X-User-Sub-Profile") userSubprofileId: Long?,
    ): fk.j_2<Response<ContentTimingsModel>>

    /**
     * Uses the same path and "contentId" list as getContentTimings, but sends no
     * "X-User-Sub-Profile" header, so the sub-profile cannot be chosen here. It returns a
     * retrofit2 Call, so no request goes out until the caller executes or enqueues it. Executing
     * it gives a Response<ContentTimingsModel>, and a Call can be executed only once.
     */
    @pp.f_2("v{apiVer}/hd/timings")
    fun getContentTimingsCall(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.t_2("contentId") contentIds: List<String>,
    ): Call<ContentTimingsModel>

    /**
     * Reads the "metadata/external" sub-resource of a content item and parses it as
     * ContentMetadataExt, not as the ContentMetadata that getContentMetadata returns. Unlike that
     * method, it sends no serviceId query.
     */
    @pp.f_2("v{apiVer}/hd/content/{contentId}/metadata/external")
    fun getExternalContentMetadata(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.s_2("contentId") contentId: String,
    ): fk.j_2<Response<ContentMetadataExt>>

    /**
    * Получение списка способов оплаты
    */
    @pp.f_2("v{apiVer}/payment-methods")
    fun getPaymentMethods(
        @pp.s_2("apiVer") apiVer: Int,
    ): fk.j_2<Response<PaymentCardsModel>>

    /** Установка отметки о просмотре контента */
    @pp.o_2("v{apiVer}/profiles/me/content-watched-mark/{contentId}")
    fun markContentWatched(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.s_2("contentId") contentId: String,
    ): fk.j_2<Response<ResponseBody>>

    /** Получение отметки о просмотре контента */
    @pp.f_2("v{apiVer}/profiles/me/content-watched-mark/{contentId}")
    fun getContentWatchedMark(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.s_2("contentId") contentId: String,
    ): fk.j_2<Response<ContentWatchedModel>>

    /** Удаление отметки о просмотре контента */
    @pp.b_2("v{apiVer}/profiles/me/content-watched-mark/{contentId}")
    fun deleteContentWatchedMark(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.s_2("contentId") contentId: String,
    ): fk.j_2<Response<ResponseBody>>

    /** Рекомендации фильмов */
    @pp.f_2("v{apiVer}/hd/content/{contentId}/recommendations")
    fun getContentRecommendations(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.s_2("contentId") contentId: String,
        @pp.t_2("serviceId") serviceId: Int,
    ): fk.j_2<Response<RecommendationsModel>>

    /** Получение метаданных контента */
    @pp.f_2("v{apiVer}/hd/content/{contentId}/metadata")
    fun getContentMetadata(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.s_2("contentId") contentId: String,
        @pp.t_2("serviceId") serviceId: Int,
    ): fk.j_2<Response<ContentMetadata>>

    /** Получение параметров просмотра */
    @pp.f_2("v{apiVer}/hd/watch-params/{uuid}")
    fun getGalteTec(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.s_2("uuid") filmId: String,
    ): Call<GalteTecModel>

    /** Получение метаданных потоков контента */
    @pp.f_2("v{apiVer}/hd/content/{contentId}/streams/metadata")
    fun getStreamsMetadata(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.s_2("contentId") contentId: String,
        @pp.t_2("serviceId") serviceId: Int,
        @pp.i_2("X-Device-Vendor") vendor: String,
        @pp.i_2("X-Device-Model") model: String,
        @pp.i_2("X-Device-Os") os: String,
        @pp.i_2("X-Device-Os-Version") osVersion: String,
        @pp.i_2("X-Device-Video-Formats") videoFormats: String,
        @pp.i_2("X-Device-Dynamic-Ranges") hdrModes: String,
        @pp.i_2("X-Device-Video-Codecs") videoCodecs: String,
        @pp.i_2("X-Device-Audio-Codecs") audioCodecs: String,
    ): fk.j_2<Response<ContentStreamsMetadata>>

    /** Получение данных о последней активной покупке */
    @pp.f_2("v{apiVer}/profiles/me/purchases/{contentId}/last-active/metadata")
    fun getLastActivePurchaseMetadata(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.s_2("contentId") contentId: String,
    ): fk.j_2<Response<FilmPurchaseOrderStatus>>

    /** Получение покупки фильма по uuid */
    @pp.f_2("v{apiVer}/purchases/{uuid}")
    fun getPurchase(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.s_2("uuid") filmId: String,
        @pp.t_2("serviceId") serviceId: Int,
        @pp.i_2("X-User-Sub-Profile") userSubprofileId: Long?,
    ): fk.j_2<Response<PurchasedFilm>>

    /** Получение метаданных покупки */
    @pp.f_2("v{apiVer}/purchases/{purchaseId}/metadata")
    fun getPurchaseMetadata(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.s_2("purchaseId") purchaseId: String,
    ): fk.j_2<Response<FilmPurchaseOrderStatus>>

    /** Получение статуса покупки бандла */
    @pp.f_2("v{apiVer}/bundled-purchases/{purchaseId}/metadata")
    fun getBundledPurchaseMetadata(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.s_2("purchaseId") purchaseId: String,
    ): fk.j_2<Response<BundlePurchaseOrderStatus>>

    /** Получение статуса покупки подписки */
    @pp.f_2("v{apiVer}/subscription-purchases/{orderId}")
    fun getSubscriptionPurchase(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.s_2("orderId") orderId: Long,
    ): fk.j_2<Response<SubscriptionPurchaseOrderStatus>>

    /** Получение списка покупок */
    @pp.f_2("v{apiVer}/purchases")
    fun getPurchases(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.t_2("serviceId") serviceId: Int,
        @pp.t_2("limit") limit: Int?,
        @pp.t_2("offset") offset: Int?,
        @pp.i_2("X-User-Sub-Profile") userSubprofileId: Long?,
    ): fk.j_2<Response<PurchasesModel>>

    /** Удаление покупки */
    @pp.b_2("v{apiVer}/purchases/{purchaseId}")
    @pp.k_2("Content-Type: application/json")
    fun deletePurchase(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.s_2("purchaseId") purchaseId: String,
    ): fk.j_2<Response<ResponseBody>>

    /** Снятие холда с покупки */
    @pp.o_2("v{apiVer}/unhold/{purchaseId}")
    fun unholdPurchase(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.s_2("purchaseId") purchaseId: String,
    ): fk.j_2<Response<ResponseBody>>

    /** Создание покупки фильма */
    @pp.k_2("Content-Type: application/json")
    @pp.o_2("v{apiVer}/purchases")
    fun createFilmPurchaseOrder(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.a_2 purchaseOrderRequest: FilmPurchaseOrderRequest,
    ): fk.j_2<Response<UnsafeFilmPurchaseOrder>>

    /** Создание покупки бандла */
    @pp.k_2("Content-Type: application/json")
    @pp.o_2("v{apiVer}/bundled-purchases")
    fun createBundledPurchase(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.a_2 purchaseOrderRequest: BundlePurchaseOrderRequest,
    ): fk.j_2<Response<UnsafeBundlePurchaseOrder>>

    /** Создание платежа */
    @pp.k_2("Content-Type: application/json")
    @pp.o_2("v{apiVer}/payments")
    fun getPaymentInfo(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.a_2 paymentRequest: PaymentRequest,
    ): fk.j_2<Response<PaymentInfo>>

    /** Создание платежа за бандл */
    @pp.k_2("Content-Type: application/json")
    @pp.o_2("v{apiVer}/bundled-payments")
    fun createBundledPayment(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.a_2 paymentRequest: PaymentRequest,
    ): fk.j_2<Response<PaymentInfo>>

    /** Получение метаданных по контенту, затронутому лицензией */
    @pp.f_2("v{apiVer}/license-affected-content-metadata")
    fun getLicenseAffectedContentMetadata(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.t_2("serviceId") serviceId: Int,
        @pp.t_2("contentIds") contentIds: List<String>,
    ): fk.j_2<Response<ContentMetadatasLicenseAffected>>

    /** Получение параметров необходимых для просмотра фильма. */
    @pp.o_2("v{apiVer}/hd/watch-params")
    fun createGalteTec(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.a_2 galteTecRequest: GalteTecRequest,
    ): Call<ResponseBody>

    /** Получение вариантов покупки фильма */
    @pp.f_2("v{apiVer}/purchase-options/{uuid}")
    fun getFilmPurchaseOptions(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.s_2("uuid") filmId: String,
        @pp.t_2("serviceId") serviceId: Int,
        @pp.t_2("promoId") promoId: String,
        @pp.t_2("promoCode") promocode: String?,
        @pp.t_2("filterByStreams") filterByStreams: Boolean?,
        @pp.t_2("mediaBillingTarget") mediaBillingTarget: String,
    ): fk.j_2<Response<PurchaseOptionsModel>>

    /** Получение варианта просмотра контента */
    @pp.f_2("v{apiVer}/hd/content/{contentId}/view-option")
    fun getContentViewOption(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.s_2("contentId") contentId: String,
        @pp.t_2("serviceId") serviceId: Int,
    ): fk.j_2<Response<ContentViewOptions>>

    /** Получение подробного варианта просмотра контента */
    @pp.f_2("v{apiVer}/hd/content/{contentId}/detailed-view-option")
    fun getDetailedContentViewOption(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.s_2("contentId") contentId: String,
        @pp.t_2("serviceId") serviceId: Int,
        @pp.t_2("mediaBillingTarget") mediaBillingTarget: String,
        @pp.t_2("language") language: String,
        @pp.t_2("useSubscriptionOptions") useSubscriptionOptions: Boolean,
    ): fk.j_2<Response<ContentViewOptions>>

    /** Получение дочернего контента для указанного контента.*/
    @pp.f_2("v{apiVer}/hd/content/{contentId}/children")
    fun getContentChildren(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.s_2("contentId") contentId: String,
        @pp.t_2("serviceId") serviceId: Int,
    ): fk.j_2<Response<ContentChildren>>

    /** Получение фильмографии персоны */
    @pp.f_2("v{apiVer}/persons/{uuid}/filmography")
    fun getPersonFilmography(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.s_2("uuid") personId: Int,
        @pp.t_2("serviceId") serviceId: Int,
    ): fk.j_2<Response<Filmography>>

    /** Получение вариантов подписки */
    @pp.f_2("v{apiVer}/subscription-options")
    fun getSubscriptionOptions(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.t_2("serviceId") serviceId: Int,
        @pp.t_2("subscriptionPurchaseTag") subscriptionPurchaseTag: String?,
        @pp.t_2("promoId") promoId: String?,
        @pp.t_2("target") target: String?,
        @pp.i_2("Without-Authorization") withoutAuth: Boolean?,
    ): fk.j_2<Response<SubscriptionOptionsModel>>

    /** Получение промо-вариантов подписки */
    @pp.f_2("v{apiVer}/subscription-options/promo")
    fun getPromoSubscriptionOptions(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.t_2("serviceId") serviceId: Int,
        @pp.t_2("blockId") blockId: String?,
        @pp.t_2("promoId") promoId: String?,
        @pp.t_2("target") target: String?,
    ): fk.j_2<Response<SubscriptionOptionsModel>>

    /** Создание покупки подписки */
    @pp.k_2("Content-Type: application/json")
    @pp.o_2("v{apiVer}/subscription-purchases")
    fun createSubscriptionPurchase(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.t_2("serviceId") serviceId: Int,
        @pp.t_2("source") source: String,
        @pp.t_2("promoId") promoId: String?,
        @pp.t_2("billingProductId") billingProductId: String?,
        @pp.t_2("paymentMethodId") paymentMethodId: String?,
        @pp.t_2("templateTag") templateTag: String?,
        @pp.t_2("returnPath") returnPath: String?,
        @pp.a_2 subscriptionPurchaseRequest: SubscriptionPurchaseRequest,
    ): fk.j_2<Response<SubscriptionPurchaseOrder>>

    /** Создание покупки подписки по активированному промокоду */
    @pp.o_2("v{apiVer}/subscription-purchases/activated-promocode-product")
    fun createActivatedPromocodeSubscriptionPurchase(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.t_2("serviceId") serviceId: Int,
        @pp.t_2("source") source: String,
        @pp.t_2("billingProductId") billingProductId: String?,
        @pp.t_2("paymentMethodId") paymentMethodId: String?,
        @pp.t_2("templateTag") templateTag: String?,
        @pp.t_2("returnPath") returnPath: String?,
        @pp.t_2("email") userEmail: String?,
        @pp.a_2 subscriptionActivatedPromocodeRequest: SubscriptionPurchaseRequest,
    ): fk.j_2<Response<SubscriptionActivatedPromocodePurchaseOrder>>

    //Settings
    /** Получение информации о пользователе в контексте профиля. */
    @pp.f_2("v{apiVer}/profiles/me")
    fun getProfile(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.i_2("X-User-Sub-Profile") userSubprofileId: Long?,
        @pp.i_2("CACHE_TIME_SEC") cacheTime: Int,
    ): fk.j_2<Response<UserProfile2>>

    /** Создание профиля */
    @pp.o_2("v{apiVer}/profiles?kpProfileAutoCreation=true")
    fun createProfile(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.i_2("Authorization") authToken: String,
    ): fk.j_2<Response<UserProfile2>>

    /** Статус подписки */
    @pp.f_2("v{apiVer}/profiles/me/subscription")
    fun getProfileSubscription(
        @pp.s_2("apiVer") apiVer: Int,
    ): fk.j_2<Response<UserSubscription>>

    /** Расширенные данные о подписке */
    @pp.f_2("v{apiVer}/profiles/me/subscription/extended")
    fun getExtendedProfileSubscription(
        @pp.s_2("apiVer") apiVer: Int,
    ): fk.j_2<Response<UserSubscriptionDetails>>

    /** Получение баланса кэшбэка. */
    @pp.f_2("v{apiVer}/yandex-wallet/balance")
    fun getWalletBalance(
        @pp.s_2("apiVer") apiVer: Int,
    ): fk.j_2<Response<Wallet>>

    /** Получение пользовательского соглашения. */
    @pp.f_2("v{apiVer}/user-agreement")
    fun getUserAgreement(
        @pp.s_2("apiVer") apiVer: Int,
    ): fk.j_2<Response<UserAgreement>>

    /** Получение статуса функций пользователя */
    @pp.f_2("v{apiVer}/profiles/me/feature-status")
    fun getUserFeatures(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.t_2("serviceId") serviceId: Int,
    ): fk.j_2<Response<UserFeatures>>

    /** Получение ссылки на чат поддержки */
    @pp.o_2("v{apiVer}/support/generate-chat-link")
    fun createSupportChatLink(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.t_2("serviceId") serviceId: Int,
        @pp.a_2 chatSupportContext: ChatSupportContext,
    ): fk.j_2<Response<SupportChatLink>>

    // Дополнительные профили*_*_*_*_*_*_*_*_*_*_*_*_*_*_*_*_*_*_*_*_*_*_*_*_*_*_*_*_*_*_*_*_*_*_*_*_*_*_*_**_*_*_*_*_*//
    /** Создание дополнительного профиля  */
    @pp.o_2("v{apiVer}/sub-profiles")
    fun createSubprofile(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.t_2("serviceId") serviceId: Int,
        @pp.a_2 request: SubprofileRequest,
    ): fk.j_2<Response<UserSubprofile>>

    /** Удаление дополнительного профиля  */
    @pp.b_2("v{apiVer}/sub-profiles/{id}")
    fun deleteSubprofile(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.s_2("id") subprofileId: Long,
    ): fk.j_2<Response<ResponseBody>>

    /** "Получение списка дополнительных профилей, предназначенных для просмотра в аккаунте."  */
    @pp.f_2("v{apiVer}/sub-profiles")
    fun getSubprofiles(
        @pp.s_2("apiVer") apiVer: Int,
    ): fk.j_2<Response<List<UserSubprofile>>>

    /** Обновление дополнительного профиля */
    @pp.p_2("v{apiVer}/sub-profiles/{id}")
    fun updateSubprofile(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.s_2("id") subprofileId: Long,
        @pp.a_2 request: SubprofileRequest,
    ): fk.j_2<Response<UserSubprofile>>

    /** Удаление фильма из списка "буду смотреть". */
    @pp.b_2("v{apiVer}/films-to-watch/{uuid}")
    fun deleteFilmToWatch(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.s_2("uuid") filmId: String,
        @pp.i_2("X-User-Sub-Profile") userSubprofileId: Long?,
    ): fk.j_2<Response<ResponseBody>>

    /** Добавление фильма в список "буду смотреть". */
    @pp.o_2("v{apiVer}/films-to-watch/{uuid}")
    fun addFilmToWatch(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.s_2("uuid") filmId: String,
        @pp.i_2("X-User-Sub-Profile") userSubprofileId: Long?,
    ): fk.j_2<Response<ResponseBody>>

    /** Задание реакции для фильма как просмотренный, но не интересный. */
    @pp.o_2("v{apiVer}/profiles/me/not-interested-watch-status/{contentId}")
    fun markNotInterested(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.s_2("contentId") contentId: String,
    ): fk.o_2<Response<ResponseBody>>

    /** Удаление статуса фильма для оценки как просмотренный, но не интересный. */
    @pp.b_2("v{apiVer}/profiles/me/not-interested-watch-status/{contentId}")
    fun deleteNotInterestedStatus(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.s_2("contentId") contentId: String,
    ): fk.o_2<Response<ResponseBody>>

    /** Удаление оценки контента */
    @pp.b_2("v{apiVer}/profiles/me/content-ratings/{contentId}")
    fun deleteContentRating(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.s_2("contentId") contentId: String,
    ): fk.j_2<Response<ResponseBody>>

    /** Получение следующего уведомления. */
    @pp.f_2("v{apiVer}/notifications/next")
    fun getNextNotification(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.i_2("User-Agent") platform: String,
        @pp.t_2("appVersion") appVersion: String,
    ): fk.j_2<Response<NotificationModel>>

    //Promotions Акция-промо
    /** Получение списка доступных промоакций */
    @pp.f_2("v{apiVer}/available-promotions")
    fun getAvailablePromotions(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.t_2("platform") platform: String,
        @pp.t_2("configVersion") configVersion: String?,
        @pp.t_2("appVersion") configVariant: String,
    ): fk.j_2<Response<Promotions>>

    /** Принятие промоакции пользователя. */
    @pp.p_2("v{apiVer}/user-promotions/{promotionId}/accept")
    fun acceptUserPromotion(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.s_2("promotionId") promotionId: String,
    ): fk.j_2<Response<ResponseBody>>

    /** Удаление промоакции пользователя. */
    @pp.b_2("v{apiVer}/user-promotions/{promotionId}")
    fun deleteUserPromotion(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.s_2("promotionId") promotionId: String,
    ): fk.j_2<Response<ResponseBody>>

    // Рейтинг Оценка **_**_**_**_**_**_**_**_**_**_**_**_**_**_**_**_**_//
    /** Получение оценки контента. */
    @pp.f_2("v{apiVer}/profiles/me/content-ratings/{contentId}")
    fun getContentRating(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.s_2("contentId") contentId: String,
    ): fk.j_2<Response<ContentRatingModel>>

    /** Установка оценки контента. */
    @pp.k_2("Content-Type: application/json")
    @pp.p_2("v{apiVer}/profiles/me/content-ratings/{contentId}")
    fun rateContent(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.s_2("contentId") contentId: String,
        @pp.a_2 ratingRequest: ContentRatingRequest,
    ): fk.j_2<Response<ResponseBody>>

    /** Получение трейлеров контента */
    @pp.f_2("v{apiVer}/hd/content/{contentId}/trailers")
    fun getContentTrailers(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.s_2("contentId") contentId: String,
    ): fk.j_2<Response<TrailersModel>>

    /** Получение голоса пользователя за контент */
    @pp.f_2("v{apiVer}/hd/content/{contentId}/vote")
    fun getContentVote(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.s_2("contentId") contentId: String,
    ): fk.j_2<Response<ContentVoteModel>>

    /** Добавление оценки к фильму */
    @pp.k_2("Content-Type: application/json")
    @pp.p_2("v{apiVer}/films/{uuid}/vote")
    fun updateFilmVote(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.s_2("uuid") filmId: String,
        @pp.a_2 voteRequest: ContentVoteRequest,
    ): fk.j_2<Response<ResponseBody>>

    /** для NPS */
    @pp.o_2("v{apiVer}/user-promotions/nps/{promotionId}/submission")
    fun submitNpsPromotion(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.s_2("promotionId") promotionId: String,
        @pp.a_2 npsPromotionSubmission: PromotionSubmission,
        @pp.t_2("serviceId") serviceId: Int,
    ): fk.j_2<Response<ResponseBody>>

    /** Активация промокода на фильм */
    @pp.k_2("Content-Type: application/json")
    @pp.o_2("v{apiVer}/promocodes/{code}")
    fun activatePromocode(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.s_2("code") code: String,
        @pp.a_2 promocodeRequest: ActivateFilmPromocodeRequest,
    ): fk.j_2<Response<ActivateFilmPromocodeResult>>

    /** Проверка статуса промокода */
    @pp.f_2("v{apiVer}/promocodes/{code}/status")
    fun getPromocodeStatus(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.s_2("code") code: String,
        @pp.t_2("purchaseId") purchaseId: String,
    ): fk.j_2<Response<PromocodeStatusModel>>

    /** Создание заказа по промокоду на подписку */
    @pp.o_2("v{apiVer}/subscription-promocodes")
    @pp.k_2("Content-Type: application/json")
    fun createSubscriptionPromocode(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.i_2("X-Device-Hardware-Id") hardwareId: String,
        @pp.t_2("source") source: String,
        @pp.t_2("page") page: String,
        @pp.t_2("utm") utm: String,
        @pp.t_2("kpId") kpId: Long?,
        @pp.t_2("isPrototype") isPrototype: Boolean,
        @pp.t_2("paymentMethodId") paymentMethodId: String,
        @pp.t_2("templateTag") templateTag: String?,
        @pp.t_2("returnPath") returnPath: String?,
        @pp.a_2 promocodeRequest: ActivateSubscriptionPromocodeRequest,
    ): fk.j_2<Response<ActivatePromocodeResult>>

    /** Активация промокода на подписку */
    @pp.k_2("Content-Type: application/json")
    @pp.o_2("v{apiVer}/subscription-promocodes/activation")
    fun activateSubscriptionPromocode(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.a_2 request: ActivateSubscriptionPromocodeRequest,
    ): fk.j_2<Response<SubscriptionPromocodeActivationResult>>

    /** Проверка валидности промокода*/
    @pp.k_2("Content-Type: application/json")
    @pp.o_2("v{apiVer}/subscription-promocodes/validation")
    fun validateSubscriptionPromocode(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.i_2("X-Device-Hardware-Id") hardwareId: String,
        @pp.t_2("isPrototype") isPrototype: Boolean,
        @pp.a_2 promocodeRequestBody: ValidateSubscriptionPromocodeRequest,
    ): fk.j_2<Response<ValidateSubscriptionPromocodeResult>>

    /** Активация подарка Xiaomi */
    @pp.k_2("Content-Type: application/json")
    @pp.o_2("v{apiVer}/xiaomi-gift/activation")
    fun activateXiaomiGift(
        @pp.s_2("apiVer") apiVer: Int,
    ): fk.j_2<Response<SubscriptionGiftPromocode>>

    /** Покупка за счёт кэшбэка.*/
    @pp.k_2("Content-Type: application/json")
    @pp.o_2("v{apiVer}/yandex-wallet/purchase")
    fun activateCashback(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.a_2 paymentRequest: ActivateCashbackRequest,
    ): fk.j_2<Response<WalletPurchase>>

    /** Получение списка устройств */
    @pp.f_2("v{apiVer}/devices")
    fun getDevices(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.i_2("Authorization") authToken: String,
    ): fk.j_2<Response<DevicesModel>>

    /** Удаление устройства. */
    @pp.b_2("v{apiVer}/devices/{deviceId}")
    fun deleteDevice(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.i_2("device-token") deviceToken: String,
        @pp.s_2("deviceId") deviceId: String,
    ): fk.j_2<Response<ResponseBody>>

    /** Привязка устройства к аккаунту. */
    @pp.o_2("v{apiVer}/device-bindings")
    fun createDeviceBinding(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.i_2("X-Device-Id") deviceId: String,
        @pp.i_2("Authorization") authToken: String,
    ): fk.j_2<Response<ResponseBody>>

    /** Удаление привязки устройства к аккаунту. */
    @pp.b_2("v{apiVer}/device-bindings")
    fun deleteDeviceBinding(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.i_2("Authorization") authToken: String,
        @pp.i_2("X-Device-Id") deviceId: String,
    ): fk.j_2<Response<ResponseBody>>

    /** Отправка аналитики */
    @pp.o_2("v{apiVer}/analytics")
    fun postAnalytics(
        @pp.s_2("apiVer") apiVer: Int,
        @pp.a_2 analyticsData: AnalyticsData,
    ): fk.j_2<Response<ResponseBody>>
}
