package com.yandex.passport.ui.dialog

/**
 * One step of a press and hold: each run counts a step and posts the next; once the hold has
 * lasted [STEPS] steps the device vibrates and the controller's listener runs.
 */
internal class LongTapCallback(private val controller: AcceptButtonLongTapController) : Runnable {

    override fun run() {
        if (controller.tapCount < STEPS) {
            controller.tapCount++
            controller.view.postDelayed(this, STEP_MILLIS)
        } else {
            controller.cancelLongTap()
            controller.vibrate()
            controller.listener.run()
        }
    }

    companion object {
        private const val STEPS = 3
        private const val STEP_MILLIS = 500L
    }
}
