package storage

import ru.yandex.music.data.audio.StorageType

/**
 * Reads the storage of an entity from its id: numeric ids (a track's may carry ":albumId") are the
 * catalog's, negative and "_fake:" ids are made on the device, "0" and blank ids are no id.
 */
object StorageTypes {

    fun isEmpty(id: String?): Boolean = id.isNullOrBlank() || id == "0"

    fun isEmptyId(id: String?): Boolean = isEmpty(id)

    fun getIdStorageType(id: String): StorageType = when {
        isEmpty(id) -> StorageType.UNKNOWN
        id.startsWith("-") || id.startsWith("_fake:") -> StorageType.LOCAL
        id.split(':').all { part -> part.isNotEmpty() && part.all { it.isDigit() } } -> StorageType.YCATALOG
        else -> StorageType.UNKNOWN
    }
}
