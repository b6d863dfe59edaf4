/*
 * Shows an alert with an optional background image taken from the view model's alert and a single
 * close button that asks the view model's navigator to close the screen.
 */
package ru.syreno.tv.presentation.alert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.animation.ButtonItem
import ru.Marker
import ru.syreno.domain.viewmodel.AlertViewModel
import ru.syreno.tv.presentation.base.view.BaseButtonsGroup
import ru.syreno.tv.utils.loadImage
import ru.syreno.zeasn.tv.R
import ui.overlay.BaseFragment

class AlertFragment : BaseFragment(), Marker {
    /**
     * This must be assigned before onViewCreated runs, since both the image URL and the close
     * action are read through it.
     */
    lateinit var viewModel: AlertViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val imageUrl = viewModel.alert.imageUrl
        // When the alert has no image URL, the image view is left untouched.
        imageUrl?.let { view.findViewById<ImageView>(R.id.backgroundImg).loadImage(it) }
        view.findViewById<BaseButtonsGroup>(R.id.buttonGroup).setButtons(
            ButtonItem.ButtonBuilder().apply {
                textRes = R.string.button_title_close
                // The navigator is nullable, so when it is absent the click does nothing.
                onClick = {
                    viewModel.navigator?.close()
                }
            }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_alert, container, false)
    }
}
