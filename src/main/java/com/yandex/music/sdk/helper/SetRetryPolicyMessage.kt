package com.yandex.music.sdk.helper

/**
 * Fixed message text, supplied lazily through invoke.
 */
object SetRetryPolicyMessage : app.functions.a_2<String> {
    override fun invoke() = "setRetryPolicy(policy)"
}
