/*
 * Bundles an episodes row, its container view and a main-looper Handler created on first access.
 */
package ru.syreno.tv.hd.presentation.episodes.presenter

import android.os.Handler
import android.os.Looper
import android.view.View
import ru.syreno.tv.hd.presentation.episodes.view.HdEpisodesRow

internal class HdEpisodesScroller(
    val row: HdEpisodesRow,
    val container: View
) {
    val handler by lazy { Handler(Looper.getMainLooper()) }
}
