package app.images

import android.graphics.drawable.Drawable
import app.content.BundleImages
import io.reactivex.Observable

/**
 * Loads the film poster, the subscription image and the discount icons of a bundle in one
 * request. A missing url, or an image that did not load, gives null (icons are left out).
 */
fun loadImages(
    imagesLoader: (Collection<String>) -> Observable<Map<String, Drawable>>,
    posterUrl: String?,
    subscriptionUrl: String?,
    discountIconUrls: List<String>?
): Observable<BundleImages> {
    val iconUrls = discountIconUrls.orEmpty()
    return imagesLoader(listOfNotNull(posterUrl, subscriptionUrl) + iconUrls).map { images ->
        BundleImages(
            posterUrl?.let(images::get),
            subscriptionUrl?.let(images::get),
            iconUrls.mapNotNull(images::get)
        )
    }
}
