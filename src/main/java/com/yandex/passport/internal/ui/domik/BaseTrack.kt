package com.yandex.passport.internal.ui.domik

import android.os.Bundle
import android.os.Parcelable
import com.yandex.passport.account.Environment
import com.yandex.passport.account.LoginProperties

/**
 * What a sign-in flow has gathered so far, handed from screen to screen in the fragments'
 * arguments under [KEY_TRACK]. The server's track id joins the steps of one flow.
 */
abstract class BaseTrack : Parcelable {

    abstract val properties: LoginProperties

    abstract val trackId: String?

    abstract val login: String?

    abstract val password: String?

    /** The phone the flow signs in or registers with, on the tracks that have one. */
    open val phoneNumber: String?
        get() = null

    /**
     * The environment of the accounts that the flow may sign in to.
     */
    val environment: Environment
        get() = properties.filter.primaryEnvironment

    fun requireEnvironment(): Environment = environment

    val loginProperties: LoginProperties
        get() = properties

    val passportProperties: LoginProperties
        get() = properties

    /** The return path a session's exchange names; no track of this client carries one. */
    open val trackParams: String?
        get() = null

    fun requireTrackId(): String = checkNotNull(trackId) { "track id is required" }

    abstract fun withTrackId(trackId: String?): BaseTrack

    fun toBundle(): Bundle = Bundle().apply { putParcelable(KEY_TRACK, this@BaseTrack) }

    companion object {
        const val KEY_TRACK = "track"
    }
}
