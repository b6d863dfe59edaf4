package com.yandex.passport.api

import android.content.Context
import android.content.Intent
import com.yandex.passport.account.impl.PassportApiImpl
import com.yandex.passport.api.exception.PassportException

/**
 * What the host application asks of the SDK: the accounts on the device, their tokens, sign-in and
 * sign-out. Calls that may block run off the main thread.
 */
interface PassportApi {

    @get:Throws(PassportException::class)
    val currentAccount: PassportAccount?

    @Throws(PassportException::class)
    fun getAccounts(filter: PassportFilter): List<PassportAccount>

    @Throws(PassportException::class)
    fun getAccount(uid: PassportUid): PassportAccount

    @Throws(PassportException::class)
    fun getToken(uid: PassportUid): PassportToken

    @Throws(PassportException::class)
    fun dropToken(token: String)

    @Throws(PassportException::class)
    fun logout(uid: PassportUid)

    @Throws(PassportException::class)
    fun getAuthorizationUrl(properties: PassportAuthorizationUrlProperties): String

    fun createAuthorizationByQrIntent(context: Context, properties: PassportAuthByQrProperties): Intent

    class Factory {
        companion object {
            @JvmStatic
            fun from(context: Context): PassportApi = Passport.createPassportApi(context)
        }
    }
}
