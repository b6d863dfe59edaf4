package security

import java.io.InputStream

/** Reads the stream to its end; the caller closes it. */
fun InputStream.readToByteArray(): ByteArray = readBytes()
