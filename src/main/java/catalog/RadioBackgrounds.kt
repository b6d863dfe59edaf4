package catalog

/**
 * The radio's backgrounds, one per started station in turn: the catalog advances index on each
 * radio click.
 */
object RadioBackgrounds {
    val urls = listOf(
        "android.resource://ru.syreno.zeasn.tv/drawable/hd_bg_music_radio_1",
        "android.resource://ru.syreno.zeasn.tv/drawable/hd_bg_music_radio_2"
    )
    var index = 0
}
