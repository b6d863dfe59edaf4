/*
 * Exposes toContentWarning as a String-to-ContentWarning function object, for passing where a
 * mapper function is expected.
 */
package com.yandex.music.sdk.catalogsource.converters

import com.yandex.music.sdk.mediadata.catalog.ContentWarning
import contentwarnings.toContentWarning

internal object TrackContentWarningMapper : (String) -> ContentWarning {
    override fun invoke(p1: String): ContentWarning = p1.toContentWarning()
}
