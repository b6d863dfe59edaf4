/*
 * Hosts the sport items screen by passing the SportItemsArgs from the launching intent to
 * FragmentLauncher, which puts a SportItemsFragment into the content container.
 */
package ru.syreno.tv.presentation.sport

import android.os.Bundle
import android.os.Parcelable
import fragments.FragmentLauncher
import ru.syreno.domain.navigation.screens.SportItemsArgs
import ru.syreno.tv.presentation.base.BaseFragmentActivity

class SportItemsActivity : BaseFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val transaction = supportFragmentManager.beginTransaction()
        // A missing extra or one of another type makes this non-null cast throw.
        val args = intent?.getParcelableExtra<Parcelable>("SCREEN_ARGS_EXTRA") as SportItemsArgs
        FragmentLauncher.launch(arrayOf<Any>(args), 1, SportItemsFragment::class.java, transaction, android.R.id.content)
    }
}
