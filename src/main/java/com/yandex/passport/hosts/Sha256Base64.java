/*
 * Hashes a string's UTF-8 bytes with SHA-256 and encodes the 32-byte digest as URL-safe Base64
 * without padding or line breaks.
 */
package com.yandex.passport.hosts;

import android.util.Base64;

import androidx.annotation.CheckResult;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Object that accepts a string and returns its SHA256-Base64 hash.
 */
public final class Sha256Base64 {
    public static final Sha256Base64 instance = new Sha256Base64();
    public static final String ALGORITHM = "SHA-256";
    public static final String CHARSET_NAME = "utf8";

    @CheckResult
    public static final String sha256(String source) {
        Intrinsics.checkNotNullParameter(source, "source");

        try {
            // Keeps the checked catch clause below valid.
            if (false) {
                throw (UnsupportedEncodingException) null;
            }
            // Both checked exceptions are wrapped in RuntimeException, so callers only ever see
            // unchecked failures.
            MessageDigest digest = MessageDigest.getInstance(ALGORITHM);
            Charset charset = Charset.forName(CHARSET_NAME);
            Intrinsics.checkNotNullExpressionValue(charset, "Charset.forName(charsetName)");
            byte[] bytes = source.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
            byte[] hash = digest.digest(bytes);
            Intrinsics.checkNotNullExpressionValue(hash, "digest");
            // Calls toBase64 through the shared instance, because sha256 itself is static.
            return instance.toBase64(hash);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    public final String toBase64(byte[] byteArray) {
        Intrinsics.checkNotNullParameter(byteArray, "byteArray");

        // URL_SAFE uses '-' and '_' in place of '+' and '/', NO_PADDING drops trailing '=', and
        // NO_WRAP omits line breaks. A 32-byte digest is 256 bits, which at 6 bits per character
        // gives 43 characters.
        String encoded = Base64.encodeToString(byteArray, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        Intrinsics.checkNotNullExpressionValue(encoded, "Base64.encodeToString(by…ADDING or Base64.NO_WRAP)");
        return encoded;
    }
}
