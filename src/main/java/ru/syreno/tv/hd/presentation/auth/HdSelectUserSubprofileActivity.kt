/*
 * Hosts the subprofile selection screen by placing an HdSelectUserSubprofileFragment into the
 * window content area under a fixed tag.
 */
package ru.syreno.tv.hd.presentation.auth

import android.os.Bundle
import ru.syreno.tv.presentation.base.BaseFragmentActivity
import ru.syreno.tv.utils.createFragment
import app.subprofile.HdSelectUserSubprofileFragment

class HdSelectUserSubprofileActivity : BaseFragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the tagged fragment itself, so a new one
        // is added only when none with this tag exists yet.
        if (supportFragmentManager.findFragmentByTag(SELECT_USER_SUBPROFILE_FRAGMENT_TAG) == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(
                    android.R.id.content,
                    createFragment(HdSelectUserSubprofileFragment::class.java),
                    SELECT_USER_SUBPROFILE_FRAGMENT_TAG
                )
                .commit()
        }
    }

    companion object {
        private const val SELECT_USER_SUBPROFILE_FRAGMENT_TAG = "SELECT_USER_SUBPROFILE_FRAGMENT_TAG"
    }
}
