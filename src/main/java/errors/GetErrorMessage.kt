@file:JvmName("ErrorExtensions")

package errors

import app.analytics.ErrorMapper
import app.content2.ContentUtils
import ru.yandex.video.player.utils.ResourceProvider
import ru.syreno.analytics.evgen.EvgenAnalytics

/** The Kotlin forms of ErrorMapper's readers of an error, for the analytics events. */
fun Throwable.getErrorMessage(): String = ErrorMapper.getErrorMessage(this)

fun Throwable.getErrorName(): String = ErrorMapper.getErrorName(this)

fun Throwable.toSelectionErrorType(): EvgenAnalytics.SelectionErrorType = ErrorMapper.toSelectionErrorType(this)

/** The title of an error screen for the error (ContentUtils.getErrorTitle). */
fun Throwable.getErrorTitle(resourceProvider: ResourceProvider): String = ContentUtils.getErrorTitle(this, resourceProvider)
