/*
 * Sizes Glide's disk cache from the storage holding the app cache directory, with a fixed cap used
 * as the fallback.
 */
package ru.syreno.domain

import android.content.Context
import android.os.StatFs
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.module.AppGlideModule
import logging.Logger
import kotlin.math.min

class GlideModule : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // Disk cache gets 5% of the cache partition, but no more than 250 MB
        var cacheSize = 262144000L
        try {
            // Example: a 4,000,000,000-byte partition gives 200,000,000, under the cap; 8 GB gives
            // 400,000,000, so the 262144000 cap wins. If StatFs throws, that cap stays.
            cacheSize = min((StatFs(context.cacheDir.path).totalBytes * 0.05).toLong(), 262144000L)
        } catch (e: Exception) {
            Logger.e(e)
        }
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, cacheSize))
    }
}
