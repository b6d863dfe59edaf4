package links

import android.net.Uri
import utm.UtmParam

/**
 * Starts an app deep link: scheme://authority, "kpatv" unless another scheme is given.
 */
fun buildKpatvUri(authority: String, scheme: String = "kpatv"): Uri.Builder =
    Uri.Builder().scheme(scheme).authority(authority)

/**
 * Appends each UTM param as a query parameter, in order; a repeated tag repeats its key.
 */
fun Uri.Builder.appendUtms(vararg utms: UtmParam): Uri.Builder = apply {
    for (utm in utms) {
        appendQueryParameter(utm.tag.getKey(), utm.value)
    }
}
