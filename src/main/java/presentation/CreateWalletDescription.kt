package presentation

import android.content.Context
import androidx.annotation.StringRes
import app.callbacks2.PlaybackHelper
import app.config.WalletDescriptionBlock
import ru.syreno.data.model.config.WalletDescriptionBlockType

/** A wallet description block of the given type, its text and links read from this context's strings. */
fun Context.createWalletDescription(
    type: WalletDescriptionBlockType,
    @StringRes titleRes: Int,
    @StringRes vararg strRes: Int
): WalletDescriptionBlock = PlaybackHelper.createWalletDescription(this, type, titleRes, *strRes)
