package security

import android.view.View
import app.animation.ButtonItem
import app.animation.ButtonProvider

/**
 * One button for each label, which runs its action when clicked; a null label gives no button.
 */
fun buttonsOf(vararg buttons: Pair<CharSequence?, () -> Unit>): List<ButtonProvider> =
    buttons.mapNotNull { (label, action) ->
        label?.let {
            ButtonItem.ButtonBuilder(null).apply {
                text = it
                onClick = { _: View -> action() }
            }
        }
    }
