/*
 * Supplies the NPS dialog's title, message, layout and button builder to BaseDialogActivity. The
 * button at index i runs the action stored as the second element of viewModel.getDialogItems()[i].
 */
package ru.syreno.tv.presentation.nps.dialog

import androidx.annotation.LayoutRes
import app.animation.ButtonItem
import ru.syreno.domain.viewmodel.NpsDialogViewModel
import ru.syreno.tv.presentation.base.BaseDialogActivity
import ru.syreno.zeasn.tv.R

abstract class BaseNpsDialogActivity : BaseDialogActivity<NpsDialogViewModel>() {

    override fun getDialogTitle(): String = getString(R.string.nps_dialog_promise)

    override fun getMessage(): String = getString(R.string.nps_dialog_thanks)

    /**
     * Delegates back to closeDialog without calling super, so the default back handling does not
     * run.
     */
    override fun onBackPressed() {
        viewModel.closeDialog()
    }

    override val buttonInfo: (Int) -> ButtonItem.ButtonBuilder = { index ->
        ButtonItem.ButtonBuilder().apply {
            fallbackLayoutRes = R.layout.bg_promotion_dialog_exit_button
            setOnClick {
                // The item is looked up when clicked, not when the button is built.
                viewModel.getDialogItems()[index].second.invoke()
            }
        }
    }

    @LayoutRes
    override fun getLayoutRes(): Int = R.layout.fragment_nps_dialog
}
