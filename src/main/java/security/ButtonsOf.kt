package security

import android.view.View
import app.animation.ButtonItem
import app.animation.ButtonProvider

/**
 * One button for each label, which runs its action when clicked.
 */
fun buttonsOf(vararg buttons: Pair<CharSequence, () -> Unit>): List<ButtonProvider> =
    buttons.map { (label, action) ->
        ButtonItem.ButtonBuilder(null).apply {
            text = label
            onClick = ml.l_2 { _: View -> action() }
        }
    }
