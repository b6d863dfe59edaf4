package com.yandex.plus.pay.api

import android.os.Parcelable
import java.math.BigDecimal

/**
 * Prices are ordered by amount.
 */
interface Price : Parcelable, Comparable<Price> {
    val amount: BigDecimal
}
