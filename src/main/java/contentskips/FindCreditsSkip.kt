package contentskips

import ru.syreno.data.model.content.ContentSkip
import ru.syreno.data.model.content.ContentSkipType
import ru.syreno.domain.model.FilmInfo

// The content's credits fragment, the first one when there are several; null without skips.
fun findCreditsSkip(content: FilmInfo.Content): ContentSkip? =
    content.skips?.firstOrNull { it.type == ContentSkipType.CREDITS }
