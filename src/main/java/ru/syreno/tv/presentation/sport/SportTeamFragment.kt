/*
 * Shows the sport collections screen for one team, with content typed as a pair of the team
 * selection and a drawable. Navigation goes through a parent fragment host bound to the sportDock
 * container. The header row is drawn by a caption presenter whose lambdas read the view model each
 * time they run, so they see whatever collections are current. On start the view model republishes
 * its collections, and on stop its events updater is stopped. Each rendered collection also
 * reports an opened window to analytics with the team's name.
 */
package ru.syreno.tv.presentation.sport

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import app.sport.SportSelection
import app.sport3.AdapterHolder

import app.tv.navigation.NavigationStateListener as PresenterFactory
import sportdata.getFirstOfPair

import ru.syreno.domain.viewmodel.SportTeamViewModel
import ru.syreno.tv.hd.presentation.base.HdViewPoolPrefetcher
import ru.syreno.tv.hd.presentation.base.presenter.BaseHdGridRowHeaderPresenter
import ru.syreno.tv.hd.presentation.base.presenter.GridRowHeaderPresenter
import ru.syreno.tv.presentation.sport.presenter.SportTeamCaptionPresenter
import ru.syreno.tv.utils.FragmentHost
import ru.syreno.tv.utils.createParentFragmentHost
import ru.syreno.zeasn.tv.R

class SportTeamFragment : BaseSportCollectionsFragment<Pair<SportSelection.TeamSelection, Drawable>>() {

    /**
     * Created once on first access and then reused, so every router call shares one host.
     */
    private val fragmentHost: FragmentHost by lazy {
        createParentFragmentHost(R.id.sportDock)
    }

    override val router: FragmentHost get() = fragmentHost

    /**
     * Assigned outside this file; reading it earlier throws UninitializedPropertyAccessException.
     */
    override lateinit var viewModel: SportTeamViewModel

    override fun shouldShowHeader(): Boolean = true

    /**
     * The lambdas read viewModel only when called, so the team data is null until collections have
     * been published.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getRowHeaderPresenter(): BaseHdGridRowHeaderPresenter<AdapterHolder> =
        SportTeamCaptionPresenter(
            presenter = GridRowHeaderPresenter() as BaseHdGridRowHeaderPresenter<AdapterHolder>,
            teamDataProvider = { viewModel.collectionsLiveData.value?.content },
            onBackClickListener = { viewModel.navigator?.back() }
        )

    /**
     * This screen supplies no prefetcher, no presenter factory and no shared view pool.
     */
    override val viewPoolPrefetcher: HdViewPoolPrefetcher? = null

    override fun getPresenterFactory(): PresenterFactory? = null

    override fun getRecycledViewPool(): RecyclerView.RecycledViewPool? = null

    override fun onStart() {
        super.onStart()
        // Paired with stopping the events updater in onStop.
        viewModel.republishCollections()
    }

    override fun onStop() {
        super.onStop()
        viewModel.eventsUpdater.stop()
    }

    override fun onResume() {
        super.onResume()
        // Reset runs before rebinding so each resume starts tracking from scratch; if grid is
        // null, only the reset happens.
        snippetsTracker.reset()
        grid?.let(snippetsTracker::onRecyclerUpdated)
    }

    override fun renderCollections(content: Pair<SportSelection.TeamSelection, Drawable>) {
        super.renderCollections(content)

        // The name comes from the live data's current value rather than the content parameter, and
        // is null when nothing is published.
        viewModel.analytics.onWindowOpened(
            viewModel.sportWindow, viewModel.teamId, viewModel.collectionsLiveData.value?.content?.getFirstOfPair()?.name
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after the base setup so rows are cleared on the freshly created view.
        resetRows()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_sport_team, container, false)
}
