package util2

import android.net.Uri
import links.appendUtms as appendUtmParams
import links.buildKpatvUri
import utm.UtmParam

/**
 * The deep link helpers of links under the names that the starter uses.
 */
fun deepLink(authority: String, scheme: String = "kpatv"): Uri.Builder = buildKpatvUri(authority, scheme)

fun Uri.Builder.appendUtms(vararg utms: UtmParam): Uri.Builder = appendUtmParams(*utms)
