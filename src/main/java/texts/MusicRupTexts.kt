package texts

import ru.syreno.zeasn.tv.R
import kotlin.random.Random

/**
 * The descriptions the personal radio snippet shows; one is picked per run, so a rebound snippet
 * keeps its text.
 */
object MusicRupTexts {

    val descriptionResIds = listOf(
        R.string.hd_music_rup_description_1,
        R.string.hd_music_rup_description_2,
        R.string.hd_music_rup_description_3,
    )

    val descriptionIndex = Random.nextInt(descriptionResIds.size)
}
