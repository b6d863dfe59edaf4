/*
 * Extends the loader holder so that each setAdsLoader call also reports to one optional listener,
 * which null clears.
 */
package ads

import adsloader.YandexAdsLoaderHolder
import com.yandex.mobile.ads.instream.exoplayer.YandexAdsLoader

/**
 * An ads loader holder that tells a listener when the loader changes.
 */
class ListenableAdsLoaderHolder : YandexAdsLoaderHolder() {

    enum class Event {
        LOADER_SET,
        LOADER_CLEARED
    }

    private var eventListener: ((Event) -> Unit)? = null

    fun setEventListener(listener: ((Event) -> Unit)?) {
        eventListener = listener
    }

    override fun setAdsLoader(adsLoader: YandexAdsLoader?) {
        super.setAdsLoader(adsLoader)
        // Fires after super has stored the loader; setting the same loader again reports
        // LOADER_SET again.
        eventListener?.invoke(if (adsLoader == null) Event.LOADER_CLEARED else Event.LOADER_SET)
    }
}
