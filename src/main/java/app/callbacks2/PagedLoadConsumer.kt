/*
 * Handles each page response under the view model's lock: it advances the offset, updates hasMore
 * and appends the items, then either requests another page through offsetEmitter or completes it.
 */
package app.callbacks2

import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref
import ru.syreno.domain.viewmodel.BasePagedViewModel
import watchoption.PageResult
import yk.a_2

class PagedLoadConsumer(
        private val pagedViewModel: BasePagedViewModel,
        private val loadedItems: MutableList<Any>,
        private val continuePredicate: ((items: List<Any>, pageData: List<Any>) -> Boolean)?,
        private val needPrefetch: Ref.ObjectRef<((PageResult) -> Boolean)?>,
        private val offsetEmitter: a_2<Int>
) : Consumer<Any> {
    override fun accept(response: Any) {
        val typedResponse = response as PageResult
        synchronized(pagedViewModel.lock) {
            pagedViewModel.page += typedResponse.count
            // An empty page stops paging even if the response still reports more.
            pagedViewModel.hasMore = typedResponse.hasMore && typedResponse.items.isNotEmpty()
            loadedItems.addAll(typedResponse.items)
            // Still short of items: request the next page and keep the prefetch check
            do {
                if (!pagedViewModel.hasMore || continuePredicate == null) {
                    break
                }

                // True means enough items are loaded. False requests the next page at offset page,
                // so 20 plus a count of 20 gives 40.
                if (continuePredicate.invoke(loadedItems, typedResponse.items)) {
                    break
                }

                offsetEmitter.onNext(pagedViewModel.page)
                return
            } while (false)

            if (pagedViewModel.hasMore) {
                if (needPrefetch.element?.invoke(typedResponse) == true) {
                    needPrefetch.element = null
                    offsetEmitter.onNext(pagedViewModel.page)
                    return
                }
            }

            needPrefetch.element = null
            offsetEmitter.onComplete()
        }
    }
}
