package b

import android.content.res.TypedArray
import java.io.Closeable

/** Holds a [TypedArray] for a `use` block and recycles it on close. */
class TypedArrayHolder(val typedArray: TypedArray) : Closeable {

    fun getInt(index: Int, defValue: Int): Int = typedArray.getInt(index, defValue)

    fun getBoolean(index: Int, defValue: Boolean): Boolean = typedArray.getBoolean(index, defValue)

    fun getDimensionPixelSize(index: Int, defValue: Int): Int = typedArray.getDimensionPixelSize(index, defValue)

    override fun close() = typedArray.recycle()
}
