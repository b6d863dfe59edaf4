package com.yandex.passport.internal.ui.suspicious

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.CheckResult
import com.yandex.passport.push.SuspiciousEnterPayload
import com.yandex.passport.suspicious.enter.SuspiciousEnterFragment
import com.yandex.passport.ui.common.BaseActivity2

/**
 * Shows the suspicious sign-in warning of a push. The intent's action tells the fragment whether
 * to go straight to the password change.
 */
class SuspiciousEnterActivity : BaseActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(android.R.id.content, SuspiciousEnterFragment.newInstance(intent.extras!!))
                .commitAllowingStateLoss()
        }
    }

    companion object {
        @CheckResult
        fun createIntent(context: Context, pushPayload: SuspiciousEnterPayload): Intent {
            // The fragment reads the payload from its arguments under "push_payload".
            return Intent(context, SuspiciousEnterActivity::class.java)
                .putExtra("push_payload", pushPayload)
        }
    }
}
