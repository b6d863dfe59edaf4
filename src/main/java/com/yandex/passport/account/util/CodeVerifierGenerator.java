package com.yandex.passport.account.util;

import android.util.Base64;

import java.security.SecureRandom;

/**
 * The PKCE code verifier of a browser sign-in: random bytes as unpadded URL-safe Base64, whose
 * SHA-256 goes to the server as the challenge.
 */
public final class CodeVerifierGenerator {

    private static final SecureRandom RANDOM = new SecureRandom();

    private CodeVerifierGenerator() {
    }

    public static String generate() {
        byte[] bytes = new byte[32];
        RANDOM.nextBytes(bytes);
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
