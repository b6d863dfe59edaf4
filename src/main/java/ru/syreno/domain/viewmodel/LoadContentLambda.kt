/*
 * Turns one loaded `ContentInfo` into the content card's state and publishes it, mostly through
 * the view model's LiveData holders. Seasons go to the view model first. Then the header details,
 * extra details, cover logo and computed actions are posted, and, when `full` is set, the
 * filmography and recommendations. Only while `isPurchaseInProgress` is still false, the pending
 * `contentCardAction` is carried out once and a card-view statistics event is reported.
 * `onInitialDataLoaded` runs last on every call.
 */
package ru.syreno.domain.viewmodel

import android.content.Context
import app.android.res.AnnounceText
import app.content.HdContentCardDetails
import app.content.HdContentDetails
import app.content.HdContentTvodInfo
import content.SeriesDetails
import kotlin.jvm.internal.Lambda
import state.postContent
import purchaseoptions.cheapestEstOption
import purchaseoptions.cheapestSvodOption
import purchaseoptions.cheapestTvodOption
import ru.syreno.data.model.content.ContentType
import ru.syreno.data.model.content.FilmRatingType
import ru.syreno.data.model.content.LogoFormFactor
import ru.syreno.data.model.content.LogoTheme
import ru.syreno.data.model.content.Trailer
import ru.syreno.data.model.stream.hdrs
import ru.syreno.data.model.user.ParentalControlStatus
import ru.syreno.domain.model.ContentCardAction
import ru.syreno.domain.model.FilmReferrerType
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.HdContentFeature
import ru.syreno.domain.model.PurchasePage
import ru.syreno.domain.stat.ReferrerLabels

/**
 * Callback with arity 1 bound to one view model and context; `full` decides whether the
 * filmography and recommendation blocks are also shown.
 */
class LoadContentLambda(
    private val viewModel: BaseHdContentCardViewModel<Any?>,
    private val context: Context,
    private val full: Boolean,
) : Lambda<Unit>(1), (BaseHdContentCardViewModel.ContentInfo) -> Unit {
    override fun invoke(data: BaseHdContentCardViewModel.ContentInfo) {
        // When no KINOPOISK rating exists, the rating value and vote count posted below are both
        // null.
        val kpRating = data.metadataExt.findRating(FilmRatingType.KINOPOISK)

        // Seasons are handed over before any content is built, so the view model already has them
        // when the posts below arrive.
        viewModel.onSeasonsLoaded(data.seasons, data.purchase)

        val movie = data.metadata
        val purchase = data.purchase
        // Streams from every group are flattened into one list, and a group with null streams adds
        // nothing.
        val streams = data.streams.flatMap { it.streams.orEmpty() }
        val activeUserSubprofile = data.activeUserSubprofile

        // трейлер для обложки: промо (не основной), затем любой промо, затем основной
        val trailer = if (activeUserSubprofile?.parentalControl?.status != ParentalControlStatus.DENIED) {
            // With a DENIED parental status no cover trailer is chosen at all. For trailers [main,
            // promo+main, promo] the lone promo wins; for [main, promo+main] the promo+main one
            // wins.
            data.trailers.find { it.promo && !it.main }
                ?: data.trailers.find { it.promo }
                ?: data.trailers.find { it.main }
        } else {
            null
        }

        // A null or empty years list gives a null year; a single year, or a last year equal to the
        // first, gives only the first.
        val year = movie.years?.firstOrNull()?.let { first ->
            movie.years?.lastOrNull()?.takeIf { it != first }?.let { last -> first + "" + last } ?: first
        }

        // TV_SERIES builds `SeriesDetails` and every other type builds `HdContentDetails`, both
        // from the same argument list.
        viewModel.actionsLiveData.postContent(
            viewModel.createContent(
                (if (movie.contentType == ContentType.TV_SERIES) ::SeriesDetails else ::HdContentDetails)(
                    viewModel.contentId,
                    data.logo,
                    movie.title,
                    year,
                    movie.genres,
                    movie.countries,
                    kpRating?.value,
                    data.userRating.userRating,
                    movie.charts,
                    movie.duration,
                    data.seasons?.size,
                    movie.restrictionAge,
                    streams
                        ?.filter { it.availabilityStatus?.allowedToClient ?: false }
                        ?.takeIf { it.isNotEmpty() }
                        ?.let { streams ->
                            mutableSetOf<HdContentFeature>().apply {
                                // UHD
                                if (streams.any { it.videoDescriptorName == "" // uhd descriptor
                                    })
                                    add(HdContentFeature.UHD)

                                // HDR
                                if (streams.any {
                                        // Only streams whose availability status allows the client
                                        // are checked, and a null status counts as not allowed; if
                                        // none pass, the feature set is empty. HDR is set when any
                                        // video's dynamic range is in `hdrs`, and a null range
                                        // does not count.
                                        it.videos.orEmpty().any { it.dynamicRange?.run(hdrs::contains) ?: false }
                                    })
                                    add(HdContentFeature.HDR)

                                // DOLBY_DIGITAL
                                if (streams.any { it.audios.orEmpty().any { it.channelsNumber == 6 } }) {
                                    // Any audio track with exactly six channels marks the content
                                    // as DOLBY_DIGITAL.
                                    add(HdContentFeature.DOLBY_DIGITAL)
                                }
                            }
                        }
                        ?: emptySet(),
                    movie.editorAnnotation,
                    movie.shortDescription,
                    HdContentTvodInfo.forStatus(
                        purchase?.watchStatus,
                        purchase?.hoursToStartWatching,
                        purchase?.hoursToEndWatching,
                        viewModel.tvodHoursThreshold,
                        true
                    ),
                    movie.posterUrl,
                    movie.coverUrl,
                    trailer?.streamUrl,
                    object : Function2<Context, Int, String> { override fun invoke(c: Context, minutes: Int) = viewModel.durationFormatter(c, minutes) },
                ),
                data.coverThumbnail
            )
        )

        // LiveData с дополнительной информацией о контенте
        viewModel.contentInfoLiveData.postValue(
            HdContentCardDetails(
                viewModel.contentId,
                movie.title,
                movie.originalTitle,
                kpRating?.value,
                kpRating?.votes,
                data.userRating.userRating,
                movie.charts,
                data.metadataExt.reviews,
                movie.description,
                movie.genres,
                streams?.firstOrNull {
                    // Audio and subtitle titles come only from the first client-allowed stream,
                    // and tracks without a title are dropped; with no such stream both lists are
                    // null.
                    it.availabilityStatus?.allowedToClient ?: false
                }?.audios?.mapNotNull {
                    it.title
                },
                streams?.firstOrNull {
                    it.availabilityStatus?.allowedToClient ?: false
                }?.subtitles?.mapNotNull {
                    it.title
                },
                if (activeUserSubprofile == null) {
                    // Directors and actors are shown only when there is no active subprofile; with
                    // a subprofile both are null.
                    data.metadataExt.credits?.directors
                } else {
                    null
                },
                if (activeUserSubprofile == null) {
                    data.metadataExt.credits?.actors
                } else {
                    null
                },
            )
        )

        // LiveData с логотипом для обложки
        viewModel.coverLogoLiveData.postValue(
            data.metadataLicenseAffected.coverLogos
                ?.firstOrNull { it.theme == LogoTheme.LIGHT && it.formFactor == LogoFormFactor.MEDIUM }
        )

        // основной трейлер
        val mainTrailer: Trailer? = data.trailers.find { it.main }
        // баннер показывается, только если контент ещё не куплен
        val contentViewBanner =
            if (purchase == null) data.contentViewOptions.announce
                ?.let { AnnounceText.createAnnounceText(it, context) }
            else null
        // вычисление действий
        val action = viewModel.buildActions(
            context,
            activeUserSubprofile,
            movie,
            data.userRating.userRating,
            data.notInterestedWatchStatus,
            data.watchedStatus,
            data.seasons,
            data.episodeToPlay,
            mainTrailer,
            data.purchaseStatus,
            purchase,
            viewModel.stripUnavailableOption(data.purchaseOptions?.cheapestTvodOption),
            viewModel.stripUnavailableOption(data.purchaseOptions?.cheapestEstOption),
            viewModel.stripUnavailableOption(data.purchaseOptions?.cheapestSvodOption),
            data.discountIcons,
            data.isFavoriteOptional.value,
            contentViewBanner
        )
        // The posted value is the result of `buildActions`, which receives the cheapest TVOD, EST
        // and SVOD options after `stripUnavailableOption`, plus the announce banner that exists
        // only when there is no purchase.
        viewModel.actionsWithHintLiveData.postValue(action)

        // Filmography and recommendations are shown only for a full load.
        if (full) {
            viewModel.showDirectorsFilmography(data.directorsFilmography)
            viewModel.showRecommendations(data.recommendations)
        }

        // обработка запущенного действия с контентом
        if (!viewModel.isPurchaseInProgress) {
            // The flag is set before the action runs, so later calls skip both the action and the
            // statistics; this method never clears it.
            viewModel.isPurchaseInProgress = true
            when (val contentAction = viewModel.contentCardAction) {
                // Player starts playback only if the content is already purchased; otherwise
                // nothing happens.
                ContentCardAction.Player -> {
                    if (purchase != null) {
                        viewModel.showContent(movie, data.seasons, data.episodeToPlay, purchase)
                    }
                }

                // Trailer plays only the main trailer, not the cover trailer chosen above.
                ContentCardAction.Trailer -> {
                    if (mainTrailer != null) {
                        viewModel.showTrailer(movie, mainTrailer)
                    }
                }

                is ContentCardAction.Purchase -> {
                    // A purchase action is ignored if a purchase already exists. Its options come
                    // from the action itself, not from `data.purchaseOptions`.
                    if (purchase == null) {
                        // определяем доступность покупки
                        val tvPass = contentAction.purchaseOptions.cheapestTvodOption
                        val entVod = contentAction.purchaseOptions.cheapestEstOption
                        val tvodo = contentAction.purchaseOptions.cheapestSvodOption
                        when {
                            // The option held in `tvodo` (the cheapest SVOD option) takes
                            // precedence: when present, subscription payment opens even if TVOD or
                            // EST options also exist. When all three are null, nothing opens.
                            tvodo != null -> {
                                // показываем покупку подписки
                                viewModel.openSubscriptionPayment(
                                    tvodo,
                                    data.episodeToPlay,
                                    FromBlock.LAUNCH_PAGE,
                                    PurchasePage.SUBSCRIPTION_GIFT
                                )
                            }

                            // Either option may be null here; both are passed through unchanged
                            // together with the action's promocode.
                            tvPass != null || entVod != null -> {
                                // показываем поток покупки
                                viewModel.openPurchaseFlow(
                                    tvPass,
                                    entVod,
                                    data.episodeToPlay,
                                    contentAction.promocode,
                                    FromBlock.LAUNCH_PAGE,
                                    PurchasePage.FILM_DETAILS
                                )
                            }

                            else -> {
                            }
                        }
                    }
                }

                else -> {
                }
            }

            // статистика просмотра карточки контента
            val stat = viewModel.contentCardStat
            val filmId = viewModel.contentId
            val referrer = viewModel.filmReferrer
            // Parameters depend on the referrer type; each null field is skipped. Example: a MAIN
            // referrer with only selectionId "7" gives one pair, selection_id to "7". Types not
            // listed give no parameters, and a null referrer gives an empty array.
            val referrerParams = referrer?.let { filmReferrer ->
                val params = ArrayList<Pair<String, String>>()
                when (filmReferrer.type) {
                    FilmReferrerType.MAIN, FilmReferrerType.SELECTION -> {
                        filmReferrer.selectionType?.let { params.add("selection_type" to it.typeName) }
                        filmReferrer.selectionId?.let { params.add("selection_id" to it) }
                        filmReferrer.selectionTitle?.let { params.add("selection_title" to it) }
                    }

                    FilmReferrerType.SEARCH, FilmReferrerType.OTHER, FilmReferrerType.DEEPLINK -> {
                        // The path parameter is added only when `pathLabels` has an entry for the
                        // referrer's path type.
                        ReferrerLabels.pathLabels[filmReferrer.pathType]?.let { params.add("path" to it) }
                        filmReferrer.pathItemId?.let { params.add("item_id" to it) }
                    }

                    else -> {
                    }
                }
                // The pairs become an array so they can be spread into the variadic report call
                // below.
                params.toTypedArray()
            } ?: emptyArray()
            // The referrer label falls back to the DIRECT label both when there is no referrer and
            // when its type has no label.
            val referrerName = referrer?.let { ReferrerLabels.referrerLabels[it.type] }
                ?: ReferrerLabels.referrerLabels[FilmReferrerType.DIRECT]
            // The event always carries film_id, referrer, any referrer pairs, and badges set to
            // null.
            stat.reporter.reportEventWithPairs(
                "S:FilmContentView",
                "film_id" to filmId,
                "referrer" to referrerName,
                *referrerParams,
                "badges" to null
            )
        }

        // Runs on every call, whether or not the pending action and statistics were handled above.
        viewModel.onInitialDataLoaded(movie, data.seasons, data.purchaseOptions, data.purchase)
    }
}
