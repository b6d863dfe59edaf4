@file:JvmName("CoversKt")

package covers

import ru.yandex.music.data.stores.CoverPath
import ru.yandex.music.data.stores.WebPath

/** A cover uri as a CoverPath: none for a null or empty uri, else a web path in AVATARS storage. */
fun String?.toCoverPath(): CoverPath =
    if (isNullOrEmpty()) CoverPath.none() else WebPath(this, WebPath.Storage.AVATARS)
