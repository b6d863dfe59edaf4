package com.yandex.music.sdk.helper

/**
 * Fixed message text, supplied lazily through invoke.
 */
object SetRetryPolicyMessage : () -> String {
    override fun invoke() = "setRetryPolicy(policy)"
}
