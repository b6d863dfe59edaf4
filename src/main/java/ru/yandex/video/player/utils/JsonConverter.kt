package ru.yandex.video.player.utils

import java.lang.reflect.Type

/**
 * Turns the player's models into JSON and back.
 */
interface JsonConverter {
    fun <T> from(json: String, type: Type): T?

    fun <T> to(model: T): String
}
