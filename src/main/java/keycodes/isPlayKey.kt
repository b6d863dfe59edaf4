/*
 * Tells which media key an Android key code is, each by one exact KeyEvent match.
 */
package keycodes

import android.view.KeyEvent

fun Int.isPlayKey(): Boolean = this == KeyEvent.KEYCODE_MEDIA_PLAY

fun Int.isPauseKey(): Boolean = this == KeyEvent.KEYCODE_MEDIA_PAUSE

/**
 * Separate play or pause codes give false here.
 */
fun Int.isPlayPauseKey(): Boolean = this == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE

fun Int.isFastForwardKey(): Boolean = this == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD

fun Int.isRewindKey(): Boolean = this == KeyEvent.KEYCODE_MEDIA_REWIND
