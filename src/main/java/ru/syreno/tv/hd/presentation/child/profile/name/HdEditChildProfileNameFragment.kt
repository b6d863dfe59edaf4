/*
 * Screen for editing a child's name, pairing a name presenter with a button presenter built from
 * the view model's name and avatar inputs.
 */
package ru.syreno.tv.hd.presentation.child.profile.name

import rv.ChildModeButtonPresenter
import ru.syreno.tv.hd.presentation.child.profile.edit.BaseHdEditChildProfileFieldFragment
import app.screen.ViewState

class HdEditChildProfileNameFragment :
    BaseHdEditChildProfileFieldFragment<ViewState.NameState, String>() {

    /**
     * The lazy value is a factory: each stateProvider() call builds a new button presenter.
     */
    override val stateProvider: () -> ChildModeButtonPresenter by lazy {
        {
            ChildModeButtonPresenter(
                { lifecycle },
                viewModel.nameInput,
                viewModel.nameInput.value,
                viewModel.avatarUrlInput
            )
        }
    }

    /**
     * Reads nameInput.value on first access, not at construction.
     */
    override val stepsFactory by lazy {
        HdChildProfileNamePresenter(
            { lifecycle },
            ViewState.NameState(
                viewModel.nameInput,
                viewModel.nameInput.value,
                viewModel.avatarUrlInput
            ),
            stateProvider()
        )
    }
}
