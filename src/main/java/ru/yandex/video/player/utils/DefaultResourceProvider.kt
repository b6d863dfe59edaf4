/*
 * Both lookups go straight to Context.getString; the second spreads formatArgs into it, so the
 * resource string is formatted with them.
 */
package ru.yandex.video.player.utils

import android.content.Context

/**
 * Reads strings from the given context's resources.
 */
class DefaultResourceProvider(private val context: Context) : ResourceProvider {

    override fun getString(id: Int): String = context.getString(id)

    override fun getString(id: Int, vararg formatArgs: Any?): String = context.getString(id, *formatArgs)
}
