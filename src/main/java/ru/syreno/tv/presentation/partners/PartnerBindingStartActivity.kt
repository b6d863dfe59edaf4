/*
 * Opens the partner binding start screen. On first creation it reads PartnerBindingStartArgs from
 * the SCREEN_ARGS_EXTRA intent extra and launches PartnerBindingStartFragment into the content
 * view with those args.
 */
package ru.syreno.tv.presentation.partners

import android.os.Bundle
import android.os.Parcelable
import ru.syreno.domain.navigation.screens.PartnerBindingStartArgs
import ru.syreno.tv.presentation.base.BaseFragmentActivity
import fragments.FragmentLauncher

class PartnerBindingStartActivity : BaseFragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the fragment manager restores the fragment, so it is launched only when
        // there is no saved state.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            // The cast is not a safe cast, so a missing or different extra throws here.
            val args = intent?.getParcelableExtra<Parcelable>("SCREEN_ARGS_EXTRA") as PartnerBindingStartArgs

            FragmentLauncher.launch(
                arrayOf<Any>(args),
                1,
                PartnerBindingStartFragment::class.java,
                this,
                android.R.id.content
            )
        }
    }
}
