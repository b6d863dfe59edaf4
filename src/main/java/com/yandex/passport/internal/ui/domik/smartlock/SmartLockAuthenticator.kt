package com.yandex.passport.internal.ui.domik.smartlock

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.yandex.passport.actions.AccountActionHandler
import com.yandex.passport.a.u.i.D.webcommands.CredentialsRequester

/**
 * Обработчик сохранения пары логин-пароль в SmartLock.
 */
internal class SmartLockAuthenticator(
    private val activity: FragmentActivity,
    private val fragment: Fragment,
    private val smartLockDelegate: AccountActionHandler
) : CredentialsRequester {
    private val callback = SmartLockCallback(this)

    @JvmField
    var onFinished: ((success: Boolean) -> Unit)? = null

    fun launch() {
        smartLockDelegate.launchForResult(activity, 1, callback)
    }

    fun deleteCredentials() {
        smartLockDelegate.cancel(activity, callback)
    }

    /**
     * Called when the screen's view goes: a pending callback is dropped and the client lets go of
     * this authenticator.
     */
    fun release() {
        onFinished = null
        smartLockDelegate.cancel(activity, callback)
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        smartLockDelegate.onActivityResult(callback, requestCode, resultCode, data)
    }

    override fun requestCredentials(
        login: String,
        password: String,
        url: String?,
        owner: LifecycleOwner,
        onFinished: (success: Boolean) -> Unit
    ) {
        // Only one request can be pending. A second call gets false at once, and the first
        // caller's callback stays in place.
        if (this.onFinished != null) {
            onFinished(false)
            return
        }
        this.onFinished = onFinished

        smartLockDelegate.launchForFragment(
            fragment, callback, AccountActionHandler.AccountInfo(login, password, url?.let { Uri.parse(it) })
        )

        // колбек уже вызван синхронно, следить за жизненным циклом не нужно
        if (this.onFinished == null) return

        // Clears the stored callback on destroy. Without this, every later request would be
        // rejected as still pending.
        owner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                // при уничтожении нам колбек уже не нужен, никогда не вызовется
                this@SmartLockAuthenticator.onFinished = null
            }
        })
    }
}
