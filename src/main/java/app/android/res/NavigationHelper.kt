/*
 * Offers Java a static call that forwards to Navigator.navigate by position, so isNewTask fills
 * replace, requestCode fills flags and resultCode fills requestCode.
 */
package app.android.res

import android.content.Intent

object NavigationHelper {
    @JvmStatic
    fun navigate(
        navigator: Navigator,
        page: String,
        isNewTask: Boolean = false,
        clearStack: Boolean = false,
        requestCode: Int = 0,
        resultCode: Int? = null,
        intent: Intent? = null,
        vararg args: Any?
    ) = navigator.navigate(page, isNewTask, clearStack, requestCode, resultCode, intent, *args)
}
