/*
 * Shows one competition's sport collections as a grid with a caption header, opening the screen's
 * own rows as soon as its view exists. Each start asks the view model to republish its
 * collections, and each render then reports the window as opened to analytics. Resuming re-binds
 * the snippet tracker to the current grid, and stopping halts the events updater. Navigation goes
 * through a host built on the parent fragment's sport dock container.
 */
package ru.syreno.tv.presentation.sport

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.sport.SportSelection
import ru.syreno.domain.viewmodel.SportCompetitionViewModel
import app.sport3.AdapterHolder
import ru.syreno.tv.hd.presentation.base.presenter.BaseHdGridRowHeaderPresenter
import ru.syreno.tv.hd.presentation.base.presenter.GridRowHeaderPresenter
import ru.syreno.tv.utils.createParentFragmentHost
import ru.syreno.zeasn.tv.R
import rx.CompetitionCaptionPresenter
import sportcontent.firstElement

class SportCompetitionFragment : BaseSportCollectionsFragment<Triple<SportSelection.CompetitionSelection, Drawable?, Drawable?>>() {

    override lateinit var viewModel: SportCompetitionViewModel

    override fun shouldShowHeader() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rows are reset right after view creation, so loading does not wait on any extra
        // readiness signal.
        resetRows()
    }

    override fun onResume() {
        super.onResume()
        // The tracker is cleared and then re-attached to the grid as it is now; when the grid is
        // null only the reset happens.
        snippetsTracker.reset()
        grid?.also { snippetsTracker.onRecyclerUpdated(it) }
    }

    override fun renderCollections(content: Triple<SportSelection.CompetitionSelection, Drawable?, Drawable?>) {
        super.renderCollections(content)
        // The name sent is that of the first element of the latest published content, or null when
        // nothing has been published yet.
        viewModel.analytics.onWindowOpened(
            viewModel.sportWindow,
            viewModel.competitionId,
            viewModel.collectionsLiveData.value?.content?.firstElement?.name
        )
    }

    override fun onStart() {
        super.onStart()
        // Republishing on each start lets a returning screen re-render from the view model's
        // current data.
        viewModel.republishCollections()
    }

    override fun onStop() {
        super.onStop()
        viewModel.eventsUpdater.stop()
    }

    /**
     * The lambda reads the live data on each call, so the caption always reflects the latest
     * content instead of the content present when the presenter was built.
     */
    override fun getRowHeaderPresenter() = CompetitionCaptionPresenter(GridRowHeaderPresenter() as BaseHdGridRowHeaderPresenter<AdapterHolder>) { viewModel.collectionsLiveData.value?.content }
    /**
     * This screen supplies no presenter factory, view-pool prefetcher or shared recycled pool, so
     * those come from the defaults of the base class.
     */
    override fun getPresenterFactory() = null
    override val viewPoolPrefetcher = null
    override fun getRecycledViewPool(): RecyclerView.RecycledViewPool? = null

    /**
     * Built lazily because the parent fragment is needed to create it.
     */
    private val host by lazy { createParentFragmentHost(R.id.sportDock) }

    override val router
        get() = host

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_sport_competition, container, false)
}
