/*
 * Sealed parent of the parcelable catalog entities; type() returns the type each subclass passes
 * to its constructor.
 */
package com.yandex.music.sdk.engine.frontend.data

import android.os.Parcelable
import com.yandex.music.sdk.api.content.CatalogEntityType
import content.CatalogEntity

sealed class AlvoMexEntity(open val type: CatalogEntityType) : CatalogEntity,
    Parcelable {

    override fun type(): CatalogEntityType = type
}
