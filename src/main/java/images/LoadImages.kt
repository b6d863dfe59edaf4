package images

import android.graphics.drawable.Drawable
import app.content.BundleImages
import io.reactivex.Observable

/**
 * Loads the film poster and the subscription image of a bundle in one request, both at the size
 * spec when one is given. A missing url, or an image that did not load, gives null.
 */
fun loadImages(
    imagesLoader: (Collection<String>) -> Observable<Map<String, Drawable>>,
    posterUrl: String?,
    subscriptionUrl: String?,
    size: String? = null
): Observable<BundleImages> {
    val poster = posterUrl?.let { if (size != null) it.withImageSizeSpec(size) else it }
    val subscription = subscriptionUrl?.let { if (size != null) it.withImageSizeSpec(size) else it }
    return imagesLoader(listOfNotNull(poster, subscription)).map { images ->
        BundleImages(poster?.let(images::get), subscription?.let(images::get), emptyList())
    }
}
