/*
 * Initializes the Passport SDK on notifyUi only when running in the Passport process, off the
 * calling thread via a_2.c. In any other process it instead requests the current uid and registers
 * a receiver for the account-removed broadcast. Overrides of notifyUi must call super.
 */
package ru.syreno.tv.auth

import android.content.Context
import android.content.IntentFilter
import androidx.annotation.CallSuper
import com.yandex.passport.api.Passport
import com.yandex.passport.api.PassportProperties
import ru.syreno.data.utils.fromSupplier
import ru.syreno.tv.platform.PassportReceiver
import app.passport.CredentialsProvider
import app.passport.UiContextCallback
import app.passport.UidHolder
import app.passport.UidProvider
import xk.a_2
import xz.Logger

abstract class BasePassportAuthInitializer(
    private val credentials: Collection<CredentialsProvider>,
    private val logoutRegistry: UidProvider?,
    private val uidChangeListener: UidHolder
) : UiContextCallback {

    @CallSuper
    override fun notifyUi(context: Context) {
        fun initialize() {
            try {
                // Errors are caught and passed to Logger.e, so a failed initialization is not
                // rethrown.
                Passport.initializePassport(context, createProperties())
            } catch (throwable: Throwable) {
                Logger.e(throwable)
            }
        }

        if (Passport.isInPassportProcess()) {
            // Inside the passport process the SDK is initialized asynchronously
            (::initialize).fromSupplier()
                .subscribeOn(a_2.c)
                .subscribe()
        } else {
            // With a null logoutRegistry the uid request is skipped, but the receiver below is
            // still registered.
            logoutRegistry?.requestUid(context, uidChangeListener::setUid)

            context.registerReceiver(
                PassportReceiver(),
                IntentFilter("com.yandex.passport.client.ACCOUNT_REMOVED")
            )
        }
    }

    /**
     * Enables account sharing and adds one credentials entry per provider, keyed by its
     * environment; an empty collection adds none.
     */
    private fun createProperties(): PassportProperties {
        val propertiesBuilder = Passport.createPassportPropertiesBuilder()
        propertiesBuilder.setAccountSharingEnabled(true)
        credentials.forEach {
            propertiesBuilder.addCredentials(
                it.environment,
                Passport.createPassportCredentials(it.primaryKey, it.secondaryKey)
            )
        }
        return propertiesBuilder.build()
    }
}
