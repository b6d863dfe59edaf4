/*
 * Hooks the birthday step into the shared edit-profile fragment base. Both the step view and the
 * BirthdayPresenter are built lazily around the view model's birthdayInput.
 */
package ru.syreno.tv.hd.presentation.child.profile.birthday

import app.view.base.SnippetViewHolder
import app.childmode.BirthdayPresenter
import org.joda.time.LocalDate
import ru.syreno.tv.hd.presentation.child.profile.edit.BaseHdEditChildProfileFieldFragment
import app.screen.ViewState

class HdEditChildProfileBirthdayFragment :
    BaseHdEditChildProfileFieldFragment<ViewState.BirthdayState, LocalDate>() {

    /**
     * The lazy holds a factory lambda, so each value() call makes a new BirthdayPresenter; the
     * step presenter calls it once, and stateProvider hands the factory itself to the base.
     */
    private val onCreateChildProfileButtonPresenter = lazy {
        {
            BirthdayPresenter(::getLifecycle, viewModel.birthdayInput)
        }
    }

    private val childProfileStepPresenter = lazy {
        HdChildProfileBirthdayPresenter(
            state = ViewState.BirthdayState(viewModel.birthdayInput),
            buttonPresenter = onCreateChildProfileButtonPresenter.value()
        )
    }

    override val stepsFactory: SnippetViewHolder<ViewState.BirthdayState, LocalDate>
        get() = childProfileStepPresenter.value

    override val stateProvider: () -> BirthdayPresenter
        get() = onCreateChildProfileButtonPresenter.value
}
