package com.yandex.passport.auth.qr

import androidx.activity.result.ActivityResultCallback
import com.yandex.passport.internal.ui.domik.DomikResult

/**
 * Hands the account picked in the selector to the page; without one the page is told there is
 * no account.
 */
internal class AccountSelectorCallback(
    private val fragment: BaseWebAmFragment<*>
) : ActivityResultCallback<DomikResult?> {
    override fun onActivityResult(result: DomikResult?) {
        if (result != null) {
            fragment.onAccountSelected(result.masterAccount)
        } else {
            fragment.onNoAccount()
        }
    }
}
