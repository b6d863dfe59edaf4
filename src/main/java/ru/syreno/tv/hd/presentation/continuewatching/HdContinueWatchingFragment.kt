/*
 * Shows the user's unseen films in a RecyclerView and reflects loading, error and content states
 * from the view model. onViewCreated adds spacing, attaches the adapter and subscribes to the view
 * model's live data, then asks for a refresh. Each emission drives the parent host's message and
 * error overlays and submits the list to the adapter's differ. A remove click on an item goes back
 * to the view model. The viewModel must be injected before the view is created.
 */
package ru.syreno.tv.hd.presentation.continuewatching

import app.presentation.adapter.CompositeAdapter
import app.presentation.adapter.DelegatingAsyncAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.animation.SpacingItemDecoration
import app.model2.UnseenFilm
import app.hd.continuewatching.RemoveFromContinueWatchingPresenter
import app.content2.ContentUtils.createDiffAdapter
import app.android.res.getDimensionPixelSize
import ru.Marker
import ru.syreno.domain.viewmodel.HdContinueWatchingViewModel
import ru.syreno.tv.hd.presentation.continuewatching.view.snippet.HdRemoveFromContinueWatchingSnippetDecorator
import ru.syreno.tv.utils.FragmentHost
import ru.syreno.tv.utils.showExtendedError
import ru.syreno.tv.utils.showOrClearMessageWithDefaults
import ru.syreno.zeasn.tv.R
import ui.overlay.BaseFragment
import ru.syreno.tv.utils.createParentFragmentHost

class HdContinueWatchingFragment : BaseFragment(), Marker {

    /**
     * The parent host is resolved on first use, inside the observer.
     */
    private val fragmentHost: Lazy<FragmentHost> = lazy {
        createParentFragmentHost(android.R.id.content)
    }

    /**
     * The adapter is built once per fragment instance and reused if the view is recreated. Two
     * items count as the same only when both are UnseenFilm with equal contentOrSeriesId, so other
     * item types never match. The focus or selection callback is left empty on purpose.
     */
    private val adapter: Lazy<DelegatingAsyncAdapter<Any, *>> = lazy {
        createDiffAdapter(
            CompositeAdapter(
                RemoveFromContinueWatchingPresenter(
                    { context: Context -> HdRemoveFromContinueWatchingSnippetDecorator(context) },
                    { _: UnseenFilm, _: View, _: Boolean ->
                        // Ничего не делаем :)
                    },
                    { unseenFilm: UnseenFilm ->
                        viewModel.onRemoveContentClicked(unseenFilm)
                    }
                )
            )
        ) { oldItem, newItem ->
            oldItem is UnseenFilm && newItem is UnseenFilm && oldItem.contentOrSeriesId == newItem.contentOrSeriesId
        }
    }

    /**
     * Must be set before onViewCreated, and the remove callback also reads it. Otherwise access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: HdContinueWatchingViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val continueWatching = view.findViewById<RecyclerView>(R.id.continueWatching)

        with(continueWatching) {
            // The gap is the grid spacing minus twice the frame padding; for example, spacing 24px
            // with padding 4px gives 16px.
            addItemDecoration(
                SpacingItemDecoration(
                    0, context.getDimensionPixelSize(R.dimen.hd_content_grid_item_spacing) - (context.getDimensionPixelSize(
                        R.dimen.hd_snippet_frame_padding
                    ) * 2)
                )
            )

            // The qualified this is required because, inside with, a bare adapter would mean
            // RecyclerView.adapter.
            adapter = this@HdContinueWatchingFragment.adapter.value
        }

        // A null state passes null to both overlays. The list is only replaced when content is
        // non-null, so the shown items stay otherwise.
        observe(viewModel.continueWatchingLiveData) { state ->
            fragmentHost.value.showOrClearMessageWithDefaults(show = state?.loading)
            // The error button retries through the same refresh call.
            fragmentHost.value.showExtendedError(error = state?.error, onButtonClick = viewModel::onRefreshClicked)

            state?.content?.let { this.adapter.value.differ.submitList(it) }
        }

        // The first load is requested only after the observer is registered.
        viewModel.onRefreshClicked()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is not attached here because the fragment manager attaches it.
        return inflater.inflate(R.layout.hd_fragment_continue_watching, container, false)
    }
}
