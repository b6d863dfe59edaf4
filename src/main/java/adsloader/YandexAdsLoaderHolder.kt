package adsloader

import com.yandex.mobile.ads.instream.exoplayer.YandexAdsLoader

/**
 * Holds the in-stream ads loader the player uses. Setting a new one releases the previous one;
 * null leaves the player without ads.
 */
open class YandexAdsLoaderHolder {

    private var loader: YandexAdsLoader? = null

    fun getAdsLoader(): YandexAdsLoader? = loader

    open fun setAdsLoader(adsLoader: YandexAdsLoader?) {
        val previous = loader
        if (previous != null && previous !== adsLoader) {
            previous.release()
        }
        loader = adsLoader
    }
}
