package focus

import android.view.View
import ru.syreno.tv.presentation.player.MusicDeepdiveFragment

/**
 * Remembers which of the deepdive buttons took focus last.
 */
class FocusChangeListener(private val fragment: MusicDeepdiveFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            fragment.focusedView = view
        }
    }
}
