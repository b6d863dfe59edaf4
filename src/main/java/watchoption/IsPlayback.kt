package watchoption

import ru.syreno.data.model.base.WatchingOptionType

/**
 * The content can be played at once: it is free or the user already has it.
 */
fun WatchingOption.isPlayback(): Boolean = purchased || type == WatchingOptionType.FREE
