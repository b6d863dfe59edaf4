/*
 * Fragment that shows personal content in a focus-aware recycler list, with a child fragment host
 * on the personalContentDock container. onCreateView inflates the layout, and onViewCreated then
 * sets up the list: spacing decorations at the edges and around header items, a focus-search hook,
 * a linear layout manager with smooth scrolling, and the adapter. viewModel and adapter are
 * lateinit, so both must be assigned before the view is created, because onViewCreated reads the
 * adapter and the observer in onCreate reads the view model.
 */
package ru.syreno.tv.hd.presentation.personalcontent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import personal.focus.PersonalContentFocusHelper
import app.android.res.getDimensionPixelSize
import ru.Marker
import ru.syreno.domain.viewmodel.personalcontent.PersonalContentViewModel
import ru.syreno.tv.hd.presentation.base.view.recyclerview.FocusedLinearLayoutManager
import ru.syreno.tv.hd.presentation.base.view.recyclerview.FocusedRecyclerView
import ru.syreno.tv.hd.presentation.base.view.recyclerview.decoration.EdgesSpacingDecoration
import ru.syreno.tv.hd.presentation.base.view.recyclerview.decoration.ItemSpacingDecoration
import ru.syreno.tv.utils.createChildFragmentHost
import ru.syreno.tv.utils.lazyNoSync
import ru.syreno.view.binding.viewBinding
import ru.syreno.zeasn.tv.R
import kotlin.reflect.KProperty
import scrolling.SmoothScrollerCreator
import ui.overlay.BaseFragment
import viewmodel.HeaderViewHolderModel

class PersonalContentFragment : BaseFragment(), Marker {
    /**
     * Filled in by the viewBinding delegate from R.id.recycler_view; the companion's
     * delegatedProperties lists this property.
     */
    private val recyclerView: FocusedRecyclerView by viewBinding(R.id.recycler_view)
    /**
     * Host for child fragments in personalContentDock, created only when value is first read.
     */
    private val fragmentHost = lazyNoSync { createChildFragmentHost(R.id.personalContentDock) }

    internal lateinit var viewModel: PersonalContentViewModel

    /**
     * Must be assigned before onViewCreated hands it to the list; reading it while unassigned
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: RecyclerView.Adapter<*>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each time a non-null view lifecycle owner is published, viewModel is read, and that read
        // throws if it was never assigned.
        viewLifecycleOwnerLiveData.observe(this) {
            if (it != null) {
                viewModel
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView.run {
            val edgePadding =
                requireContext().getDimensionPixelSize(R.dimen.personal_content_bottom_spacing)
            val topPadding =
                requireContext().getDimensionPixelSize(R.dimen.personal_content_top_spacing)
            // EdgesSpacingDecoration gets the top spacing first, then the value from
            // personal_content_bottom_spacing.
            addItemDecoration(EdgesSpacingDecoration(topPadding, edgePadding))

            val headerTopMargin =
                requireContext().getDimensionPixelSize(R.dimen.space_medium_2)
            val headerBottomMargin =
                requireContext().getDimensionPixelSize(R.dimen.space_small_1)

            // Adds the space above and below only to items whose model is a HeaderViewHolderModel;
            // this decoration leaves every other item as it is.
            val headerMarginDecoration = ItemSpacingDecoration(
                topSpacing = headerTopMargin,
                bottomSpacing = headerBottomMargin,
                isSupportedItem = { it is HeaderViewHolderModel }
            )
            addItemDecoration(headerMarginDecoration)

            // Focus searches inside the list go through the shared child finder from
            // PersonalContentFocusHelper.
            setOnFocusSearch(PersonalContentFocusHelper.FOCUS_CHILD_FINDER)

            // The layout manager's scroll helper builds its smooth scrollers through
            // SmoothScrollerCreator.INSTANCE.
            layoutManager = FocusedLinearLayoutManager(context).apply {
                scrollHelper.factory = SmoothScrollerCreator.INSTANCE
            }
            // The fragment's name is needed here: inside run, a bare adapter means the
            // RecyclerView's own property, and the line would assign the view's adapter to itself.
            adapter = this@PersonalContentFragment.adapter
        }
    }

    /**
     * The view is inflated without attaching it, because the fragment machinery adds it to
     * container itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_personal_content, container, false)

    companion object {
        /** The fragment's delegated properties, as the Java helpers read them. */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(PersonalContentFragment::recyclerView)
    }
}
