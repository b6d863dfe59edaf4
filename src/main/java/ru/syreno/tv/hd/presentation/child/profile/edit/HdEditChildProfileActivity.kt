/*
 * Activity that hosts the child-profile editing screens in android.R.id.content. It picks the
 * fragment from the screen arguments in the launching intent, both on creation and on every new
 * intent. Pressing back on a field or delete screen returns to the main edit fragment instead of
 * leaving the activity. The view model must be assigned before onCreate calls load, which runs
 * only once, after the first screen is placed.
 */
package ru.syreno.tv.hd.presentation.child.profile.edit

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import ru.syreno.domain.model.ChildProfileField
import ru.syreno.domain.model.EditChildProfileState
import ru.syreno.domain.navigation.screens.EditUserSubprofileArgs
import ru.syreno.domain.viewmodel.HdEditChildProfileViewModel
import ru.syreno.tv.hd.presentation.child.profile.agerestriction.HdEditChildProfileAgeRestrictionFragment
import ru.syreno.tv.hd.presentation.child.profile.birthday.HdEditChildProfileBirthdayFragment
import ru.syreno.tv.hd.presentation.child.profile.delete.HdDeleteChildProfileFragment
import ru.syreno.tv.hd.presentation.child.profile.gender.HdEditChildProfileGenderFragment
import ru.syreno.tv.hd.presentation.child.profile.name.HdEditChildProfileNameFragment
import ru.syreno.tv.presentation.base.BaseFragmentActivity
import ru.syreno.tv.utils.createFragment

class HdEditChildProfileActivity : BaseFragmentActivity() {

    lateinit var viewModel: HdEditChildProfileViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        openScreenFromIntent()
        viewModel.load()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes openScreenFromIntent read the new arguments instead of
        // the ones from the first launch.
        setIntent(intent)
        openScreenFromIntent()
    }

    override fun onBackPressed() {
        // Only when the main edit fragment is showing does back use the default behaviour.
        // Otherwise the current screen is swapped for the main edit fragment. No back-stack entry
        // is added for that swap.
        if (supportFragmentManager.fragments.any { it is HdEditChildProfileFragment }) {
            super.onBackPressed()
        } else {
            supportFragmentManager
                .beginTransaction()
                .replace(android.R.id.content, createFragment(HdEditChildProfileFragment::class.java))
                .commit()
        }
    }

    fun openScreenFromIntent() {
        supportFragmentManager
            .beginTransaction()
            .replace(
                android.R.id.content,
                (intent?.getParcelableExtra<Parcelable>("SCREEN_ARGS_EXTRA") as EditUserSubprofileArgs)
                    .let {
                        when (it.childProfileState) {
                            EditChildProfileState.INIT -> createFragment(HdEditChildProfileFragment::class.java)
                            // EDIT requires childProfileField to be set, or the non-null assertion
                            // throws. For example, EDIT with GENDER opens the gender fragment.
                            EditChildProfileState.EDIT -> when (it.childProfileField!!) {
                                ChildProfileField.NAME -> createFragment(HdEditChildProfileNameFragment::class.java)
                                ChildProfileField.AGE_RESTRICTION -> createFragment(HdEditChildProfileAgeRestrictionFragment::class.java)
                                ChildProfileField.GENDER -> createFragment(HdEditChildProfileGenderFragment::class.java)
                                ChildProfileField.BIRTHDAY -> createFragment(HdEditChildProfileBirthdayFragment::class.java)
                            }
                            // DELETE ignores childProfileField and always opens the
                            // delete-confirmation fragment.
                            EditChildProfileState.DELETE -> createFragment(HdDeleteChildProfileFragment::class.java)
                        }
                    }
            )
            .commit()
    }
}
