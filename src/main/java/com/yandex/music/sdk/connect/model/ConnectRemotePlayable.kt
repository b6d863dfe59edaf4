/*
 * Describes a playable item for remote connect with an id, a kind, a from value, a title and
 * optional extra data. Equality depends on the kind.
 */
package com.yandex.music.sdk.connect.model

import com.yandex.music.sdk.mediadata.content.CompositeTrackId

class ConnectRemotePlayable(
    val trackId: CompositeTrackId,
    val type: Type,
    val from: String,
    val title: String,
    val extra: String?,
) {
    enum class Type {
        TRACK,
        LOCAL_TRACK,
        INFINITE,
        UNKNOWN,
    }

    override fun toString(): String = "ConnectRemotePlayable(id=$trackId, title=$title, type=$type, from=$from)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ConnectRemotePlayable

        if (type != other.type) return false
        // Tracks match by id and local tracks by title. Unknown and infinite items must match on
        // both. The from and extra values are never compared.
        return when(type) {
            Type.TRACK -> trackId == other.trackId
            Type.LOCAL_TRACK -> title == other.title
            Type.UNKNOWN, Type.INFINITE -> trackId == other.trackId && title == other.title
        }
    }

    /**
     * For each type this hashes the same fields that equals compares, so equal items always share
     * a hash.
     */
    override fun hashCode(): Int = when (type) {
        Type.TRACK -> trackId.hashCode() * 31 + type.hashCode()
        Type.LOCAL_TRACK -> title.hashCode() * 31 + type.hashCode()
        Type.UNKNOWN, Type.INFINITE -> (trackId.hashCode() * 31 + type.hashCode()) * 31 + title.hashCode()
    }
}
