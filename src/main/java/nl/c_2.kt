@file:JvmName("c_2")

package nl

import java.util.Arrays

/** Shared empty result for collections without elements */
@JvmField
val a: Array<Any?> = arrayOfNulls(0)

/** Copies the elements of the collection into a new array sized to the elements actually iterated */
fun a(collection: Collection<*>): Array<Any?> {
    // size is only a hint: the iterator may yield more or fewer elements, and the result is sized
    // to what it yields.
    val size = collection.size
    if (size != 0) {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            var result = arrayOfNulls<Any>(size)
            var index = 0
            while (true) {
                val next = index + 1
                result[index] = iterator.next()
                if (next >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // grow by half, capped just below Int.MAX_VALUE
                    var newSize = (next * 3 + 1) ushr 1
                    if (newSize <= next) {
                        if (next >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                        newSize = 2147483645
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    // Trims to the elements actually read when the iterator yields fewer than
                    // size.
                    return Arrays.copyOf(result, next)
                }
                index = next
            }
        }
    }
    // Empty input returns the shared array a, so callers must not write into the result.
    return a
}

/** Copies the elements of the collection into the given array, or into a new one of its type when it is too small */
fun b(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    val size = collection.size
    var index = 0
    if (size == 0) {
        // For no elements, slot 0 of a non-empty array is set to null.
        if (array.size > 0) {
            array[0] = null
        }
    } else {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            @Suppress("UNCHECKED_CAST")
            var result: Array<Any?> = if (size <= array.size) {
                array
            } else {
                // A new array keeps the caller's component type, so the result has the same
                // runtime array type.
                java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
            }
            while (true) {
                val next = index + 1
                result[index] = iterator.next()
                if (next >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // grow by half, capped just below Int.MAX_VALUE
                    var newSize = (next * 3 + 1) ushr 1
                    if (newSize <= next) {
                        if (next >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                        newSize = 2147483645
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    if (result === array) {
                        // mark the end of the copied elements
                        array[next] = null
                        return array
                    }
                    return Arrays.copyOf(result, next)
                }
                index = next
            }
        }
        // A non-zero size whose iterator yields nothing is handled like an empty collection.
        if (array.size > 0) {
            array[0] = null
        }
    }
    return array
}
