package c0

import com.bumptech.glide.load.Key
import java.security.MessageDigest

/**
 * A cache key made of one object: two keys are equal when their objects are.
 */
class d_2(private val value: Any) : Key {

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(value.toString().toByteArray(Key.CHARSET))
    }

    override fun equals(other: Any?): Boolean = other is d_2 && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "d_2{value=$value}"
}
