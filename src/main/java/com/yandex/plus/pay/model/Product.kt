/*
 * Contract for parcelable products that expose a duration and the underPlus flag.
 */
package com.yandex.plus.pay.model

import android.os.Parcelable
import com.yandex.plus.pay.api.Duration

interface Product : Parcelable {
    val duration: Duration
    val underPlus: Boolean
}
