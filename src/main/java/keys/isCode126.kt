package keys

import android.view.KeyEvent

// KEYCODE_MEDIA_PLAY
fun isCode126(keyCode: Int): Boolean = keyCode == KeyEvent.KEYCODE_MEDIA_PLAY

// KEYCODE_MEDIA_PAUSE
fun isCode127(keyCode: Int): Boolean = keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE

// D-pad left or media rewind
fun isCode21Or89(keyCode: Int): Boolean =
    keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_MEDIA_REWIND

// D-pad right or media fast forward
fun isCode22Or90(keyCode: Int): Boolean =
    keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD

// D-pad center, enter or media play/pause
fun isCode23Or66Or85(keyCode: Int): Boolean =
    keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER ||
        keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
