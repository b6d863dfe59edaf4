/*
 * Loads a list page by page for a subclass that supplies loadItems and receives results through
 * onLoadingStarted, onItemsLoaded, onPageLoaded and onLoadError. reload clears state and starts
 * again from page zero, while prefetchNextPage and resetIfDisposed continue from the current page.
 * Each loadPage call builds one request that may fetch several pages in a row while
 * prefetchCondition says the gathered items are not enough, and it appends them to the shared list
 * only when the request completes. The page counter, item list and load subscription are shared
 * between threads and changed under lock.
 */
package ru.syreno.domain.viewmodel

import androidx.annotation.CallSuper
import androidx.annotation.WorkerThread
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.subjects.BehaviorSubject
import app.android.res.BaseObserver
import app.android.res.Navigator
import paging.Page

/**
 * Base view model with loading paged items.
 */
abstract class BasePagedViewModel<T, P : Page<T>>(
    mainThreadScheduler: Scheduler,
    workThreadScheduler: Scheduler,
    navigator: Navigator?
) : BaseViewModel(mainThreadScheduler, workThreadScheduler, navigator) {
    protected val lock = Any()
    /**
     * Called with the mapped items of the current request and the raw items of the last page; true
     * ends the request, false asks for another page, and null means one page per request.
     */
    protected var prefetchCondition: ((List<T>, List<T>) -> Boolean)? = null
    /**
     * Index of the next page to request; it grows by one as each page arrives.
     */
    private var page = 0
    private var hasMore = true
    private var loadDisposable: Disposable? = null
    /**
     * Null means nothing has been loaded yet, so the next load counts as the initial one.
     */
    private var items: MutableList<T>? = null

    /**
     * Reloads content starting from the first page.
     */
    @CallSuper
    @WorkerThread
    open fun reload(prefetchCondition: ((List<T>, List<T>) -> Boolean)?) {
        synchronized(this.lock) {
            resetState()
            this.prefetchCondition = prefetchCondition
            loadPage(prefetchCondition)
        }
    }

    fun resetIfDisposed() {
        synchronized(this.lock) {
            val disposable = loadDisposable
            // Starts a load only when none is kept or the kept one has been disposed, and then
            // fetches exactly one page.
            if (disposable == null || disposable.isDisposed) {
                this.prefetchCondition = null
                loadPage(null)
            }
        }
    }

    /**
     * The last loaded row got focus: the next page loads unless a load is already running.
     */
    fun onLastLoadedRowSelected() = resetIfDisposed()

    fun prefetchNextPage() {
        synchronized(this.lock) {
            loadPage(prefetchCondition)
        }
    }

    @CallSuper
    open fun resetState() {
        // Stops a load still in flight so it cannot deliver into the state being reset.
        loadDisposable?.dispose()
        page = 0
        hasMore = true
        items = null
    }

    protected fun loadPage(@WorkerThread prefetchCondition: ((List<T>, List<T>) -> Boolean)?) {
        if (!hasMore) {
            return
        }

        var initialLoad = false
        if (items == null) {
            // Creating the empty list here means a second call before this load completes is no
            // longer treated as initial.
            initialLoad = true
            items = mutableListOf()
        }

        if (initialLoad) {
            onLoadingStarted()
        } else {
            items?.let {
                onItemsLoaded(it)
            }
        }

        val loader: Observable<P> = synchronized(this.lock) {
            val loadedItems = ArrayList<T>()
            // The subject starts with the current page, so subscribing requests it at once; each
            // onNext asks for one more page and onComplete ends the request. With page 2 and an
            // unmet condition, page becomes 3 and 3 is requested; once the condition is met, page
            // becomes 4 and the subject completes.
            val pageSubject = BehaviorSubject.createDefault(page)
            // Another page is requested while the loaded items do not yet satisfy the condition
            var needPrefetch: (P) -> Boolean = { loadedPage ->
                if (!isFullyLoaded()) {
                    prefetchCondition != null && !prefetchCondition(loadedItems, loadedPage.items)
                } else {
                    false
                }
            }

            pageSubject
                .flatMap { pageNumber -> loadItems(pageNumber, pageSize) }
                .doOnNext { loadedPage ->
                    loadedItems.addAll(mapItems(loadedPage.items))
                    val nextPage = synchronized(lock) { ++page }
                    if (needPrefetch(loadedPage)) {
                        pageSubject.onNext(nextPage)
                    } else {
                        pageSubject.onComplete()
                    }
                }
                .doOnError { error ->
                    synchronized(lock) {
                        // A failed initial load resets the list to null so the next call starts
                        // over; items from earlier loads are kept, and pages fetched in this
                        // request are dropped.
                        if (initialLoad) {
                            items = null
                        }
                    }
                    onLoadError(error)
                }
                .doOnComplete {
                    synchronized(lock) {
                        // Items are appended only on completion, so onPageLoaded gets the whole
                        // list and every page this request fetched; if a reset set the list to
                        // null meanwhile, nothing is added.
                        items?.let { all ->
                            all.addAll(loadedItems)
                            onPageLoaded(all, loadedItems)
                        }
                    }
                }
        }

        loadDisposable = loader.subscribeInBackground(
            object : BaseObserver<P>() {
                override fun dispose() {
                    // Disposing under lock keeps disposal from interleaving with the locked steps
                    // of the load.
                    synchronized(this@BasePagedViewModel.lock) {
                        DisposableHelper.dispose(upstream)
                    }
                }
            }
        )
    }

    abstract val pageSize: Int

    /**
     * When true, no further page is fetched within one request.
     */
    open fun isFullyLoaded() = false

    abstract fun loadItems(page: Int, itemsOnPage: Int): Observable<P>

    /**
     * Applied to each page before its items are gathered and before prefetchCondition sees them.
     */
    open fun mapItems(items: List<T>): List<T> {
        return items
    }

    protected open fun onItemsLoaded(all: List<T>) {
    }

    protected abstract fun onPageLoaded(all: List<T>, currentPage: List<T>)

    protected abstract fun onLoadError(throwable: Throwable)

    protected abstract fun onLoadingStarted()
}
