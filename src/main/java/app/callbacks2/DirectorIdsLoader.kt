/*
 * Turns content metadata into an Observable: for a main profile that wants director rows, each
 * director's filmography is fetched in credit order and reduced into one list, and the result
 * always ends up passed through DispatchFunction bound to the metadata.
 */
package app.callbacks2

import app.content.model.ContentMetadataExt
import app.error.ValueHolder
import content.filmography.Filmography
import app.dispatch.DispatchingCallback
import app.functions2.DispatchFunction
import directors.DirectorsCollector
import directors.DirectorsRule
import io.reactivex.Observable as j_2
import io.reactivex.internal.operators.observable.ObservableFromIterable as o_2
import io.reactivex.internal.operators.observable.ObservableReduceSeedSingle as z_2
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref
import mappers.SubprofileMapper
import mappers.SubscriptionListMapper
import ru.syreno.data.model.user.UserSubprofile
import ru.syreno.data.utils.toObservable
import ru.syreno.domain.viewmodel.BaseHdContentCardViewModel

class DirectorIdsLoader(
        private val cardViewModel: BaseHdContentCardViewModel<*>,
        private val loadDirectors: Boolean,
        private val subprofile: UserSubprofile?) : Function<ContentMetadataExt, j_2<*>> {
    override fun apply(metadataExt: ContentMetadataExt): j_2<*> {
        // Null credits or directors give an empty id list, which takes the empty branch.
        val directorIds = metadataExt.credits?.directors?.map { it.person.id } ?: emptyList()

        val directorsFetcher = if (loadDirectors && subprofile == null && directorIds.isNotEmpty()) {
            // Created fresh on each call, so the counter shared with DispatchingCallback starts at
            // 0 for every metadata item.
            val rowIndex = Ref.IntRef()
            // concatMap runs one director's fetch at a time, so results keep the id order.
            val directorItems = o_2(directorIds)
                    .concatMap(DispatchFunction(cardViewModel) as Function<Int, j_2<ValueHolder<Filmography>>>)
                    .filter(DirectorsRule)
                    .map(SubprofileMapper)
                    .takeUntil(DispatchingCallback(rowIndex, cardViewModel))
            // The seed capacity is capped at 10 (25 rows gives 10), but the list can still grow.
            // Because of the seed, the reduce emits once even if no item passes.
            z_2(directorItems, ArrayList<Any>(cardViewModel.directorsFilmographyRowsCount.coerceAtMost(10)), DirectorsCollector)
                    .map(SubscriptionListMapper)
                    .toObservable()
        } else {
            emptyList<Int>().toObservable()
        }

        return directorsFetcher.map(DispatchFunction(metadataExt) as Function<Any, Any>)
    }
}
