/*
 * A parcelable marker for a subscription's state, with no members of its own.
 */
package com.yandex.plus.pay.api

import android.os.Parcelable

interface SubscribeStatus : Parcelable
