/*
 * Names four rating actions: like, dislike and the undo of each.
 */
package com.yandex.music.shared.radio.domain.queue

internal enum class RadioAttractivenessOperation { Like, UndoLike, Dislike,  UndoDislike }
