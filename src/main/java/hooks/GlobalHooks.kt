package hooks

import handlers.Handlers

/**
 * The app-wide hook handler; App sets it when its main process starts.
 */
object GlobalHooks {
    @JvmStatic
    var handler: Handlers? = null
}
