/*
 * Checks a purchase signature in two steps. The Base64 public key becomes an RSA PublicKey from
 * its X.509 encoding, then a SHA1withRSA verifier checks the signature bytes against the signed
 * data. A key that can't be decoded is an IOException, a missing algorithm is a RuntimeException,
 * and a signature that can't be decoded or checked gives false.
 */
package com.yandex.plus.pay.model.google

import android.util.Base64
import java.io.IOException
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec

/**
 * Checks the store's signature of a purchase with the application's public key.
 */
object PurchaseSecurity {

    private const val KEY_FACTORY_ALGORITHM = "RSA"
    private const val SIGNATURE_ALGORITHM = "SHA1withRSA"

    /**
     * True only when signature is the store's signature of signedData; a key that can't be read
     * is an IOException.
     */
    @Throws(IOException::class)
    fun verifyPurchase(base64PublicKey: String, signedData: String, signature: String): Boolean {
        // Any empty argument gives false before anything is decoded, so no key is built.
        if (signedData.isEmpty() || base64PublicKey.isEmpty() || signature.isEmpty()) {
            return false
        }
        return verify(generatePublicKey(base64PublicKey), signedData, signature)
    }

    @Throws(IOException::class)
    private fun generatePublicKey(encodedPublicKey: String): PublicKey {
        try {
            // Base64.decode throws IllegalArgumentException on malformed input, which the last
            // catch turns into an IOException.
            val decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT)
            return KeyFactory.getInstance(KEY_FACTORY_ALGORITHM).generatePublic(X509EncodedKeySpec(decodedKey))
        } catch (e: NoSuchAlgorithmException) {
            // A missing algorithm is not a problem with the input, so it is rethrown unchecked
            // rather than as an IOException.
            throw RuntimeException(e)
        } catch (e: InvalidKeySpecException) {
            throw IOException("Invalid key specification: $e")
        } catch (e: IllegalArgumentException) {
            throw IOException("Invalid key encoding: $e")
        }
    }

    private fun verify(publicKey: PublicKey, signedData: String, signature: String): Boolean {
        // A signature that is not valid Base64 rejects the purchase instead of raising an error.
        val signatureBytes = try {
            Base64.decode(signature, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            return false
        }
        return try {
            val verifier = Signature.getInstance(SIGNATURE_ALGORITHM)
            verifier.initVerify(publicKey)
            // toByteArray encodes as UTF-8, so the bytes match what was signed only if signedData
            // is passed exactly as received.
            verifier.update(signedData.toByteArray())
            verifier.verify(signatureBytes)
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        } catch (e: InvalidKeyException) {
            // A key that can't verify and a malformed signature both count as a failed check.
            false
        } catch (e: SignatureException) {
            false
        }
    }
}
