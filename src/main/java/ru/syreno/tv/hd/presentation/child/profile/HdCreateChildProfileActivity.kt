/*
 * Hosts the create-child-profile fragment full screen, passing the CreateChildProfileArgs from the
 * launching intent as its single argument.
 */
package ru.syreno.tv.hd.presentation.child.profile

import android.os.Bundle
import fragments.FragmentLauncher.launch as launchFragment
import ru.syreno.domain.navigation.screens.CreateChildProfileArgs
import ru.syreno.tv.presentation.base.BaseFragmentActivity

class HdCreateChildProfileActivity : BaseFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val transaction = supportFragmentManager.beginTransaction()
        // The extra is required: a missing intent or extra makes !! throw, and the activity fails
        // in onCreate.
        val screenArgs = intent?.getParcelableExtra<CreateChildProfileArgs>("SCREEN_ARGS_EXTRA")!!
        launchFragment(
            arrayOf<Any>(screenArgs),
            1,
            HdCreateChildProfileFragment::class.java,
            transaction,
            android.R.id.content
        )
    }
}
