package catalog

/**
 * The music catalog's backgrounds, one per entry in turn: HdMusicCatalogFragment shows urls[index]
 * and then advances index.
 */
object MusicBackgrounds {
    val urls = listOf(
        "android.resource://ru.syreno.zeasn.tv/drawable/hd_bg_music_catalog_1",
        "android.resource://ru.syreno.zeasn.tv/drawable/hd_bg_music_catalog_2"
    )
    var index = 0
}
