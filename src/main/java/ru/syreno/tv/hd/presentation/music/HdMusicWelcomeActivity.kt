/*
 * Adds the music welcome fragment, with no arguments, into the content view the first time the
 * activity is created.
 */
package ru.syreno.tv.hd.presentation.music

import android.os.Bundle
import fragments.FragmentLauncher
import ru.syreno.tv.presentation.base.BaseFragmentActivity

class HdMusicWelcomeActivity : BaseFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would duplicate it.
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            FragmentLauncher.add(
                arrayOf<Any>(),
                0,
                HdMusicWelcomeFragment::class.java,
                transaction,
                android.R.id.content
            )
        }
    }
}
