package ru.syreno.tv.hd.presentation.user

import android.os.Bundle
import fragments.FragmentLauncher
import ru.syreno.tv.presentation.base.BaseFragmentActivity

internal class HdUserProfileActivity : BaseFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(supportFragmentManager.beginTransaction()) {
            // Fills the whole content area with the profile screen, with no arguments and no title
            // resource.
            FragmentLauncher.launch(
                args = arrayOf<Any>(),
                titleRes = 0,
                fragment = HdUserProfileFragment::class.java,
                backstack = this,
                containerId = android.R.id.content
            )
        }
    }
}
