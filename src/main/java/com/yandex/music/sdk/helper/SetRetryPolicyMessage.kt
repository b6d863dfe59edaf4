/*
 * Supplies the fixed text "setRetryPolicy(policy)" each time it is invoked.
 */
package com.yandex.music.sdk.helper

object SetRetryPolicyMessage : Function0<String> {
    override fun invoke() = "setRetryPolicy(policy)"
}
