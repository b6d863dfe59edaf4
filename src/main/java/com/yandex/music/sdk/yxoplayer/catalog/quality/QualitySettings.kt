/*
 * Holds the verified playback quality for the current user and keeps it in step with stored
 * preferences and login events. applyQuality decides the value: an HQ-capable user gets the stored
 * preference, updated first when a quality is passed; anyone else falls back to NORMAL, with an
 * optional access-denied notice. Every assignment goes through VerifiedQualityObservable, and the
 * init block subscribes to logins.
 */
package com.yandex.music.sdk.yxoplayer.catalog.quality

import app.music.authorizer.Authorizer
import app.music.authorizer.AuthorizerListener
import collections.ListenerList
import com.yandex.music.sdk.authorizer.AccessLevel
import com.yandex.music.sdk.authorizer.AccessNotifier
import com.yandex.music.sdk.authorizer.GlobalAccessEventListener
import com.yandex.music.sdk.authorizer.data.User
import com.yandex.music.sdk.storage.preferences.QualityPreferences
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class QualitySettings(
    private val preferences: QualityPreferences,
    val authorizer: Authorizer,
    private val accessNotifier: AccessNotifier
) {
    interface QualityListener {
        fun onVerifiedQualityChanged(quality: Quality)
    }

    val listeners = ListenerList<QualityListener>()
    /**
     * The delegate reads listeners, so that field must be initialized above this one.
     */
    var verifiedQuality: Quality by VerifiedQualityObservable(DEFAULT_QUALITY, this)
    var initialized = false

    val userListener = object : AuthorizerListener {
        override fun onUserLoggedIn(user: User?) {
            // Null keeps the stored preference, and false suppresses the access-denied notice for
            // users without HQ.
            applyQuality(null, false)
        }

        override fun onUserChanged(user: User) = Unit
    }

    fun applyQuality(quality: Quality?, shouldNotify: Boolean) {
        // Null unless the user has a valid uid and can play HQ; failing either check leads to the
        // default branch.
        val user = authorizer.currentUser?.takeIf { it.hasValidUid() }?.takeIf { it.canPlayHq }

        if (user != null) {
            if (quality != null) {
                preferences.setPreferredQuality(user, quality)
            }
            verifiedQuality = preferences.getPreferredQuality(user)
        } else {
            verifiedQuality = DEFAULT_QUALITY

            if (shouldNotify) {
                accessNotifier.notifyAccessDenied(AccessLevel.SUBSCRIPTION, GlobalAccessEventListener.Reason.HQ_TOGGLE)
            }
        }
    }

    private class VerifiedQualityObservable(initialValue: Quality, private val settings: QualitySettings) : ObservableProperty<Quality>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Quality, newValue: Quality) {
            // Reassigning the same value, e.g. NORMAL again after a non-HQ login, fires no
            // callback.
            if (oldValue != newValue) {
                settings.listeners.notify { onVerifiedQualityChanged(newValue) }
            }
        }
    }

    init {
        initialized = true

        authorizer.addListener(userListener)
    }

    companion object {
        private val DEFAULT_QUALITY = Quality.NORMAL
    }
}
