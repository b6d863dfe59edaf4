/*
 * Activity for the purchases screen that uses the content root as its fragment host. On first
 * creation only, it puts an HdPurchasesFragment there. Once the fragment is placed, a fragment
 * that implements SnippetCallbacks gets onEnter, and then the fragment's view requests focus.
 */
package ru.syreno.tv.hd.presentation.purchases

import android.os.Bundle
import ru.syreno.tv.hd.presentation.base.SnippetCallbacks
import ru.syreno.tv.presentation.base.BaseFragmentActivity
import ru.syreno.tv.utils.createFragment
import ru.syreno.tv.utils.createActivityHost
import ru.syreno.tv.utils.lazyNoSync
import ru.syreno.tv.utils.putFragment

class PurchasesActivity : BaseFragmentActivity() {

    private val fragmentHost = lazyNoSync { createActivityHost(android.R.id.content) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On recreation the fragment manager restores the fragment on its own, so adding it again
        // would give a duplicate.
        if (savedInstanceState == null) {
            fragmentHost.value.putFragment(createFragment(HdPurchasesFragment::class.java, null), false) {
                (it as? SnippetCallbacks)?.onEnter()
                it.view?.requestFocus()
            }
        }
    }
}
