/*
 * Outcomes of an authentication attempt: a Uri to continue with on success, or a ReasonError whose
 * text names which failure happened.
 */
package com.yandex.passport.auth.failure

import android.net.Uri

sealed class AuthResult {

    object PassportSideAuthFailed : ReasonError("passport side auth failed")
    object TrackIdMissing : ReasonError("track id missing")
    object BrowserAuthFailed : ReasonError("browser auth failed")
    /**
     * The reason is the URL followed by " malformed".
     */
    class MalformedUrlError(url: String) : ReasonError(url + " malformed")
    class AuthUriResult(val passportAuthUri: Uri) : AuthResult()

    abstract class ReasonError(val reason: String) : AuthResult()
}
