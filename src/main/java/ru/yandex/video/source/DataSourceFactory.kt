/*
 * Produces ExoPlayer DataSource.Factory instances, taking an optional TransferListener that
 * defaults to null.
 */
package ru.yandex.video.source

import com.google.android.exoplayer2.upstream.DataSource

import com.google.android.exoplayer2.upstream.TransferListener

interface DataSourceFactory {
    fun create(transferListener: TransferListener? = null): DataSource.Factory
}
