package status

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import ru.syreno.tv.utils.setVisible
import ru.syreno.zeasn.tv.R

/**
 * Shows the voice search button only while voice recognition is available.
 */
class RecognitionStatusObserver(private val fragment: Fragment) : Observer<Boolean> {
    override fun onChanged(available: Boolean) {
        fragment.view?.findViewById<View>(R.id.voiceButton)?.setVisible(available)
    }
}
