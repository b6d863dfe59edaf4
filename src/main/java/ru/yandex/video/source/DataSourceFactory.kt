package ru.yandex.video.source

import com.google.android.exoplayer2.upstream.d_2

import u2.l_2

interface DataSourceFactory {
    /**
     * The transfer listener is optional and defaults to null.
     */
    fun create(transferListener: l_2? = null): d_2.a_2
}
