package security

import java.security.MessageDigest

/**
 * The one-way form of an account id that the store keeps with a purchase: SHA-256 in hex, so the
 * store never sees the id itself.
 */
fun String.obfuscatedAccountId(): String =
    MessageDigest.getInstance("SHA-256").digest(toByteArray(Charsets.UTF_8))
        .joinToString("") { "%02x".format(it) }

/** The one-way form of a salted value that the offers request carries: SHA-256 in hex, as above. */
fun saltedHash(salted: String): String = salted.obfuscatedAccountId()
