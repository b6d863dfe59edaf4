/*
 * Builds the attributes for a banner click. The key path is the login state followed by the banner
 * id, and the value is click.
 */
package com.yandex.music.sdk.helper.ui.analytics

import com.yandex.music.sdk.analytics.AttributesBuilder
import kotlin.jvm.internal.Lambda

internal class BannerEventReportBannerClick(
    private val authorized: Boolean,
    private val bannerId: String,
) : Lambda<Unit>(1), (AttributesBuilder) -> Unit {

    override fun invoke(builder: AttributesBuilder) {
        val auth = if (authorized) "logged_in" else "not_logged_in"
        builder.putPath(arrayOf(auth, bannerId), "click")
    }

}
