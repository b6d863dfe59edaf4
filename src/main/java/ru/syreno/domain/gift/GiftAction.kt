package ru.syreno.domain.gift

import android.os.Parcelable

/**
 * Действие, связанное с подарком.
 */
interface GiftAction : Parcelable {

    /**
     * Тип действия, должен быть указан для каждой реализации [GiftAction]
     */
    val type: GiftType
}
