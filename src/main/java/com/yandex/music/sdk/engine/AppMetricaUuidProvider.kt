/*
 * Returns the uuid held by AppMetricaEngine on each call, which may be null.
 */
package com.yandex.music.sdk.engine

import com.yandex.music.sdk.analytics.AppMetricaEngine

object AppMetricaUuidProvider : Function0<String?> {

    override fun invoke(): String? = AppMetricaEngine.uuid
}
