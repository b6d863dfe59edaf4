package ru.syreno.tv.hd.presentation.base

/**
 * Runs a screen's load only while the screen is shown: a load requested while it is hidden waits
 * until the screen is shown again.
 */
class LoaderHelper(private val load: () -> Unit) {

    /** Whether a requested load still waits to run. */
    var needLoad: Boolean = false

    /** Whether the screen is shown, so a requested load runs at once. */
    var isStarted: Boolean = false

    fun requestLoad() {
        needLoad = true
        if (isStarted) loadIfRequested()
    }

    /** The screen is shown: runs the load that waits, if any. */
    fun loadIfRequested() {
        isStarted = true
        if (needLoad) {
            needLoad = false
            load()
        }
    }

    fun onStart() = requestLoad()

    fun onSelected() = loadIfRequested()
}
