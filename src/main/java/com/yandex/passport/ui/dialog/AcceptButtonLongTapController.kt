/*
 * Attaches press-and-hold handling to a view and runs a listener through helper objects that
 * receive this controller. Construction installs the touch listener right away. cancelLongTap
 * drops any long-tap callback posted to the view and resets tapCount. vibrate gives one 100 ms
 * pulse and only does so when the VIBRATE permission is granted.
 */
package com.yandex.passport.ui.dialog

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import androidx.core.content.ContextCompat

internal class AcceptButtonLongTapController(
    val view: View,
    val listener: Runnable
) {

    @JvmField val longTapCallback = LongTapCallback(this)
    var tapCount = 0
    val touchListener: View.OnTouchListener = PressHoldTouchListener(this)

    /**
     * Properties are initialized in declaration order, so touchListener already exists when this
     * block runs.
     */
    init {
        view.setOnTouchListener(touchListener)
    }

    fun cancelLongTap() {
        // removeCallbacks has no effect if nothing is pending, so this can be called at any time.
        view.removeCallbacks(longTapCallback)
        tapCount = 0
    }

    fun vibrate() {
        if (ContextCompat.checkSelfPermission(
                view.context,
                Manifest.permission.VIBRATE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        val vibrator = view.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // VibrationEffect exists from API 26 onward, and older versions fall back to the
        // duration-only overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(
                VibrationEffect.createOneShot(
                    100L,
                    VibrationEffect.DEFAULT_AMPLITUDE
                )
            )
        } else {
            vibrator.vibrate(100L)
        }
    }
}
