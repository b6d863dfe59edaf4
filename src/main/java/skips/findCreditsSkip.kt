package skips

import ru.syreno.data.model.content.ContentSkip
import ru.syreno.data.model.content.ContentSkipType
import ru.syreno.domain.model.FilmInfo

/**
 * The first credits skip of the content, if it has one.
 */
fun findCreditsSkip(content: FilmInfo.Content): ContentSkip? =
    content.skips?.firstOrNull { it.type == ContentSkipType.CREDITS }
