/*
 * Hosts the music player fragment over the whole content view, passing it the MusicPlayerArgs
 * taken from the launching intent.
 */
package ru.syreno.tv.hd.presentation.music

import android.os.Bundle
import android.os.Parcelable
import ru.syreno.domain.navigation.screens.MusicPlayerArgs
import ru.syreno.tv.presentation.base.BaseFragmentActivity
import ru.syreno.tv.utils.createFragment

class HdMusicPlayerActivity : BaseFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast fails if the extra is missing or of another type.
        val screenArgs = intent?.getParcelableExtra<Parcelable>("SCREEN_ARGS_EXTRA") as MusicPlayerArgs
        val fragment = createFragment(HdMusicNewPlayerFragment::class.java, screenArgs)
        // Not added on recreation, since the fragment manager restores the earlier fragment; the
        // one built above is then unused.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
    }
}
