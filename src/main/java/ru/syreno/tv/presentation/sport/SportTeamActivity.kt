package ru.syreno.tv.presentation.sport

import android.os.Bundle
import android.os.Parcelable
import fragments.FragmentLauncher
import ru.syreno.domain.navigation.screens.SportTeamArgs
import ru.syreno.tv.presentation.base.BaseFragmentActivity

class SportTeamActivity : BaseFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val transaction = supportFragmentManager.beginTransaction()
        val args = intent?.getParcelableExtra<Parcelable>("SCREEN_ARGS_EXTRA") as SportTeamArgs
        // A missing extra or one of another type makes this cast throw, so the intent must carry
        // SportTeamArgs under this key.
        FragmentLauncher.launch(arrayOf<Any>(args), 1, SportTeamFragment::class.java, transaction, android.R.id.content)
    }
}
