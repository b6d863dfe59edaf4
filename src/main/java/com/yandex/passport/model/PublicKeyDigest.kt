/*
 * Maps an X.509 certificate to the digest of its encoded public key using the given MessageDigest.
 */
package com.yandex.passport.model

import java.security.MessageDigest
import java.security.cert.X509Certificate

internal class PublicKeyDigest(private val digest: MessageDigest) : (X509Certificate) -> ByteArray {
    override fun invoke(it: X509Certificate): ByteArray = digest.digest(it.publicKey.encoded)
}
