package tracking

import app.analytics.ContentMappings
import app.analytics.ErrorMapper
import app.content.model.ContentMetadata
import ru.syreno.analytics.evgen.EvgenAnalytics
import ru.syreno.data.model.content.ContentType

// The Kotlin forms of the analytics mappings, as the screens' trackers call them.

fun Throwable.evgenErrorType(): EvgenAnalytics.ErrorType = ErrorMapper.toErrorType(this)

// The simple class name of the innermost cause.
fun Throwable.evgenErrorTitle(): String = ErrorMapper.getErrorName(this)

fun Throwable.evgenErrorMessage(): String = ErrorMapper.getErrorMessage(this)

fun ContentMetadata.getSafeTitle(): String = ContentMappings.getSafeTitle(this)

fun ContentType?.toMovieType(): EvgenAnalytics.MovieType = ContentMappings.toMovieType(this)
