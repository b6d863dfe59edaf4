package ru.yandex.video.player.utils

import androidx.annotation.StringRes

/**
 * Gives the app's strings to code that holds no Context.
 */
interface ResourceProvider {

    fun getString(@StringRes id: Int): String

    fun getString(@StringRes id: Int, vararg formatArgs: Any?): String
}
