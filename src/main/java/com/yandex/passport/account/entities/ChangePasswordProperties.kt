package com.yandex.passport.account.entities

import com.yandex.passport.account.Uid

/**
 * What an authorized url for a page of the account is built from: the account, the page to open
 * after sign-in, the domain and the analytics parameters sent along.
 */
class ChangePasswordProperties(
    val uid: Uid,
    val returnUrl: String,
    val tld: String,
    val analyticsParams: Map<String, String>
) {

    class ChangePasswordUrlBuilder {
        private var uid: Uid? = null
        private var returnUrl: String? = null
        private var tld: String? = null
        private val analyticsParams = LinkedHashMap<String, String>()

        fun setUid(uid: Uid) = apply { this.uid = uid }

        fun setReturnUrl(returnUrl: String) = apply { this.returnUrl = returnUrl }

        fun setTld(tld: String) = apply { this.tld = tld }

        fun setAnalyticsParams(params: Map<String, String>) = apply { analyticsParams.putAll(params) }

        fun build() = ChangePasswordProperties(
            checkNotNull(uid) { "uid is required" },
            checkNotNull(returnUrl) { "returnUrl is required" },
            checkNotNull(tld) { "tld is required" },
            analyticsParams
        )
    }
}
