/*
 * Sealed Parcelable base for subscriptions. Its type parameter is accepted but not stored.
 */
package com.yandex.plus.pay.api

import android.os.Parcelable

public sealed class Subscription(type: SubscriptionType) : Parcelable
