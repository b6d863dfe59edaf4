/*
 * Shows the content-unavailable dialog. It inflates the child mode dialog layout, sets the title
 * and fills the container with the hold-to-exit button. A completed hold calls the view model's
 * navigateToFilmDetails.
 */
package ru.syreno.tv.hd.presentation.child.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ui.overlay.BaseFragment
import ru.Marker
import ru.syreno.domain.viewmodel.HdChildContentUnavailableDialogViewModel
import ru.syreno.tv.hd.presentation.child.initExitButton
import ru.syreno.zeasn.tv.R

class HdChildContentUnavailableDialogFragment : BaseFragment(), Marker {

    /**
     * Must be set before onViewCreated. The method reference reads it there, so an unset value
     * throws before the button is built.
     */
    lateinit var viewModel: HdChildContentUnavailableDialogViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.hd_fragment_child_mode_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.title).setText(getString(R.string.hd_child_mode_content_unavailable_title))
        view.findViewById<ViewGroup>(R.id.container).apply {
            initExitButton(
                R.string.hd_child_mode_content_unavailable_exit,
                viewModel::navigateToFilmDetails
            )
        }
    }
}
