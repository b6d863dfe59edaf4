/*
 * Shows the favourite films in a four-column grid and puts the focused film in the header. The
 * adapter is built lazily on first use in onViewCreated. Focus on a card loads that film into the
 * header with the subscription options from the last render, and a click opens the film's details.
 * Favourites are loaded again on every onStart, and each state with content replaces the grid
 * items. onExit clears the header.
 */
package ru.syreno.tv.hd.presentation.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.android.res.getDimensionPixelSize
import app.android.res.getFraction
import app.original.selection.PromoItemBase
import app.original.selection.SimpleContentItem
import app.state2.ResourceState
import app.state3.FlagCallback
import ru.Marker
import ru.syreno.data.model.subscription.SubscriptionOption
import ru.syreno.domain.viewmodel.DeprecatedHdFavoritesViewModel
import ru.syreno.domain.viewmodel.HdContentHeaderViewModel
import ru.syreno.tv.hd.presentation.base.SnippetCallbacks
import ru.syreno.tv.hd.presentation.base.presenter.HdSelectionItemSnippetPresenter
import ru.syreno.tv.hd.presentation.base.view.rv.HdVerticalGrid
import ru.syreno.tv.hd.presentation.base.view.snippet.HdContentSnippetDecorator
import ru.syreno.tv.hd.presentation.content.BaseHdContentHeaderFragment
import ru.syreno.zeasn.tv.R

/**
 * The favourites page before the redesign: the favourite films as a grid through
 * [DeprecatedHdFavoritesPresenter], the focused film in the header.
 */
class DeprecatedHdFavoritesFragment : BaseHdContentHeaderFragment(), Marker, SnippetCallbacks {

    /**
     * These late-initialised members must be assigned before onViewCreated. That is where the
     * adapter is first built, and building it reads headerViewModel.priceFormatter and calls
     * top250NewDesignFlag once.
     */
    lateinit var viewModel: DeprecatedHdFavoritesViewModel
    override lateinit var headerViewModel: HdContentHeaderViewModel
    override lateinit var top250NewDesignFlag: FlagCallback

    class GridSettings(@JvmField val spanCount: Int)

    val gridSettings = GridSettings(SPAN_COUNT)

    /**
     * Both lazy values call requireContext, so they may only be read while the fragment is
     * attached.
     */
    @JvmField
    val itemWidth: Lazy<Int> = lazy { requireContext().getDimensionPixelSize(R.dimen.hd_deprecated_selection_grid_row_offset) }

    @JvmField
    val itemScaleRange: Lazy<Pair<Float, Float>> = lazy {
        requireContext().getFraction(R.fraction.hd_content_grid_row_above_fade) to
                requireContext().getFraction(R.fraction.hd_content_grid_row_below_fade)
    }

    /**
     * The click lambda refers to adapter itself. This only works because it runs after the lazy
     * value is initialised. Items that are not SimpleContentItem are ignored on click.
     */
    private val adapter: DeprecatedHdFavoritesPresenter by lazy {
        DeprecatedHdFavoritesPresenter(
            this,
            HdSelectionItemSnippetPresenter(
                { HdContentSnippetDecorator(it) },
                { item: PromoItemBase, _: View, hasFocus: Boolean ->
                    if (hasFocus) headerViewModel.loadContent(item, subscriptionOptions)
                },
                { item: PromoItemBase ->
                    (item as? SimpleContentItem)?.let { viewModel.openFilmDetails(it, adapter.indexOfItem(it)) }
                },
                headerViewModel.priceFormatter,
                top250NewDesignFlag()
            ),
            arrayOf()
        )
    }

    /**
     * Stays null until render receives a state with content.
     */
    private var subscriptionOptions: List<SubscriptionOption>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.hd_fragment_favorites_deprecated, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<HdVerticalGrid>(R.id.favoritesGrid).adapter = adapter
        observe(viewModel.favoritesLiveData, ::render)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the page refetches the list.
        viewModel.loadFavorites()
    }

    private fun render(state: ResourceState<Pair<List<SimpleContentItem>, List<SubscriptionOption>>>?) {
        // Null states and states without content, such as loading or error, leave both the grid
        // and the options unchanged.
        val content = state?.content ?: return
        // The options are stored before the items are set, so focus on the new cards already sees
        // the new options.
        subscriptionOptions = content.second
        adapter.setItems(content.first)
    }

    override fun onEnter() {
        view?.requestFocus()
    }

    override fun onExit() {
        headerViewModel.clearHeader()
    }

    private companion object {
        const val SPAN_COUNT = 4
    }
}
