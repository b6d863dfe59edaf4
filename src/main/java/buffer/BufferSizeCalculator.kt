package buffer

import android.app.ActivityManager
import android.content.Context

/**
 * The player's buffer size in bytes from the memory that the device gives an app: an eighth of the
 * memory class, kept between 4 and 32 MB (a 256 MB class gives 32 MB, a 64 MB one 8 MB).
 */
class BufferSizeCalculator(private val context: Context) {

    val targetBufferBytes: Int
        get() {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            val memoryClassMb = manager?.memoryClass ?: DEFAULT_MEMORY_CLASS_MB
            return (memoryClassMb * MB / 8).coerceIn(4 * MB, 32 * MB)
        }

    private companion object {
        const val MB = 1024 * 1024
        const val DEFAULT_MEMORY_CLASS_MB = 64
    }
}
