package com.yandex.passport.account

import com.yandex.passport.internal.network.response.LinkageStatus

/** The linkage state of an account and the delays before linking is offered again. */
data class AccountLinkage(val status: LinkageStatus, val offerDelays: List<Int>) {

    companion object {
        @JvmStatic
        fun create(status: LinkageStatus, offerDelays: List<Int>) = AccountLinkage(status, offerDelays)
    }
}
