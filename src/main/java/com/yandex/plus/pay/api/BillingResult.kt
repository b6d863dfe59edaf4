package com.yandex.plus.pay.api

import android.os.Parcelable

/**
 * The answer of the payment backend to a submitted purchase.
 */
interface BillingResult : Parcelable
