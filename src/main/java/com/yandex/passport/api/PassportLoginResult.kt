package com.yandex.passport.api

import android.content.Intent
import com.yandex.passport.account.LoginResult

/**
 * The account a sign-in screen returns to the host, with the way the user signed in.
 */
interface PassportLoginResult {

    val uid: PassportUid

    class Factory {
        companion object {
            /**
             * Reads the result from the extras of the screen's result intent.
             *
             * @throws RuntimeException when the intent holds no result
             */
            @JvmStatic
            fun from(intent: Intent): PassportLoginResult = LoginResult.fromBundle(intent.extras)
        }
    }
}
