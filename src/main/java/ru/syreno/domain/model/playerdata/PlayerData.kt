/*
 * Sealed Parcelable root; every implementation must sit in this module and package.
 */
package ru.syreno.domain.model.playerdata

import android.os.Parcelable

sealed interface PlayerData : Parcelable
