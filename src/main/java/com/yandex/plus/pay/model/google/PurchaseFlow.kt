package com.yandex.plus.pay.model.google

import com.android.billingclient.api.PurchasesUpdatedListener

/**
 * A purchase in progress that waits for the store's answer.
 */
interface PurchaseFlow : PurchasesUpdatedListener
