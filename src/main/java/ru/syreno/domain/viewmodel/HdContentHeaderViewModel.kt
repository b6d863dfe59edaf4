/*
 * Builds the header shown for a selected content item. It picks a converter by the item's runtime
 * class, loads a blurred cover placeholder, builds the header model and then loads the title logo.
 * loadContent is the entry point: it clears the previous header, bumps a request counter and runs
 * the chain in the background. updateCover and the flatMap step both write the shared headerState,
 * and each publishes it only while its captured counter still equals requestCounter, so a late
 * result from an earlier load cannot overwrite a newer one. The companion helpers turn stream
 * features and watching options into header fields.
 */
package ru.syreno.domain.viewmodel

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import app.content.HdContentPurchaseDetails as ContentHeader
import app.content.HdContentHeaderInfo as ContentHeaderState
import app.content.HdContentLogo as PersonName
import app.content.HdContentTvodInfo
import app.content.HdContentPurchaseDetails as TopContentHeader
import io.reactivex.disposables.Disposable
import images.withImageSizeSpec as setSize
import app.original.selection.FeatureItem
import app.original.selection.SimpleContentItem
import app.original.selection.StreamingSelection as StreamFeaturesHolder
import app.original.selection.TopItem as TopContentItem
import content.filmography.PersonFilm
import film.PurchasedFilm
import ru.syreno.data.model.PriceDetails
import ru.syreno.data.model.base.WatchingOptionType
import ru.syreno.data.model.content.TitleLogo
import ru.syreno.data.model.stream.StreamFeature
import ru.syreno.data.model.subscription.SubscriptionOption
import ru.syreno.data.utils.emptyObservable
import ru.syreno.data.utils.mapItems
import ru.syreno.domain.model.HdContentFeature
import app.android.res.ScreenSizeUriTransform as FullscreenImageSizeSpecifier
import app.android.res.Navigator
import app.model2.UnseenFilm
import urls.toImageUrl
import watchoption.WatchingOption
import kotlin.reflect.KClass

/**
 * expirationHours feeds the purchase status of purchased and person films. The image loaders
 * return Observables that the load chain subscribes to in the background, and the formatters are
 * handed to the header models.
 */
class HdContentHeaderViewModel(
    val expirationHours: Int,
    val imageLoader: (String) -> Observable<Drawable>,
    val imageLoaderWithBlur: (String, Int) -> Observable<Pair<Drawable, Drawable>>,
    val durationFormatter: (Context, Int) -> String,
    val priceFormatter: (PriceDetails) -> String,
    val fullscreenImageSizeSpecifier: FullscreenImageSizeSpecifier,
    mainThreadScheduler: fk.n_2 = hk.a_2.a(),
    workThreadScheduler: fk.n_2 = xk.a_2.c,
    navigator: Navigator? = null
) : BaseViewModel(mainThreadScheduler, workThreadScheduler, navigator) {

    /**
     * Subscription of the latest load; clearHeader disposes it so a replaced load stops delivering
     * covers and logos.
     */
    var currentDisposable: Disposable? = null

    // Incremented on every load; results of older loads are dropped
    @Volatile
    var requestCounter: Int = 0

    /**
     * Written from the background chain and read again when the next step merges cover and header,
     * hence volatile. It stays null after clearHeader until the first cover or header arrives.
     */
    @Volatile
    var headerState: ContentHeaderState? = null

    /**
     * Receives null synchronously on clear, and later states through postValue from background
     * threads.
     */
    val headerLiveData = MutableLiveData<ContentHeaderState?>()

    // The header model takes the formatter as the Java function type.
    private val durationFormatterFunction = object : Function2<Context, Int, String> {
        // Delegates to the injected formatter on every call, so every header built here shares
        // this one instance.
        override fun invoke(context: Context, minutes: Int): String = durationFormatter(context, minutes)
    }

    /**
     * Keyed by the exact runtime class of the content, so a subclass of a listed type finds no
     * entry and loadContent returns early. Each entry casts the content and returns its title
     * logo, cover URL and converter. The lambdas read the lazy converter properties only when
     * invoked, which is why declaring those properties below this map works, as long as no entry
     * is invoked during construction.
     */
    val contentHeaderConverters: Map<KClass<*>, (Any) -> Triple<TitleLogo?, String?, (Any, PersonName?, Collection<SubscriptionOption>?) -> ContentHeader>> =
        mapOf(
            SimpleContentItem::class to { content: Any ->
                content as SimpleContentItem
                Triple(content.logo, content.coverUrl, simpleContentItemConverter)
            },
            TopContentItem::class to { content: Any ->
                content as TopContentItem
                Triple(content.logo, content.coverUrl, topContentItemConverter)
            },
            FeatureItem::class to { content: Any ->
                content as FeatureItem
                // Feature items have no title logo, so no logo load follows their header.
                Triple(null, content.coverUrl, featureItemConverter)
            },
            UnseenFilm::class to { content: Any ->
                content as UnseenFilm
                Triple(content.logo, content.coverUrl, unseenFilmConverter)
            },
            PurchasedFilm::class to { content: Any ->
                content as PurchasedFilm
                Triple(content.logo, content.coverUrl, purchasedFilmConverter)
            },
            PersonFilm::class to { content: Any ->
                content as PersonFilm
                Triple(content.logo, content.coverUrl, personFilmConverter)
            }
        )

    /**
     * Fills the container features, subscription option, paid option and announce from the item's
     * watching option. Each of those last three is null when the item has no watching option.
     */
    val simpleContentItemConverter by lazy {
        { content: Any, personName: PersonName?, subscriptionOptions: Collection<SubscriptionOption>? ->
            content as SimpleContentItem
            ContentHeader(
                content.id,
                personName,
                content.title,
                null,
                content.genres,
                content.countries,
                content.kpRating,
                null,
                content.charts,
                content.duration,
                content.seasonsCount,
                content.restrictionAge,
                content.containerFeatures(),
                content.shortDescription,
                content.editorAnnotation,
                null,
                content.subtitle,
                content.coverUrl,
                null,
                content.watchingOption?.let { option -> findSubscriptionOption(option, subscriptionOptions) },
                content.watchingOption?.let { option -> createPaidOption(option) },
                content.watchingOption?.announce,
                durationFormatterFunction
            )
        }
    }

    /**
     * Same field mapping as the simple item converter, applied to a top item.
     */
    val topContentItemConverter by lazy {
        { content: Any, personName: PersonName?, subscriptionOptions: Collection<SubscriptionOption>? ->
            content as TopContentItem
            TopContentHeader(
                content.id,
                personName,
                content.title,
                null,
                content.genres,
                content.countries,
                content.kpRating,
                null,
                content.charts,
                content.duration,
                content.seasonsCount,
                content.restrictionAge,
                content.containerFeatures(),
                content.shortDescription,
                content.editorAnnotation,
                null,
                content.subtitle,
                content.coverUrl,
                null,
                content.watchingOption?.let { option -> findSubscriptionOption(option, subscriptionOptions) },
                content.watchingOption?.let { option -> createPaidOption(option) },
                content.watchingOption?.announce,
                durationFormatterFunction
            )
        }
    }

    /**
     * Only the id, charts, subtitle and cover URL come from the item; every other field is null or
     * an empty feature set.
     */
    val featureItemConverter by lazy {
        { content: Any, personName: PersonName?, subscriptionOptions: Collection<SubscriptionOption>? ->
            content as FeatureItem
            ContentHeader(
                content.id,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                content.charts,
                null,
                null,
                null,
                emptySet(),
                null,
                null,
                null,
                content.subtitle,
                content.coverUrl,
                null,
                null,
                null,
                null,
                durationFormatterFunction
            )
        }
    }

    /**
     * The header takes no watching option from the unseen film, so it has no subscription, paid
     * option or announce, and an empty feature set.
     */
    val unseenFilmConverter by lazy {
        { content: Any, personName: PersonName?, subscriptionOptions: Collection<SubscriptionOption>? ->
            content as UnseenFilm
            ContentHeader(
                content.contentId,
                personName,
                content.displayTitle,
                null,
                content.genres,
                content.countries,
                content.kpRating,
                null,
                content.charts,
                content.duration,
                content.seasonsCount,
                content.restrictionAge,
                emptySet(),
                content.shortDescription,
                content.editorAnnotation,
                null,
                null,
                content.coverUrl,
                null,
                null,
                null,
                null,
                durationFormatterFunction
            )
        }
    }

    /**
     * Purchase status is always built from the film's purchase together with expirationHours.
     * Subscription and paid options stay null, and only announce comes from the watching option.
     */
    val purchasedFilmConverter by lazy {
        { content: Any, personName: PersonName?, subscriptionOptions: Collection<SubscriptionOption>? ->
            content as PurchasedFilm
            ContentHeader(
                content.filmId,
                personName,
                content.title,
                content.originalTitle,
                content.genres,
                content.countries,
                content.kpRating,
                null,
                content.charts,
                content.duration,
                content.seasonsCount,
                content.restrictionAge,
                emptySet(),
                content.shortDescription,
                content.editorAnnotation,
                HdContentTvodInfo.forStatus(
                    content.purchase.watchStatus,
                    content.purchase.hoursToStartWatching,
                    content.purchase.hoursToEndWatching,
                    expirationHours,
                    false
                ),
                null,
                content.coverUrl,
                null,
                null,
                null,
                content.watchingOption?.announce,
                durationFormatterFunction
            )
        }
    }

    /**
     * Works like the purchased film converter, but the purchase is optional: without one, the
     * purchase status is null. Subscription and paid options are filled from the watching option.
     */
    val personFilmConverter by lazy {
        { content: Any, personName: PersonName?, subscriptionOptions: Collection<SubscriptionOption>? ->
            content as PersonFilm
            ContentHeader(
                content.filmId,
                personName,
                content.title,
                content.originalTitle,
                content.genres,
                content.countries,
                content.kpRating,
                null,
                content.charts,
                content.duration,
                content.seasonsCount,
                content.restrictionAge,
                emptySet(),
                content.shortDescription,
                content.editorAnnotation,
                content.purchase?.let { purchase ->
                    HdContentTvodInfo.forStatus(
                        purchase.watchStatus,
                        purchase.hoursToStartWatching,
                        purchase.hoursToEndWatching,
                        expirationHours,
                        false
                    )
                },
                null,
                content.coverUrl,
                null,
                content.watchingOption?.let { option -> findSubscriptionOption(option, subscriptionOptions) },
                content.watchingOption?.let { option -> createPaidOption(option) },
                content.watchingOption?.announce,
                durationFormatterFunction
            )
        }
    }

    /**
     * Disposing first stops the previous chain before the state is reset. Setting value directly,
     * rather than posting it, follows LiveData's main-thread rule and clears observers at once.
     */
    fun clearHeader() {
        currentDisposable?.dispose()
        headerState = null
        headerLiveData.value = null
    }

    fun loadContent(content: Any, subscriptionOptions: Collection<SubscriptionOption>?) {
        clearHeader()
        // The captured counter identifies this load, and every later write compares against it.
        // Example: load A gets 1 and load B gets 2; a cover for A that arrives afterwards reaches
        // updateCover(1, …) and is dropped because requestCounter is 2.
        requestCounter++
        val thisRequestCounter = requestCounter
        // An unsupported content type returns here after the header has already been cleared, so
        // the header stays empty.
        val (titleLogo, coverUrl, converter) = contentHeaderConverters[content::class]?.invoke(content) ?: return
        // A null cover URL gives an empty stream, so the chain goes straight to building the
        // header. toList collects every cover emission, so flatMap runs once and only after the
        // cover stream completes; the header therefore never appears before the placeholder has
        // finished.
        currentDisposable = (getCoverPlaceholderLoader(coverUrl) ?: emptyObservable())
            .doOnNext { updateCover(thisRequestCounter, it) }
            .toList()
            .toObservable()
            .flatMap {
                // The person name is always null on this path.
                val header = converter(content, null, subscriptionOptions)
                if (thisRequestCounter == requestCounter) {
                    // Keeps the cover that updateCover already stored and attaches the header to
                    // it.
                    headerState = ContentHeaderState(thisRequestCounter, headerState?.cover, header)
                    headerLiveData.postValue(headerState)
                }
                // The chain emits the logo paired with its TitleLogo; with no logo the stream ends
                // empty.
                titleLogo?.let { logo -> getLogoLoader(logo) } ?: emptyObservable()
            }
            .subscribeInBackground()
    }

    /**
     * Called for each cover emission of the load chain, on the background thread.
     */
    fun updateCover(targetRequestCounter: Int, cover: Drawable?) {
        if (targetRequestCounter != requestCounter) return
        // Creates a state with the cover and no header when none exists yet; otherwise it copies
        // the existing state with the new cover.
        headerState = headerState?.let { ContentHeaderState.copy(it, targetRequestCounter, cover, null, 4) } ?: ContentHeaderState(
            targetRequestCounter,
            cover,
            null
        )
        if (targetRequestCounter == requestCounter) headerLiveData.postValue(headerState)
    }

    // Small blurred copy of the cover used as a placeholder
    private fun getCoverPlaceholderLoader(coverUrl: String?): Observable<Drawable>? = coverUrl?.let {
        // Requests a 44x44 version of the cover through the blurring loader and keeps only the
        // blurred drawable of the returned pair. Load errors end the stream quietly, so the header
        // is still built.
        imageLoaderWithBlur(it.setSize("44x44").toImageUrl(), 5)
            .mapItems { (_, blurredImage) -> blurredImage }
            .onErrorResumeNext(emptyObservable<Drawable>())
    }

    /**
     * Pairs each drawable with its logo so the receiver knows which logo it belongs to.
     */
    private fun getLogoLoader(titleLogo: TitleLogo): Observable<Pair<Drawable, TitleLogo>> =
        imageLoader(titleLogo.url).mapItems { it to titleLogo }

    companion object {

        /**
         * Maps stream aliases to header features. Unknown aliases are dropped, and a null stream
         * list yields an empty set. Example: DOLBY_DIGITAL_PLUS, DOLBY_DIGITAL_PLUS_5_1 and
         * VIDEO_4K give {DOLBY_DIGITAL, UHD}, because the set merges the two audio aliases.
         */
        private fun StreamFeaturesHolder.containerFeatures(): Set<HdContentFeature> =
            streams?.mapNotNull { feature ->
                when (feature.alias) {
                    StreamFeature.Alias.AUDIO_DOLBY_DIGITAL_PLUS,
                    StreamFeature.Alias.AUDIO_DOLBY_DIGITAL_PLUS_5_1 -> HdContentFeature.DOLBY_DIGITAL
                    StreamFeature.Alias.VIDEO_4K -> HdContentFeature.UHD
                    StreamFeature.Alias.DYNAMIC_RANGE_HDR_10,
                    StreamFeature.Alias.DYNAMIC_RANGE_DV -> HdContentFeature.HDR
                    else -> null
                }
            }?.toSet() ?: emptySet()

        /**
         * An option that is already purchased needs no offer and returns null. For subscription
         * options, the first entry with an equal subscription is chosen; a null collection or no
         * match gives null.
         */
        private fun findSubscriptionOption(
            option: WatchingOption,
            subscriptionOptions: Collection<SubscriptionOption>?
        ): SubscriptionOption? =
            if (option.purchased) null else when (option.type) {
                WatchingOptionType.SUBSCRIPTION ->
                    subscriptionOptions?.firstOrNull { it.subscription == option.subscription }
                else -> null
            }

        /**
         * Builds the price offer for unpurchased paid options. A single price uses priceDetails
         * with the flag false, and multiple prices use minimumPriceDetails with the flag true. A
         * missing price or any other option type gives null.
         */
        private fun createPaidOption(option: WatchingOption): ContentHeader.PurchaseInfo? = when {
            option.purchased -> null
            option.type == WatchingOptionType.PAID -> option.priceDetails?.let { price ->
                ContentHeader.PurchaseInfo(price, option.discountPriceDetails, false)
            }
            option.type == WatchingOptionType.PAID_MULTIPLE -> option.minimumPriceDetails?.let { price ->
                ContentHeader.PurchaseInfo(price, option.discountPriceDetails, true)
            }
            else -> null
        }
    }
}
