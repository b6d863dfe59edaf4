package focus

import android.view.View

/**
 * Requests focus for the view in the given direction (View.FOCUS_BACKWARD, ...) when it runs, so
 * that it can be posted to run after the view is laid out.
 */
class FocusRequester(private val view: View, private val direction: Int) : Runnable {

    override fun run() {
        view.requestFocus(direction)
    }
}
