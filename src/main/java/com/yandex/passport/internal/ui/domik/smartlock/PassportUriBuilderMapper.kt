/*
 * Inserts the suffix into an authority starting with "passport." on the shared builder, so suffix
 * "-x" turns "passport.host" into "passport-x.host"; any other authority leaves the builder
 * unchanged.
 */
package com.yandex.passport.internal.ui.domik.smartlock

import android.net.Uri

internal class PassportUriBuilderMapper(private val authority: String, private val uriBuilder: Uri.Builder) :
    Function1<String, Uri.Builder> {
    override fun invoke(suffix: String): Uri.Builder =
        if (authority.startsWith("passport.")) uriBuilder.authority(authority.replace("passport.", "passport${suffix}."))
        else uriBuilder
}
