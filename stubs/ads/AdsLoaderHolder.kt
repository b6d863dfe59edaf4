package ads

import com.google.android.exoplayer2.source.ads.AdsLoader
import com.google.android.exoplayer2.ui.AdViewProvider

/**
 * Stand-in for the player library's ad binding contract (the library is not in the tree): takes
 * the ExoPlayer ads loader and the view that shows the ads; null unbinds.
 */
interface AdsLoaderHolder {
    fun bindAdsLoader(adsLoader: AdsLoader?)
    fun bindPlayerView(playerView: AdViewProvider?)
}

/** Stand-in (see AdsLoaderHolder): owns an AdsLoaderHolder. */
interface AdsLoaderHolderOwner {
    fun getAdsLoaderHolder(): AdsLoaderHolder
}
