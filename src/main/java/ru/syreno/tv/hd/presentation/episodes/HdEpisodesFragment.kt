package ru.syreno.tv.hd.presentation.episodes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnNextLayout
import app.content.Offer2
import app.presentation.adapter.CompositeAdapter
import episodes.DisabledEpisodePresenter
import episodes.EpisodeEnabledPresenter
import episodes.EpisodePresenterSelector
import javax.inject.Inject
import ru.Marker
import ru.syreno.domain.viewmodel.HdEpisodesViewModel
import ru.syreno.tv.hd.presentation.base.presenter.ItemResolver
import ru.syreno.tv.hd.presentation.base.presenter.Presenter
import ru.syreno.tv.hd.presentation.episodes.presenter.HdEpisodeEstOfferSnippetPresenter
import ru.syreno.tv.hd.presentation.episodes.presenter.HdEpisodeSvodOfferSnippetPresenter
import ru.syreno.tv.hd.presentation.episodes.presenter.SetGroupsCallback
import ru.syreno.tv.hd.presentation.episodes.view.HdEpisodeDisabledSnippetDecorator
import ru.syreno.tv.hd.presentation.episodes.view.HdEpisodeSnippetDecorator
import ru.syreno.tv.hd.presentation.episodes.view.HdEpisodesGroups
import ru.syreno.tv.hd.presentation.episodes.view.HdEpisodesRow
import ru.syreno.tv.hd.presentation.episodes.view.snippet.HdEpisodeEstOfferSnippetDecorator
import ru.syreno.tv.hd.presentation.episodes.view.snippet.HdEpisodeSvodOfferSnippetDecorator
import ru.syreno.tv.utils.FragmentHost
import ru.syreno.tv.utils.createParentFragmentHost
import ru.syreno.tv.utils.showExtendedError
import ru.syreno.tv.utils.showOrClearMessageWithDefaults
import ru.syreno.zeasn.tv.R
import ui.overlay.BaseFragment

/**
 * The series' episodes and its offer in one row, with a tab per episodes group above it. Its
 * arguments are the EpisodesArgs under SCREEN_ARGS_EXTRA, which the view model factory reads.
 */
class HdEpisodesFragment : BaseFragment(), Marker {

    private val fragmentHost: Lazy<FragmentHost> = lazy {
        createParentFragmentHost(android.R.id.content)
    }

    @Inject
    lateinit var viewModel: HdEpisodesViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.hd_fragment_episodes, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val groups = view.findViewById<HdEpisodesGroups>(R.id.episodesGroups)
        val row = view.findViewById<HdEpisodesRow>(R.id.episodesRow)

        // Each item carries its own action: an episode plays, an offer starts its purchase.
        val adapter = CompositeAdapter(
            EpisodePresenterSelector(
                EpisodeEnabledPresenter({ HdEpisodeSnippetDecorator(it, null) }, null) { it.callback.invoke() },
                DisabledEpisodePresenter({ HdEpisodeDisabledSnippetDecorator(it, null) }, null, null),
                HdEpisodeEstOfferSnippetPresenter({ HdEpisodeEstOfferSnippetDecorator(it, null) }, null) { it.callback.invoke() },
                HdEpisodeSvodOfferSnippetPresenter({ HdEpisodeSvodOfferSnippetDecorator(it, null) }, null) { it.callback.invoke() }
            ) as ItemResolver<Presenter<out Any>>
        )
        row.adapter = adapter

        observe(viewModel.state) { state ->
            fragmentHost.value.showOrClearMessageWithDefaults(show = state?.loading)
            fragmentHost.value.showExtendedError(error = state?.error, onButtonClick = { viewModel.loadSeries(requireContext()) })

            state?.content?.let { content ->
                adapter.setItems(content.episodesData)
                // A tab moves the row to the first episode of its group.
                groups.populateTabs(content.episodesGroupsData.map { it.title }, false, SetGroupsCallback({ range ->
                    row.scrollToPosition(range.first)
                }, content.episodesGroupsData))
                // The row and its tab start at the item to focus: the link's episode or season, else the last watched or next one.
                val focused = content.focusedItemContentId?.let { id -> content.episodesData.indexOfFirst { (it as? Offer2.Episode2)?.contentId == id } } ?: -1
                if (focused >= 0) {
                    groups.tabs.selectedIndex = content.episodesGroupsData.indexOfFirst { focused in it.episodesRange }.coerceAtLeast(0)
                    groups.tabs.updateTabFocus()
                    row.scrollToPosition(focused)
                    row.focusedPosition = focused
                    row.doOnNextLayout { row.getNextFocusedView()?.requestFocus() }
                }
            }
        }

        viewModel.loadSeries(requireContext())
    }
}
