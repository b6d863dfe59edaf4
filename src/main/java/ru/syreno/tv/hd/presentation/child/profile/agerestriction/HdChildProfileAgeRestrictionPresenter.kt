/*
 * Builds the age-restriction step: inflates the layout, fills the selector with one text item per
 * age, and shows a poster for the chosen age. The focus listener on each item calls back with its
 * age. That age goes into state.liveData, which updatePosters reads to choose an image from
 * state.postersUrls. The width updater from the selector resizes its white rectangle to span the
 * selected items.
 */
package ru.syreno.tv.hd.presentation.child.profile.agerestriction

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.screen.PageView
import app.screen.ViewState
import app.android.res.ScreenSizeUriTransform
import app.focus.AgeRestrictionFocusListener
import app.view.base.SnippetViewHolder
import ru.syreno.tv.hd.presentation.child.profile.agerestriction.view.HdChildProfileAgeRestrictionSelector
import ru.syreno.tv.utils.inflate
import ru.syreno.tv.utils.loadImageAnimated
import ru.syreno.tv.utils.resetImage
import ru.syreno.zeasn.tv.R

class HdChildProfileAgeRestrictionPresenter(
    private val screenSizeUriTransform: ScreenSizeUriTransform,
    private val state: ViewState.AgeRestrictionState,
    private val buttonPresenter: PageView<Int>
) : SnippetViewHolder<ViewState.AgeRestrictionState, Int>(state, buttonPresenter) {

    /**
     * Set only in createViewInner, so updatePosters does nothing before the view is created.
     */
    private var posters: ImageView? = null

    override fun createViewInner(parent: ViewGroup): View {
        return parent.inflate(R.layout.hd_child_mode_age_restriction)
            .apply {
                posters = findViewById(R.id.posters)
                val selector = findViewById<HdChildProfileAgeRestrictionSelector>(R.id.ageRestriction)
                    val ageRestrictions = state.ageRestrictions
                    // A value already in liveData wins over the state's initial age, so a rebuilt
                    // view keeps the last choice.
                    val defaultAge = state.liveData.value ?: state.selectedAge
                    selector.initializeSelectorChildren(
                        ageRestrictions,
                        defaultAge) {
                        // Stored before updatePosters runs, because updatePosters looks up the
                        // poster from liveData.
                        state.liveData.value = it
                        updatePosters()
                    }
            }
    }

    private fun HdChildProfileAgeRestrictionSelector.initializeSelectorChildren(
        ageRestrictions: List<Int>,
        defaultAge: Int,
        onAgeSelected: (Int) -> Unit
    ) {
        val selector = this
        // Both frame and group are cleared first because adding a view that already has a parent
        // throws. widthReference goes in before group, so the FrameLayout draws the rectangle
        // beneath the items.
        selector.frame.apply {
            removeAllViews()
            addView(selector.widthReference)
            addView(selector.group)
        }
        selector.group.run {
            removeAllViews()

            // Given to every item's focus listener and to updateSelection, so the rectangle tracks
            // the selection.
            val viewWidthUpdater = selector.createViewWidthUpdater(selector.widthReference)

            views = ageRestrictions.mapIndexed { index, age ->
                (inflate(R.layout.hd_child_mode_age_restriction_view) as TextView).apply {
                    text = context.getString(R.string.hd_age_restriction_template, age)
                }.also { view ->
                    view.onFocusChangeListener = AgeRestrictionFocusListener(
                            selector.group,
                            index,
                            viewWidthUpdater,
                            onAgeSelected,
                            age)
                }
            }
            views.forEach { addView(it) }
            // An age missing from the list falls back to the first item, e.g. default 0 with ages
            // [6, 12] gives index 0. With an empty list no items exist and the width comes out 0.
            var selectedIndex = ageRestrictions.indexOf(defaultAge)
            if (selectedIndex < 0) {
                selectedIndex = 0
            }

            // Must be set before finishLayout, which leaves only this index focusable. Example:
            // index 1 with unmeasured items marks items 0 and 1 and sets the width to twice
            // itemWidth.
            this.selectedIndex = selectedIndex
            finishLayout()
            updateSelection(selectedIndex, viewWidthUpdater)
        }
        updatePosters()
    }

    private fun updatePosters() {
        posters?.run {
            // The key is the string form of liveData's value. A missing entry, or a null result
            // from the load call, clears the image.
            val resUrl = state.postersUrls[state.liveData.value.toString()]
            if (resUrl?.let { loadImageAnimated(screenSizeUriTransform(it)) } == null) {
                resetImage()
            }
        }
    }

    override fun getPageView(): PageView<Int> = buttonPresenter

    override fun getState(): ViewState.AgeRestrictionState = state
}
