/*
 * Reports whether a value equals the element at the same index in the stored list.
 */
package com.yandex.music.sdk.helper.utils

internal class DeepOrderedEqualsFunction(private val other: List<Any?>) : Function2<Int, Any?, Boolean> {

    override fun invoke(index: Int, value: Any?): Boolean {
        return value == other[index]
    }
}
