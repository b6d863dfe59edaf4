/*
 * Carries the uid and login action of a finished login and round-trips them through an Android
 * Bundle under three fixed keys. toBundle writes the environment code, the uid value and the
 * action ordinal. fromBundleOrNull rebuilds the uid through Uid.factory, and fromBundle turns its
 * null result into a RuntimeException.
 */
package com.yandex.passport.account

import android.os.Bundle
import com.yandex.passport.api.PassportLoginAction
import com.yandex.passport.api.PassportLoginResult

data class LoginResult(
    override val uid: Uid,
    val loginAction: PassportLoginAction
) : PassportLoginResult {

    fun toBundle(): Bundle = Bundle().apply {
        putInt("passport-login-result-environment", uid.environment.integer)
        putLong("passport-login-result-uid", uid.value)
        // The action is stored by ordinal, so reordering the PassportLoginAction constants changes
        // what earlier bundles decode to.
        putInt("passport-login-action", loginAction.ordinal)
    }

    companion object {
        fun create(uid: Uid, loginAction: PassportLoginAction): LoginResult {
            return LoginResult(uid, loginAction)
        }

        fun fromBundleOrNull(bundle: Bundle?): LoginResult? {
            if (bundle == null) return null
            // Only the environment and uid keys are checked. If the action key is missing, getInt
            // returns 0 and the first PassportLoginAction constant is used.
            if (!(bundle.containsKey("passport-login-result-environment") && bundle.containsKey("passport-login-result-uid"))) return null
            return LoginResult(
                Uid.factory.create(Environment.from(bundle.getInt("passport-login-result-environment")), bundle.getLong("passport-login-result-uid")),
                PassportLoginAction.values()[bundle.getInt("passport-login-action")]
            )
        }

        fun fromBundle(bundle: Bundle?): LoginResult {
            return fromBundleOrNull(bundle)
                ?: throw RuntimeException("Fatal error: no passport-login-result-environment or passport-login-result-uid key in bundle")
        }
    }
}
