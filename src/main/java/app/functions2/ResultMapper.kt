/*
 * Implements one RxJava Function whose behaviour is chosen by an integer tag, and exposes each
 * preset tag as a companion field so streams can share one instance per mapping. apply casts the
 * input to the type its branch expects, then converts it, extracts part of it, or throws a domain
 * exception when required data is missing. Tags 0 through 22 each have their own branch, and any
 * other tag falls to the else branch, which expects Unit. An instance holds nothing but its tag,
 * so it can be reused across streams; a mismatched input fails with ClassCastException.
 */
package app.functions2

import android.graphics.drawable.Drawable
import androidx.work.ListenableWorker
import app.android.res.Tuple4
import app.callbacks2.UrlState
import app.content.model.ContentTiming
import app.content.model.PurchaseOptionsModel
import app.content2.ContentUtils
import app.error.ValueHolder
import app.model2.ContinueWatchingResponse
import app.model2.RecommendationBlock
import app.model2.UnseenFilm
import app.original.selection.SelectionsModel
import app.payment.UnsafeBundlePurchaseOrder
import app.sport.SportSelection
import app.text2.StringUtils
import app.util2.filterSportItems
import app.util2.wrapNullable
import com.android.billingclient.api.SkuDetails
import com.yandex.metrica.IIdentifierCallback
import io.reactivex.internal.functions.Functions
import io.reactivex.functions.Function
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.p_2
import ru.syreno.billing.api.BillingException
import ru.syreno.data.exception.InvalidPurchaseStatusException
import ru.syreno.data.interactor.MetricaStartupIdentifiersRequestException
import ru.syreno.data.interactor.UserProfileAlreadyExistsException
import ru.syreno.data.model.payment.BundlePurchaseOrder
import ru.syreno.data.model.payment.SubscriptionPurchaseOrder
import ru.syreno.data.model.subscription.SubscriptionOption
import ru.syreno.data.model.updater.UpdateInfo
import ru.syreno.data.utils.emptyResult
import ru.syreno.data.utils.errorObservable
import ru.syreno.domain.model.PaymentSession
import ru.syreno.domain.viewmodel.BaseHdContentCardViewModel
import chat.ChatPayload

/**
 * Mapping function shared by several streams; [type] selects the mapping.
 */
class ResultMapper(
    private val type: Int
) : Function<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    @Throws(
        BillingException.ProductIsNotAvailableException::class,
        InvalidPurchaseStatusException::class,
        MetricaStartupIdentifiersRequestException::class
    )
    override fun apply(input: Any): Any? {
        when (type) {
            0 -> {
                val throwable = input as Throwable
                val code = (throwable as? HttpException)?.code()
                // Only HTTP 409 and 404 become an error Single. Any other throwable, including a
                // non-HTTP one whose code is null, is wrapped as a successful Single that carries
                // the throwable; a 500, for example, gives SingleJust(throwable).
                return if (code == 409 || code == 404) {
                    io.reactivex.internal.operators.single.SingleError<Any>(Functions.justCallable(throwable))
                } else {
                    io.reactivex.internal.operators.single.SingleJust(throwable)
                }
            }
            1 -> {
                val skuDetailsList = input as List<SkuDetails>
                // An empty list means no product details came back, so the branch throws instead
                // of returning null; when there are several entries, only the first is used.
                if (skuDetailsList.isNotEmpty()) {
                    return skuDetailsList.first()
                }
                throw BillingException.ProductIsNotAvailableException("Product is not available in google play")
            }
            2 -> {
                // The cast only checks the input's type; the value is dropped and Unit is
                // returned.
                input as p_2<*>
                return Unit
            }
            3 -> {
                val unsafe = input as UnsafeBundlePurchaseOrder
                val purchaseId = unsafe.purchaseId
                // A null purchaseId means no order is built, and the status is carried in the
                // thrown exception instead.
                val bundlePurchaseOrder = if (purchaseId != null) {
                    BundlePurchaseOrder(purchaseId, unsafe.status, unsafe.paymentUrl, unsafe.appliedDiscounts, unsafe.subscriptionOption, unsafe.errorCode)
                } else {
                    null
                }
                return bundlePurchaseOrder ?: throw InvalidPurchaseStatusException(unsafe.status)
            }
            4 -> {
                input as ContinueWatchingResponse
                // Each title gives a copy of its unseen film carrying that title's watchingOption,
                // so the result's order and count match titles.
                return input.titles.map { continueWatchingModel -> UnseenFilm.`copy$default`(continueWatchingModel.unseenFilm, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0, 0, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, continueWatchingModel.watchingOption, -1, 0) }
            }
            5 -> {
                input as PurchaseOptionsModel
                val options = input.options
                if (options != null) {
                    // Each option is stamped in place with the model's offersBatchId; the list
                    // that map builds is discarded and the same model is returned.
                    options.map { it.offersBatchId = input.offersBatchId }
                }
                return input
            }
            6 -> {
                input as ChatPayload
                return input.data
            }
            7 -> {
                input as Map<*, *>
                // A missing or null uuid entry throws with reason UNKNOWN instead of returning
                // null.
                return (input.get("yandex_mobile_metrica_uuid") as String?) ?: throw MetricaStartupIdentifiersRequestException(IIdentifierCallback.Reason.UNKNOWN)
            }
            8 -> {
                input as ResponseBody
                return Unit
            }
            9 -> {
                input as Pair<*, *>
                return input.first
            }
            10 -> {
                val list = input as List<*>
                // Options are keyed by their subscription; if two options share a subscription,
                // associateBy keeps the later one.
                return list.associateBy({ (it as SubscriptionOption).subscription }, { it })
            }
            11 -> {
                input as SportSelection.MainSelection
                // Returns a new MainSelection holding the filtered items rather than the input
                // object.
                return SportSelection.MainSelection(input.items.filterSportItems())
            }
            12 -> {
                input as Array<*>
                // Each array element is cast to a pair of a String and a Drawable; because the
                // cast is unchecked, a wrong element type fails later, when the pair is used.
                return input.map { it as Pair<String, Drawable> }
            }
            13 -> {
                input as Tuple4<*, *, *, *>
                return input.wrapNullable()
            }
            14 -> {
                input as PaymentSession
                return input.purchaseOrder
            }
            15 -> {
                input as List<*>
                // The first block whose title is in SIMILAR_FILMS_TITLE wins; if there is none, an
                // empty list is returned instead of null.
                val similarFilmsRecommendationBlock = input.find { block -> (block as RecommendationBlock).title in BaseHdContentCardViewModel.SIMILAR_FILMS_TITLE } as RecommendationBlock?
                return similarFilmsRecommendationBlock?.items ?: emptyList<Any?>()
            }
            16 -> {
                input as Array<*>
                return input.map { timings ->
                    timings as List<ContentTiming>
                    // Each array element becomes its own map keyed by contentId; when ids repeat,
                    // the last timing is kept.
                    timings.associateBy { it.contentId }
                }
            }
            17 -> {
                input as Throwable
                // A profile-already-exists error goes to emptyResult, and every other error goes
                // through errorObservable.
                return if (input !is UserProfileAlreadyExistsException) input.errorObservable<Any, Throwable>() else emptyResult<Any>()
            }
            18 -> {
                input as SelectionsModel
                return input.selections to input.pagingMeta
            }
            19 -> {
                input as UpdateInfo
                // True only for a forced update that also names an actual version; a forced update
                // with a null version gives false.
                return input.actionType == UpdateInfo.ActionType.UPDATE_FORCED && input.actualVersion != null
            }
            20 -> {
                input as Throwable
                // Any throwable maps to a newly constructed ValueHolder, so the error itself is
                // dropped.
                return ValueHolder<Any?>()
            }
            21 -> {
                input as SubscriptionPurchaseOrder
                val paymentUrl = input.paymentUrl
                // A null or blank URL gives UrlState.Empty, so a value such as "  " is Empty; a
                // non-blank URL is wrapped in Valid.
                val urlState = paymentUrl?.takeIf({ !StringUtils.isBlank(it) })?.run { UrlState.Valid(this) } ?: UrlState.Empty.INSTANCE
                val status = input.status
                return urlState to status
            }
            22 -> {
                input as PurchaseOptionsModel
                // With null options both halves of the pair are null; otherwise the cheapest EST
                // and TVOD options are looked up separately.
                return input.options?.let { options ->
                    ContentUtils.findCheapestEstOption(options) to ContentUtils.findCheapestTvodOption(options)
                } ?: (null to null)
            }
            else -> {
                input as Unit
                // Reached for tag 23 and any tag outside 0 to 22; the input must be Unit, and the
                // work result is always success.
                return ListenableWorker.Result.success()
            }
        }
    }

    companion object {
        @JvmField
        val httpErrorMapper = ResultMapper(type = 0)

        @JvmField
        val skuDetailsFirst = ResultMapper(type = 1)

        @JvmField
        val discardResponse = ResultMapper(type = 2)

        @JvmField
        val bundleOrderMapper = ResultMapper(type = 3)

        @JvmField
        val continueWatchingMapper = ResultMapper(type = 4)

        @JvmField
        val filmPurchaseOptionsMapper = ResultMapper(type = 5)

        @JvmField
        val unwrapResult = ResultMapper(type = 6)

        @JvmField
        val metricaUuidExtractor = ResultMapper(type = 7)

        @JvmField
        val discardResponseBody = ResultMapper(type = 8)

        @JvmField
        val pairBodyExtractor = ResultMapper(type = 9)

        @JvmField
        val subscriptionOptionsByKey = ResultMapper(type = 10)

        /**
         * Tag 11 maps a sport MainSelection to a filtered copy.
         */
        @JvmField
        val purchaseOptionsWrapper = ResultMapper(type = 11)

        @JvmField
        val pairArrayFlatten = ResultMapper(type = 12)

        /**
         * Tag 13 passes a Tuple4 through wrapNullable.
         */
        @JvmField
        val promoUpdaterMapper = ResultMapper(type = 13)

        @JvmField
        val sessionExtractor = ResultMapper(type = 14)

        @JvmField
        val titleFilter = ResultMapper(type = 15)

        @JvmField
        val timingMapsFlatten = ResultMapper(type = 16)

        @JvmField
        val profileErrorFallback = ResultMapper(type = 17)

        @JvmField
        val pagedResultPair = ResultMapper(type = 18)

        @JvmField
        val updateForcedCheck = ResultMapper(type = 19)

        @JvmField
        val throwableToResult = ResultMapper(type = 20)

        @JvmField
        val subscriptionPurchaseStatus = ResultMapper(type = 21)

        @JvmField
        val purchaseOptionsPair = ResultMapper(type = 22)

        /**
         * Tag 23 has no branch of its own and is handled by the else branch.
         */
        @JvmField
        val qosReportResult = ResultMapper(type = 23)
    }
}
