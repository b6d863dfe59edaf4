package com.yandex.passport.api

import android.os.Bundle
import com.yandex.passport.account.Environment
import com.yandex.passport.account.Uid

/**
 * Uid of an account
 */
interface PassportUid {

    val value: Long

    val environment: PassportEnvironment

    class Factory {
        companion object {
            /**
             * Create [PassportUid]
             * @param uid uid
             */
            @JvmStatic
            fun from(uid: Long): PassportUid {
                // Takes no environment; the factory decides which one the uid gets.
                return Uid.factory.fromValue(uid)
            }

            /**
             * Create [PassportUid] for specified environment.
             * @param environment required environment
             * @param uid uid
             */
            @JvmStatic
            fun from(environment: PassportEnvironment, uid: Long): PassportUid {
                // The public environment is converted to the internal Environment before the uid is
                // built.
                val e = Environment.from(environment)
                return Uid.factory.create(e, uid)
            }

            @JvmStatic
            fun fromExtras(bundle: Bundle): PassportUid {
                // Reads the "environment" and "uid" keys; Bundle returns 0 for missing keys, so an
                // empty bundle still yields a uid.
                return from(Environment.fromInteger(bundle.getInt("environment")), bundle.getLong("uid"))
            }
        }
    }
}
