/*
 * Builds an AlertViewModel from the notification stored in the alert fragment's arguments; any
 * other class falls through to the default factory.
 */
package app.di.factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.syreno.domain.navigation.screens.AlertArgs
import ru.syreno.domain.viewmodel.AlertViewModel
import ru.syreno.tv.presentation.alert.AlertFragment

internal class AlertViewModelFactory(private val fragment: AlertFragment) :
    ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = if (modelClass == AlertViewModel::class.java) {
        // The fragment must have arguments holding AlertArgs under "SCREEN_ARGS_EXTRA", or the !!
        // throws here.
        val args = fragment.arguments?.getParcelable<AlertArgs>("SCREEN_ARGS_EXTRA")!!
        AlertViewModel(
            args.notificationModel, navigator = null
        )
    } else {
        // NewInstanceFactory builds other classes through their no-argument constructor.
        super.create(modelClass)
    } as T
}
