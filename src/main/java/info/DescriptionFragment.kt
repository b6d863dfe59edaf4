/*
 * Inflates the fragment_loading layout and passes descriptionText to setTextOrHide on its
 * descriptionText view, so the text must be assigned before the view is created.
 */
package info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import ru.syreno.tv.utils.setTextOrHide
import ru.syreno.zeasn.tv.R

/**
 * Фрагмент загрузки с текстом описания.
 */
internal class DescriptionFragment : Fragment() {

    @JvmField var descriptionText: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_loading, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout must contain this id, since the lookup result is used without a null check.
        view.findViewById<TextView>(R.id.descriptionText).apply {
            setTextOrHide(descriptionText)
        }
    }
}
