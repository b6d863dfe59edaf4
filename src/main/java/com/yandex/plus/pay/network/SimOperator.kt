/*
 * Holds an mcc and mnc pair as a serializable value type. Because equals and hashCode both use
 * only these two strings, instances with the same pair match as set or map keys.
 */
package com.yandex.plus.pay.network

import java.io.Serializable

internal class SimOperator(
    val mcc: String,
    val mnc: String
) : Serializable {
    private val value = mcc + mnc

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SimOperator) return false

        if (mcc != other.mcc) return false
        if (mnc != other.mnc) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mcc.hashCode()
        result = 31 * result + mnc.hashCode()
        return result
    }

    override fun toString(): String {
        return "SimOperator(mcc=$mcc, mnc=$mnc)"
    }
}
