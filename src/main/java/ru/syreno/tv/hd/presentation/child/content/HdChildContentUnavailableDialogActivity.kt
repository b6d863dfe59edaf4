/*
 * Hosts the content-unavailable fragment full screen by launching it into android.R.id.content
 * with no arguments. Back goes to the view model's navigateHome instead of the default handling.
 */
package ru.syreno.tv.hd.presentation.child.content

import android.os.Bundle
import fragments.FragmentLauncher.launch as launchFragment
import ru.syreno.domain.viewmodel.HdChildContentUnavailableDialogViewModel
import ru.syreno.tv.presentation.base.BaseFragmentActivity

class HdChildContentUnavailableDialogActivity : BaseFragmentActivity() {

    /**
     * Must be assigned before Back is pressed, because reading an unset lateinit throws.
     */
    lateinit var viewModel: HdChildContentUnavailableDialogViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val transaction = supportFragmentManager.beginTransaction()
        launchFragment(
            arrayOf<Any>(),
            0,
            HdChildContentUnavailableDialogFragment::class.java,
            transaction,
            android.R.id.content
        )
    }

    override fun onBackPressed() {
        viewModel.navigateHome()
    }
}
