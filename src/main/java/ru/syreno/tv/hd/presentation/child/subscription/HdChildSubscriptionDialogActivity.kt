package ru.syreno.tv.hd.presentation.child.subscription

import android.os.Bundle
import fragments.FragmentLauncher
import ru.syreno.tv.presentation.base.BaseFragmentActivity

class HdChildSubscriptionDialogActivity : BaseFragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val transaction = supportFragmentManager.beginTransaction()
        FragmentLauncher.launch(
            arrayOf<Any>(),
            0,
            HdChildSubscriptionDialogFragment::class.java,
            transaction,
            android.R.id.content
        )
    }

    override fun onBackPressed() {
        supportFragmentManager.fragments
            .filterIsInstance<HdChildSubscriptionDialogFragment>()
            .firstOrNull()
            ?.onBackPressed()
    }
}
