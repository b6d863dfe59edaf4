/*
 * Shows a horizontal carousel of TV categories inside a view holder and turns item focus and
 * clicks into Listener callbacks. The constructor inflates the carousel layout into the parent and
 * binds the lazily built diff adapter, whose single presenter wraps each item in a
 * TvCategoryItemSnippetDecorator and is handed the lifecycle owner and LiveData. Callers feed the
 * list through update, move to an item through select, tint the bound items through
 * updateIndicators and switch the carousel background through setCategoryState.
 */
package ru.syreno.tv.presentation.tv.view.categoriescarousel

import app.presentation.adapter.CompositeAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import tv.category.snippet.ChannelCategoryPresenter
import tv.category.snippet.ChannelCategoryPresenter.CategoryViewHolder
import app.content2.ContentUtils
import app.tv.model.TvCategory
import ru.syreno.tv.hd.presentation.base.view.rv.HdHorizontalCarousel
import ru.syreno.tv.utils.isVisible
import ru.syreno.zeasn.tv.R
import viewholder.BaseViewHolder

class TvCategoriesCarouselPresenter(
    parent: ViewGroup,
    private val lifecycleOwner: LifecycleOwner,
    private val categories: LiveData<TvCategory>
) : BaseViewHolder(parent) {

    interface Listener {
        fun onCategoryFocused(category: TvCategory)
        fun onCategorySelected(category: TvCategory)
    }

    /**
     * The presenter is first built when init reads categoriesAdapter; its callbacks read listener
     * at call time, so a listener assigned after construction still receives events.
     */
    private val categoryPresenterLazy = lazy {
        ChannelCategoryPresenter(
            { TvCategoryItemSnippetDecorator(it) },
            { category, _, isSelected ->
                if (isSelected) {
                    // Only a gained focus is reported; a callback with isSelected false is dropped.
                    listener?.onCategoryFocused(category)
                }
            },
            { listener?.onCategorySelected(it) },
            lifecycleOwner,
            categories
        )
    }

    /**
     * Item comparison in the differ is plain ==, so the categories' own equals decides what counts
     * as changed.
     */
    private val categoriesAdapterLazy = lazy {
        ContentUtils.createDiffAdapter(
            CompositeAdapter(categoryPresenterLazy.value),
            { oldItem, newItem -> oldItem == newItem }
        )
    }

    private val categoriesCarousel: TvCategoriesHorizontalCarousel

    val categoriesAdapter
        get() = categoriesAdapterLazy.value

    enum class CategoryState {
        DEFAULT,
        INLINE,
        INLINE_FOCUSED
    }

    private var categoryState: CategoryState = CategoryState.DEFAULT

    var listener: Listener? = null

    /**
     * inflate with a parent attaches the layout to that parent and returns the parent, so
     * findViewById searches the parent for the carousel.
     */
    init {
        categoriesCarousel = LayoutInflater.from(context).inflate(
            R.layout.layout_categories_carousel,
            parent
        ).findViewById(R.id.categories)
        categoriesCarousel.apply {
            adapter = categoriesAdapter
            selectionAligner = HdHorizontalCarousel.SelectionAligner.NoOpAligner
        }
    }

    /**
     * Only view holders currently bound in the carousel are touched; positions without a view are
     * skipped and keep their previous look until rebound. An item that already carries the target
     * filter is left alone, so repeated calls do not restart its animation. Focused items get
     * alpha 1.0, others 0.4.
     */
    fun updateIndicators(isFocused: Boolean, animate: Boolean) {
        for (i in 0 until categoriesAdapter.itemCount) {
            (categoriesCarousel.findViewHolderForAdapterPosition(i) as? CategoryViewHolder<*>)?.run {
                val nextFilter = if (isFocused) {
                    ChannelCategoryPresenter.saturatedFilter
                } else {
                    ChannelCategoryPresenter.desaturatedFilter
                }

                if (categoryImage.colorFilter == nextFilter) {
                    return@run
                }

                val alpha = if (nextFilter == ChannelCategoryPresenter.saturatedFilter) 1.0f else 0.4f

                if (animate) {
                    // The fade runs only while the indicator is hidden.
                    if (!indicator.isVisible) {
                        itemView.animate().alpha(alpha).setDuration(300).start()
                    }
                    // The image first jumps to the filter under the first key when saturating, or
                    // the last key otherwise; any running animator is then cancelled and played
                    // forward or in reverse.
                    val key = if (nextFilter == ChannelCategoryPresenter.saturatedFilter) {
                        ChannelCategoryPresenter.filtersBySaturation.keys.first()
                    } else {
                        ChannelCategoryPresenter.filtersBySaturation.keys.last()
                    }
                    categoryImage.colorFilter = ChannelCategoryPresenter.filtersBySaturation[key]

                    animator.cancel()
                    if (nextFilter == ChannelCategoryPresenter.saturatedFilter) {
                        animator.start()
                    } else {
                        animator.reverse()
                    }
                } else {
                    // Without animation the final filter and alpha are applied at once.
                    categoryImage.colorFilter = nextFilter
                    itemView.alpha = alpha
                }
            }
        }
    }

    fun getCategoryState(): CategoryState = categoryState

    fun update(categories: List<TvCategory>) {
        categoriesAdapter.differ.submitList(categories)
    }

    /** Scrolls to the category; no category (the "all" one is stored so) means the first. */
    fun select(category: TvCategory?) {
        // indexOf gives -1 for any category missing from the submitted list, not just null; with
        // list [A, B, C], select(D) scrolls to 0.
        val position = categoriesAdapter.differ.currentList.indexOf(category)
        categoriesCarousel.scrollToPositionAndAlign(if (position >= 0) position else 0)
    }

    fun setCategoryState(value: CategoryState) {
        categoryState = value
        when (categoryState) {
            CategoryState.DEFAULT -> {
                // DEFAULT shows the categories background; both inline states remove it, since
                // resource 0 clears the background.
                categoriesCarousel.setBackgroundResource(R.drawable.hd_bg_channel_categories)
            }

            CategoryState.INLINE -> {
                categoriesCarousel.setBackgroundResource(0)
            }

            CategoryState.INLINE_FOCUSED -> {
                categoriesCarousel.setBackgroundResource(0)
            }
        }
    }
}
