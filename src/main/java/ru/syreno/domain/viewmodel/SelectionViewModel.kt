/*
 * Runs one paged selection screen and reports its analytics. Paging itself comes from
 * BaseSelectionViewModel, and this class reacts to its callbacks by posting the combined item
 * lists to selectionLiveData. While useBlurredPoster is set, it also loads the selection poster
 * with a blurred copy alongside each page and posts a header built from both. Creation logs a show
 * event and tags the error metadata with the selection id. A load error logs an error event before
 * the error is posted.
 */
package ru.syreno.domain.viewmodel

import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import app.analytics.SelectionAnalytics
import app.analytics.ErrorMapper.getErrorMessage
import app.analytics.ErrorMapper.getErrorName as getErrorTitle
import app.analytics.ErrorMapper.toSelectionErrorType as getSelectionErrorType
import app.android.res.Navigator
import app.callbacks2.LiveDataErrorConsumer
import app.callbacks2.ViewModelCallbacks2
import app.content.HdSelectionHeader
import app.state3.FlagCallback
import images.withImageSizeSpec as withSize
import app.reporting.EventTracker
import app.selection.PagedSelectionList
import state.postContent
import app.state2.postError
import imageurl.toImageUrl
import app.dispatch.MapBuilder
import com.google.android.exoplayer2.ui.m_2
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.BiFunction
import purchase.SelectionWindowRequest
import kotlin.jvm.Volatile
import ru.syreno.data.model.PriceDetails
import ru.syreno.data.utils.toObservable
import ru.syreno.domain.interactor.loadAndBlur
import ru.syreno.domain.model.SelectionInfo
import viewmodel.EmptyViewHolderModel
import viewmodel.ViewHolderModel

class SelectionViewModel(
    private val selectionIndex: Int,
    spanCount: Int,
    pageSize: Int,
    selectionInfo: SelectionInfo,
    private val imageLoaderWithBlur: (url: String, selectionIndex: Int) -> Observable<Pair<Drawable, Drawable>>,
    private val evgenSelectionAnalytics: SelectionAnalytics,
    getSelectionInteractor: SelectionWindowRequest,
    priceFormatter: (PriceDetails) -> String,
    errorMetadata: EventTracker,
    mainThreadScheduler: Scheduler = hk.a_2.a(),
    workThreadScheduler: Scheduler = xk.a_2.c,
    top250NewDesignFlag: FlagCallback,
    navigator: Navigator? = null
) : BaseSelectionViewModel<Pair<List<ViewHolderModel>, List<ViewHolderModel>>>(
    spanCount,
    pageSize,
    selectionInfo,
    getSelectionInteractor,
    priceFormatter,
    top250NewDesignFlag,
    mainThreadScheduler,
    workThreadScheduler,
    navigator
) {

    val headerLiveData: MutableLiveData<HdSelectionHeader> = MutableLiveData()

    val selectionAnalytics: SelectionAnalytics get() = evgenSelectionAnalytics

    /**
     * Volatile, so a change made on one thread is seen by the next loadItems call on another. When
     * false, pages load without loading the poster or posting a header.
     */
    @Volatile
    @JvmField
    var useBlurredPoster: Boolean = true

    init {
        val selectionId = selectionInfo.id
        val evgenAnalytics = evgenSelectionAnalytics.analytics
        val params = LinkedHashMap<String, Any>()
        params["selectionId"] = selectionId
        m_2.a(evgenAnalytics, 1, params, "_meta")
        evgenAnalytics.trackEvent("Selection.Showed", params)
        errorMetadata.setSelectionId(selectionInfo.id)
    }

    override fun loadItems(page: Int, pageSize: Int): Observable<PagedSelectionList> =
        if (useBlurredPoster) {
            // The poster is requested at 960x540. With no poster URL, the fallback stream from
            // loadAndBlur is used instead.
            val blurredSource = selectionInfo.posterUrl
                ?.withSize("960x540")?.toImageUrl()
                ?.let { imageLoaderWithBlur(it, selectionIndex) }
                ?: imageLoaderWithBlur.loadAndBlur.toObservable()

            // Every call, and so every page, loads the poster again. zip waits for both the poster
            // pair and the page, posts the header, then passes the page on unchanged. A failed
            // poster load fails the page as well.
            Observable.zip(
                blurredSource,
                super.loadItems(page, pageSize),
                BiFunction { pair: Pair<Drawable?, Drawable?>, selection: PagedSelectionList ->
                    val header = HdSelectionHeader(
                        pair.first,
                        pair.second,
                        selectionInfo.title
                    )
                    headerLiveData.postValue(header)
                    selection
                }
            )
                // callbacks on each loaded page and on a loading error
                .doOnNext(ViewModelCallbacks2(this))
                .doOnError(LiveDataErrorConsumer(selectionLiveData, 1))
        } else {
            super.loadItems(page, pageSize)
        }

    override fun onItemsLoaded(items: List<ViewHolderModel>) {
        // The empty model is a trailing placeholder. For three items, the full list becomes the
        // three plus the placeholder, and the new-items list holds only the placeholder.
        val emptyViewHolder = listOf(EmptyViewHolderModel.INSTANCE)
        selectionLiveData.postContent(items + emptyViewHolder to emptyViewHolder)
    }

    override fun onPageLoaded(allItems: List<ViewHolderModel>, newItems: List<ViewHolderModel>) {
        selectionLiveData.postContent(allItems to newItems)
    }

    /**
     * Logs Selection.ErrorRaised with the error type, selection id and name and the error title,
     * plus meta carrying the error message. It then posts the error to the same live data the
     * pages go to.
     */
    override fun onLoadError(e: Throwable) {
        val selectionId = selectionInfo.id
        val title = selectionInfo.title
        val evgenAnalytics = evgenSelectionAnalytics.analytics
        val errorType = getSelectionErrorType(e)
        // A selection without a title is reported with an empty name, because params holds only
        // non-null values.
        val selectionName = title ?: ""
        val errorTitle = getErrorTitle(e)
        val errorMessage = getErrorMessage(e)
        val params = LinkedHashMap<String, Any>()
        params["errorType"] = errorType.eventValue
        params["selectionId"] = selectionId
        params["selectionName"] = selectionName
        params["errorTitle"] = errorTitle
        params["_meta"] = evgenAnalytics.makeMeta(
            1,
            MapBuilder.putEntries(params, "errorMessage", errorMessage, "requestId", "") as Map<String, Any?>
        )
        evgenAnalytics.trackEvent("Selection.ErrorRaised", params)
        selectionLiveData.postError(e)
    }
}
