package ads

import android.content.Context

/**
 * Gives the context that in-stream ads loaders are created with.
 */
class YandexAdsLoaderProvider(val context: Context)
