/*
 * Hosts the profile screen. On creation it places HdUserProfileFragment, with no arguments, into
 * the activity's content area through FragmentLauncher, using the transaction opened in this
 * method.
 */
package ru.syreno.tv.hd.presentation.user

import android.os.Bundle
import fragments.FragmentLauncher
import ru.syreno.tv.presentation.base.BaseFragmentActivity

internal class HdUserProfileActivity : BaseFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(supportFragmentManager.beginTransaction()) {
            // Fills the whole content area with the profile screen, with no arguments.
            FragmentLauncher.launch(
                args = arrayOf<Any>(),
                count = 0,
                fragmentClass = HdUserProfileFragment::class.java,
                transaction = this,
                containerId = android.R.id.content
            )
        }
    }
}
