package com.yandex.passport.api

import com.yandex.passport.account.Environment

/**
 * Environment (installation of the sign-in service) an account belongs to.
 */
interface PassportEnvironment {

    val integer: Int

    class Factory {
        companion object {
            /**
             * @param integer value of [integer]
             */
            @JvmStatic
            fun from(integer: Int): PassportEnvironment = Environment.from(integer)
        }
    }
}
