/*
 * Gives the base field fragment the age-restriction step presenter and a factory for
 * AgeRestrictionButton. Both share viewModel.ageRatingInput and take their ages from the first
 * profile content's age-restriction info. Missing info gives an empty age list and a default of 0.
 * fullscreenImageSizeSpecifier must be assigned before stepsFactory is first read.
 */
package ru.syreno.tv.hd.presentation.child.profile.agerestriction

import age.restriction.AgeRestrictionButton
import app.screen.ViewState
import app.android.res.ScreenSizeUriTransform
import app.view.base.SnippetViewHolder
import ru.syreno.tv.hd.presentation.child.profile.edit.BaseHdEditChildProfileFieldFragment

class HdEditChildProfileAgeRestrictionFragment : BaseHdEditChildProfileFieldFragment<ViewState.AgeRestrictionState, Int>() {

    lateinit var fullscreenImageSizeSpecifier: ScreenSizeUriTransform

    /**
     * The lazy holds a lambda, not a button. Each call builds a new AgeRestrictionButton, and
     * stateProvider hands out the lambda itself.
     */
    private val onCreateChildProfileButtonPresenter by lazy {
        {
            AgeRestrictionButton(
                ::getLifecycle,
                viewModel.ageRatingInput,
                ageRestrictionInfo()?.ages ?: listOf(),
                selectedAgeOrDefault()
            )
        }
    }

    /**
     * Built on first access, so it uses the profile result present at that time.
     */
    private val childProfileStepPresenter by lazy {
        HdChildProfileAgeRestrictionPresenter(
            fullscreenImageSizeSpecifier,
            ViewState.AgeRestrictionState(
                viewModel.ageRatingInput,
                ageRestrictionInfo()?.ages ?: listOf(),
                selectedAgeOrDefault(),
                viewModel.profileResult.value?.content?.first?.ageRestrictionImages.orEmpty()
            ),
            onCreateChildProfileButtonPresenter()
        )
    }

    private fun selectedAgeOrDefault() : Int {
        // 0 when no info is loaded. The presenter then selects the first age unless 0 is in the
        // list.
        return ageRestrictionInfo()?.defaultAge ?: 0
    }

    override val stepsFactory: SnippetViewHolder<ViewState.AgeRestrictionState, Int>
        get() = childProfileStepPresenter
    override val stateProvider: () -> AgeRestrictionButton
        get() = onCreateChildProfileButtonPresenter

    private fun ageRestrictionInfo() =
        viewModel.profileResult.value?.content?.first?.ageRestriction
}
