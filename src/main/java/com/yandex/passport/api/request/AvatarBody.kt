/*
 * Fills a multipart request that uploads a new avatar: the change_avatar path, the master token as
 * an OAuth consumer header, and the image bytes as a JPEG file part named "file".
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.MultipartRequestBuilder
import okhttp3.MediaType.Companion.toMediaType

internal class AvatarBody(
    private val masterTokenValue: String,
    private val avatarBody: ByteArray
) : (MultipartRequestBuilder) -> Unit {

    override fun invoke(builder: MultipartRequestBuilder) {
        builder.addPath("/2/change_avatar/")
        builder.addHeader("Ya-Consumer-Authorization", "OAuth $masterTokenValue")
        builder.addFilePart("file", "avatar", "image/jpeg".toMediaType(), avatarBody)
    }
}
