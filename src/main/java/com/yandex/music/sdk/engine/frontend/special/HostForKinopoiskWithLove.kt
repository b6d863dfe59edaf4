/*
 * Reads content-control settings from a content provider by querying a catalog URI and parsing the
 * returned cursor into a ContentControlState. A provider failure becomes an error state rather
 * than an exception.
 */
package com.yandex.music.sdk.engine.frontend.special

import android.app.Application
import android.os.RemoteException
import app.alvomex.AlvoMexOrError
import logging.Logger
import app.logging.ConfigProvider
import assertions.FailedAssertions
import content.ContentControlState
import com.yandex.music.sdk.api.content.control.ContentControlEventListener
import com.yandex.music.sdk.provider.CatalogCursor
import com.yandex.music.sdk.provider.InternalProvider
import com.yandex.music.shared.utils.assertions.FailedAssertionException
import util2.ContentProviderUtils

internal class HostForKinopoiskWithLove(
    private val appContext: Application
) : ConfigProvider {

    override fun getSettings(): ContentControlState {
        val catalogUri = InternalProvider.kinopoiskCatalogUri(appContext)
        // The trailing elvis covers the whole try expression, so a caught exception or a null
        // parse result both end in AlvoMexOrError(null, UNKNOWN).
        return try {
            ContentProviderUtils.withProviderClient(appContext.contentResolver, catalogUri) {
                it.query(catalogUri, null, null, null, null).use { params ->
                    CatalogCursor.parseCursor(params)
                }
            }
        } catch (e: IllegalArgumentException) {
            // Only authority errors are also reported as failed assertions; remote errors are just
            // logged.
            FailedAssertions.report(FailedAssertionException("ContentProvider authority error", e))
            Logger.warn(e, "Failed catalog query: $catalogUri")
            null
        } catch (remoteException: RemoteException) {
            Logger.warn(remoteException, "ContentProvider remote error")
            null
        } ?: AlvoMexOrError(
            null,
            ContentControlEventListener.ErrorType.UNKNOWN
        )
    }

}
