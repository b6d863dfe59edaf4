/*
 * Builds the gender picker view for a child profile. The selector starts from the current value of
 * the state's live data, and each pick is written back into that same live data. Whoever created
 * the state therefore sees the choice directly.
 */
package ru.syreno.tv.hd.presentation.child.profile.gender

import android.view.View
import android.view.ViewGroup
import app.view.base.SnippetViewHolder
import ru.syreno.data.model.Gender
import ru.syreno.tv.hd.presentation.child.profile.gender.view.HdChildProfileGenderSelector
import ru.syreno.tv.utils.inflate
import ru.syreno.zeasn.tv.R
import app.screen.PageView
import app.screen.ViewState

class HdChildProfileGenderPresenter(
    private val state: ViewState.GenderState,
    private val buttonPresenter: PageView<Gender>
) : SnippetViewHolder<ViewState.GenderState, Gender>(state, buttonPresenter) {

    override fun createViewInner(parent: ViewGroup): View =
        parent.inflate(R.layout.hd_child_mode_gender).apply {
            findViewById<HdChildProfileGenderSelector>(R.id.genderSelector).setGender(
                state.liveData.value
            ) { selected ->
                state.liveData.value = selected
            }
        }
}
