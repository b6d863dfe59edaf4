/*
 * Sealed Parcelable base for spans such as Day and Month.
 */
package com.yandex.plus.pay.api

import android.os.Parcelable

sealed class Duration(
    num: Int,
    type: DurationType
) : Parcelable
