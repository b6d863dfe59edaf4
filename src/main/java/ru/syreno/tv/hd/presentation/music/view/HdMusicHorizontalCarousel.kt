package ru.syreno.tv.hd.presentation.music.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import ru.syreno.tv.hd.presentation.base.view.rv.BaseHdHorizontalCarousel
import ru.syreno.tv.hd.presentation.base.view.rv.findNextChild
import ru.syreno.tv.hd.presentation.base.view.rv.findPreviousChild

class HdMusicHorizontalCarousel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : BaseHdHorizontalCarousel(context, attrs, defStyleAttr) {
    /**
     * Коллбэк на изменение фокуса в самой крутилке, а не в контенте
     * Показывает, пошел ли фокус после onKeyDown (dpad) в крутилку или куда-то вне ее
     */
    var onChildFocused: ((Boolean) -> Unit)? = null

    var disableLongPress = false

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // While long press is disabled, held-key repeats (repeatCount > 0) are swallowed, so
        // holding the D-pad does not scroll on and on.
        if (disableLongPress) {
            if (event.repeatCount > 0) {
                return true
            }
        }
        // Children get the key first. The one-step move below runs only when nothing handled it.
        if (super.dispatchKeyEvent(event)) {
            return true
        }
        val success = when (event.keyCode) {
            // Заскролливаемся на единичку вправо
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                // Only ACTION_DOWN moves focus. The matching ACTION_UP gives false.
                if (event.action != KeyEvent.ACTION_DOWN) {
                    false
                } else {
                    findNextChild()
                        ?.requestFocus()
                        ?: false
                }
            }
            // Заскролливаемся на единичку влево
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                if (event.action != KeyEvent.ACTION_DOWN) {
                    false
                } else {
                    findPreviousChild()
                        ?.requestFocus()
                        ?: false
                }
            }
            else -> false
        }
        // Runs for every key-down that reaches here, so unhandled and other keys report false.
        if (event.action == KeyEvent.ACTION_DOWN) {
            onChildFocused?.invoke(success)
        }
        return success
    }

    override fun requestChildFocus(child: View, focused: View?) {
        super.requestChildFocus(child, focused)
        // Centres the focused child. Width 1000 and child 200 give 400 padding on each side.
        val padding = (width - child.width) / 2
        setPadding(padding, paddingTop, padding, paddingBottom)
        onChildFocused?.invoke(true)
    }
}
