/*
 * Bridge command that computes a short hash from the app's package name and its first signing
 * signature and returns it to the page. execute looks up the package info and passes the signature
 * string to computeHash. It hands the outcome to the result handler through onErrorMessage, on
 * success and on failure alike.
 */
package com.yandex.passport.a.u.i.D.webcommands

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import com.yandex.passport.a.u.i.D.webbase.BridgeCall
import com.yandex.passport.a.u.i.D.webbase.BridgeCall.ResultHandler
import org.json.JSONObject
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays

internal class AppSignatureMethod(args: JSONObject, resultHandler: ResultHandler, private val context: Context) :
    BridgeCall(args, resultHandler) {

    override val method: BridgeCall.Method
        get() = BridgeCall.Method.DebugGetAppVerificationHashForSmsMethod

    override fun execute() {
        try {
            val packageName = context.packageName
            @SuppressLint("PackageManagerGetSignatures") val packageInfo = context.packageManager.getPackageInfo(
                packageName,
                PackageManager.GET_SIGNATURES
            )
            // A null signatures array throws here, and the catch below reports it like any other
            // failure, with the exception message.
            resultHandler.onErrorMessage(computeHash(packageName, packageInfo.signatures!![0].toCharsString()))
        } catch (e: Throwable) {
            resultHandler.onErrorMessage("Error: " + e.message)
        }

    }

    @Throws(NoSuchAlgorithmException::class)
    fun computeHash(packageName: String, signature: String): String {
        val appInfo = "$packageName $signature"
        val messageDigest = MessageDigest.getInstance("SHA-256")
        messageDigest.update(appInfo.toByteArray())
        // The first 9 of the 32 SHA-256 bytes Base64-encode to 12 characters with no padding, and
        // substring keeps the first 11.
        val hashSignature = Arrays.copyOfRange(messageDigest.digest(), 0, 9)
        return Base64.encodeToString(hashSignature, Base64.NO_PADDING or Base64.NO_WRAP)
            .substring(0, 11)
    }
}
