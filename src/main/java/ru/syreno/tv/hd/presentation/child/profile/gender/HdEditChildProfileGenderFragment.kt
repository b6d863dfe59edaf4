/*
 * Plugs the gender field into the shared child-profile field-edit fragment. Both lazy members wrap
 * `viewModel.genderInput`, and `stepsFactory` calls `stateProvider` on first access, so the view
 * model must already be available by then.
 */
package ru.syreno.tv.hd.presentation.child.profile.gender

import app.view.base.SnippetViewHolder
import button.ButtonPresenter
import ru.syreno.data.model.Gender
import ru.syreno.tv.hd.presentation.child.profile.edit.BaseHdEditChildProfileFieldFragment
import app.screen.ViewState

class HdEditChildProfileGenderFragment :
    BaseHdEditChildProfileFieldFragment<ViewState.GenderState, Gender>() {

    /**
     * The provider builds a fresh `ButtonPresenter` each time it is invoked.
     */
    override val stateProvider: () -> ButtonPresenter<Gender> by lazy {
        { ButtonPresenter(::getLifecycle, viewModel.genderInput, 1) }
    }

    override val stepsFactory: SnippetViewHolder<ViewState.GenderState, Gender> by lazy {
        HdChildProfileGenderPresenter(
            ViewState.GenderState(viewModel.genderInput),
            stateProvider()
        )
    }
}
