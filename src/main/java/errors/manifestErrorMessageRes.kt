/*
 * Maps a manifest loading failure to the string resource id of its message.
 */
package errors

import androidx.annotation.StringRes
import ru.yandex.video.data.exception.ManifestLoadingException
import ru.yandex.video.data.exception.getMessage

@StringRes
fun manifestErrorMessageRes(error: ManifestLoadingException): Int = error.getMessage()
