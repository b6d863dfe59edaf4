/*
 * Activity that shows a ButtonsInfoFragment built from overridable layout, icon, title and message
 * hooks. It adds one button per entry of viewModel.getDialogItems(). Each entry is a pair: the
 * first function produces the label from Resources, and the second runs on click.
 */
package ru.syreno.tv.presentation.base

import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import app.animation.ButtonItem
import info.ButtonsInfoFragment
import ru.syreno.domain.viewmodel.BaseDialogViewModel

abstract class BaseDialogActivity<VM : BaseDialogViewModel> : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A content layout is set only when a subclass returns one. The default container,
        // android.R.id.content, needs none.
        getContentLayoutId()?.let(::setContentView)

        supportFragmentManager.beginTransaction()
            .replace(
                getContainerId(),
                ButtonsInfoFragment().apply {
                    layoutResId = getLayoutRes()
                    iconResId = getIconRes()
                    titleText = getMessage()
                    subtitleText = getDialogTitle()
                    // One button is built per index from 0 until size. For example, three items
                    // give buttons for indexes 0, 1 and 2.
                    buttons = (0..<viewModel.getDialogItems().size).map(buttonInfo)
                    buttonsEnabled = true
                }
            )
            .commit()
    }

    /**
     * Builds the button for the dialog item at the given index.
     */
    open val buttonInfo: (Int) -> ButtonItem.ButtonBuilder = { index ->
        ButtonItem.ButtonBuilder().apply {
            text = viewModel.getDialogItems()[index].first.invoke(resources)
            // The item list is read again when the button is clicked, not captured when the button
            // is built.
            onClick = { viewModel.getDialogItems()[index].second.invoke() }
        }
    }

    abstract val viewModel: VM
    open fun getMessage(): String? = null
    open fun getDialogTitle(): String? = null
    @DrawableRes
    open fun getIconRes(): Int = 0
    @LayoutRes
    open fun getContentLayoutId(): Int? = null
    @LayoutRes
    open fun getLayoutRes(): Int = 0
    @IdRes
    open fun getContainerId(): Int = android.R.id.content
}
