/*
 * Hosts passport authorization. On creation it places a PassportAuthFragment in the content view,
 * passing an optional passport UID bundle and an optional deauthorize flag from the intent. Back
 * presses go first to the current fragment when it implements BackHandler.
 */
package ru.syreno.tv.presentation.auth

import android.os.Bundle
import app.content.DtDeauthorize
import ru.syreno.tv.presentation.base.BaseFragmentActivity
import ru.syreno.tv.utils.BackHandler
import ru.syreno.tv.utils.createActivityHost
import ru.syreno.tv.utils.createFragment
import ru.syreno.tv.utils.IntentExtras.getOptionalBoolean
import text2.toPassportUid as toUid

/**
 * Authorization activity
 */
class AuthActivity : BaseFragmentActivity() {
    /**
     * This is resolved on first access in onBackPressed, after onCreate has set up the content
     * container.
     */
    private val fragmentHost by lazy { createActivityHost(android.R.id.content) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The tag lookup keeps a recreated activity from adding a second fragment when the
        // fragment manager has already restored the existing one.
        if (supportFragmentManager.findFragmentByTag("PASSPORT_AUTH_FRAGMENT_TAG") == null) {
            // An absent extra becomes a null argument rather than a default value.
            supportFragmentManager.beginTransaction()
                .replace(
                    android.R.id.content,
                    createFragment(
                        PassportAuthFragment::class.java,
                        intent.getBundleExtra("PASSPORT_UID_EXTRA")?.toUid(),
                        getOptionalBoolean(intent, "DT_DEAUTHTORIZE_EXTRA")?.let { DtDeauthorize(it) }
                    ),
                    "PASSPORT_AUTH_FRAGMENT_TAG"
                )
                .commit()
        }
    }

    override fun onBackPressed() {
        when (val fragment = fragmentHost.currentFragment) {
            is BackHandler -> {
                // If handleBack returns false, the fragment did not consume the press, so default
                // back handling runs, for example finishing the activity.
                if (!fragment.handleBack()) {
                    super.onBackPressed()
                }
            }
            else -> {
                super.onBackPressed()
            }
        }
    }
}
