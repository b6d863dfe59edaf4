package com.yandex.plus.pay.api

import android.os.Parcelable

/**
 * A payment that goes on in a web page.
 */
interface WebPayment : Parcelable
