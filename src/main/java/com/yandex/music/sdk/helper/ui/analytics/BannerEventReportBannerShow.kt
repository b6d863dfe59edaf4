/*
 * Builds the attributes for a banner show, the same way as the click report but with the value
 * show. Each banner and login state gets its own path.
 */
package com.yandex.music.sdk.helper.ui.analytics

import com.yandex.music.sdk.analytics.AttributesBuilder
import kotlin.jvm.internal.Lambda

internal class BannerEventReportBannerShow(
    private val authorized: Boolean,
    private val bannerId: String
) : Lambda<Unit>(1), (AttributesBuilder) -> Unit {

    override fun invoke(builder: AttributesBuilder) {
        val auth = if (authorized) "logged_in" else "not_logged_in"
        builder.putPath(arrayOf(auth, bannerId), "show")
    }

}
