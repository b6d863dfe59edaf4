/*
 * Hosts the wallet info screen by placing HdWalletInfoFragment into the window's content view when
 * the activity is first created.
 */
package ru.syreno.tv.hd.presentation.wallet

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import fragments.FragmentLauncher
import ru.syreno.tv.presentation.base.BaseFragmentActivity

class HdWalletInfoActivity : BaseFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would duplicate it.
        if (savedInstanceState == null) {
            val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            FragmentLauncher.add(arrayOf(), 0, HdWalletInfoFragment::class.java, transaction, android.R.id.content)
        }
    }
}
