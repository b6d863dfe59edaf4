/*
 * Hosts the alert screen by reading AlertArgs from the launching intent and placing an
 * AlertFragment built from them in the activity's content view.
 */
package ru.syreno.tv.presentation.alert

import android.os.Bundle
import android.os.Parcelable
import fragments.FragmentLauncher
import ru.syreno.domain.navigation.screens.AlertArgs
import ru.syreno.tv.presentation.base.BaseFragmentActivity

class AlertActivity : BaseFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val transaction = supportFragmentManager.beginTransaction()
        // The intent must carry AlertArgs under this key, because a missing or different extra
        // makes the cast throw.
        val args = intent?.getParcelableExtra<Parcelable>("SCREEN_ARGS_EXTRA") as AlertArgs
        FragmentLauncher.launch(arrayOf<Any?>(args), 1, AlertFragment::class.java, transaction, android.R.id.content)
    }
}
