package ru.syreno.domain

import android.content.Context
import android.os.StatFs
import com.bumptech.glide.GlideBuilder
import m.DiskCacheFactory
import xz.Logger2
import y.a_2
import kotlin.math.min

class GlideModule : a_2() {
    override fun a(context: Context, builder: GlideBuilder) {
        // Disk cache gets 5% of the cache partition, but no more than 250 MB
        var cacheSize = 262144000L
        try {
            // For example, 1,000,000,000 total bytes gives 50,000,000.
            cacheSize = min((StatFs(context.cacheDir.path).totalBytes * 0.05).toLong(), 262144000L)
        } catch (e: Exception) {
            Logger2.error(e)
        }
        builder.diskCacheFactory = DiskCacheFactory(context, cacheSize)
    }
}
