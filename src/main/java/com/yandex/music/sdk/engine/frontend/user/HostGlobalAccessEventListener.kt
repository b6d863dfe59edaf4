/*
 * Bridges authorizer access-change callbacks to an API GlobalAccessEventListener. Each
 * onAccessChanged is converted enum by enum and delivered as onAccessDenied on the main looper.
 * The instance carries a generated name that stays fixed for its lifetime.
 */
package com.yandex.music.sdk.engine.frontend.user

import android.os.Looper
import com.yandex.music.sdk.authorizer.AccessLevel
import com.yandex.music.sdk.api.user.GlobalAccessEventListener
import com.yandex.music.sdk.authorizer.AccessLevel as AuthorizerAccessLevel
import com.yandex.music.sdk.authorizer.GlobalAccessCallback
import com.yandex.music.sdk.authorizer.GlobalAccessEventListener.Reason as AuthorizerGlobalReason
import thread.dispatch.MainThreadDispatcher
import util2.UniqueIdGenerator

internal class HostGlobalAccessEventListener(
    private val listener: GlobalAccessEventListener
) : GlobalAccessCallback.GlobalAccessCallbackStub() {

    /**
     * Exposed as a Java field as well as through getListenerName, and both return the same
     * generated id.
     */
    @JvmField
    val listenerName: String = UniqueIdGenerator.nextUniqueId()
    private val handler = MainThreadDispatcher(Looper.getMainLooper())

    override fun onAccessChanged(
        level: AuthorizerAccessLevel,
        reason: AuthorizerGlobalReason
    ) {
        handler.callOnMainThread {
            listener.onAccessDenied(level.asApiAccessLevel(), reason.asApiReason())
        }
    }

    override fun getListenerName(): String = listenerName

    /**
     * Both mappings are exhaustive when expressions, so adding a constant to either authorizer
     * enum fails compilation until a branch is added here.
     */
    private fun AuthorizerAccessLevel.asApiAccessLevel() = when (this) {
        AuthorizerAccessLevel.AUTH -> AccessLevel.AUTH
        AuthorizerAccessLevel.SUBSCRIPTION -> AccessLevel.SUBSCRIPTION
    }

    private fun AuthorizerGlobalReason.asApiReason() = when (this) {
        AuthorizerGlobalReason.PREVIEW_SEEK -> GlobalAccessEventListener.Reason.PREVIEW_SEEK
        AuthorizerGlobalReason.RADIO_SKIP -> GlobalAccessEventListener.Reason.RADIO_SKIP
        AuthorizerGlobalReason.HQ_TOGGLE -> GlobalAccessEventListener.Reason.HQ_TOGGLE
    }

}
