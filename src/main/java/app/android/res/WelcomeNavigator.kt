package app.android.res

import android.content.Intent

/**
 * Opens a welcome screen at startup when its rules call for it; true when it did, and the start
 * then goes no further.
 */
interface WelcomeNavigator {
    fun showWelcome(navigator: Navigator, intent: Intent?): Boolean
}
