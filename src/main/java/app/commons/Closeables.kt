package app.commons

import java.io.Closeable
import java.io.IOException

object Closeables {

    /** Closes the resource when there is one; a failure to close is thrown to the caller. */
    @JvmStatic
    @Throws(IOException::class)
    fun close(closeable: Closeable?) {
        closeable?.close()
    }
}
