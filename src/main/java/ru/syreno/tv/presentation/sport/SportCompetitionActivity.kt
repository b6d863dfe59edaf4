/*
 * Hosts the sport competition screen: it reads the competition arguments from the launching intent
 * and hands them to FragmentLauncher, which places a SportCompetitionFragment into the activity's
 * content container.
 */
package ru.syreno.tv.presentation.sport

import android.os.Bundle
import android.os.Parcelable
import fragments.FragmentLauncher
import ru.syreno.domain.navigation.screens.SportCompetitionArgs
import ru.syreno.tv.presentation.base.BaseFragmentActivity

class SportCompetitionActivity : BaseFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val transaction = supportFragmentManager.beginTransaction()
        // The non-null cast throws if the "SCREEN_ARGS_EXTRA" extra is absent or holds another
        // type, so callers must always supply SportCompetitionArgs.
        val args = intent?.getParcelableExtra<Parcelable>("SCREEN_ARGS_EXTRA") as SportCompetitionArgs
        FragmentLauncher.launch(arrayOf<Any>(args), 1, SportCompetitionFragment::class.java, transaction, android.R.id.content)
    }
}
