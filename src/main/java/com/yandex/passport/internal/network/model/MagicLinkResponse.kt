package com.yandex.passport.internal.network.model

/** Whether a magic link was sent, and how often and how long to poll for its confirmation. */
data class MagicLinkResponse(val isRequired: Boolean, val pollInterval: Long?, val expiresIn: Long?) {

    companion object Factory {
        fun notRequired() = MagicLinkResponse(false, null, null)

        fun from(pollInterval: String?, expiresIn: String?) =
            MagicLinkResponse(true, pollInterval?.toLongOrNull(), expiresIn?.toLongOrNull())
    }
}
